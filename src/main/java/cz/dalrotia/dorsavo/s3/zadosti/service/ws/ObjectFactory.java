package cz.dalrotia.dorsavo.s3.zadosti.service.ws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the cz.dalrotia.dorsavo.s3.zadosti.service.ws package.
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
public class ObjectFactory
{

    private final static QName _Idsolver_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "idsolver");
    private final static QName _Idcategory_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "idcategory");
    private final static QName _Subject_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "subject");
    private final static QName _Error_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "error");
    private final static QName _Idinfouser_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "idinfouser");
    private final static QName _Idcustomer_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "idcustomer");
    private final static QName _Users_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "users");
    private final static QName _Iduser_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "iduser");
    private final static QName _Idrequest_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "idrequest");
    private final static QName _Idsolvergroup_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "idsolvergroup");
    private final static QName _Success_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "success");
    private final static QName _Requestnumber_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "requestnumber");
    private final static QName _Description_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "description");
    private final static QName _Idsignuser_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "idsignuser");
    private final static QName _Idstatiis_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "idstatiis");
    private final static QName _Descriptionchild_QNAME = new QName("http://helpdesk.example/ws/schema/sd", "descriptionchild");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: cz.dalrotia.dorsavo.s3.zadosti.service.ws
     * 
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link Users }
     * 
     */
    public Users createUsers()
    {
        // Returns a fresh, empty Users. Its id list is created on first access, so a new instance
        // writes no iduser elements.
        return new Users();
    }

    /**
     * Create an instance of {@link SdMakeRequestResponse }
     * 
     */
    public SdMakeRequestResponse createSdMakeRequestResponse()
    {
        return new SdMakeRequestResponse();
    }

    /**
     * Create an instance of {@link SdMakeRequestRequest }
     * 
     */
    public SdMakeRequestRequest createSdMakeRequestRequest()
    {
        return new SdMakeRequestRequest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "idsolver")
    public JAXBElement<String> createIdsolver(String value)
    {
        // The null scope declares idsolver as a global element, not one local to a type. A null
        // value is written as an element marked xsi:nil rather than left out.
        return new JAXBElement<String>(_Idsolver_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "idcategory")
    public JAXBElement<String> createIdcategory(String value)
    {
        return new JAXBElement<String>(_Idcategory_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "subject")
    public JAXBElement<String> createSubject(String value)
    {
        return new JAXBElement<String>(_Subject_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "error")
    public JAXBElement<String> createError(String value)
    {
        return new JAXBElement<String>(_Error_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "idinfouser")
    public JAXBElement<String> createIdinfouser(String value)
    {
        return new JAXBElement<String>(_Idinfouser_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "idcustomer")
    public JAXBElement<String> createIdcustomer(String value)
    {
        return new JAXBElement<String>(_Idcustomer_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Users }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "users")
    public JAXBElement<Users> createUsers(Users value)
    {
        // Overloads the no-arg createUsers. That one builds the bean; this one wraps an existing
        // bean as the users element so it can be marshalled on its own.
        return new JAXBElement<Users>(_Users_QNAME, Users.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "iduser")
    public JAXBElement<String> createIduser(String value)
    {
        return new JAXBElement<String>(_Iduser_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "idrequest")
    public JAXBElement<Long> createIdrequest(Long value)
    {
        // Boxed Long, not long, so that a missing or nil idrequest element can be held as null.
        return new JAXBElement<Long>(_Idrequest_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "idsolvergroup")
    public JAXBElement<String> createIdsolvergroup(String value)
    {
        return new JAXBElement<String>(_Idsolvergroup_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "success")
    public JAXBElement<Boolean> createSuccess(Boolean value)
    {
        // The boxed type lets a standalone success element carry null. The response bean itself
        // stores success as a primitive boolean.
        return new JAXBElement<Boolean>(_Success_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "requestnumber")
    public JAXBElement<String> createRequestnumber(String value)
    {
        return new JAXBElement<String>(_Requestnumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "description")
    public JAXBElement<String> createDescription(String value)
    {
        return new JAXBElement<String>(_Description_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "idsignuser")
    public JAXBElement<String> createIdsignuser(String value)
    {
        return new JAXBElement<String>(_Idsignuser_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "idstatiis")
    public JAXBElement<String> createIdstatiis(String value)
    {
        return new JAXBElement<String>(_Idstatiis_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://helpdesk.example/ws/schema/sd", name = "descriptionchild")
    public JAXBElement<String> createDescriptionchild(String value)
    {
        return new JAXBElement<String>(_Descriptionchild_QNAME, String.class, null, value);
    }

}
