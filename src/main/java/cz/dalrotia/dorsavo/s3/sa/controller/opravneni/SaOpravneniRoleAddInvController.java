/*
 * Updates the role given by the "id" parameter through saService.updateSaRole, using the user's
 * name. This happens only when the id is present and the session's application is allowed. It then
 * redirects to the inventory check page with a saved or error message.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.opravneni;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaInventuraAbstractController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class SaOpravneniRoleAddInvController extends SaInventuraAbstractController {

    @Override
    protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
	if (!hasRightsWrite(request, "sa-oi")) return noRightsMV;
	UserContainer user = getUserContainer(request);
	Long id = StrConvert.toLong(request.getParameter("id"));

	// A null id skips the update and records only the error message.
	if (id != null && isAppAllowed(request, user.getSa().getSaAplikace())) {
	    saService.updateSaRole(id, user.getUser().getUserName());
	    user.addInfo("msg.saved");
	} else {
	    user.addError("msg.saved.error");
	}
	return new ModelAndView("redirect:sainventuracheck.html");
    }
}
