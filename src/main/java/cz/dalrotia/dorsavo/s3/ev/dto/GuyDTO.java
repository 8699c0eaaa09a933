/*
 * Flattens one JdoItem and its parent JdoItem into plain user and unit strings for display. The
 * no-argument constructor leaves every field null, while the JdoItem constructor fills them and
 * sets cislo and spadapod to empty strings.
 */
package cz.dalrotia.dorsavo.s3.ev.dto;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;

public class GuyDTO {
	private String uzivatel;
	private String utvar;
	private String username;
	private String utvarNazev;
	private String cislo;
	private String spadapod;

	/**
	 * Given null, all fields stay null; otherwise username and uzivatel come from ja, and utvar
	 * and utvarNazev come from ja.getJdoItem(), which must therefore not be null.
	 */
	public GuyDTO(JdoItem ja) {
		if (ja != null) {
			this.username = ja.getOznaceni();
			this.uzivatel = ja.getPopis();
			this.utvarNazev = ja.getJdoItem().getPopis();
			this.utvar = ja.getJdoItem().getOznaceni();
			// Set to empty rather than left null, so pages can print these two fields without a
			// null check.
			this.spadapod = "";
			this.cislo = "";
		}
	}
	
	public GuyDTO() {
	}
	
	public String getUzivatel() {
		return uzivatel;
	}
	public void setUzivatel(String uzivatel) {
		this.uzivatel = uzivatel;
	}
	public String getUtvar() {
		return utvar;
	}
	public void setUtvar(String utvar) {
		this.utvar = utvar;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUtvarNazev() {
		return utvarNazev;
	}
	public void setUtvarNazev(String utvarNazev) {
		this.utvarNazev = utvarNazev;
	}
	public String getCislo() {
		return cislo;
	}
	public void setCislo(String cislo) {
		this.cislo = cislo;
	}
	public String getSpadapod() {
		return spadapod;
	}
	public void setSpadapod(String spadapod) {
		this.spadapod = spadapod;
	}
}
