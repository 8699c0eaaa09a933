package cz.dalrotia.dorsavo.s3.common.controller.superadmin;

import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * Controller pro zobrazeni nastaveni serveru v superadministraci 
 * 
 */
public class SuperAdminServerController extends BaseAbstractController {

	/**
	 * Vytvoreni Modelandview, ve kterem dostaneme data pro vypis
	 * 
	 */
	public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Only the superadmin check is done here; no model data is added.
		if(!hasRights(request, "superadmin")) return noRightsMV;
		return new ModelAndView("superadmin-server");
	}
}
