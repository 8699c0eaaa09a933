/*
 * Uploads a new attachment for a group, with write rights on st required at both steps. The group
 * id travels as the idSkupina request parameter: showForm copies it into the model for the form,
 * and onSubmit reads it again to save the file through AttachmentService and redirect to the group
 * detail.
 */
package cz.dalrotia.dorsavo.s3.st.controller.skupina;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.data.dto.PrilohaDTO;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.st.controller.StSimpleFormController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class StSkupinaPrilohaNewController extends StSimpleFormController {

    private AttachmentService attachmentService;

    /**
     * Neither a session form nor a success view is set; each request gets a fresh PrilohaDTO, and
     * onSubmit builds its own redirect.
     */
    public StSkupinaPrilohaNewController() {
        setCommandClass(PrilohaDTO.class);
        setFormView("st-skupina-priloha-new");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException) throws Exception {
        if (!hasRightsWrite(request, "st")) {
            return noRightsMV;
        }

        ModelAndView mav = super.showForm(request, response, bindException);
        mav.addObject("idSkupina", request.getParameter("idSkupina"));
        return mav;
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
        if (!hasRightsWrite(request, "st")) {
            return noRightsMV;
        }
        PrilohaDTO dto = (PrilohaDTO)object;
        // A missing or empty file adds a global error and redisplays the form with it instead of
        // saving.
        if (dto.getFile() == null || dto.getFile().isEmpty()) {
            bindException.reject("nofile.selected");
            return showForm(request, response, bindException);
        }

        UserContainer user = getUserContainer(request);
        // Long.valueOf throws NumberFormatException when idSkupina is missing or not numeric.
        attachmentService.savePrilohaSkupiny(Long.valueOf(request.getParameter("idSkupina")), dto, user.getUser().getUserName());
        user.addInfo("msg.saved");

        return new ModelAndView("redirect:stskupinadetail.html?id="+request.getParameter("idSkupina"));
    }


    @Override
    protected Object formBackingObject(HttpServletRequest request) throws Exception {
        super.formBackingObject(request);
        return new PrilohaDTO();
    }

    public void setAttachmentService(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }
}
