/*
 * Deletes one licence measure-out record, identified by "rid", once write rights on "resources"
 * are confirmed. It then redirects to the detail page, which shows the item currently stored in
 * the user container.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.servlet.ModelAndView;

/**
 * Maže záznam o odečtení z licence.
 */
public class ResourcesItemDeleteMeasureOutController extends ResourceAbstractController {

    @Override
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Read rights alone are not enough to delete.
        if(! hasRightsWrite(request,"resources")) {
            return noRightsMV;
        }
        Long rid = ServletRequestUtils.getLongParameter(request, "rid");
        evService.removeEvLicRegistry(rid);
        return new ModelAndView("redirect:resourcesitemdetail.html");
    }
}
