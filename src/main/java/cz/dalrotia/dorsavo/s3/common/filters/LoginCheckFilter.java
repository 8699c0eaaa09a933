package cz.dalrotia.dorsavo.s3.common.filters;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.WebUtils;

public class LoginCheckFilter implements Filter{

	private static final String[] allowedPaths = {"/login.html", "/js", "/images", "/styles", "/zadosttisk.html"};
	private FilterConfig config;
	
	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		config=filterConfig;
	}

	@Override
	public void doFilter(ServletRequest servletRequest,	ServletResponse servletResponse, FilterChain filterChain)
			throws IOException, ServletException {
		if (servletRequest instanceof HttpServletRequest && servletResponse instanceof HttpServletResponse) {
			HttpServletRequest request = (HttpServletRequest)servletRequest;
            HttpServletResponse response = (HttpServletResponse)servletResponse;
            
            boolean allowedAnonymously = false;
            for (String path : allowedPaths) {
                // This is a prefix match on the servlet path only, so the context path is not
                // compared. Everything under /js, /images and /styles passes without a login.
                if (request.getServletPath().startsWith(path)) {
                	allowedAnonymously = true;
                	break;
                }
            }
            
            // The "user" session attribute must be a UserContainer, or the cast throws. With no
            // session this gives null, which leads to the redirect unless the path is allowed.
            UserContainer userSession = (UserContainer)WebUtils.getSessionAttribute(request, "user");
            if (allowedAnonymously || (userSession!=null && userSession.isLogged())) {
            	filterChain.doFilter(servletRequest, servletResponse);
            } else {
				// encodeRedirectURL keeps the session id in the URL when cookies are not in use.
				// The target includes the context path. The query string goes along, so that the
				// sign-in by URL (username, passwordH) and by SAP ticket (sso2=1) reach
				// LoginDirectInterceptor on the login page.
				String query = request.getQueryString();
				response.sendRedirect(response.encodeRedirectURL(request.getContextPath()+"/login.html"+(query != null ? "?"+query : "")));
			}
			return;
		}
	}

	@Override
	public void destroy() {
		config=null;
	}

}
