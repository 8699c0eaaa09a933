/*
 * Base for form controllers: it reads the UserContainer from session attribute "user", checks read
 * and write rights on a block, holds the norights redirect and bad-URI views, and builds global
 * validation errors.
 */
package cz.dalrotia.dorsavo.s3.support.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

import javax.servlet.http.HttpServletRequest;

import org.springframework.validation.ObjectError;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;
import org.springframework.web.util.WebUtils;

public class BaseSimpleFormController extends SimpleFormController {

	public ModelAndView noRightsMV = new ModelAndView("redirect:norights.html");
	public ModelAndView badUriMV = new ModelAndView("error-request-uri");

	public UserContainer getUserContainer(HttpServletRequest request) {
		return (UserContainer) WebUtils.getSessionAttribute(request, "user");
	}

	public boolean hasRights(HttpServletRequest request, String block) {
		UserContainer user = getUserContainer(request);
		// With no user in the session the read check returns false instead of failing.
		if (user == null) {
			return false;
		}
		return user.hasRights(block);
	}
	
	public boolean hasRightsWrite(HttpServletRequest request, String block) {
		return getUserContainer(request).hasRightsWrite(block);
	}
	
	public ModelAndView badUri() {
		return badUriMV;
	}
	
	/**
	 * Builds a global, not field-bound, error with one message code and its arguments; the empty
	 * object name and null default message leave the text to the message source.
	 */
	public ObjectError commonError(String code, Object... params) {
		return new ObjectError("", new String[] { code }, params, null);
	}
	
}
