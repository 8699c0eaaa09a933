/*
 * Stand-in written for this project. It replaces the JAX-WS client code (wsimport output) of
 * the SAP web service ZXX_GETUSERINFO, package cz.dalrotia.sapws.userinfo, which no registry serves.
 * Own code in the usual wsimport shape, with only the members StServiceImpl.findRFC1 uses.
 * The port: one document/literal operation, request and response passed as whole elements.
 */
package cz.dalrotia.sapws.userinfo;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "ZXX_GETUSERINFOPortType", targetNamespace = "urn:sap-com:document:sap:rfc:functions")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZXXGETUSERINFOPortType {

	@WebMethod(operationName = "ZXX_GETUSERINFO")
	@WebResult(name = "ZXX_GETUSERINFO.Response", targetNamespace = "urn:sap-com:document:sap:rfc:functions", partName = "parameter")
	public ZXXGETUSERINFOResponse zxxGETUSERINFO(
			@WebParam(name = "ZXX_GETUSERINFO", targetNamespace = "urn:sap-com:document:sap:rfc:functions", partName = "parameters")
			ZXXGETUSERINFO parameters);

}
