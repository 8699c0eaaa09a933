/*
 * Read-only admin page listing all S3 services and the current coefficients, shown only to users
 * with admin read rights.
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;

public class AdminServiceController extends BaseAbstractController {

    protected final Logger log = Logger.getLogger(AdminServiceController.class);

    private S3DataService s3DataService;

    protected ModelAndView handleRequestInternal(
            HttpServletRequest request,
            HttpServletResponse response
    ) throws Exception {

        if (!hasRights(request, "admin")) return noRightsMV;

        // The data is stored as request attributes, not model entries, so the admin-service view
        // reads it from request scope.
        request.setAttribute("services",s3DataService.findAllS3Service());
        request.setAttribute("koefs",s3DataService.findAllActualS3DataKoef());
        return new ModelAndView("admin-service");
    }

    /**
     * Setter for property 's3DataService'.
     * @param s3DataService Value to set for property 's3DataService'.
     */
    public void setS3DataService(S3DataService s3DataService) {
        this.s3DataService = s3DataService;
    }
}
