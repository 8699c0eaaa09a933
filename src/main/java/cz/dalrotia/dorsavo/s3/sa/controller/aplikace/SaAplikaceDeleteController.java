/*
 * Ends the application selected in the session through finnishSaAplikace if it passes
 * isAppAllowed, and records an info or error message. It always redirects to sasluzba.html
 * afterwards.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.aplikace;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaAplikaceAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * <b>SaAplikaceDeleteController</b> - Ukončení vybrané aplikace.
 */
public class SaAplikaceDeleteController extends SaAplikaceAbstractController {

	@Override
	protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		if (!hasRightsWrite(request, "sa-sluzba")) {
			return noRightsMV;
		}
		
		UserContainer user = getUserContainer(request);
		if(isAppAllowed(request, user.getSa().getSaAplikace())){
			// Works on the id held in the session, not on a request parameter, so the same
			// selection the detail page showed is the one ended.
			saService.finnishSaAplikace(user.getSa().getSaAplikace());
			user.addInfo("msg.removed");
		}else{
			user.addError("msg.removed.error");
		}
		return new ModelAndView("redirect:sasluzba.html");
	}
	
}
