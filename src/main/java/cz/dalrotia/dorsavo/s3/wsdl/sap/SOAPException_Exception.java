package cz.dalrotia.dorsavo.s3.wsdl.sap;

import javax.xml.ws.WebFault;

/**
 * Checked exception carrying the fault detail. faultInfo is this package's SOAPException bean, not
 * javax.xml.soap.SOAPException.
 */
@WebFault(name = "SOAPException", targetNamespace = "http://sso.sap.company.example/")
public class SOAPException_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private SOAPException faultInfo;

    /**
     * 
     * @param faultInfo
     * @param message
     */
    public SOAPException_Exception(String message, SOAPException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param faultInfo
     * @param cause
     * @param message
     */
    public SOAPException_Exception(String message, SOAPException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: SOAPException
     */
    public SOAPException getFaultInfo() {
        return faultInfo;
    }

}
