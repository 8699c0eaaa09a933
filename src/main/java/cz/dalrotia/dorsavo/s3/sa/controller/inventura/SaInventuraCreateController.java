/*
 * Creates a new SaInventura for the session's application, recording the current user name. On
 * success it makes the new record the session's current inventory and redirects to its detail
 * page. Write rights on sa-oi are required.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.inventura;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaInventuraAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * Controller for create new SaInventura
 */
public class SaInventuraCreateController extends SaInventuraAbstractController {

    protected ModelAndView handleInternal(HttpServletRequest request,
                                          HttpServletResponse response)
            throws Exception {

        if (!hasRightsWrite(request, "sa-oi")) {
            return noRightsMV;
        }

        UserContainer user = getUserContainer(request);

        if (isAppAllowed(request, user.getSa()
                .getSaAplikace())) {

            SaInventura i = this.saService.createSaInventura(user.getSa().getSaAplikace(),
                    user.getUser().getUserName());

            if (i != null) {
                // The session's inventory, application and service ids are all replaced from the
                // new entity. The detail page, which reads the session id, then opens this
                // inventory.
                user.getSa().setSaInventura(i.getId());
                user.getSa().setSaAplikace(i.getSaAplikace().getId());
                user.getSa().setSaSluzba(i.getSaAplikace().getSaSluzba().getId());
                user.addInfo("msg.saved");

                return new ModelAndView("redirect:sainventuradetail.html");
            }
        }

        // Reached both when the application is not allowed and when createSaInventura returns
        // null. The user goes back to sainventura.html with msg.saved.error.
        user.addError("msg.saved.error");
        return new ModelAndView("redirect:sainventura.html");
    }
}
