/*
 * Stand-in written for this project. It replaces the JAX-WS client code (wsimport output) of
 * the SAP web service ZXX_GET_UTVAR_PROFESE, package cz.dalrotia.sapws.utvarprofese, which no
 * registry serves. Own code in the usual wsimport shape, with only the members StServiceImpl
 * (findRFC2, getUtvar, getProfese) and StSkupinaMistoDAOImpl use.
 * The response; callers read only the table of unit/profession pairs.
 */
package cz.dalrotia.sapws.utvarprofese;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "utvarprofese" })
@XmlRootElement(name = "ZXX_GET_UTVAR_PROFESE.Response")
public class ZXXGETUTVARPROFESEResponse {

	@XmlElement(name = "UTVARPROFESE")
	protected ZXXGETUTVARPROFESEResponse.UTVARPROFESE utvarprofese;

	public ZXXGETUTVARPROFESEResponse.UTVARPROFESE getUTVARPROFESE() {
		return utvarprofese;
	}

	/**
	 * Table of unit/profession pairs, one ZRADEKPD per item.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "item" })
	public static class UTVARPROFESE {

		protected List<ZRADEKPD> item;

		public List<ZRADEKPD> getItem() {
			if (item == null) {
				item = new ArrayList<ZRADEKPD>();
			}
			return this.item;
		}

	}

}
