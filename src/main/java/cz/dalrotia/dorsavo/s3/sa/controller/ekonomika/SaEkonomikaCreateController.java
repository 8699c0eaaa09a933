/*
 * Creates an empty economic model for the application selected in the session, if that application
 * passes isAppAllowed. The DTO is built from the application id alone. It then always redirects to
 * saekonomikazakazkacreate.html, whether or not a model was saved, and adds no message.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.ekonomika;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaEkonomikaAbstractController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaEkonomikaDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * <b>SaEkonomikaCreateController</b> - Vytvoření nového ekonomického modelu.
 */
public class SaEkonomikaCreateController extends SaEkonomikaAbstractController {

	@Override
	protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		if (!hasRightsWrite(request, "sa-ekonomika")) {
			return noRightsMV;
		}
		
		UserContainer user = getUserContainer(request);
		if(isAppAllowed(request, user.getSa().getSaAplikace())){
			saService.saveOrUpdateSaEkonomika(new SaEkonomikaDTO(user.getSa().getSaAplikace()), user.getUser().getUserName());
		}
		return new ModelAndView("redirect:saekonomikazakazkacreate.html");
	}

}
