/*
 * Lists groups filtered by the utvar, profese, oblast and nazev request parameters, with read
 * rights on st required. The filter is stored in the user's session container through
 * setSkupinaSearch. The list is queried with the user's order for the st-skupiny view, which
 * defaults to sk.nazev. The raw parameters go back into the model so the search form keeps its
 * values.
 */
package cz.dalrotia.dorsavo.s3.st.controller.skupina;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.st.controller.StAbstractController;
import cz.dalrotia.dorsavo.s3.st.dto.StSkupinaVyhledaniDTO;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * Groups list controller
 *
 */
public class StSkupinyController extends StAbstractController {

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        if (!hasRights(request, "st")) {
            return noRightsMV;
        }

        ModelAndView mv = new ModelAndView("st-skupiny");
        SortingHelper.setOrderAndNavigationParameters(request);
        UserContainer user = getUserContainer(request);
        StSkupinaVyhledaniDTO searchDto = new StSkupinaVyhledaniDTO(request.getParameter("utvar"), request.getParameter("profese"), request.getParameter("oblast"), request.getParameter("nazev"));
        user.setSkupinaSearch(searchDto); 
        
        mv.addObject("skupiny", stService.findAllStSkupina(user.getOrder("st-skupiny", "sk.nazev"), searchDto, false));
        

        // Values are added as received, so a missing parameter reaches the view as null.
        mv.addObject("utvar", request.getParameter("utvar"));
        mv.addObject("profese", request.getParameter("profese"));
        mv.addObject("oblast", request.getParameter("oblast"));
        mv.addObject("nazev", request.getParameter("nazev"));

        return mv;
    }
}
