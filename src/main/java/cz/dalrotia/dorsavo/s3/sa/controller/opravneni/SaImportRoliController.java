/*
 * Uploads a role-import file for the application selected in the user's session and shows a status
 * for each imported row on a confirmation view. Viewing the form needs "sa-oi" rights, and
 * submitting needs write rights. The file and the user's id go to saService.importRoli. The
 * controller also computes one flag telling the confirmation page whether any row failed. A
 * missing or empty upload puts an error on the form and shows it again.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.opravneni;

import cz.dalrotia.dorsavo.s3.common.dto.FileDTO;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleImportStatusDTO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class SaImportRoliController extends SaSimpleFormController {

    public SaImportRoliController() {
	super();
	setCommandClass(FileDTO.class);
	setFormView("sa-import-roli");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException) throws Exception {
	if (!hasRights(request, "sa-oi")) return noRightsMV;
	return super.showForm(request, response, bindException);
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
	return super.formBackingObject(request, "sa-oi");
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
	if (!hasRightsWrite(request, "sa-oi")) return noRightsMV;
	FileDTO dto = (FileDTO) object;
	// A null file and a zero-length file both count as no file. Either one is rejected with
	// "nofile.selected" and the form is shown again.
	if (dto.getFile() != null && !dto.getFile().isEmpty()) {
	    UserContainer user = getUserContainer(request);
	    ModelAndView mav = new ModelAndView("sa-import-roli-potvrzeni");

	    List<SaRoleImportStatusDTO> statusy = saService.importRoli(user.getSa().getSaAplikace(), dto.getFile(), user.getUser().getUserJid());
	    // The loop stops at the first error, since one is enough to set the flag. For example,
	    // statuses OK, error, OK set it to true at the second entry.
	    boolean errors = false;
	    for (SaRoleImportStatusDTO status : statusy) {
		if (status.getStatus().isError()) {
		    errors = true;
		    break;
		}
	    }
	    mav.addObject("errors", errors);
	    mav.addObject("statusy", statusy);
	    // The view gets the selected application's id along with the statuses.
	    mav.addObject("idApp", user.getSa().getSaAplikace());

	    return mav;
	} else {
	    bindException.reject("nofile.selected");
	    return showForm(request, response, bindException);
	}
    }
}
