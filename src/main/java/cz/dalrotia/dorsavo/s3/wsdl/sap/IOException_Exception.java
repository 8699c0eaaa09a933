package cz.dalrotia.dorsavo.s3.wsdl.sap;

import javax.xml.ws.WebFault;

/**
 * Checked exception carrying the fault detail. faultInfo is this package's IOException bean, not
 * java.io.IOException.
 */
@WebFault(name = "IOException", targetNamespace = "http://sso.sap.company.example/")
public class IOException_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private IOException faultInfo;

    /**
     * 
     * @param faultInfo
     * @param message
     */
    public IOException_Exception(String message, IOException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param faultInfo
     * @param cause
     * @param message
     */
    public IOException_Exception(String message, IOException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: IOException
     */
    public IOException getFaultInfo() {
        return faultInfo;
    }

}
