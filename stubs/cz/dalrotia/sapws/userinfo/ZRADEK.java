/*
 * Stand-in written for this project. It replaces the JAX-WS client code (wsimport output) of
 * the SAP web service ZXX_GETUSERINFO, package cz.dalrotia.sapws.userinfo, which no registry serves.
 * Own code in the usual wsimport shape, with only the members StServiceImpl.findRFC1 uses.
 * The RFC structure of a unit or profession row: id, abbreviation and name.
 */
package cz.dalrotia.sapws.userinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZRADEK", propOrder = { "id", "zkratka", "nazev" })
public class ZRADEK {

	@XmlElement(name = "ID")
	protected String id;
	@XmlElement(name = "ZKRATKA")
	protected String zkratka;
	@XmlElement(name = "NAZEV")
	protected String nazev;

	public String getID() {
		return id;
	}

	public String getZKRATKA() {
		return zkratka;
	}

	public String getNAZEV() {
		return nazev;
	}

}
