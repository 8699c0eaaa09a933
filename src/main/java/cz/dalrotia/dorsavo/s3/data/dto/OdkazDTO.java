/*
 * Plain holder for idOdkaz, nazev and link with no conversion logic; the three-argument
 * constructor sets all of them, and the no-argument one leaves them null for the setters.
 */
package cz.dalrotia.dorsavo.s3.data.dto;

public class OdkazDTO {

	private Long idOdkaz;
	private String nazev;
	private String link;

	public OdkazDTO() {
		super();
	}
	
	public OdkazDTO(Long idOdkaz, String nazev, String link) {
		this.idOdkaz = idOdkaz;
		this.nazev = nazev;
		this.link = link;
	}
	
	public Long getIdOdkaz() {
		return idOdkaz;
	}
	public void setIdOdkaz(Long idOdkaz) {
		this.idOdkaz = idOdkaz;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}

	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
}
