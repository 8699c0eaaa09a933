/*
 * Declares the SOAP contract for one operation: the caller sends an SdMakeRequestRequest and gets
 * back an SdMakeRequestResponse, both bound in the sd schema namespace.
 */
package cz.dalrotia.dorsavo.s3.zadosti.service.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * BARE style makes the request and response objects themselves the message body elements, with no
 * wrapper element named after the operation.
 */
@WebService(name = "ServicedeskPort", targetNamespace = "http://helpdesk.example/ws/schema/sd")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ServicedeskPort
{


    /**
     * 
     * @param sdMakeRequestRequest
     * @return
     *     returns cz.dalrotia.dorsavo.s3.zadosti.service.ws.SdMakeRequestResponse
     */
    @WebMethod
    @WebResult(name = "sdMakeRequestResponse", targetNamespace = "http://helpdesk.example/ws/schema/sd", partName = "sdMakeRequestResponse")
    public SdMakeRequestResponse sdMakeRequest(
        @WebParam(name = "sdMakeRequestRequest", targetNamespace = "http://helpdesk.example/ws/schema/sd", partName = "sdMakeRequestRequest")
        SdMakeRequestRequest sdMakeRequestRequest);

}
