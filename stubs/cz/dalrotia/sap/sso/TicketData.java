/*
 * Stand-in written for this project. It replaces the class TicketData of the outside SAP
 * logon-ticket library (cz.dalrotia.sap.sso), which no registry serves: the data of a verified
 * SAP logon ticket, of which the project reads only the user name. This stand-in's SSO2 verifies no
 * ticket, so it never creates one.
 */
package cz.dalrotia.sap.sso;

public class TicketData {

	private final String user;

	public TicketData(String user) {
		this.user = user;
	}

	public String getUser() {
		return user;
	}

}
