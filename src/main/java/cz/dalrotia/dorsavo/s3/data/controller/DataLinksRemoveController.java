/*
 * Deletes the link given by the "idl" request parameter for users with write rights on "data". It
 * then queues the "msg.removed" info message and redirects to the link list.
 */
package cz.dalrotia.dorsavo.s3.data.controller;

import cz.dalrotia.dorsavo.s3.data.service.DataService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.servlet.ModelAndView;

public class DataLinksRemoveController extends BaseAbstractController {

    private DataService dataService;

    @Override
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {

        if (!hasRightsWrite(request, "data")) {
            return noRightsMV;
        }

        // A missing idl passes null to removeOdkaz. A non-numeric idl throws
        // ServletRequestBindingException before anything is removed.
        dataService.removeOdkaz(ServletRequestUtils.getLongParameter(request, "idl"));

        getUserContainer(request).addInfo("msg.removed");

        // Redirecting instead of rendering means a browser refresh reloads the list rather than
        // repeating the delete.
        return new ModelAndView("redirect:datalinkslist.html");
    }

    public void setDataService(DataService dataService) {
        this.dataService = dataService;
    }
}
