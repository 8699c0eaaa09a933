/*
 * Lists every DomoObdobi period for the domo-log view after a rights check on "domo"; the result
 * goes into the list request attribute rather than into the ModelAndView model.
 */
package cz.dalrotia.dorsavo.s3.domo.controller;

import cz.dalrotia.dorsavo.s3.domo.service.DomoService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class DomoLogsController extends BaseAbstractController {
    
    private DomoService domoService;

    public ModelAndView handleRequestInternal(HttpServletRequest req, HttpServletResponse res) throws Exception {
        if (!hasRights(req,"domo")) {
            return noRightsMV;
        }
        
        // No ordering is passed here, unlike the list and detail pages, so the order is whatever
        // the service returns.
        req.setAttribute("list", domoService.findAllDomoObdobi());
        return new ModelAndView("domo-log");
    }

    public void setDomoService(DomoService domoService) {
        this.domoService = domoService;
    }
}
