/*
 * Removes one SaInventura detail row, identified by the request parameter id, then redirects to
 * the detail page of the current SaInventura. Write rights on sa-oi are required.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.inventura;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaInventuraAbstractController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class SaInventuraChangeStatusController extends SaInventuraAbstractController {

    protected ModelAndView handleInternal(HttpServletRequest request,
                                          HttpServletResponse response)
            throws Exception {

        if (!hasRightsWrite(request, "sa-oi")) {
            return noRightsMV;
        }

        UserContainer user = getUserContainer(request);

        // Only the session's application is checked, not the row itself. When the check fails
        // nothing is removed and no message is queued, so the redirect happens silently.
        if (isAppAllowed(request, user.getSa()
                .getSaAplikace())) {
            this.saService.removeSaInventuraDetail(StrConvert.toLong(request.getParameter("id")));
            user.addInfo("msg.removed");
        }

        return new ModelAndView("redirect:sainventuradetail.html");
    }
}
