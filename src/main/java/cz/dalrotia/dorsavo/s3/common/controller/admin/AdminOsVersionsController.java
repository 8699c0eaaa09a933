/*
 * Lists every operating system entry for admins, ordered by the sort kept in the user container
 * for "admin-operacni-systemy", with "nazev" as the default.
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class AdminOsVersionsController extends BaseAbstractController {
    
    private EvService evService;

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse httpServletResponse) throws Exception {
        if (!hasRights(request, "admin")) return noRightsMV;
        UserContainer user = getUserContainer(request);
        // Called before getOrder, so any sort or paging choice this request carries is processed
        // before the order for this view is read.
        SortingHelper.setOrderAndNavigationParameters(request);

        ModelAndView modelView = new ModelAndView("admin-operacni-systemy");
        modelView.addObject("operacniSystemy", evService.findAllEvOperacniSystem(user.getOrder("admin-operacni-systemy", "nazev")));

        return modelView;
    }

    public void setEvService(EvService evService) {
        this.evService = evService;
    }
}
