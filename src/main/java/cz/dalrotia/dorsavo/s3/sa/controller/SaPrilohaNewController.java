/*
 * Upload form for a new attachment to the application selected in the session. Both showing and
 * submitting require the sa-prilohy write right, and formBackingObject passes the typ request
 * parameter into the new DTO. On submit, an empty upload re-renders the form with an error.
 * Otherwise the file is saved through AttachmentService when the selected application is allowed,
 * and the browser is redirected to sapriloha.html.
 */
package cz.dalrotia.dorsavo.s3.sa.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaPrilohaNewDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class SaPrilohaNewController extends SaSimpleFormController {

    private AttachmentService attachmentService;

    @SuppressWarnings("unchecked")
    public SaPrilohaNewController() {

        // Spring binds the multipart request into SaPrilohaNewDTO; sa-priloha-new is the form view
        // and sapriloha.html is where the browser goes after saving.
        setCommandClass(SaPrilohaNewDTO.class);
        setFormView("sa-priloha-new");
        setSuccessView("redirect:sapriloha.html");
    }

    @Override
    public ModelAndView showForm(final HttpServletRequest request, final HttpServletResponse response,
            final BindException bindException) throws Exception {
        if (!hasRightsWrite(request, "sa-prilohy"))
            return noRightsMV;

        return super.showForm(request, response, bindException);
    }

    @Override
    public ModelAndView onSubmit(final HttpServletRequest request, final HttpServletResponse response, final Object object,
            final BindException bindException) throws Exception {
        if (!hasRightsWrite(request, "sa-prilohy"))
            return noRightsMV;

        final SaPrilohaNewDTO dto = (SaPrilohaNewDTO) object;

        // A missing file and a zero-length file are both rejected with the global error
        // nofile.selected, and the form is re-rendered through showForm, which repeats the rights
        // check.
        if (dto.getFile() == null || dto.getFile().isEmpty()) {
            bindException.reject("nofile.selected");
            return showForm(request, response, bindException);
        }

        final UserContainer user = getUserContainer(request);

        // When the selected application is not allowed, nothing is saved and no info message is
        // added, yet the redirect below still happens.
        if (isAppAllowed(request, user.getSa().getSaAplikace())) {
            attachmentService.savePriloha(user.getSa().getSaAplikace(), dto, user.getUser().getUserName());

            user.addInfo("msg.saved");
        }

        return new ModelAndView(getSuccessView());
    }

    @Override
    protected Object formBackingObject(final HttpServletRequest request) throws Exception {
        // The superclass call is made with the sa-prilohy right key, and its return value is
        // discarded.
        super.formBackingObject(request, "sa-prilohy");

        // initialize dto
        return new SaPrilohaNewDTO(request.getParameter("typ"));
    }

    public void setAttachmentService(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }
}
