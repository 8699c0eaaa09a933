/*
 * Request search form whose criteria live in the user's session container instead of the request.
 * A submit stores the bound DTO there and redirects. The following GET runs showForm, which
 * searches with the stored criteria, the user's jid, the saved sort order, the user's jids from
 * the P rights, and whether the user holds the "zadosti-vsechny" right. The first display starts
 * with every request state selected.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostiVyhledaniDTO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.entity.ZadostStav;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiStavService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

public class ZadostiVyhledaniController extends BaseSimpleFormController {

	private SaService saService;
	private ZadostiService zadostiService;
	private ZadostiStavService zadostiStavService;
	
	public ZadostiVyhledaniController() {
		setCommandClass(ZadostiVyhledaniDTO.class);
		setFormView("zadosti-vyhledani");
		setSuccessView("redirect:zadostivyhledani.html");
	}

	@Override
	public ModelAndView showForm(HttpServletRequest request,
			HttpServletResponse response, BindException bindException)
			throws Exception {
		ModelAndView mv = super.showForm(request, response, bindException);
        SortingHelper.setOrderAndNavigationParameters(request);
        UserContainer user = getUserContainer(request);
		mv.setViewName("zadosti-vyhledani");
		mv.addObject("stavy", zadostiStavService.getAll());
		// The search uses the criteria stored in the session, not the command bound for this
		// display. The sort order defaults to "zalozena" under the key "zadosti-vyhledani".
		List<SaZadosti> zadosti = zadostiService.vyhledat(user.getZadostiSearch(), user.getUser().getUserJid(), 
				user.getOrder("zadosti-vyhledani", "zalozena"), user.getUser().getRights().getJidsP(), user.hasRights("zadosti-vsechny"));
		mv.addObject("zadosti", zadosti);
		// The stored criteria replace the model's command, so the form shows the last submitted
		// values.
		mv.addObject("command", user.getZadostiSearch());
		return mv;
	}

	@Override
	protected ZadostiVyhledaniDTO formBackingObject(
			HttpServletRequest request) throws Exception {
		UserContainer user = getUserContainer(request);
		ZadostiVyhledaniDTO dto;
    	// The stored instance itself is returned, so binding a submit writes directly into the
    	// object held in the session.
    	if (user.getZadostiSearch() != null) {
    		dto = user.getZadostiSearch();
    	} else {
    		dto = new ZadostiVyhledaniDTO();
    		// Every state id is preselected. With three states defined, stav starts with those
    		// three ids.
    		for (ZadostStav stav : zadostiStavService.getAll()) {
    			dto.getStav().add(stav.getId());
    		}
    	}
		return dto;
	}
	
	@Override
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception{
		// datum
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format")), true));
   	}
	
	@Override
	public ModelAndView onSubmit(HttpServletRequest request,
			HttpServletResponse response, Object dto,
			BindException bindException) throws Exception {
        SortingHelper.setOrderAndNavigationParameters(request);
        UserContainer user = getUserContainer(request);
        // This must happen before the redirect, because the search after the redirect reads only
        // these stored criteria.
        user.setZadostiSearch((ZadostiVyhledaniDTO)dto);
		return new ModelAndView(getSuccessView());
	}

	@Autowired
	public void setSaService(SaService saService) {
		this.saService = saService;
	}

	@Autowired
	public void setZadostiService(ZadostiService zadostiService) {
		this.zadostiService = zadostiService;
	}

	@Autowired
	public void setZadostiStavService(ZadostiStavService zadostiStavService) {
		this.zadostiStavService = zadostiStavService;
	}
}
