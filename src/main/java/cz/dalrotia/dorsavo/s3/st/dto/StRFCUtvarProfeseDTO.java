/*
 * Flat pairing of two records, each given as a Long id, a short code and a name: the u-prefixed
 * fields form the first record and the p-prefixed fields the second. It has only constructors and
 * accessors.
 */
package cz.dalrotia.dorsavo.s3.st.dto;

public class StRFCUtvarProfeseDTO {
	
	private Long uIdSap;
	private String uZkratka;
	private String uNazev;
	private Long pIdSap;
	private String pZkratka;
	private String pNazev;
	
	public StRFCUtvarProfeseDTO() {
	}
		
	/**
	 * Arguments map one to one onto fields in declaration order: the first three fill the u fields
	 * and the last three fill the p fields.
	 */
	public StRFCUtvarProfeseDTO(Long uIdSap, String uZkratka, String uNazev,
			Long pIdSap, String pZkratka, String pNazev) {
		this.uIdSap = uIdSap;
		this.uZkratka = uZkratka;
		this.uNazev = uNazev;
		this.pIdSap = pIdSap;
		this.pZkratka = pZkratka;
		this.pNazev = pNazev;
	}


	/**
	 * Accessor names capitalise the prefix letter (getUIdSap for field uIdSap); under the
	 * JavaBeans decapitalize rule the property name stays UIdSap, because its first two letters
	 * are upper case.
	 */
	public Long getUIdSap() {
		return uIdSap;
	}
	
	public void setUIdSap(Long uIdSap) {
		this.uIdSap = uIdSap;
	}
	
	public String getUZkratka() {
		return uZkratka;
	}
	
	public void setUZkratka(String uZkratka) {
		this.uZkratka = uZkratka;
	}
	
	public String getUNazev() {
		return uNazev;
	}
	
	public void setUNazev(String uNazev) {
		this.uNazev = uNazev;
	}
	
	public Long getPIdSap() {
		return pIdSap;
	}
	
	public void setPIdSap(Long pIdSap) {
		this.pIdSap = pIdSap;
	}
	
	public String getPZkratka() {
		return pZkratka;
	}
	
	public void setPZkratka(String pZkratka) {
		this.pZkratka = pZkratka;
	}
	
	public String getPNazev() {
		return pNazev;
	}
	
	public void setPNazev(String pNazev) {
		this.pNazev = pNazev;
	}
	
}
