/*
 * Create or edit form for an S3Service. formBackingObject copies an existing service into the DTO
 * when a valid "sid" is given; otherwise it returns a blank DTO for a new service. On submit,
 * processFormSubmission first adds a uniqueness check for the import directory on top of
 * S3ServiceValidator. The base class then re-shows the form if there are any errors, or calls
 * onSubmit. onSubmit saves through updateS3Service with the current user's name, and then
 * redirects to the service list.
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminServiceEditDTO;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.common.validator.S3ServiceValidator;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

public class AdminServiceEditController extends BaseSimpleFormController {

    public final Logger log = Logger.getLogger(AdminServiceEditController.class);

    private S3DataService s3DataService;

    public AdminServiceEditController() {
        setCommandClass(AdminServiceEditDTO.class);
        // Session form: the DTO built from the database survives to the submit request, and the
        // submitted fields are bound onto it.
        setSessionForm(true);
        setSuccessView("redirect:adminservice.html");
        setFormView("admin-service-edit");
        // The base class runs this validator after binding and before processFormSubmission.
        setValidator(new S3ServiceValidator());
    }

    @Override
    public ModelAndView showForm(
            HttpServletRequest request,
            HttpServletResponse httpServletResponse,
            BindException bindException
    ) throws Exception {

        if (!hasRights(request, "admin")) return noRightsMV;

        return super.showForm(request, httpServletResponse, bindException);
    }

    @Override
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Date fields are parsed with the pattern under message key common.simple.date.format. The
        // true flag lets an empty field bind to null instead of failing.
        binder.registerCustomEditor(
                Date.class,
                new CustomDateEditor(
                        new SimpleDateFormat(getMessageSourceAccessor().getMessage(
                                "common.simple.date.format")),
                                true
                )
        );
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        // The base class result is discarded; the DTO built below is the command object.
        super.formBackingObject(request);

        // A missing sid gives null, which means a new service and a blank DTO.
        Long sid = StrConvert.toLong(request.getParameter("sid"));

        AdminServiceEditDTO dto = new AdminServiceEditDTO();
        if (sid != null) { //EDIT SERVICE
            S3Service s3 = s3DataService.findS3ServiceById(sid);
            if (s3 != null) {
                // Copies each property whose name and type match from the entity to the DTO,
                // filling the form with the stored values.
                BeanUtils.copyProperties(s3, dto);
            }
        }
        return dto;
    }


    @Override
    protected ModelAndView processFormSubmission(
            HttpServletRequest request,
            HttpServletResponse httpServletResponse,
            Object o,
            BindException e
    ) throws Exception {

        AdminServiceEditDTO dto = (AdminServiceEditDTO) o;
        S3Service s = s3DataService.findS3ServiceByImportDir(dto.getImportDir());
        // Rejects only a non-empty directory used by a different service. If service 5 uses
        // directory "x", editing service 7 to "x" fails and editing service 5 passes. A new
        // service has a null sid, so any match fails.
        if (StringUtils.hasText(dto.getImportDir()) && s != null && !s.getSid().equals(dto.getSid())) {
            e.rejectValue(
                    "importDir",
                    "s3service.importdir.error",
                    new Object[]{PropertiesFactory.getText("entity.s3Service.importDir")},
                    null
            );

        }
        // The base class then shows the form if this or the validator recorded errors, and calls
        // onSubmit otherwise.
        return super.processFormSubmission(request, httpServletResponse, o, e);
    }

    @Override
    public ModelAndView onSubmit(
            HttpServletRequest request,
            HttpServletResponse httpServletResponse,
            Object object,
            BindException bindException
    ) throws Exception {

        // Write rights are checked only when saving, after validation has run.
        if (!hasRightsWrite(request, "admin")) return noRightsMV;

        AdminServiceEditDTO dto = (AdminServiceEditDTO) object;

        try {
            s3DataService.updateS3Service(dto, getUserContainer(request).getUser().getUserName());
            getUserContainer(request).addInfo("msg.saved");
        } catch (UnsupportedDBException e) {
            // A database error becomes a global error, and the form is shown again with the user's
            // input.
            bindException.addError(new ObjectError("", new String[]{"constraint.violation"}, new Object[]{}, null));
            return showForm(request, httpServletResponse, bindException);
        }

        // On success the base class returns the redirect to adminservice.html.
        return super.onSubmit(request, httpServletResponse, object, bindException);
    }

    /**
     * Setter for property 's3DataService'.
     * @param s3DataService Value to set for property 's3DataService'.
     */
    public void setS3DataService(S3DataService s3DataService) {
        this.s3DataService = s3DataService;
    }
}
