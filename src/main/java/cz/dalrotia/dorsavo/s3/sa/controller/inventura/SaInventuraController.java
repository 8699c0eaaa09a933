/*
 * Builds the sa-all-inventura list page. It lists SaInventura records for the session's service
 * and application, sorted by the user's saved order for that view, with s.nazev as the default.
 * When an application is selected and found, the model also gets that application's latest
 * SaInventura as actual, plus the active spravci entries queried with the U argument. Read rights
 * on sa-oi are required.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.inventura;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaInventuraAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.web.servlet.ModelAndView;

public class SaInventuraController extends SaInventuraAbstractController {

    protected ModelAndView handleInternal(HttpServletRequest request,
                                          HttpServletResponse response)
            throws Exception {

        if (!hasRights(request, "sa-oi")) {
            return noRightsMV;
        }

        ModelAndView mv = new ModelAndView();
        UserContainer user = getUserContainer(request);

        // Processes the order and navigation request parameters ahead of the list queries below.
        SortingHelper.setOrderAndNavigationParameters(request);

        if (user.getSa().getSaAplikace() != null) {
            SaAplikace app = this.saService.findSaAplikaceById(user
                    .getSa().getSaAplikace());
            if (app != null) {
                mv.addObject("actual", this.saService.findLastSaInventura(app));
                mv.addObject("spravci", this.saService.findAllActiveSpravce(null,
                        user.getSa().getSaSluzba(), user.getSa().getSaAplikace(), "U", Order.asc("ut.oznaceni")));
            }
        }

        // This list is added even when no application is selected. In that case the application id
        // passed may be null, and the service decides what that means.
        mv.addObject("saInventuras", this.saService.findAllSaInventuraBySluzbaApp(null,
                user.getSa().getSaSluzba(), user.getSa().getSaAplikace(),
                user.getOrder("sa-all-inventura", "s.nazev")));
        mv.setViewName("sa-all-inventura");

        return mv;
    }
}
