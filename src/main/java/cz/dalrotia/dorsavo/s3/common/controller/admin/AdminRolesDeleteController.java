/*
 * Removes the role whose id arrives as the "jid" parameter, for users with admin write rights,
 * then redirects to the rights overview.
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.servlet.ModelAndView;

public class AdminRolesDeleteController extends BaseAbstractController {


    private JdoService jdoService;

    public ModelAndView handleRequestInternal(
            HttpServletRequest request,
            HttpServletResponse response
    ) throws Exception {


        if (!hasRightsWrite(request, "admin")) return noRightsMV;

        // Spring returns null when the parameter is absent and throws a binding exception when it
        // is not a number.
        Long jid = ServletRequestUtils.getLongParameter(request, "jid");
        if (jid != null) {
            jdoService.removeRole(jid);
        }

        // The redirect happens whether or not a role was removed.
        return new ModelAndView("redirect:adminrights.html");
    }

    /**
     * Setter for property 'jdoService'.
     * @param jdoService Value to set for property 'jdoService'.
     */
    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }
}
