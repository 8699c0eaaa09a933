/*
 * Runs a role import that was confirmed on the confirmation page. onSubmit checks write rights on
 * "sa-oi" and passes the bound confirmation DTO and the user's id to
 * saService.importRoliProvedeni. Based on the boolean result, it records a success or error
 * message in the user's session container. It then forwards to the permissions overview for the
 * application id carried in the DTO.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.opravneni;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleImportPotvrzeniDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class SaImportRoliPotvrzeniController extends SaSimpleFormController {

    public SaImportRoliPotvrzeniController() {
	super();
	setCommandClass(SaRoleImportPotvrzeniDTO.class);
	// A GET or a binding error shows the form view: back to the upload page.
	setFormView("redirect:saimportroli.html");
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
	if (!hasRightsWrite(request, "sa-oi")) return noRightsMV;
	SaRoleImportPotvrzeniDTO dto = (SaRoleImportPotvrzeniDTO) object;
	UserContainer user = getUserContainer(request);
	// The same forward is returned on success and on failure. The id is concatenated as-is, so a
	// null idApp gives "app=null".
	ModelAndView mav = new ModelAndView("forward:saopravneni.html?app=" + dto.getIdApp());

	if (saService.importRoliProvedeni(dto, user.getUser().getUserJid())) {
	    user.addInfo("sa.opravneni.import.ok");
	} else {
	    user.addError("sa.opravneni.import.chyba");
	}
	return mav;
    }
}
