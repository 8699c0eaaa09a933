/*
 * Stand-in written for this project. It replaces the class TicketException of the outside SAP
 * logon-ticket library (cz.dalrotia.sap.sso), which no registry serves: thrown by SSO2 when no
 * usable SAP logon ticket comes with the request.
 */
package cz.dalrotia.sap.sso;

public class TicketException extends Exception {

	private static final long serialVersionUID = 1L;

	public TicketException(String message) {
		super(message);
	}

}
