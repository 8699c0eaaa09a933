/*
 * Deletes an invoice of an owned item, identified by "fid", after a write-rights check on
 * "resources". The session user's name is passed to the service along with the id, and the user is
 * redirected to the item detail.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.servlet.ModelAndView;

/**
 * Maže fakturu evidence vlastněných položek.
 */
public class ResourcesItemDeletePurchaseController extends ResourceAbstractController {

    @Override
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Read rights alone are not enough to delete.
        if(! hasRightsWrite(request,"resources")) {
            return noRightsMV;
        }
        Long fid = ServletRequestUtils.getLongParameter(request, "fid");
        evService.removeEvLicFaktury(fid, getUserContainer(request).getUser().getUserName());
        return new ModelAndView("redirect:resourcesitemdetail.html");
    }
}
