/*
 * Marks the economic model of the selected application as shared through setSaEkonomikaSpolecna(…,
 * true) and adds an info message. A disallowed application gets no change and no message. Either
 * way the user returns to saekonomika.html, where spolecnaEdit then limits editing to the owning
 * application.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.ekonomika;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaEkonomikaAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * <b>SaEkonomikaCreateSpolecnaController</b> - Vytvoření společného ekonomického modelu.
 */
public class SaEkonomikaCreateSpolecnaController extends SaEkonomikaAbstractController {

	@Override
	protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		if (!hasRightsWrite(request, "sa-ekonomika")) {
			return noRightsMV;
		}
		UserContainer user = getUserContainer(request);
		if(isAppAllowed(request, user.getSa().getSaAplikace())){
			saService.setSaEkonomikaSpolecna(user.getSa().getSaAplikace(), true);
			user.addInfo("msg.saved");
		}
		return new ModelAndView("redirect:saekonomika.html");
	}

}
