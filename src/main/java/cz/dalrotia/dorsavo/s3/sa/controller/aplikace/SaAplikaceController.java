/*
 * Serves either the detail page of the application selected in the session or the list of active
 * applications of the session's service. Both need the "sa-sluzba" read right. When the selected
 * application passes isAppAllowed and is found active, the session's service is reset to that
 * application's service. Otherwise the request falls through to the list.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.aplikace;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaAplikaceAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * <b>SaAplikaceController</b> - Stránka detailu aplikace nebo seznamu 
 * aplikací dané služby.
 */ 
public class SaAplikaceController extends SaAplikaceAbstractController {

	@Override
	protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		if (!hasRights(request, "sa-sluzba")) {
			return noRightsMV;
		}
		
		ModelAndView mv = new ModelAndView();
		UserContainer user = getUserContainer(request);
		// If the application is allowed but no active record is found, the if is skipped and the
		// list page is shown instead.
		if(isAppAllowed(request, user.getSa().getSaAplikace())){
			SaAplikace o = saService.findSaAplikaceActiveById(user.getSa().getSaAplikace());
			if(o != null){
				// Keeps the session's service consistent with the shown application, so later list
				// and edit pages work under the same service.
				user.getSa().setSaSluzba(o.getSaSluzba().getId());
				mv.addObject("saAplikace", o);
				mv.setViewName("sa-aplikace");
				return mv;
			}
		}
		// Runs before user.getOrder so that sorting and navigation parameters from this request
		// are set up before the list order is read.
		SortingHelper.setOrderAndNavigationParameters(request);
		mv.addObject("saAplikaces", 
				saService.findAllActiveAplikace(null, user.getSa().getSaSluzba(), user.getOrder("sa-all-aplikace", "a.nazev")));
		
		// Reached with no application selected, a disallowed one, or one that is no longer active.
		mv.setViewName("sa-all-aplikace");
		return mv;
	}

}
