/*
 * Removes the record named by the request parameter id, scoped to the application in the session,
 * and redirects to saekonomika.html. Write rights on sa-ekonomika and isAppAllowed for that
 * application are checked first.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.ekonomika;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaEkonomikaAbstractController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class SaEkonomikaZakazkaDeleteController extends SaEkonomikaAbstractController {

    protected ModelAndView handleInternal(HttpServletRequest request,
                                          HttpServletResponse response)
            throws Exception {

        if (!hasRightsWrite(request, "sa-ekonomika")) {
            return noRightsMV;
        }

        UserContainer user = getUserContainer(request);

        if (isAppAllowed(request, user.getSa()
                .getSaAplikace())) {
            // The application id goes to the service together with the record id. The call's
            // outcome is not inspected, so msg.removed is queued whenever the call returns without
            // throwing.
            this.saService.removeSaEkonomikaZakazka(user.getSa().getSaAplikace(), StrConvert.toLong(request.getParameter("id")));
            user.addInfo("msg.removed");
        } else {
            user.addError("msg.added.error");
        }

        return new ModelAndView("redirect:saekonomika.html");
    }
}
