/*
 * Loads the settings map from NastaveniService.findMapNastaveni into the static
 * PropertiesFactory.db on the first request that reaches it. It then sets PropertiesFactory.dbset
 * so that later requests skip the load, and it never blocks a request.
 */
package cz.dalrotia.dorsavo.s3.common.filters;

import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class PropertiesInterceptor extends HandlerInterceptorAdapter {

	private NastaveniService nastaveniService;

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		if (!PropertiesFactory.dbset) {
			PropertiesFactory.db = nastaveniService.findMapNastaveni();
			// The flag is set only after the load returns, so if findMapNastaveni throws, it stays
			// false and the next request tries again.
			PropertiesFactory.dbset = true;
		}
		return true;
	}

	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object object, ModelAndView modelAndView)
			throws Exception {
		super.postHandle(request, response, object, modelAndView);
	}

	public void setNastaveniService(NastaveniService nastaveniService) {
		this.nastaveniService = nastaveniService;
	}

}
