/*
 * Lists active SaSpravce records for the session's selected service and application, sorted by the
 * user's stored order under sa-all-spravci with a.nazev passed as the default. The whole list is
 * fetched, then trimmed to the current page for saSpravs, and the page renders as sa-all-spravci.
 */
package cz.dalrotia.dorsavo.s3.sa.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSpravciAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravce;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class SaSpravciController extends SaSpravciAbstractController {

    @Override
    public ModelAndView handleInternal(final HttpServletRequest request, final HttpServletResponse response)
            throws Exception {
        // Needs the plain sa read right; without it noRightsMV is returned.
        if (!hasRights(request, "sa"))
            return noRightsMV;

        final ModelAndView mv = new ModelAndView();
        SortingHelper.setOrderAndNavigationParameters(request);
        final UserContainer user = getUserContainer(request);

        // filter section - filter values to be read from session
        final List<SaSpravce> list = saService.findAllActiveSpravce(null, user.getSa().getSaSluzba(), user.getSa().getSaAplikace(),
                user.getOrder("sa-all-spravci", "a.nazev"));

        // trim to the current page and store the total count in the model
        mv.addObject("saSpravs", SortingHelper.trimResults(list, "sa-spravci", request));
        // Taken from the untrimmed list: for example, 45 matches shown 20 per page still report 45
        // on every page.
        mv.addObject("count", list.size());

        mv.setViewName("sa-all-spravci");
        return mv;
    }

}
