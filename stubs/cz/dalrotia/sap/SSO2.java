/*
 * Stand-in written for this project. It replaces the class SSO2 of the outside SAP logon-ticket
 * library (cz.dalrotia.sap), which no registry serves. Only SAPAuth.getSAPUser calls it, and that
 * method is itself unused (the app asks the ticket web service instead, SAPAuth.getSAPUserByWs).
 *
 * Behaviour: a SAP logon ticket (cookie MYSAPSSO2) is signed by the issuing SAP system, and this
 * stand-in has no means to verify that signature. It therefore never trusts a ticket: without the
 * cookie it throws TicketException("no ticket"), and with the cookie it also throws
 * TicketException, saying the ticket cannot be verified. It never returns a user.
 */
package cz.dalrotia.sap;

import cz.dalrotia.sap.sso.TicketData;
import cz.dalrotia.sap.sso.TicketException;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class SSO2 {

	public static TicketData getTicketData(HttpServletRequest request) throws TicketException {
		if (request.getCookies() != null) {
			for (Cookie cookie : request.getCookies()) {
				if (cookie.getName().equals("MYSAPSSO2")) {
					throw new TicketException("SAP logon ticket cannot be verified here");
				}
			}
		}
		throw new TicketException("No SAP logon ticket (cookie MYSAPSSO2)");
	}

}
