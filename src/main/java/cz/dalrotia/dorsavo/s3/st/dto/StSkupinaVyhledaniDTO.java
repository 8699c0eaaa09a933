/*
 * Search criteria for groups, with utvar, profese, oblast and nazev held as strings. There is no
 * no-argument constructor, so an instance is built through one of the two constructors; the
 * three-argument one leaves nazev null.
 */
package cz.dalrotia.dorsavo.s3.st.dto;

public class StSkupinaVyhledaniDTO {
	
	/**
	 * Fields have package-private access, so classes in the same package may read and write them
	 * directly, bypassing the accessors.
	 */
	String utvar;
	String profese;
	String oblast;
	String nazev;
	
	public StSkupinaVyhledaniDTO(String utvar, String profese, String oblast) {
		super();
		this.utvar = utvar;
		this.profese = profese;
		this.oblast = oblast;
	}
	
	public StSkupinaVyhledaniDTO(String utvar, String profese, String oblast,
			String nazev) {
		super();
		this.utvar = utvar;
		this.profese = profese;
		this.oblast = oblast;
		this.nazev = nazev;
	}
	public String getUtvar() {
		return utvar;
	}
	public void setUtvar(String utvar) {
		this.utvar = utvar;
	}
	public String getProfese() {
		return profese;
	}
	public void setProfese(String profese) {
		this.profese = profese;
	}
	public String getOblast() {
		return oblast;
	}
	public void setOblast(String oblast) {
		this.oblast = oblast;
	}
	public String getNazev() {
		return nazev;
	}
	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
	
	

}
