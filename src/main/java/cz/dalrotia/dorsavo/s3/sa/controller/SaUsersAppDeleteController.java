/*
 * Removes the permissions listed in the submitted DTO and records the logged-in user's name with
 * the removal. Both the form view and the success view redirect to the users-app page, so this
 * controller never renders a page of its own.
 */
package cz.dalrotia.dorsavo.s3.sa.controller;

import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.UsersAppsListDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class SaUsersAppDeleteController extends SaSimpleFormController {

	/**
	 * The form view is a redirect too, so a GET only checks rights and bounces back to the
	 * users-app page.
	 */
	public SaUsersAppDeleteController() {
		setCommandClass(UsersAppsListDTO.class);
		setFormView("redirect:sausersapp.html");
		setSuccessView("redirect:sausersapp.html");
	}
	
    @Override
	public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException)
			throws Exception {
		if (!hasRights(request, "sa"))
		   return noRightsMV;
		return super.showForm(request, response, bindException);
	}

    @Override
	public Object formBackingObject(HttpServletRequest request) throws Exception {
		return super.formBackingObject(request);
	}

	@Override
	public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object,
			BindException bindException) throws Exception {
		// Removal needs write rights on "sa", a stricter check than the read check done in
		// showForm.
		if (!hasRightsWrite(request, "sa"))
		   return noRightsMV;
		ModelAndView mv = super.onSubmit(request, response, object, bindException);
		// The removal runs after super.onSubmit, and the returned model is passed on unchanged as
		// the redirect success view.
		UsersAppsListDTO dto = (UsersAppsListDTO)object;	
		//odstraneni oprav {-----------------------------------------------------
		saService.removeOpravneni(dto.getOpravneni(), getUserContainer(request).getUser().getUserName());
		//} odstraneni oprav -----------------------------------------------------
		return mv;
	}

}
