/*
 * Shows the search page for skill groups, or a group-selection page tied to one request when an
 * idZadosti parameter is given. Sort and paging parameters are applied first, and the user's saved
 * sort order drives the group query. The filter fields are echoed back so the form keeps them.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.st.dto.StSkupinaVyhledaniDTO;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.ModelAndView;

public class ZadostiSkupinyController extends BaseAbstractController {

	private StService stService;

	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ModelAndView mv = new ModelAndView("zadosti-skupiny");
		SortingHelper.setOrderAndNavigationParameters(request);
		UserContainer user = getUserContainer(request);
		// The search runs when there is no request id, or when the form was submitted. With
		// idZadosti=5 and no submit, no search runs and no "skupiny" list is added.
		if (!StringUtils.hasText(request.getParameter("idZadosti")) || request.getParameter("submit") != null) {
			// The sort order comes from the user's saved order under the key "st-skupiny" and
			// falls back to "sk.nazev".
			mv.addObject("skupiny", stService.findAllStSkupina(user.getOrder("st-skupiny", "sk.nazev"),
					new StSkupinaVyhledaniDTO(request.getParameter("utvar"), request.getParameter("profese"), 
							request.getParameter("oblast"), request.getParameter("nazev")), true));
			mv.addObject("vyhledano", true);
		}
		mv.addObject("utvar", request.getParameter("utvar"));
		mv.addObject("profese", request.getParameter("profese"));
		mv.addObject("oblast", request.getParameter("oblast"));
		mv.addObject("nazev", request.getParameter("nazev"));
		mv.addObject("zadosti", true);
		// When a request id is present, it is parsed as a Long and the view switches to the
		// group-selection page, whether or not a search ran.
		if (StringUtils.hasText(request.getParameter("idZadosti"))) {
			mv.addObject("idZadosti", Long.valueOf(request.getParameter("idZadosti")));
			mv.setViewName("zadosti-skupiny-vyber-standardu");
		}
		return mv;
	}

	@Autowired
	public void setStService(StService stService) {
		this.stService = stService;
	}
}
