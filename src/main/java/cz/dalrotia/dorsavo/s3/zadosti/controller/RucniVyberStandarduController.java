/*
 * Saves a manually chosen set of standard groups for one request. It then adds a saved message and
 * redirects back to that request's edit page.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;

public class RucniVyberStandarduController extends BaseAbstractController{

	private ZadostiService zadostiService;
	
	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		// Long.valueOf throws NumberFormatException when idZadosti is missing or not a number, so
		// the request fails before anything is saved.
		Long idZadost = Long.valueOf(request.getParameter("idZadosti"));
		
		List<Long> idSkupin = new ArrayList<Long>();
		// Each repeated idSkupina value becomes one group id, in request order; for example,
		// idSkupina=3&idSkupina=7 gives [3, 7].
		for (String id : request.getParameterValues("idSkupina")) {
			idSkupin.add(Long.valueOf(id));
		}
		
		zadostiService.ulozitRucneZvolenyStandard(idZadost, idSkupin);
		
		getUserContainer(request).addInfo("msg.saved");

		return new ModelAndView("redirect:zadostedit.html?id=" + idZadost);
	}
	
	@Autowired
	public void setZadostiService(ZadostiService zadostiService) {
		this.zadostiService = zadostiService;
	}
}
