/*
 * Shows the detail of an owned item. The parent handler first stores any "iid" parameter as the
 * current item in the user container. The detail is then loaded for that stored id, so a request
 * without "iid", such as the redirects after a delete or save, reuses the last selected item.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;

/**
 * Načítá detail položky z evidence vlastněných položek.
 */
public class ResourcesItemDetailController extends ResourceItemAbstractController {
    public final Logger log = Logger.getLogger(ResourcesItemDetailController.class);

    @Override
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        if(! hasRights(request,"resources")) {
            return noRightsMV;
        }
        ModelAndView ret = super.handleRequestInternal(request, response);
        UserContainer userContainer = this.getUserContainer(request);
        // If no item has ever been selected, the user is sent to resourcesuser.html instead of an
        // empty detail view.
        if (userContainer.getEvId() != null) {
            ret.addObject("item", evService.findDetailEvItemsDTOById(userContainer.getEvId()));
            ret.setViewName("ev-detail");
        } else {
            ret.setViewName("redirect:resourcesuser.html");
        }
        return ret;
    }
}
