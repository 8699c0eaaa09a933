/*
 * Stand-in written for this project. It replaces the JAX-WS client code (wsimport output) of
 * the SAP web service ZXX_GETUSERINFO, package cz.dalrotia.sapws.userinfo, which no registry serves.
 * Own code in the usual wsimport shape, with only the members StServiceImpl.findRFC1 uses.
 * The request: the person (ZOSOBA) looked up by personal number and/or user name.
 */
package cz.dalrotia.sapws.userinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "osoba" })
@XmlRootElement(name = "ZXX_GETUSERINFO")
public class ZXXGETUSERINFO {

	@XmlElement(name = "OSOBA")
	protected ZOSOBA osoba;

	public void setOSOBA(ZOSOBA value) {
		this.osoba = value;
	}

}
