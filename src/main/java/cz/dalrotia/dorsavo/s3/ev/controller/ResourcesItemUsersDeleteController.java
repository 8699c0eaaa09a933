/*
 * Deletes the person assignment given by the uid parameter after a write-rights check. It then
 * queues a removal message and redirects to the assignment list.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;

/**
 * Výmaz jednoho přiřazení uživatele k prostředku.
 */
public class ResourcesItemUsersDeleteController extends ResourceItemAbstractController {

    public final Logger log = Logger.getLogger(ResourcesItemUsersDeleteController.class);


    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        if (!hasRightsWrite(request, "resources")) return noRightsMV;
        ModelAndView mv = super.handleRequestInternal(request, response);
        evService.removeEvUserNadstandard(StrConvert.toLong(request.getParameter("uid")));
        // The list page takes its resource from the session, which this deletion leaves unchanged,
        // so the user returns to the same resource.
        mv.setViewName("redirect:resourcesitemusers.html");
        getUserContainer(request).addInfo("msg.removed");
        return mv; //zpět na hlavní výpis uživatelů
    }

}
