/*
 * Holds idSap, zkratka and nazev of one unit, fixed by the constructor because no setters exist;
 * any value, null included, is stored unchecked.
 */
package cz.dalrotia.dorsavo.s3.st.dto;

public class StRFCUtvarDTO {
	
	private Long idSap;
	private String zkratka;
	private String nazev;
	
	public StRFCUtvarDTO(Long idSap, String zkratka, String nazev) {
		this.idSap = idSap;
		this.zkratka = zkratka;
		this.nazev = nazev;
	}

	public Long getIdSap() {
		return idSap;
	}
	
	public String getZkratka() {
		return zkratka;
	}
	
	public String getNazev() {
		return nazev;
	}
	
}
