/*
 * Stand-in written for this project. It replaces the JAX-WS client code (wsimport output) of
 * the SAP web service ZXX_GET_UTVAR_PROFESE, package cz.dalrotia.sapws.utvarprofese, which no
 * registry serves. Own code in the usual wsimport shape, with only the members StServiceImpl
 * (findRFC2, getUtvar, getProfese) and StSkupinaMistoDAOImpl use.
 * The request: unit and/or profession to search for (ZRADEK, "*" patterns allowed) and the three
 * tables, which callers always send empty so that SAP fills them in the response.
 */
package cz.dalrotia.sapws.utvarprofese;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "profese", "tabprofese", "utvar", "utvarprofese", "utvary" })
@XmlRootElement(name = "ZXX_GET_UTVAR_PROFESE")
public class ZXXGETUTVARPROFESE {

	@XmlElement(name = "PROFESE")
	protected ZRADEK profese;
	@XmlElement(name = "TABPROFESE")
	protected ZXXGETUTVARPROFESE.TABPROFESE tabprofese;
	@XmlElement(name = "UTVAR")
	protected ZRADEK utvar;
	@XmlElement(name = "UTVARPROFESE")
	protected ZXXGETUTVARPROFESE.UTVARPROFESE utvarprofese;
	@XmlElement(name = "UTVARY")
	protected ZXXGETUTVARPROFESE.UTVARY utvary;

	public void setPROFESE(ZRADEK value) {
		this.profese = value;
	}

	public void setTABPROFESE(ZXXGETUTVARPROFESE.TABPROFESE value) {
		this.tabprofese = value;
	}

	public void setUTVAR(ZRADEK value) {
		this.utvar = value;
	}

	public void setUTVARPROFESE(ZXXGETUTVARPROFESE.UTVARPROFESE value) {
		this.utvarprofese = value;
	}

	public void setUTVARY(ZXXGETUTVARPROFESE.UTVARY value) {
		this.utvary = value;
	}

	/**
	 * Table of professions; sent empty.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class TABPROFESE {
	}

	/**
	 * Table of unit/profession pairs; sent empty.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class UTVARPROFESE {
	}

	/**
	 * Table of units; sent empty.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class UTVARY {
	}

}
