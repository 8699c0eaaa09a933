/*
 * Lists the person assignments of the EV resource held in the session user container, together
 * with that resource, in the ev-users view. Without a resource in the session, it redirects to the
 * per-user overview instead.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;

/**
 * Kontroller pro výpis uživatelů, kterým byl přiřazen daný prostředek.
 *
*/
public class ResourcesItemUsersController extends ResourceItemAbstractController {

    public final Logger log = Logger.getLogger(ResourcesItemUsersController.class);

    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        if (!hasRights(request, "resources")) return noRightsMV;
        // Called before getOrder below reads the sort order for the ev-users table. uz.oznaceni is
        // the fallback order.
        SortingHelper.setOrderAndNavigationParameters(request);
        UserContainer user = getUserContainer(request);
        ModelAndView mv = super.handleRequestInternal(request, response);
        Long iid = getUserContainer(request).getEvId();
        if (iid != null) {
            mv.addObject("guys",evService.findAllEvUserNadstandardByEvItem(iid,user.getOrder("ev-users","uz.oznaceni")));
            mv.addObject("prostredek",evService.findEvItemsById(iid));
            mv.setViewName("ev-users");
            return mv;
        } else {  //odkaz z jineho mista
            // The session has no resource when the page is reached from elsewhere, so the user is
            // sent to the per-user overview.
            mv.setViewName("redirect:resourcesuser.html");
            return mv;
        }
    }
}
