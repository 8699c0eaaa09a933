package cz.dalrotia.dorsavo.s3.wsdl.sap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getTicketDataDResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getTicketDataDResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ticketData" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTicketDataDResponse", propOrder = {
    "_return"
})
public class GetTicketDataDResponse {

    // "return" is a Java keyword, so the field is _return and the element name is set explicitly.
    // propOrder names the field, not the element. The schema has minOccurs 0, so null means no
    // element.
    @XmlElement(name = "return")
    protected TicketData _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link TicketData }
     *     
     */
    public TicketData getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link TicketData }
     *     
     */
    public void setReturn(TicketData value) {
        this._return = value;
    }

}
