/*
 * Base servlet that gives subclasses the session's user container and the Spring web application
 * context, and passes every POST to doGet so one method serves both request kinds.
 */
package cz.dalrotia.dorsavo.s3.support.servlets;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.springframework.web.util.WebUtils;

public class BaseServlet extends HttpServlet {
	protected static final Logger logger = Logger.getLogger(BaseServlet.class);
	
	/**
	 * Reads the "user" session attribute; the result is null when there is no session or no such
	 * attribute.
	 */
	protected UserContainer getUserContainer(HttpServletRequest request) {
		return (UserContainer) WebUtils.getSessionAttribute(request, "user");
	}
	
	protected ApplicationContext getAppContext() {
		return WebApplicationContextUtils.getWebApplicationContext(getServletContext());
	}

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		// The same request and response objects are passed on, so parameters sent by POST are read
		// in doGet exactly as for GET.
		doGet(request, response);
	}
}
