/*
 * Starts creation of a new application: after the write-right check it clears the selected
 * application in the session and redirects to the edit form. With a null selection,
 * SaAplikaceEditController builds an empty DTO, and its onSubmit takes the create path.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.aplikace;

import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaAplikaceAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * <b>SaAplikaceCreateController</b> - Vytvoření nové aplikace pro danou služby.
 */
public class SaAplikaceCreateController extends SaAplikaceAbstractController {

	@Override
	protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		if (!hasRightsWrite(request, "sa-sluzba")) {
			return noRightsMV;
		}
		getUserContainer(request).getSa().setSaAplikace(null);
		return new ModelAndView("redirect:saaplikaceedit.html");
	}

}
