/*
 * Removes the economic model of the application selected in the session when that application
 * passes isAppAllowed, and records an info or error message. It then always redirects to
 * saekonomika.html, which shows the detail view without a model, or the list view if the
 * application is not allowed.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.ekonomika;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaEkonomikaAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * <b>SaEkonomikaDeleteController</b> - Smazání dané ekonomický modelu.
 */
public class SaEkonomikaDeleteController extends SaEkonomikaAbstractController {

	@Override
	protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		if (!hasRightsWrite(request, "sa-ekonomika")) {
			return noRightsMV;
		}
		
		UserContainer user = getUserContainer(request);
		if(isAppAllowed(request, user.getSa().getSaAplikace())){
			saService.removeSaEkonomika(user.getSa().getSaAplikace());
			user.addInfo("msg.removed");
		}else{
			user.addError("msg.removed.error");
		}
		return new ModelAndView("redirect:saekonomika.html");
	}

}
