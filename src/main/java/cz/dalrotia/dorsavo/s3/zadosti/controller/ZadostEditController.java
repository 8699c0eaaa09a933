/*
 * Loads a request by its id parameter and forwards it to the edit controller that matches its
 * kind: assignment or removal, bulk or single.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;

/**
 * Pomocný controller pro zobrazení formuláře žádosti ve stavu editace<br>
 * - podle žádosti typu přidělení/ odebrání je dispečován další controller.
 *
 */
public class ZadostEditController extends BaseAbstractController {
	
	private ZadostiService zadostiService;

	
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {

		
		SaZadosti zadost = zadostiService.findZadost(Long.valueOf(request.getParameter("id")));
		
		String view;
		
		// There are four outcomes. For example, a bulk assignment request goes to
		// zadosthromadna.html, and a non-bulk removal request goes to
		// zadostjednotlivecodebrani.html.
		if (zadost.isPrideleni()) {
			view = zadost.getHromadna() ? "forward:zadosthromadna.html" : "forward:zadostjednotlivec.html";
		} else {
			view = zadost.getHromadna() ? "forward:zadosthromadnaodebrani.html" : "forward:zadostjednotlivecodebrani.html";
		}
		
		// A forward keeps the original request, so its id parameter reaches the target controller.
		return new ModelAndView(view);
	}

	@Autowired
	public void setZadostiService(ZadostiService zadostiService) {
		this.zadostiService = zadostiService;
	}
}
