/*
 * Entry page of the EV module. It lists resource items filtered by operating system and type and
 * sorted per user, together with the lists used for the filter selects. The filter lives in the
 * session search object: formBackingObject wraps it in a UserResourcesSearchDTO and onSubmit
 * writes the chosen values back. The success view redirects to this page, which then lists with
 * the new filter.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.common.dto.user.UserResourcesSearchDTO;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

/**
 * Vstup do modulu EV - výpis prostředků.
*/
public class ResourcesListController extends ResourcesSimpleFormController {

    public final Logger log = Logger.getLogger(ResourcesListController.class);

    public ResourcesListController() {
        setCommandClass(UserResourcesSearchDTO.class);
        setSuccessView("redirect:resourceslist.html");
        setFormView("ev-list");
    }

    /**
     * Read rights are checked before any query or activity log entry. Data goes into request
     * attributes rather than the ModelAndView.
     */
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse, BindException bindException) throws Exception {
        if (!hasRights(request, "resources")) return noRightsMV;
        // Must run before getOrder. The order for the ev-list table falls back to name.
        SortingHelper.setOrderAndNavigationParameters(request);
        UserContainer user = getUserContainer(request);
        request.setAttribute("evItems",evService.findAllEvItemsFilterOsAndTyp(
                user.getOrder("ev-list","name"), user.getSearch().getEvOs(), user.getSearch().getEvTyp()));
        request.setAttribute("evOs",evService.findAllEvOperacniSystemAktivni());
        request.setAttribute("evTypy",evService.findAllEvItemsTyp());
        ActivityLog.logActivity(request, "activitylog.evlist");
        return super.showForm(request, httpServletResponse, bindException);
    }

    public Object formBackingObject(HttpServletRequest request) throws Exception {
        return new UserResourcesSearchDTO(getUserContainer(request).getSearch());
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object, BindException bindException) throws Exception {
        // Only the operating system and type are copied back into the session search, before the
        // parent's submit handling runs.
        getUserContainer(request).getSearch().setEvOs(((UserResourcesSearchDTO) object).getEvOs());
        getUserContainer(request).getSearch().setEvTyp(((UserResourcesSearchDTO) object).getEvTyp());
        return super.onSubmit(request, httpServletResponse, object, bindException);
    }
}
