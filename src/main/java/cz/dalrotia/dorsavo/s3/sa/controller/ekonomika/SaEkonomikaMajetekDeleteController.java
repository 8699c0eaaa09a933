/*
 * Removes one asset of the selected application's economic model. The asset id comes from the "id"
 * request parameter and is passed together with the session's application id. The info message is
 * added without checking any result from the removal, and the user always returns to
 * saekonomika.html.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.ekonomika;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaEkonomikaAbstractController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * <b>SaEkonomikaMajetekDeleteController</b> - Smazání daného majetku dané ekonomického modelu.
 */
public class SaEkonomikaMajetekDeleteController extends SaEkonomikaAbstractController {

	@Override
	protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		if (!hasRightsWrite(request, "sa-ekonomika")) {
			return noRightsMV;
		}
		UserContainer user = getUserContainer(request);
		if(isAppAllowed(request, user.getSa().getSaAplikace())){
			// The application id from the session is passed alongside the asset id, so the service
			// receives both the model's application and the asset.
			saService.removeSaEkonomikaMajetek(user.getSa().getSaAplikace(), StrConvert.toLong(request.getParameter("id")));
			user.addInfo("msg.removed");
		}else{
			user.addError("msg.removed.error");
		}
		return new ModelAndView("redirect:saekonomika.html");
	}

}
