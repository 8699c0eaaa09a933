/*
 * Stand-in written for this project. It replaces the JAX-WS client code (wsimport output) of
 * the SAP web service ZXX_GETUSERINFO, package cz.dalrotia.sapws.userinfo, which no registry serves.
 * Own code in the usual wsimport shape, with only the members StServiceImpl.findRFC1 uses.
 * The RFC structure of a person: personal number (ID) and user name (UNAME).
 */
package cz.dalrotia.sapws.userinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZOSOBA", propOrder = { "id", "uname" })
public class ZOSOBA {

	@XmlElement(name = "ID")
	protected String id;
	@XmlElement(name = "UNAME")
	protected String uname;

	public String getID() {
		return id;
	}

	public void setID(String value) {
		this.id = value;
	}

	public String getUNAME() {
		return uname;
	}

	public void setUNAME(String value) {
		this.uname = value;
	}

}
