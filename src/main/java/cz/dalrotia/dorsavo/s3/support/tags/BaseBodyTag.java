/*
 * Base class for JSP body tags that gives access to the page's writer, request, session and Spring
 * context, plus rights checks against the user container stored in the session under "user".
 * checkRights and checkRightsWrite first reset their flag to true and then set it from the
 * container. checkMyApp can only narrow hasRightsWrite, so it only means something after
 * checkRightsWrite has run. A blank or null rights string always grants.
 */
package cz.dalrotia.dorsavo.s3.support.tags;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class BaseBodyTag extends BodyTagSupport {

	// ------ variables for tags
	protected boolean hasRights = true;
	/**
	 * Starts true, like hasRights, so a tag that never runs a check is treated as permitted.
	 */
	protected boolean hasRightsWrite = true;
	
	// ------ methods for tags
	protected JspWriter getOut() {
		return pageContext.getOut();
	}

	protected HttpServletRequest getRequest() {
		return (HttpServletRequest) pageContext.getRequest();
	}

	protected ApplicationContext getAppContext() {
		return WebApplicationContextUtils.getWebApplicationContext(getRequest()
				.getSession().getServletContext());
	}

	protected String getContextPath() {
		return this.getRequest().getContextPath();
	}
	
	protected HttpSession getSession() {
		return pageContext.getSession();
	}
	
	protected Object getAttribute(String name) {
		return this.getSession().getAttribute(name);
	}
	
	protected void setAttribute(String name, Object value) {
		this.getSession().setAttribute(name, value);
	}
	
	protected UserContainer getUserContainer() {
		return (UserContainer) getAttribute("user");
	}
	
	// ---------------- string utils --------------------------
	protected boolean hasText(String neco) {
		// Null, empty and whitespace-only strings count as no text; for example "  " trims to ""
		// and gives false.
		return neco == null? false : !neco.trim().equals("");
	}
	
	// ---------------- conditions for tags -----------------------
	protected boolean isTrue(Boolean b) {
		return b == null? false : b;
	}
	
	protected boolean isTrue(Boolean b, boolean defaultValue) {
		return b == null? defaultValue : b;
	}
	
	protected void checkRights(String rights) {
		// Reset first, so a blank rights string also clears a false result left by an earlier call
		// on this tag.
		hasRights = true;
		if (hasText(rights)) {
			// Unlike hasRights(String), this expects a user container to be in the session.
			hasRights = getUserContainer().hasRights(rights);
		}
	}

	protected void checkRightsWrite(String rights) {
		hasRightsWrite = true;
		if (hasText(rights)) {
			hasRightsWrite = getUserContainer().hasRightsWrite(rights);
		}
	}

	protected void checkMyApp(Long app) {
		// A null app id or an earlier false leaves the flag as it is; otherwise write stays true
		// only if the app id is in the collection the saService bean returns for the current user
		// and their isSpravceF value.
		if (app != null && hasRightsWrite) {
			hasRightsWrite = ((SaService)getAppContext().getBean("saService")).findAllAppRightsMy(getUserContainer().getUser().getUserJid(), getUserContainer().getSa().isSpravceF()).contains(app);
		}
	}
	
	protected boolean hasRights(String rights) {
		if (hasText(rights)) {
			// With no user container in the session this returns false instead of reaching the
			// container.
			return getUserContainer() != null && getUserContainer().hasRights(rights);
		} else {
			return true;
		}
	}

	protected boolean hasRightsWrite(String rights) {
		return hasText(rights)? getUserContainer().hasRightsWrite(rights) : true;
	}
}
