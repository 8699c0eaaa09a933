/*
 * Deletes one SLA chosen by the "id" request parameter. It first requires write rights on
 * "sa-sla", an allowed selected application, and ownership of that SLA by the selected
 * application. Any failed check returns noRightsMV instead of the redirect.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.sla;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSlaAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSla;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/** 
 *  Controller for deleting SLA.
 */

public class SaSlaDeleteController extends SaSlaAbstractController {

	/**
	 * Konstruktor
	 */
	public SaSlaDeleteController() {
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
			// delete SLA with given id
			Long id = StrConvert.toLong(request.getParameter("id"));
			// A null id skips the lookup, so the check below covers both a missing parameter and
			// an unknown SLA.
			SaSla s = (id != null) ? saService.findSaSlaById(id) : null;
			// The SLA's application id must equal the selected one. For example, an SLA of
			// application 7 with application 9 selected returns noRightsMV, and an SLA with no
			// application cannot be deleted here.
			if (s == null || s.getSaAplikace() == null || !user.getSa().getSaAplikace().equals(s.getSaAplikace().getId())) {
				return noRightsMV;
			}
			// Removal uses the same id that passed the checks, and the info message is queued for
			// the redirected page.
			saService.removeSaSla(id);
			user.addInfo("msg.removed");
		} else {
			return noRightsMV;
		}

		return new ModelAndView("redirect:sasla.html");
	}

}
