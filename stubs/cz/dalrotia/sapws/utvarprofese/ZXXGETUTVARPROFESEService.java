/*
 * Stand-in written for this project. It replaces the JAX-WS client code (wsimport output) of
 * the SAP web service ZXX_GET_UTVAR_PROFESE, package cz.dalrotia.sapws.utvarprofese, which no
 * registry serves. Own code in the usual wsimport shape, with only the members StServiceImpl
 * (findRFC2, getUtvar, getProfese) and StSkupinaMistoDAOImpl use.
 * The service; callers always hand in the WSDL URL and the service QName.
 */
package cz.dalrotia.sapws.utvarprofese;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "ZXX_GET_UTVAR_PROFESEService", targetNamespace = "urn:sap-com:document:sap:rfc:functions")
public class ZXXGETUTVARPROFESEService extends Service {

	public ZXXGETUTVARPROFESEService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	@WebEndpoint(name = "ZXX_GET_UTVAR_PROFESEPortType")
	public ZXXGETUTVARPROFESEPortType getZXXGETUTVARPROFESEPortType() {
		return super.getPort(new QName("urn:sap-com:document:sap:rfc:functions", "ZXX_GET_UTVAR_PROFESEPortType"), ZXXGETUTVARPROFESEPortType.class);
	}

}
