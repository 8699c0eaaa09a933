/*
 * Deletes one data limit chosen by the "id" request parameter and then redirects to the top-ten
 * user page, whether or not anything was deleted.
 */
package cz.dalrotia.dorsavo.s3.common.controller.user;

import cz.dalrotia.dorsavo.s3.common.service.S3DataLimitService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class S3DataLimitDeleteController extends BaseAbstractController {

    private S3DataLimitService s3DataLimitService;

    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        // The id comes straight from the query string with no ownership or rights check in this
        // method.
        Long id = StrConvert.toLong(request.getParameter("id"));

        // When the parameter converts to null, deletion is skipped but the redirect below still
        // happens.
        if (id != null) s3DataLimitService.deleteLimit(id);

        return new ModelAndView("redirect:/usertopten.html");
    }

    public void setS3DataLimitService(S3DataLimitService s3DataLimitService) {
        this.s3DataLimitService = s3DataLimitService;
    }
}
