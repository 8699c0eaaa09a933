/*
 * Shows the log of one period: it reads the period id from the ob request parameter, loads the
 * matching DomoObdobi, and puts it and its sorted log entries into request attributes for the
 * domo-log-detail view. Only hasRights on "domo" is checked here, not write rights.
 */
package cz.dalrotia.dorsavo.s3.domo.controller;

import cz.dalrotia.dorsavo.s3.domo.entity.DomoObdobi;
import cz.dalrotia.dorsavo.s3.domo.service.DomoService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class DomoLogDetailController extends BaseAbstractController {

    private DomoService domoService;

    public ModelAndView handleRequestInternal(HttpServletRequest req, HttpServletResponse res) throws Exception {
        if (!hasRights(req, "domo")) {
            return noRightsMV;
        }

        // Runs before getOrder so that the ordering read on the next lines reflects this request's
        // sort and navigation parameters.
        SortingHelper.setOrderAndNavigationParameters(req);
        DomoObdobi dob = domoService.findDomoObdobiById(StrConvert.toLong(req.getParameter("ob")));
        req.setAttribute("domoObdobi", dob);
        // An unknown id gives a null period; the view is still rendered, only without a list
        // attribute.
        if(dob != null) {
            req.setAttribute("list", domoService.findAllDomoLogByObdobi(dob, getUserContainer(req).getOrder("domo-log-detail","jmeno")));
        }
        return new ModelAndView("domo-log-detail");
    }

    public void setDomoService(DomoService domoService) {
        this.domoService = domoService;
    }
}
