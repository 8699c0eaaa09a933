/*
 * Base for single-action controllers that fetch the logged-in UserContainer from the HTTP session
 * attribute "user" and ask it about read or write rights on a named block. It also holds shared
 * views for a redirect to norights.html and for error-request-uri.
 */
package cz.dalrotia.dorsavo.s3.support.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;
import org.springframework.web.util.WebUtils;

public abstract class BaseAbstractController extends AbstractController {

	/**
	 * Public fields created once per controller instance, so every caller receives the same
	 * ModelAndView object.
	 */
	public ModelAndView noRightsMV = new ModelAndView("redirect:norights.html");
	public ModelAndView badUriMV = new ModelAndView("error-request-uri");

	public UserContainer getUserContainer(HttpServletRequest request) {
		return (UserContainer) WebUtils.getSessionAttribute(request, "user");		
	}
	
	public boolean hasRights(HttpServletRequest request, String block) {
		return getUserContainer(request).hasRights(block);
	}

	public boolean hasRightsWrite(HttpServletRequest request, String block) {
		return getUserContainer(request).hasRightsWrite(block);
	}
	
	public ModelAndView badUri() {
		return badUriMV;
	}
}
