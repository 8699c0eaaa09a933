/*
 * Read-only page listing the permissions granted on one role, chosen by the idRole request
 * parameter, after a read-rights check on "sa-oi".
 */
package cz.dalrotia.dorsavo.s3.sa.controller.opravneni;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaInventuraAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/** 
 *  Role Uzivatele Controller.
 */
public class SaRoleUzivateleController extends SaInventuraAbstractController {

	/**
	 * Konstruktor
	 */
	public SaRoleUzivateleController() {
		super();
	}

	@Override
	protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		if (!hasRights(request, "sa-oi")) {
			return noRightsMV;
		}
		ModelAndView mv = new ModelAndView();

		UserContainer user = getUserContainer(request);
		// The role data is loaded when no application is selected or the selected one is allowed;
		// otherwise the view renders without role data.
		if ((user.getSa().getSaAplikace() == null) || isAppAllowed(request, user.getSa().getSaAplikace())) {

			Long idRole = StrConvert.toLong(request.getParameter("idRole"));
			// When idRole converts to null, the request ends in badUri before any lookup.
			if (idRole == null) {
				return badUri();
			}
			SaRole role = saService.findSaRoleById(idRole);

			mv.addObject("role", role);
			mv.addObject("uzivateleRole", saService.findAllSaOpravneniByRole(role));

		}

		// This runs on every path that reaches the view, whichever branch ran above.
		SortingHelper.setOrderAndNavigationParameters(request);

		mv.setViewName("sa-role-uzivatele");

		return mv;

	}
}
