/*
 * Stand-in written for this project. It replaces the JAX-WS client code (wsimport output) of
 * the SAP web service ZXX_GETUSERINFO, package cz.dalrotia.sapws.userinfo, which no registry serves.
 * Own code in the usual wsimport shape, with only the members StServiceImpl.findRFC1 uses.
 * The service; callers always hand in the WSDL URL and the service QName.
 */
package cz.dalrotia.sapws.userinfo;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "ZXX_GETUSERINFOService", targetNamespace = "urn:sap-com:document:sap:rfc:functions")
public class ZXXGETUSERINFOService extends Service {

	public ZXXGETUSERINFOService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	@WebEndpoint(name = "ZXX_GETUSERINFOPortType")
	public ZXXGETUSERINFOPortType getZXXGETUSERINFOPortType() {
		return super.getPort(new QName("urn:sap-com:document:sap:rfc:functions", "ZXX_GETUSERINFOPortType"), ZXXGETUSERINFOPortType.class);
	}

}
