/*
 * Builds JAX-WS client proxies for the ticket service from a WSDL read at a fixed local file URL.
 * The URL is parsed once, when the class loads. A parse failure is kept rather than thrown, so
 * only the no-argument constructor fails; callers that pass their own WSDL location and service
 * name are unaffected.
 */
package cz.dalrotia.dorsavo.s3.wsdl.sap;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;

@WebServiceClient(name = "Ticket", 
                  wsdlLocation = "file:/home/appuser/statis-sso/ticket.wsdl",
                  targetNamespace = "http://sso.sap.dalrotia.cz/") 
public class Ticket_Service extends Service {

	private final static URL TICKET_WSDL_LOCATION;
	private final static WebServiceException TICKET_EXCEPTION;
	private final static QName TICKET_QNAME = new QName("http://sso.sap.dalrotia.cz/", "Ticket");

	static {
		URL url = null;
		WebServiceException e = null;
		try {
			url = new URL("file:/home/appuser/statis-sso/ticket.wsdl");
		} catch (MalformedURLException ex) {
			// Keeping the exception instead of throwing it stops a bad URL from failing class
			// initialization with an ExceptionInInitializerError.
			e = new WebServiceException(ex);
		}
		TICKET_WSDL_LOCATION = url;
		TICKET_EXCEPTION = e;
	}

	public Ticket_Service() {
		super(__getWsdlLocation(), TICKET_QNAME);
	}

	public Ticket_Service(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 *
	 * @return returns Ticket
	 */
	@WebEndpoint(name = "TicketPort")
	public Ticket getTicketPort() {
		// Each call asks the Service for a proxy bound to the TicketPort port of the WSDL.
		return super
				.getPort(new QName("http://sso.sap.dalrotia.cz/", "TicketPort"),
						Ticket.class);
	}

	private static URL __getWsdlLocation() {
		if (TICKET_EXCEPTION != null) {
			throw TICKET_EXCEPTION;
		}
		return TICKET_WSDL_LOCATION;
	}

}
