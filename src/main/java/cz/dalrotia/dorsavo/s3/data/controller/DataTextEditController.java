/*
 * Edits a text record chosen by the "idt" parameter. formBackingObject loads it, Spring binds the
 * submitted fields onto it and DataTextValidator checks it. A valid submit saves it with the
 * current user's name, redirects to the text list and queues "msg.saved". Display and submit both
 * require write rights on "data".
 */
package cz.dalrotia.dorsavo.s3.data.controller;

import cz.dalrotia.dorsavo.s3.data.dto.TextDTO;
import cz.dalrotia.dorsavo.s3.data.service.DataService;
import cz.dalrotia.dorsavo.s3.data.validator.DataTextValidator;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.servlet.ModelAndView;

public class DataTextEditController extends BaseSimpleFormController {

    private DataService dataService;

    public DataTextEditController() {

        setCommandClass(TextDTO.class);
        setSuccessView("redirect:datatextlist.html");
        setFormView("text-edit");

        setValidator(new DataTextValidator());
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

        // onSubmit casts the bound command to TextDTO, so findById must return that type. A
        // non-numeric idt throws ServletRequestBindingException.
        return dataService.findById(ServletRequestUtils.getLongParameter(request, "idt"));
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
        
        if (!hasRightsWrite(request, "data")) {
            return this.noRightsMV;
        }

        // The parent's result is built before the save. If saveText throws, no redirect or info
        // message follows.
        ModelAndView mv = super.onSubmit(request, response, command, errors);

        dataService.saveText((TextDTO) command, getUserContainer(request).getUser().getUserName());

        mv.setViewName(getSuccessView());

        // The message is stored on the user container rather than in the model, because the model
        // does not survive the redirect.
        getUserContainer(request).addInfo("msg.saved");

        return mv;
    }

    public void setDataService(DataService dataService) {
        this.dataService = dataService;
    }
}
