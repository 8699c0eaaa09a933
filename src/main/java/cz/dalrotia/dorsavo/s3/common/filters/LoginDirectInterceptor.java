/*
 * A Spring MVC interceptor that passes each request to LoginService.loginDirect before the handler
 * runs and lets the handler proceed only when that call returns true. The service has to be
 * injected through the setter before the first request.
 */
package cz.dalrotia.dorsavo.s3.common.filters;

import cz.dalrotia.dorsavo.s3.common.service.LoginService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class LoginDirectInterceptor extends HandlerInterceptorAdapter {

	protected final Logger log = Logger.getLogger(LoginDirectInterceptor.class);

	private LoginService loginService;
	
	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		// A false result stops the request here, so the handler is never called.
		return loginService.loginDirect(request);
	}

	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object object, ModelAndView modelAndView)
			throws Exception {
		// Adds nothing to the inherited behaviour.
		super.postHandle(request, response, object, modelAndView);
	}

	public void setLoginService(LoginService loginService) {
		this.loginService = loginService;
	}

}
