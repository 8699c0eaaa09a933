package cz.dalrotia.dorsavo.s3.data.dto;

/**
 * Carries only the id, nazev and obsah of a Text. The inserting user and time are not included.
 */
public class TextDTO {

	private Long idText;
	private String nazev;
	private String obsah;

	public Long getIdText() {
		return idText;
	}
	public void setIdText(Long idText) {
		this.idText = idText;
	}
	public String getNazev() {
		return nazev;
	}
	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
	public String getObsah() {
		return obsah;
	}
	public void setObsah(String obsah) {
		this.obsah = obsah;
	}
}
