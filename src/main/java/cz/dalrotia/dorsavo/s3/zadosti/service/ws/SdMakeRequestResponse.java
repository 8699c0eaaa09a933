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
 *         &lt;element ref="idrequest" nillable=""/>
 *         &lt;element ref="success"/>
 *         &lt;element ref="error" nillable=""/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"idrequest", "success", "error"})
@XmlRootElement(name = "sdMakeRequestResponse")
public class SdMakeRequestResponse
{

    // A nil idrequest unmarshals to null, so callers must check for null before unboxing it.
    @XmlElement(required = true, type = Long.class, nillable = true)
    protected Long idrequest;
    // A primitive field: if success is absent from the reply, it stays false rather than becoming
    // null.
    protected boolean success;
    // A nil error arrives as null, which is distinct from an empty string.
    @XmlElement(required = true, nillable = true)
    protected String error;

    /**
     * Gets the value of the idrequest property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getIdrequest()
    {
        return idrequest;
    }

    /**
     * Sets the value of the idrequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setIdrequest(Long value)
    {
        this.idrequest = value;
    }

    /**
     * Gets the value of the success property.
     * 
     */
    public boolean isSuccess()
    {
        return success;
    }

    /**
     * Sets the value of the success property.
     * 
     */
    public void setSuccess(boolean value)
    {
        this.success = value;
    }

    /**
     * Gets the value of the error property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getError()
    {
        return error;
    }

    /**
     * Sets the value of the error property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setError(String value)
    {
        this.error = value;
    }

}
