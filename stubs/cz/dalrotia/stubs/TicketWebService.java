/*
 * Stand-in written for this project. It replaces the SAP logon-ticket web service that
 * SAPAuth.getSAPUserByWs asks (settings auth.sap.ticket.wsdl.url, auth.sap.endpoint.url): the
 * service Ticket of namespace http://sso.sap.dalrotia.cz/, port type cz.dalrotia.dorsavo.s3.wsdl.sap.Ticket.
 * It is published with the JAX-WS runtime, which also serves its WSDL at <address>?wsdl.
 *
 * A real service checks the ticket's SAP signature; this one knows only its own small table of
 * tickets and user names. getUser returns the user name of a known ticket and answers any other
 * ticket with the service's SOAPException fault; the referer is not checked. The other operations
 * are not called by the program and answer with the same fault.
 */
package cz.dalrotia.stubs;

import cz.dalrotia.dorsavo.s3.wsdl.sap.SOAPException;
import cz.dalrotia.dorsavo.s3.wsdl.sap.SOAPException_Exception;
import cz.dalrotia.dorsavo.s3.wsdl.sap.Sapuser;
import cz.dalrotia.dorsavo.s3.wsdl.sap.Ticket;
import cz.dalrotia.dorsavo.s3.wsdl.sap.TicketData;

import java.util.HashMap;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(endpointInterface = "cz.dalrotia.dorsavo.s3.wsdl.sap.Ticket", serviceName = "Ticket", portName = "TicketPort",
		targetNamespace = "http://sso.sap.dalrotia.cz/")
public class TicketWebService implements Ticket {

	/** ticket (value of the MYSAPSSO2 cookie) -> user name */
	public static final Map<String, String> TICKETS = new HashMap<String, String>();
	static {
		TICKETS.put("TICKET-SPRAVCE", "spravce");
		TICKETS.put("TICKET-UZIVATEL", "uzivatel");
	}

	/**
	 * Publishes the service at address, e.g. http://localhost:8090/sso/ticket.
	 */
	public static Endpoint publish(String address) {
		return Endpoint.publish(address, new TicketWebService());
	}

	@Override
	public String getUser(String ticket, String referer) throws SOAPException_Exception {
		String user = TICKETS.get(ticket);
		if (user == null) {
			throw new SOAPException_Exception("Unknown ticket", new SOAPException());
		}
		return user;
	}

	@Override
	public Sapuser getTicketData(String ticket, String referer) throws SOAPException_Exception {
		throw new SOAPException_Exception("Not provided by the stand-in", new SOAPException());
	}

	@Override
	public TicketData getTicketDataD(String ticket, String referer) throws SOAPException_Exception {
		throw new SOAPException_Exception("Not provided by the stand-in", new SOAPException());
	}

	@Override
	public int reloadReferers() throws SOAPException_Exception {
		throw new SOAPException_Exception("Not provided by the stand-in", new SOAPException());
	}
}
