/*
 * Form controller for uploading a file into a SaInventura. The command is a FileDTO, the form view
 * is sa-inventura-import and the success view redirects to sainventuradetail.html. showForm needs
 * read rights on sa-oi, while onSubmit needs write rights. onSubmit picks the target inventory
 * from the optional id parameter or from the session, passes the file and user name to
 * saService.saInventuraImport, and turns each import failure into a global error shown on the same
 * form.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.inventura;

import cz.dalrotia.dorsavo.s3.common.dto.FileDTO;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.support.exception.DuplicateRecordException;
import cz.dalrotia.dorsavo.s3.support.exception.MaxLengthLimitExceededException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class SaInventuraImportController extends SaSimpleFormController {

    public SaInventuraImportController() {
        setCommandClass(FileDTO.class);
        setFormView("sa-inventura-import");
        setSuccessView("redirect:sainventuradetail.html");
    }

    public ModelAndView showForm(HttpServletRequest request,
                                 HttpServletResponse response, BindException bindException)
            throws Exception {
        if (!hasRights(request, "sa-oi")) {
            return noRightsMV;
        }
        return super.showForm(request, response, bindException);
    }

    protected Object formBackingObject(HttpServletRequest request)
            throws Exception {
        return super.formBackingObject(request, "sa-oi");
    }

    public ModelAndView onSubmit(HttpServletRequest request,
                                 HttpServletResponse response, Object command,
                                 BindException bindException) throws Exception {

        if (!hasRightsWrite(request, "sa-oi")) {
            return noRightsMV;
        }

        FileDTO dto = (FileDTO) command;

        // Both a missing file and an empty upload fall through to the nofile.selected error at the
        // end.
        if (dto.getFile() != null && !dto.getFile()
                .isEmpty()) {
            UserContainer user = getUserContainer(request);
            Long p_id = StrConvert.toLong(request.getParameter("id"));

            // A given id also becomes the session's selected inventory, so the detail page reached
            // by the success redirect shows it.
            if (p_id != null) {
                user.getSa().setSaInventura(p_id);
            }

            if (user.getSa().getSaInventura() != null) {
                SaInventura i = this.saService.findSaInventuraById(user.getSa().getSaInventura());

                // When the inventory is missing or its application is not allowed, no import
                // happens, but the method still redirects to the success view without an error
                // message.
                if (i != null && isAppAllowed(request, i.getSaAplikace().getId())) {
                    try {
                        this.saService.saInventuraImport(user.getSa().getSaInventura(),
                                dto.getFile(), user.getUser().getUserName());
                    } catch (MaxLengthLimitExceededException e) {
                        // The exception message becomes argument 0 of the import.maxlength
                        // message. Re-rendering through showForm keeps this bindException, so the
                        // error appears with the upload form.
                        bindException.reject("import.maxlength",
                                new Object[]{e.getMessage()}, null);
                        return showForm(request, response, bindException);
                    } catch (DuplicateRecordException e) {
                        bindException.reject("import.duplicate",
                                new Object[]{e.getMessage()}, null);
                        return showForm(request, response, bindException);
                    } catch (Exception e) {
                        bindException.reject("import.error",
                                new Object[]{e.getMessage()}, null);
                        return showForm(request, response, bindException);
                    }
                }
            }

            return new ModelAndView(getSuccessView());
        }

        bindException.reject("nofile.selected");
        return showForm(request, response, bindException);
    }
}
