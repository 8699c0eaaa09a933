/*
 * Declares the client-side JAX-WS view of a SOAP ticket service. Every operation except the
 * referer reload takes a ticket string and a referer string, and failures arrive as the declared
 * service exceptions. Ticket_Service builds proxies of this interface, and package-info binds the
 * package's XML types to the same namespace.
 */
package cz.dalrotia.dorsavo.s3.wsdl.sap;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Shares its namespace with the service QName in Ticket_Service and the schema in package-info.
 */
@WebService(targetNamespace = "http://sso.sap.dalrotia.cz/", name = "Ticket")
public interface Ticket {

    /**
     * The request and response wrapper classes are in a different package from this interface.
     * JAX-WS loads them by these class names, so moving or renaming them means changing these
     * annotations.
     */
    @WebMethod
    @WebResult(name = "sapuser", targetNamespace = "")
    @RequestWrapper(localName = "getTicketData", targetNamespace = "http://sso.sap.dalrotia.cz/", className = "cz.dalrotia.dorsavo.s3.ws.sso.GetTicketData")
    @ResponseWrapper(localName = "getTicketDataResponse", targetNamespace = "http://sso.sap.dalrotia.cz/", className = "cz.dalrotia.dorsavo.s3.ws.sso.GetTicketDataResponse")
    public Sapuser getTicketData(@WebParam(name = "ticket", targetNamespace = "")
            String ticket,
            @WebParam(name = "referer", targetNamespace = "")
            String referer)
    throws SOAPException_Exception
    ;

    /**
     * Takes the same inputs as getTicketData, but the response carries only the element named
     * username, unwrapped to a plain string.
     */
    @WebMethod
    @WebResult(name = "username", targetNamespace = "")
    @RequestWrapper(localName = "getUser", targetNamespace = "http://sso.sap.dalrotia.cz/", className = "cz.dalrotia.dorsavo.s3.ws.sso.GetUser")
    @ResponseWrapper(localName = "getUserResponse", targetNamespace = "http://sso.sap.dalrotia.cz/", className = "cz.dalrotia.dorsavo.s3.ws.sso.GetUserResponse")
    public String getUser(@WebParam(name = "ticket", targetNamespace = "")
            String ticket,
            @WebParam(name = "referer", targetNamespace = "")
            String referer)
    throws SOAPException_Exception
    ;

    /**
     * No result name is given, so the response element gets the JAX-WS default name.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getTicketDataD", targetNamespace = "http://sso.sap.dalrotia.cz/", className = "cz.dalrotia.dorsavo.s3.ws.sso.GetTicketDataD")
    @ResponseWrapper(localName = "getTicketDataDResponse", targetNamespace = "http://sso.sap.dalrotia.cz/", className = "cz.dalrotia.dorsavo.s3.ws.sso.GetTicketDataDResponse")
    public TicketData getTicketDataD(@WebParam(name = "ticket", targetNamespace = "")
            String ticket,
            @WebParam(name = "referer", targetNamespace = "")
            String referer)
    throws SOAPException_Exception
    ;

    /**
     * The wire operation name starts with a capital letter, unlike the Java method. It takes no
     * arguments and answers with an int element named size.
     */
    @WebMethod(operationName = "ReloadReferers")
    @WebResult(name = "size", targetNamespace = "")
    @RequestWrapper(localName = "ReloadReferers", targetNamespace = "http://sso.sap.dalrotia.cz/", className = "cz.dalrotia.dorsavo.s3.ws.sso.ReloadReferers")
    @ResponseWrapper(localName = "ReloadReferersResponse", targetNamespace = "http://sso.sap.dalrotia.cz/", className = "cz.dalrotia.dorsavo.s3.ws.sso.ReloadReferersResponse")
    public int reloadReferers()
    throws IOException_Exception, SOAPException_Exception
    ;

}
