/*
 * Builds a JAX-WS client for the service desk: a WSDL URL fixed at class load is handed to
 * Service, and getServicedeskPortSoap11 then returns a ServicedeskPort proxy for the named port.
 */
package cz.dalrotia.dorsavo.s3.zadosti.service.ws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "ServicedeskPortService", targetNamespace = "http://helpdesk.example/ws/schema/sd", wsdlLocation = "http://helpdesk.example/ws/schema/sd?wsdl")
public class ServicedeskPortService
    extends Service
{

    private final static URL SERVICEDESKPORTSERVICE_WSDL_LOCATION;

    static
    {
        URL url = null;
        try
        {
            url = new URL("http://helpdesk.example/sd/sdws/servicedesk.wsdl");
        } catch (MalformedURLException e)
        {
            // If the URL cannot be parsed, the stack trace is printed and the location stays null,
            // which the default constructor then passes on to Service.
            e.printStackTrace();
        }
        SERVICEDESKPORTSERVICE_WSDL_LOCATION = url;
    }

    public ServicedeskPortService(URL wsdlLocation, QName serviceName)
    {
        super(wsdlLocation, serviceName);
    }

    public ServicedeskPortService()
    {
        super(SERVICEDESKPORTSERVICE_WSDL_LOCATION, new QName("http://helpdesk.example/ws/schema/sd", "ServicedeskPortService"));
    }

    /**
     * 
     * @return
     *     returns ServicedeskPort
     */
    @WebEndpoint(name = "ServicedeskPortSoap11")
    public ServicedeskPort getServicedeskPortSoap11()
    {
        // The port QName has to match a port in the loaded WSDL for getPort to build the proxy.
        return super.getPort(new QName("http://helpdesk.example/ws/schema/sd", "ServicedeskPortSoap11"), ServicedeskPort.class);
    }

}
