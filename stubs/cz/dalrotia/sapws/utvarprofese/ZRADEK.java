/*
 * Stand-in written for this project. It replaces the JAX-WS client code (wsimport output) of
 * the SAP web service ZXX_GET_UTVAR_PROFESE, package cz.dalrotia.sapws.utvarprofese, which no
 * registry serves. Own code in the usual wsimport shape, with only the members StServiceImpl
 * (findRFC2, getUtvar, getProfese) and StSkupinaMistoDAOImpl use.
 * The RFC structure of a unit or profession row: id, abbreviation and name.
 */
package cz.dalrotia.sapws.utvarprofese;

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

	public void setID(String value) {
		this.id = value;
	}

	public String getZKRATKA() {
		return zkratka;
	}

	public void setZKRATKA(String value) {
		this.zkratka = value;
	}

	public String getNAZEV() {
		return nazev;
	}

	public void setNAZEV(String value) {
		this.nazev = value;
	}

}
