/*
 * Deletes an owned item after checking write rights on "resources". The item id comes from the
 * "iid" parameter; after removal, "msg.removed" is queued in the session container and the user is
 * redirected to the resource list.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.servlet.ModelAndView;

/**
 * Maže položku z evidence vlastněných položek.
 */
public class ResourcesItemDeleteController extends ResourceAbstractController {

    @Override
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Without write rights nothing is removed and the shared no-rights view is returned.
        if(! hasRightsWrite(request,"resources")) {
            return noRightsMV;
        }
        Long iid = ServletRequestUtils.getLongParameter(request, "iid");
        evService.removeEvItems(iid);
        getUserContainer(request).addInfo("msg.removed");
        return new ModelAndView("redirect:resourceslist.html");
    }
}
