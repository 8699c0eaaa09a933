/*
 * Holds the user container passed to setUserContainer as this service's only state.
 */
package cz.dalrotia.dorsavo.s3.support.session;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

public class SessionService {
	private UserContainer userContainer;

	public void setUserContainer(UserContainer u) {
		userContainer = u;
	}
	
}
