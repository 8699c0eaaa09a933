/*
 * Stand-in written for this project. It replaces the JAX-WS client code (wsimport output) of
 * the SAP web service ZXX_GET_UTVAR_PROFESE, package cz.dalrotia.sapws.utvarprofese, which no
 * registry serves. Own code in the usual wsimport shape, with only the members StServiceImpl
 * (findRFC2, getUtvar, getProfese) and StSkupinaMistoDAOImpl use.
 * The port: one document/literal operation, request and response passed as whole elements.
 */
package cz.dalrotia.sapws.utvarprofese;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "ZXX_GET_UTVAR_PROFESEPortType", targetNamespace = "urn:sap-com:document:sap:rfc:functions")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZXXGETUTVARPROFESEPortType {

	@WebMethod(operationName = "ZXX_GET_UTVAR_PROFESE")
	@WebResult(name = "ZXX_GET_UTVAR_PROFESE.Response", targetNamespace = "urn:sap-com:document:sap:rfc:functions", partName = "parameter")
	public ZXXGETUTVARPROFESEResponse zxxGETUTVARPROFESE(
			@WebParam(name = "ZXX_GET_UTVAR_PROFESE", targetNamespace = "urn:sap-com:document:sap:rfc:functions", partName = "parameters")
			ZXXGETUTVARPROFESE parameters);

}
