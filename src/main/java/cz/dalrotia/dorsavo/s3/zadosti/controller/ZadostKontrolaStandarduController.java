/*
 * Renders the standard-check page for the request given by the id parameter. The model gets a
 * noJdo flag, which says whether the request has a usable first JDO item, and the standard status
 * from ZadostiService.getStandardStatus for the same id.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

public class ZadostKontrolaStandarduController extends AbstractController {

	private ZadostiService zadostiService;

	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ModelAndView mav = new ModelAndView("zadosti-kontrola-standardu");
		// Long.valueOf throws NumberFormatException when id is missing or not numeric.
		Long id = Long.valueOf(request.getParameter("id"));
		SaZadosti zadost = zadostiService.findZadost(id);
		// The checks short-circuit left to right, so each one guards the next. A null set, an
		// empty set, a null first element, or a first element without a JDO item each give true.
		// Each iterator() call starts over, so both calls read the same first element.
		mav.addObject("noJdo", zadost.getJdoZadosti() == null || zadost.getJdoZadosti().size() == 0 || 
				zadost.getJdoZadosti().iterator().next() == null || zadost.getJdoZadosti().iterator().next().getJdoItem() == null);
		mav.addObject("role", zadostiService.getStandardStatus(id));
		return mav;
	}
	
	@Autowired
	public void setZadostiService(ZadostiService zadostiService) {
		this.zadostiService = zadostiService;
	}
}
