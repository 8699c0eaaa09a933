/*
 * Shows either the detail of the service selected in the session or, failing that, the lists of
 * services. If the selected service is allowed and found, the sa-sluzba view gets it together with
 * the list from findAllCSpravce. Otherwise the view switches to sa-all-sluzba, with all active
 * services and the user's own active services, each sorted by its own stored order.
 */
package cz.dalrotia.dorsavo.s3.sa.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSluzbaAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class SaSluzbaController extends SaSluzbaAbstractController {

    @Override
    public ModelAndView handleInternal(final HttpServletRequest request, final HttpServletResponse response)
            throws Exception {
        // Without the sa-oblast read right, noRightsMV is returned before any lookup.
        if (!hasRights(request, "sa-oblast"))
            return noRightsMV;

        // sa-sluzba survives only on the detail path; the fallback below overwrites the view name.
        final ModelAndView mv = new ModelAndView("sa-sluzba");
        SortingHelper.setOrderAndNavigationParameters(request);
        final UserContainer user = getUserContainer(request);

        // A disallowed or missing service falls through to the list view instead of returning
        // noRightsMV.
        if (isSluAllowed(request, user.getSa().getSaSluzba())) {
            final SaSluzba s = saService.findSaSluzbaById(user.getSa().getSaSluzba());
            if (s != null) {
                mv.addObject("saSluzba", s);
                mv.addObject("spravci", saService.findAllCSpravce(null, user.getSa().getSaSluzba(), 5));
                return mv;
            }
        }

        // The two lists use separate order keys, so their sorting is kept independently; both pass
        // s.nazev as the default.
        mv.addObject("saSluzby", saService.findAllActiveSluzba(null, user.getOrder("sa-all-sluzba", "s.nazev")));
        mv.addObject("saSluzbyMy", saService.findAllMyActiveSluzba(user.getUser().getUserJid(),
                user.getOrder("sa-all-sluzba-my", "s.nazev")));
        mv.setViewName("sa-all-sluzba");
        return mv;
    }

}
