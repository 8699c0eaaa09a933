/*
 * Renders one text in the "show-text" view. The text is loaded by findById from the "idt"
 * parameter and placed in the model as "text".
 */
package cz.dalrotia.dorsavo.s3.data.controller;

import cz.dalrotia.dorsavo.s3.data.service.DataService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.servlet.ModelAndView;

public class ShowTextController extends BaseAbstractController {

    private DataService dataService;

    @Override
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {

        ModelAndView mv = new ModelAndView("show-text");

        // A missing idt passes null to findById. A non-numeric idt throws
        // ServletRequestBindingException.
        mv.addObject("text", dataService.findById(ServletRequestUtils.getLongParameter(request, "idt")));

        return mv;
    }

    public void setDataService(DataService dataService) {
        this.dataService = dataService;
    }
}
