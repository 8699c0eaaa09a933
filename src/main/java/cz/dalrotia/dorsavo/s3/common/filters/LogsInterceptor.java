/*
 * Records each request from a signed-in user by passing the user name, the session id and the
 * servlet path to NastaveniService.updateLog before the handler runs. Requests without a "user"
 * session attribute are not recorded, and every request continues.
 */
package cz.dalrotia.dorsavo.s3.common.filters;

import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;
import org.springframework.web.util.WebUtils;

public class LogsInterceptor extends HandlerInterceptorAdapter {

	private NastaveniService nastaveniService;

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		// WebUtils.getSessionAttribute does not create a session, so anonymous requests leave none
		// behind.
		UserContainer user = (UserContainer) WebUtils.getSessionAttribute(request, "user");
		if (user!=null) {
			nastaveniService.updateLog(user.getUser().getUserName(), request.getSession().getId(), request.getServletPath());
		}
		// Returns true even when nothing is logged, so this interceptor never blocks a request.
		return true;
	}

	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object object, ModelAndView modelAndView) throws Exception {
		super.postHandle(request, response, object, modelAndView);
	}

	public void setNastaveniService(NastaveniService nastaveniService) {
		this.nastaveniService = nastaveniService;
	}

}
