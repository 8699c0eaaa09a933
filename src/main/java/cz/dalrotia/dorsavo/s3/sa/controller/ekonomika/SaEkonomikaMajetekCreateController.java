/*
 * Adds a new asset to the economic model of the selected application and reports the outcome. A
 * null result from saveSaEkonomikaMajetek and a disallowed application both record the same
 * "msg.added.error". The user always returns to saekonomika.html.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.ekonomika;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaEkonomikaAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * <b>SaEkonomikaMajetekCreateController</b> - Vytvoření nového majetku dané ekonomického modelu.
 */
public class SaEkonomikaMajetekCreateController extends SaEkonomikaAbstractController {

	@Override
	protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		if (!hasRightsWrite(request, "sa-ekonomika")) {
			return noRightsMV;
		}
		
		UserContainer user = getUserContainer(request);
		if(isAppAllowed(request, user.getSa().getSaAplikace())){
			if(saService.saveSaEkonomikaMajetek(user.getSa().getSaAplikace(), user.getUser().getUserName()) != null){
				user.addInfo("msg.added");
			}else{
				user.addError("msg.added.error");
			}
		}else{
			user.addError("msg.added.error");
		}
		return new ModelAndView("redirect:saekonomika.html");
	}

}
