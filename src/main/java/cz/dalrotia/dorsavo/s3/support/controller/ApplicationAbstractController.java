/*
 * Adapts Spring's AbstractController so subclasses implement handleInternal:
 * handleRequestInternal, which AbstractController calls after its own request checks, simply
 * passes the request and response on to it unchanged.
 */
package cz.dalrotia.dorsavo.s3.support.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

public abstract class ApplicationAbstractController extends AbstractController {
	
	protected abstract ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception;
	
	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		return handleInternal(request, response);
	}
}
