package cz.dalrotia.dorsavo.s3.wsdl.sap;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the cz.dalrotia.dorsavo.s3.wsdl.sap package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _GetTicketDataDResponse_QNAME = new QName("http://sso.sap.company.example/", "getTicketDataDResponse");
    private final static QName _GetUser_QNAME = new QName("http://sso.sap.company.example/", "getUser");
    private final static QName _GetTicketDataResponse_QNAME = new QName("http://sso.sap.company.example/", "getTicketDataResponse");
    private final static QName _GetTicketDataD_QNAME = new QName("http://sso.sap.company.example/", "getTicketDataD");
    private final static QName _SOAPException_QNAME = new QName("http://sso.sap.company.example/", "SOAPException");
    private final static QName _ReloadReferers_QNAME = new QName("http://sso.sap.company.example/", "ReloadReferers");
    private final static QName _IOException_QNAME = new QName("http://sso.sap.company.example/", "IOException");
    private final static QName _GetTicketData_QNAME = new QName("http://sso.sap.company.example/", "getTicketData");
    private final static QName _ReloadReferersResponse_QNAME = new QName("http://sso.sap.company.example/", "ReloadReferersResponse");
    private final static QName _GetUserResponse_QNAME = new QName("http://sso.sap.company.example/", "getUserResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: cz.dalrotia.dorsavo.s3.wsdl.sap
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetTicketDataResponse }
     * 
     */
    public GetTicketDataResponse createGetTicketDataResponse() {
        // The types in this package carry no @XmlRootElement. A JAXBContext built on this package
        // finds them through this registry, so every new type needs a create method here.
        return new GetTicketDataResponse();
    }

    /**
     * Create an instance of {@link GetTicketDataD }
     * 
     */
    public GetTicketDataD createGetTicketDataD() {
        return new GetTicketDataD();
    }

    /**
     * Create an instance of {@link GetUser }
     * 
     */
    public GetUser createGetUser() {
        return new GetUser();
    }

    /**
     * Create an instance of {@link GetTicketDataDResponse }
     * 
     */
    public GetTicketDataDResponse createGetTicketDataDResponse() {
        return new GetTicketDataDResponse();
    }

    /**
     * Create an instance of {@link IOException }
     * 
     */
    public IOException createIOException() {
        // IOException, SOAPException and ReloadReferers have no content. Their instances serialize
        // as empty elements.
        return new IOException();
    }

    /**
     * Create an instance of {@link ReloadReferers }
     * 
     */
    public ReloadReferers createReloadReferers() {
        return new ReloadReferers();
    }

    /**
     * Create an instance of {@link GetTicketData }
     * 
     */
    public GetTicketData createGetTicketData() {
        return new GetTicketData();
    }

    /**
     * Create an instance of {@link SOAPException }
     * 
     */
    public SOAPException createSOAPException() {
        return new SOAPException();
    }

    /**
     * Create an instance of {@link ReloadReferersResponse }
     * 
     */
    public ReloadReferersResponse createReloadReferersResponse() {
        return new ReloadReferersResponse();
    }

    /**
     * Create an instance of {@link GetUserResponse }
     * 
     */
    public GetUserResponse createGetUserResponse() {
        return new GetUserResponse();
    }

    /**
     * Create an instance of {@link TicketData }
     * 
     */
    public TicketData createTicketData() {
        // TicketData, Sapissuer and Sapuser have no element declaration below. They appear only
        // nested inside other types, never as a root element.
        return new TicketData();
    }

    /**
     * Create an instance of {@link Sapissuer }
     * 
     */
    public Sapissuer createSapissuer() {
        return new Sapissuer();
    }

    /**
     * Create an instance of {@link Sapuser }
     * 
     */
    public Sapuser createSapuser() {
        return new Sapuser();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTicketDataDResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sso.sap.company.example/", name = "getTicketDataDResponse")
    public JAXBElement<GetTicketDataDResponse> createGetTicketDataDResponse(GetTicketDataDResponse value) {
        // Without @XmlRootElement a type can be marshalled as a document root only when wrapped in
        // a JAXBElement. A null scope marks the element as global.
        return new JAXBElement<GetTicketDataDResponse>(_GetTicketDataDResponse_QNAME, GetTicketDataDResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUser }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sso.sap.company.example/", name = "getUser")
    public JAXBElement<GetUser> createGetUser(GetUser value) {
        // Same namespace and local name as _GetUser_QNAME. Changing one without the other breaks
        // the mapping.
        return new JAXBElement<GetUser>(_GetUser_QNAME, GetUser.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTicketDataResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sso.sap.company.example/", name = "getTicketDataResponse")
    public JAXBElement<GetTicketDataResponse> createGetTicketDataResponse(GetTicketDataResponse value) {
        return new JAXBElement<GetTicketDataResponse>(_GetTicketDataResponse_QNAME, GetTicketDataResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTicketDataD }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sso.sap.company.example/", name = "getTicketDataD")
    public JAXBElement<GetTicketDataD> createGetTicketDataD(GetTicketDataD value) {
        return new JAXBElement<GetTicketDataD>(_GetTicketDataD_QNAME, GetTicketDataD.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SOAPException }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sso.sap.company.example/", name = "SOAPException")
    public JAXBElement<SOAPException> createSOAPException(SOAPException value) {
        // The fault detail for SOAPException_Exception is carried in this element.
        return new JAXBElement<SOAPException>(_SOAPException_QNAME, SOAPException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReloadReferers }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sso.sap.company.example/", name = "ReloadReferers")
    public JAXBElement<ReloadReferers> createReloadReferers(ReloadReferers value) {
        return new JAXBElement<ReloadReferers>(_ReloadReferers_QNAME, ReloadReferers.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IOException }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sso.sap.company.example/", name = "IOException")
    public JAXBElement<IOException> createIOException(IOException value) {
        // The fault detail for IOException_Exception is carried in this element.
        return new JAXBElement<IOException>(_IOException_QNAME, IOException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTicketData }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sso.sap.company.example/", name = "getTicketData")
    public JAXBElement<GetTicketData> createGetTicketData(GetTicketData value) {
        return new JAXBElement<GetTicketData>(_GetTicketData_QNAME, GetTicketData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReloadReferersResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sso.sap.company.example/", name = "ReloadReferersResponse")
    public JAXBElement<ReloadReferersResponse> createReloadReferersResponse(ReloadReferersResponse value) {
        // The ReloadReferers request and this response are declared as separate global elements.
        // The request carries no data.
        return new JAXBElement<ReloadReferersResponse>(_ReloadReferersResponse_QNAME, ReloadReferersResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetUserResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sso.sap.company.example/", name = "getUserResponse")
    public JAXBElement<GetUserResponse> createGetUserResponse(GetUserResponse value) {
        // Reading this element yields a JAXBElement wrapper. Call getValue() to reach the
        // GetUserResponse inside it.
        return new JAXBElement<GetUserResponse>(_GetUserResponse_QNAME, GetUserResponse.class, null, value);
    }

}
