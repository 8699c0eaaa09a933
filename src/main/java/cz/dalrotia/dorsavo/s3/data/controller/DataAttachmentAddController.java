/*
 * Handles the form for uploading a new attachment. Showing and submitting both require write
 * rights on "data". A valid submission stores the uploaded file and description through
 * AttachmentService with the current user's name. It then queues the "msg.saved" info message and
 * redirects to the attachment list.
 */
package cz.dalrotia.dorsavo.s3.data.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.data.dto.PrilohaDTO;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.data.validator.DataPrilohaValidator;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class DataAttachmentAddController extends BaseSimpleFormController {

    private AttachmentService attachmentService;

    public DataAttachmentAddController() {

        // The form is bound to a PrilohaDTO and checked by DataPrilohaValidator. onSubmit runs
        // only when that check reports no errors; otherwise the form is shown again.
        setCommandClass(PrilohaDTO.class);
        setFormView("attachment-add");
        setSuccessView("redirect:dataattachmentlist.html");

        setValidator(new DataPrilohaValidator());
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException errors) throws Exception {

        // A redisplay after validation errors also passes through showForm, so the rights check
        // covers that path too.
        if (!hasRightsWrite(request, "data")) {
            return noRightsMV;
        }

        return super.showForm(request, response, errors);
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {

        if (!hasRightsWrite(request, "data")) {
            return noRightsMV;
        }

        PrilohaDTO dto = (PrilohaDTO) command;

        UserContainer userContainer = getUserContainer(request);

        // "statIIS" and 0L are passed as fixed values; only the file, the description and the user
        // name come from the request.
        attachmentService.savePriloha(dto.getFile(), "statIIS", dto.getPopis(), 0L, userContainer.getUser().getUserName());

        getUserContainer(request).addInfo("msg.saved");

        // A fresh ModelAndView carries only the redirect target, so no model attributes go along
        // with the redirect.
        return new ModelAndView(getSuccessView());
    }

    public void setAttachmentService(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }
}
