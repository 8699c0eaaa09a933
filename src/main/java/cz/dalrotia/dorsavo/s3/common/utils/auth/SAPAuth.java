/*
 * Finds the user name behind an SAP single sign-on login, either by decoding the request's SSO
 * ticket locally through SSO2 or by sending the MYSAPSSO2 cookie value and the referer header to a
 * Ticket web service. Both methods return null on failure instead of throwing.
 */
package cz.dalrotia.dorsavo.s3.common.utils.auth;

import cz.dalrotia.dorsavo.s3.wsdl.sap.HeaderHandlerResolver;
import cz.dalrotia.dorsavo.s3.wsdl.sap.SOAPException_Exception;
import cz.dalrotia.dorsavo.s3.wsdl.sap.Ticket;
import cz.dalrotia.dorsavo.s3.wsdl.sap.Ticket_Service;
import cz.dalrotia.sap.SSO2;
import cz.dalrotia.sap.sso.TicketData;
import cz.dalrotia.sap.sso.TicketException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

public class SAPAuth {

	private static final Logger log = Logger.getLogger(SAPAuth.class);

	/**
	 * Nacte uzivatele ze vstupniho requestu pri SAP prihlaseni
	 * 
	 * @param request
	 * @return uzivatelske jmeno, pri chybe null
	 */
	public static String getSAPUser(HttpServletRequest request) {

		try {
			// Any TicketException is logged and turned into a null result.
			TicketData t = SSO2.getTicketData(request);
			return t.getUser();
		} catch (TicketException e) {
			log.error("TicketException: " + e);
			e.printStackTrace();
		}
		return null;
	}

	public static String getSAPUserByWs(HttpServletRequest request, String wsdlPath, String endPointUrl) {
		log.info("getSAPUserByWs() wsdlPath = \"" + wsdlPath + "\", endPointUrl = \"" + endPointUrl + "");
		try {
			URL url = new URL(wsdlPath);
			Ticket_Service service = new Ticket_Service(url, new QName("http://sso.sap.dalrotia.cz/", "Ticket"));
			// The handler resolver is set before getPort, so the port created next uses its
			// handlers.
			service.setHandlerResolver(new HeaderHandlerResolver());
			Ticket port = service.getPort(Ticket.class);

			Map<String, Object> reqContext = ((BindingProvider) port).getRequestContext();
			// The endpoint property overrides the address in the WSDL, so the WSDL location and
			// the address that is called can differ.
			reqContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endPointUrl);

			String ticket = "";
			// The last cookie with that name wins. With no such cookie, an empty ticket is still
			// sent. A request without cookies ends in the generic catch and returns null.
			for (Cookie cookie : request.getCookies()) {
				if ( cookie.getName().equals("MYSAPSSO2") )
					ticket = cookie.getValue();
			}
			log.info("Ticket length: " + ticket.length());
			log.info("Referer: \"" + request.getHeader("referer") + "\"");
			
			String user = port.getUser(ticket, request.getHeader("referer"));

			log.info("User returned by WS: " + user);
			return user;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (SOAPException_Exception e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;

	}

}
