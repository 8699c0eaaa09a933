package cz.dalrotia.dorsavo.s3.zadosti.service.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *       &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="iduser"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"iduser"})
public class Users
{

    // Stays null until first read through getIduser. There is no setter, so callers fill the list
    // in place.
    protected List<String> iduser;

    /**
     * Gets the value of the iduser property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the iduser property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIduser().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getIduser()
    {
        // Created lazily so the getter never returns null. An empty list writes no iduser
        // elements, which the schema allows (minOccurs 0).
        if (iduser == null)
        {
            iduser = new ArrayList<String>();
        }
        return this.iduser;
    }

}
