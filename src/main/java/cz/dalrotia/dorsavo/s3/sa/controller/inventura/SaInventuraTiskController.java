/*
 * Renders the sa-inventura-tisk view for the SaInventura selected in the session. It uses the same
 * detail rows and sort key as the detail page: sa-inventura-detail, with nazevRole as the default.
 * Read rights on sa-oi are required.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.inventura;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaInventuraAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class SaInventuraTiskController extends SaInventuraAbstractController {

    protected ModelAndView handleInternal(HttpServletRequest request,
                                          HttpServletResponse response)
            throws Exception {
        if (!hasRights(request, "sa-oi")) {
            return noRightsMV;
        }

        UserContainer user = getUserContainer(request);
        ModelAndView mv = new ModelAndView("sa-inventura-tisk");
        // No id parameter is read. The page works only on the session's current inventory, as set
        // by the detail, create or import controllers.
        SaInventura i = this.saService.findSaInventuraById(user.getSa().getSaInventura());

        if (i != null && isAppAllowed(request, i.getSaAplikace().getId())) {
            SortingHelper.setOrderAndNavigationParameters(request);

            mv.addObject("saInventura", i);
            mv.addObject("saInventuras", this.saService.findAllSaInventuraDetailByInvId(i,
                    user.getOrder("sa-inventura-detail", "nazevRole")));
            return mv;
        }

        // If the inventory is missing or not allowed, the user is sent to the detail page instead,
        // which in that case clears the selection and moves on to the list.
        return new ModelAndView("redirect:sainventuradetail.html");
    }
}
