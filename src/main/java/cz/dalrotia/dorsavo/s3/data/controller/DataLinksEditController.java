/*
 * Edits a link record. formBackingObject loads the link chosen by the "idl" parameter, Spring
 * binds the submitted fields onto it, and DataLinkValidator checks it. A valid submit saves the
 * link with the current user's name, queues "msg.saved" and redirects to the link list. Both
 * display and submit require write rights on "data".
 */
package cz.dalrotia.dorsavo.s3.data.controller;

import cz.dalrotia.dorsavo.s3.data.dto.OdkazDTO;
import cz.dalrotia.dorsavo.s3.data.service.DataService;
import cz.dalrotia.dorsavo.s3.data.validator.DataLinkValidator;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.servlet.ModelAndView;

public class DataLinksEditController extends BaseSimpleFormController {

    private DataService dataService;

    public DataLinksEditController() {

        setCommandClass(OdkazDTO.class);
        setSuccessView("redirect:datalinkslist.html");
        setFormView("links-edit");

        setValidator(new DataLinkValidator());
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException errors) throws Exception {

        if (!hasRightsWrite(request, "data")) {
            return this.noRightsMV;
        }

        ModelAndView mv = super.showForm(request, response, errors);
        // Forces the form view name onto the parent's result.
        mv.setViewName(getFormView());
        return mv;
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        // getLongParameter returns null when idl is absent and throws
        // ServletRequestBindingException when it is not a number.
        return dataService.findOdkazById(ServletRequestUtils.getLongParameter(request, "idl"));
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {

        if (!hasRightsWrite(request, "data")) {
            return this.noRightsMV;
        }

        // The parent's result is built before the save. If saveOdkaz throws, the exception
        // propagates and no redirect or info message follows.
        ModelAndView mv = super.onSubmit(request, response, command, errors);

        dataService.saveOdkaz((OdkazDTO) command, getUserContainer(request).getUser().getUserName());

        getUserContainer(request).addInfo("msg.saved");

        // Replaces the parent's view name with the redirect to the link list.
        mv.setViewName(getSuccessView());

        return mv;
    }

    public void setDataService(DataService dataService) {
        this.dataService = dataService;
    }
}
