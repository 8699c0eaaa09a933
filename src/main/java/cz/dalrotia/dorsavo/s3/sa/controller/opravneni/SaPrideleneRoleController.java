/*
 * Read-only page listing granted permissions, scoped to the user's selected application or, when
 * no application is selected, to the selected service. It requires read rights on "sa-oi". Both
 * scopes query the same service method, with only the application id or only the service id
 * filled, and sort by the user's saved "sa-pridelene-role" order, falling back to "r.nazev".
 */
package cz.dalrotia.dorsavo.s3.sa.controller.opravneni;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaInventuraAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/** 
 *  Controller for showing Roles assigned to users.
 */

public class SaPrideleneRoleController extends SaInventuraAbstractController {

	/**
	 * Konstruktor
	 */
	public SaPrideleneRoleController() {
		super();
	}

	@Override
	protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		if (!hasRights(request, "sa-oi")) {
			return noRightsMV;
		}

		ModelAndView mv = new ModelAndView();
		UserContainer user = getUserContainer(request);

		// set order and navigation
		SortingHelper.setOrderAndNavigationParameters(request);

		// This branch fills the model only when the application is allowed and actually found.
		if (isAppAllowed(request, user.getSa().getSaAplikace())) {
			SaAplikace aplikace = saService.findSaAplikaceById(user.getSa().getSaAplikace());

			if (aplikace != null) {
				mv.addObject("aplikace", aplikace);
				mv.addObject("uzivateleRole", saService.findAllSaOpravneniBySluzbaApp(null, null, aplikace.getId(), user.getOrder("sa-pridelene-role", "r.nazev")));
			}
		}

		// The service scope is used only when no application is chosen; vsechnyAplikace tells the
		// view that the list spans all applications of that service.
		if ((user.getSa().getSaAplikace() == null) && isSluAllowed(request, user.getSa().getSaSluzba())) {
			SaSluzba sluzba = saService.findSaSluzbaById(user.getSa().getSaSluzba());

			if (sluzba != null) {
				mv.addObject("sluzba", sluzba);
				mv.addObject("uzivateleRole", saService.findAllSaOpravneniBySluzbaApp(null, sluzba.getId(), null, user.getOrder("sa-pridelene-role", "r.nazev")));
				mv.addObject("vsechnyAplikace", true);
			}
		}

		// The view name is set on every path, so a user with no allowed scope gets the page
		// without a list.
		mv.setViewName("sa-pridelene-role");

		return mv;
	}
}
