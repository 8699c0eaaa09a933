package cz.dalrotia.dorsavo.s3.wsdl.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for sapuser complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="sapuser">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="user" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="issuer" type="sapissuer"/>
 *         &lt;element name="expiredate" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *       &lt;attribute name="sysid" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="client" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sapuser", propOrder = {
    "user",
    "issuer",
    "expiredate"
})
public class Sapuser {

    // Elements are serialized in propOrder sequence: user, issuer, then expiredate. Required
    // appears in the schema only.
    @XmlElement(required = true)
    protected String user;
    // Nested Sapissuer element. It brings its own required name, subject and serial attribute.
    @XmlElement(required = true)
    protected Sapissuer issuer;
    // Primitive long without an annotation. It is always written, and it reads as 0 when unset or
    // absent, so the two cases look the same. The code does not define its unit.
    protected long expiredate;
    // sysid and client are XML attributes, so they are absent from propOrder and have no order.
    // Both are required in the schema. The setters still accept null.
    @XmlAttribute(name = "sysid", required = true)
    protected String sysid;
    // The attribute name is given explicitly, so renaming the field does not change the XML.
    @XmlAttribute(name = "client", required = true)
    protected String client;

    /**
     * Gets the value of the user property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser(String value) {
        this.user = value;
    }

    /**
     * Gets the value of the issuer property.
     * 
     * @return
     *     possible object is
     *     {@link Sapissuer }
     *     
     */
    public Sapissuer getIssuer() {
        return issuer;
    }

    /**
     * Sets the value of the issuer property.
     * 
     * @param value
     *     allowed object is
     *     {@link Sapissuer }
     *     
     */
    public void setIssuer(Sapissuer value) {
        this.issuer = value;
    }

    /**
     * Gets the value of the expiredate property.
     * 
     */
    public long getExpiredate() {
        return expiredate;
    }

    /**
     * Sets the value of the expiredate property.
     * 
     */
    public void setExpiredate(long value) {
        this.expiredate = value;
    }

    /**
     * Gets the value of the sysid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSysid() {
        return sysid;
    }

    /**
     * Sets the value of the sysid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSysid(String value) {
        this.sysid = value;
    }

    /**
     * Gets the value of the client property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClient() {
        return client;
    }

    /**
     * Sets the value of the client property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClient(String value) {
        this.client = value;
    }

}
