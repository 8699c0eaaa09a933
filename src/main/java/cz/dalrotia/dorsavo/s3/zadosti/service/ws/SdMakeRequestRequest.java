package cz.dalrotia.dorsavo.s3.zadosti.service.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="idcustomer"/>
 *         &lt;element ref="idcategory" nillable=""/>
 *         &lt;element ref="idsolver" nillable=""/>
 *         &lt;element ref="idsolvergroup" nillable=""/>
 *         &lt;element ref="idinfouser" nillable=""/>
 *         &lt;element ref="idsignuser" nillable=""/>
 *         &lt;element ref="idstatiis" nillable=""/>
 *         &lt;element ref="requestnumber" nillable=""/>
 *         &lt;element ref="subject"/>
 *         &lt;element ref="description" nillable=""/>
 *         &lt;element ref="descriptionchild" nillable=""/>
 *         &lt;element ref="users" nillable=""/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"idcustomer", "idcategory", "idsolver", "idsolvergroup", "idinfouser", "idsignuser", "idstatiis", "requestnumber", "subject", "description", "descriptionchild", "users"})
@XmlRootElement(name = "sdMakeRequestRequest")
public class SdMakeRequestRequest
{

    // Field order does not affect the XML. propOrder fixes the sequence the schema requires, and
    // every field must be listed there. idcustomer is required but not nillable. A null field is
    // simply left out of the output, so it must be set before the request is sent.
    @XmlElement(required = true)
    protected String idcustomer;
    // Required and nillable: a null value is still written, as an empty element marked xsi:nil, so
    // the element is always present. The same holds for every field below that carries both flags.
    @XmlElement(required = true, nillable = true)
    protected String idcategory;
    @XmlElement(required = true, nillable = true)
    protected String idsolver;
    @XmlElement(required = true, nillable = true)
    protected String idsolvergroup;
    @XmlElement(required = true, nillable = true)
    protected String idinfouser;
    @XmlElement(required = true, nillable = true)
    protected String idsignuser;
    @XmlElement(required = true, nillable = true)
    protected String idstatiis;
    @XmlElement(required = true, nillable = true)
    protected String requestnumber;
    // Like idcustomer, subject has no nil form. Leaving it null drops the element from the
    // request.
    @XmlElement(required = true)
    protected String subject;
    @XmlElement(required = true, nillable = true)
    protected String description;
    @XmlElement(required = true, nillable = true)
    protected String descriptionchild;
    // users may be nil. When it is set but holds no ids, an empty users element is written.
    @XmlElement(required = true, nillable = true)
    protected Users users;

    /**
     * Gets the value of the idcustomer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdcustomer()
    {
        return idcustomer;
    }

    /**
     * Sets the value of the idcustomer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdcustomer(String value)
    {
        // Setters store the value as given, with no null or empty check.
        this.idcustomer = value;
    }

    /**
     * Gets the value of the idcategory property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdcategory()
    {
        return idcategory;
    }

    /**
     * Sets the value of the idcategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdcategory(String value)
    {
        this.idcategory = value;
    }

    /**
     * Gets the value of the idsolver property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdsolver()
    {
        return idsolver;
    }

    /**
     * Sets the value of the idsolver property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdsolver(String value)
    {
        this.idsolver = value;
    }

    /**
     * Gets the value of the idsolvergroup property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdsolvergroup()
    {
        return idsolvergroup;
    }

    /**
     * Sets the value of the idsolvergroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdsolvergroup(String value)
    {
        this.idsolvergroup = value;
    }

    /**
     * Gets the value of the idinfouser property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdinfouser()
    {
        return idinfouser;
    }

    /**
     * Sets the value of the idinfouser property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdinfouser(String value)
    {
        this.idinfouser = value;
    }

    /**
     * Gets the value of the idsignuser property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdsignuser()
    {
        return idsignuser;
    }

    /**
     * Sets the value of the idsignuser property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdsignuser(String value)
    {
        this.idsignuser = value;
    }

    /**
     * Gets the value of the idstatiis property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdstatiis()
    {
        return idstatiis;
    }

    /**
     * Sets the value of the idstatiis property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdstatiis(String value)
    {
        this.idstatiis = value;
    }

    /**
     * Gets the value of the requestnumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestnumber()
    {
        return requestnumber;
    }

    /**
     * Sets the value of the requestnumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestnumber(String value)
    {
        this.requestnumber = value;
    }

    /**
     * Gets the value of the subject property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubject()
    {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubject(String value)
    {
        this.subject = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value)
    {
        this.description = value;
    }

    /**
     * Gets the value of the descriptionchild property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescriptionchild()
    {
        return descriptionchild;
    }

    /**
     * Sets the value of the descriptionchild property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescriptionchild(String value)
    {
        this.descriptionchild = value;
    }

    /**
     * Gets the value of the users property.
     * 
     * @return
     *     possible object is
     *     {@link Users }
     *     
     */
    public Users getUsers()
    {
        return users;
    }

    /**
     * Sets the value of the users property.
     * 
     * @param value
     *     allowed object is
     *     {@link Users }
     *     
     */
    public void setUsers(Users value)
    {
        // Stores the reference, not a copy, so later changes to that Users list show up in this
        // request.
        this.users = value;
    }

}
