/*
 * Stand-in written for this project. It replaces the JAX-WS client code (wsimport output) of
 * the SAP web service ZXX_GETUSERINFO, package cz.dalrotia.sapws.userinfo, which no registry serves.
 * Own code in the usual wsimport shape, with only the members StServiceImpl.findRFC1 uses.
 * The response: the person, their unit and profession, and the table of superior units.
 */
package cz.dalrotia.sapws.userinfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "osoba", "profese", "utvar", "utvary" })
@XmlRootElement(name = "ZXX_GETUSERINFO.Response")
public class ZXXGETUSERINFOResponse {

	@XmlElement(name = "OSOBA")
	protected ZOSOBA osoba;
	@XmlElement(name = "PROFESE")
	protected ZRADEK profese;
	@XmlElement(name = "UTVAR")
	protected ZRADEK utvar;
	@XmlElement(name = "UTVARY")
	protected ZXXGETUSERINFOResponse.UTVARY utvary;

	public ZOSOBA getOSOBA() {
		return osoba;
	}

	public ZRADEK getPROFESE() {
		return profese;
	}

	public ZRADEK getUTVAR() {
		return utvar;
	}

	public ZXXGETUSERINFOResponse.UTVARY getUTVARY() {
		return utvary;
	}

	/**
	 * Table of superior units, one ZRADEK per item.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "item" })
	public static class UTVARY {

		protected List<ZRADEK> item;

		public List<ZRADEK> getItem() {
			if (item == null) {
				item = new ArrayList<ZRADEK>();
			}
			return this.item;
		}

	}

}
