package cz.dalrotia.dorsavo.s3.sa.controller.sla;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSlaAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/** 
 *  Controller for creation of Shared SLA.
 */

public class SaSlaCreateSpolecnaController extends SaSlaAbstractController {

	/**
	 * Konstruktor
	 */
	public SaSlaCreateSpolecnaController() {
		super();

	}

	@Override
	protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		if (!hasRightsWrite(request, "sa-sla")) {
			return noRightsMV;
		}
		UserContainer user = getUserContainer(request);

		// user does not have access to all SLAs, serve only own
		if (isAppAllowed(request, user.getSa().getSaAplikace())) {
			// set shared sla
			saService.setSaSlaSpolecna(user.getSa().getSaAplikace(), true);
			user.addInfo("msg.saved");
		} else {
			return noRightsMV;
		}

		return new ModelAndView("redirect:sasla.html");
	}

}
