/*
 * A plain holder of five text values (mesic, sluzba, username, uzivatel and odbor), each with a
 * getter and setter and no logic, so every value stays null until it is set.
 */
package cz.dalrotia.dorsavo.s3.common.entity.view;

public class S3NulyzP5 {
	/**
	 * Kept as text, so no date or number check is applied to it.
	 */
	private String mesic;
	private String sluzba;
	private String username;
	private String uzivatel;
	private String odbor;
	
	public String getMesic() {
		return mesic;
	}
	public void setMesic(String mesic) {
		this.mesic = mesic;
	}
	public String getSluzba() {
		return sluzba;
	}
	public void setSluzba(String sluzba) {
		this.sluzba = sluzba;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUzivatel() {
		return uzivatel;
	}
	public void setUzivatel(String uzivatel) {
		this.uzivatel = uzivatel;
	}
	public String getOdbor() {
		return odbor;
	}
	public void setOdbor(String odbor) {
		this.odbor = odbor;
	}
}
