/*
 * Stand-in written for this project. It replaces the JAX-WS client code (wsimport output) of
 * the SAP web service ZXX_GET_UTVAR_PROFESE, package cz.dalrotia.sapws.utvarprofese, which no
 * registry serves. Own code in the usual wsimport shape, with only the members StServiceImpl
 * (findRFC2, getUtvar, getProfese) and StSkupinaMistoDAOImpl use.
 * The RFC structure of one unit/profession pair.
 */
package cz.dalrotia.sapws.utvarprofese;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZRADEKPD", propOrder = { "utvar", "profese" })
public class ZRADEKPD {

	@XmlElement(name = "UTVAR")
	protected ZRADEK utvar;
	@XmlElement(name = "PROFESE")
	protected ZRADEK profese;

	public ZRADEK getUTVAR() {
		return utvar;
	}

	public ZRADEK getPROFESE() {
		return profese;
	}

}
