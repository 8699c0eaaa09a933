/*
 * Lists manuals and screens on one page and accepts a ManualDTO form there to save a manual.
 * Displaying needs only read rights on "data", but submitting needs write rights. A valid
 * submission is saved through AttachmentService with the current user's name, followed by
 * "msg.saved" and a redirect back to this same page.
 */
package cz.dalrotia.dorsavo.s3.data.controller;

import cz.dalrotia.dorsavo.s3.data.dto.ManualDTO;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.data.validator.DataManualValidator;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class DataManualyListController extends BaseSimpleFormController {

    private AttachmentService attachmentService;

    public DataManualyListController() {

        setCommandClass(ManualDTO.class);
        setSuccessView("redirect:datamanualylist.html");
        setFormView("manualy-list");

        setValidator(new DataManualValidator());
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException errors) throws Exception {

        if (!hasRights(request, "data")) {
            return noRightsMV;
        }

        // After failed validation Spring calls showForm again, so both lists are reloaded and the
        // form reappears with its errors.
        ModelAndView mv = super.showForm(request, response, errors);

        mv.addObject("manualy", attachmentService.findAllManualy());
        mv.addObject("obrazovky", attachmentService.findAllObrazovky());

        return mv;
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {

        if (!hasRightsWrite(request, "data")) {
            return noRightsMV;
        }

        // The parent's result is reused and only its view name is swapped for the redirect below.
        ModelAndView mv = super.onSubmit(request, response, command, errors);

        // Runs only after DataManualValidator found no errors, because onSubmit is not reached
        // otherwise.
        attachmentService.saveManual((ManualDTO) command, getUserContainer(request).getUser().getUserName());

        getUserContainer(request).addInfo("msg.saved");

        mv.setViewName(this.getSuccessView());

        return mv;
    }

    public void setAttachmentService(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }
}
