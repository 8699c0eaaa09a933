/*
 * Cancels the SaInventura whose id is stored in the session's SA container, recording the current
 * user name, and always redirects to sainventuradetail.html. It needs write rights on sa-oi.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.inventura;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaInventuraAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class SaInventuraCancelController extends SaInventuraAbstractController {

    protected ModelAndView handleInternal(HttpServletRequest request,
                                          HttpServletResponse response)
            throws Exception {

        if (!hasRightsWrite(request, "sa-oi")) {
            return noRightsMV;
        }

        UserContainer user = getUserContainer(request);
        // The lookup only gates the cancel. If no SaInventura matches the session id, nothing is
        // cancelled and no message is added.
        SaInventura i = this.saService.findSaInventuraById(user.getSa().getSaInventura());

        if (i != null && isAppAllowed(request, user.getSa()
                .getSaAplikace())) {
            this.saService.saInventuraCancel(user.getSa().getSaInventura(),
                    user.getUser().getUserName());
        }

        return new ModelAndView("redirect:sainventuradetail.html");
    }
}
