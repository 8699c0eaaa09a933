/*
 * Handles domo file uploads: the form binds a fresh DomoUploadDTO checked by DomoUploadValidator,
 * and on submit DomoService.uploadSoubor processes it under the current user's name. A true result
 * redirects to the domo list with a saved message; a false result or an IOException keeps the user
 * on the upload form with an error message.
 */
package cz.dalrotia.dorsavo.s3.domo.controller;

import cz.dalrotia.dorsavo.s3.domo.dto.DomoUploadDTO;
import cz.dalrotia.dorsavo.s3.domo.service.DomoService;
import cz.dalrotia.dorsavo.s3.domo.validator.DomoUploadValidator;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class DomoUploadController extends BaseSimpleFormController {

    private DomoService domoService;

    public DomoUploadController() {
        setCommandClass(DomoUploadDTO.class);
        setSuccessView("redirect:domolist.html");
        setFormView("domo-upload");
        // Validation runs before onSubmit, so the submit path only sees DTOs that passed
        // DomoUploadValidator.
        setValidator(new DomoUploadValidator());
    }

    @Override
    public ModelAndView showForm(HttpServletRequest req, HttpServletResponse httpServletResponse, BindException error) throws Exception {
        if (!hasRightsWrite(req, "domo")) {
            return noRightsMV;
        }
        return super.showForm(req, httpServletResponse, error);
    }

    @Override
    public Object formBackingObject(HttpServletRequest req) throws Exception {
        // A new empty DTO for every request; nothing is pre-filled.
        return new DomoUploadDTO();
    }

    public ModelAndView onSubmit(HttpServletRequest req, HttpServletResponse httpServletResponse,
                                 Object comm, BindException error) throws Exception {
        if (!hasRightsWrite(req, "domo")) {
            return noRightsMV;
        }

        // The base view is a redirect; the failure branches below overwrite its view name.
        ModelAndView mav = super.onSubmit(req, httpServletResponse, comm, error);
        try {
            if (domoService.uploadSoubor((DomoUploadDTO) comm, getUserContainer(req).getUser().getUserName())) {
                getUserContainer(req).addInfo("msg.saved");
            } else {
                getUserContainer(req).addError("msg.saved.error");
                // Swapping in the form view name renders the upload form again instead of
                // redirecting.
                mav.setViewName(getFormView());
            }
        } catch (IOException e) {
            // Only IOException is caught here; any other exception from the upload propagates.
            getUserContainer(req).addError("msg.error.io");
            mav.setViewName(getFormView());
        }
        return mav;
    }

    public void setDomoService(DomoService domoService) {
        this.domoService = domoService;
    }
}
