package cz.dalrotia.dorsavo.s3.wsdl.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getTicketDataResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getTicketDataResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sapuser" type="sapuser" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTicketDataResponse", propOrder = {
    "sapuser"
})
public class GetTicketDataResponse {

    // No @XmlElement, so the element name defaults to the field name. The element is optional, and
    // a null value is left out of the output.
    protected Sapuser sapuser;

    /**
     * Gets the value of the sapuser property.
     * 
     * @return
     *     possible object is
     *     {@link Sapuser }
     *     
     */
    public Sapuser getSapuser() {
        return sapuser;
    }

    /**
     * Sets the value of the sapuser property.
     * 
     * @param value
     *     allowed object is
     *     {@link Sapuser }
     *     
     */
    public void setSapuser(Sapuser value) {
        this.sapuser = value;
    }

}
