/*
 * Shows the page of access already granted to one JDO identified by the jid request parameter. The
 * active applications for that jid are fetched sorted by username and passed to
 * stService.setStandardAttribute. They are then put in the model as "list", next to the JDO item
 * itself as "jdo".
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;

public class ZadostJizPridelenoController extends BaseAbstractController {

	private ZadostiService zadostiService;
	private SaService saService;
	private StService stService;
	private JdoService jdoService;

	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Long.valueOf throws NumberFormatException if jid is missing or not a whole number, so
		// the request fails before any lookup runs.
		Long jid = Long.valueOf(request.getParameter("jid"));
		getUserContainer(request);

		List<SaOpravneni> opravneni = saService.findAllActiveAplikaceByJid(jid, Order.asc("o.username"));
		// Called after the query and before the list is put in the model, so the view receives the
		// list in the state this call leaves it in.
		stService.setStandardAttribute(opravneni);
		
		ModelAndView mav = new ModelAndView("zadosti-jiz-prideleno");
		mav.addObject("list", opravneni);
		// The same jid is used both as the application owner in the query above and as the JDO
		// item id here.
		mav.addObject("jdo", jdoService.findJdoItemById(jid));
		return mav;
	}

	@Autowired
	public void setZadostiService(ZadostiService zadostiService) {
		this.zadostiService = zadostiService;
	}
	@Autowired
	public void setSaService(SaService saService) {
		this.saService = saService;
	}
	@Autowired
	public void setStService(StService stService) {
		this.stService = stService;
	}
	@Autowired
	public void setJdoService(JdoService jdoService) {
		this.jdoService = jdoService;
	}
}
