/*
 * Gives multi-action controllers the session lookup used by the other bases: the "user" attribute
 * cast to UserContainer, or null when there is no session or no attribute.
 */
package cz.dalrotia.dorsavo.s3.support.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.mvc.multiaction.MultiActionController;
import org.springframework.web.util.WebUtils;

public class BaseMultiActionController extends MultiActionController {

	public UserContainer getUserContainer(HttpServletRequest request) {
		return (UserContainer) WebUtils.getSessionAttribute(request, "user");
	}

}
