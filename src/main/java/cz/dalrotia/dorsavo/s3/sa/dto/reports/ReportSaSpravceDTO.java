/*
 * A plain mutable bean with five string fields, each null until its setter runs. It has no
 * constructor logic, no derived values and no equals or hashCode, so two beans with equal values
 * stay distinct in hash collections.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

public class ReportSaSpravceDTO {

	private String username;
	private String jmeno;
	private String jdoItemName;
	private String oznaceniTyp;
	private String oznaceniNazev;
	
	public String getJmeno() {
		return jmeno;
	}
	public void setJmeno(String jmeno) {
		this.jmeno = jmeno;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getJdoItemName() {
		return jdoItemName;
	}
	public void setJdoItemName(String jdoItemName) {
		this.jdoItemName = jdoItemName;
	}
	public String getOznaceniTyp() {
		return oznaceniTyp;
	}
	public void setOznaceniTyp(String oznaceniTyp) {
		this.oznaceniTyp = oznaceniTyp;
	}
	public String getOznaceniNazev() {
		return oznaceniNazev;
	}
	public void setOznaceniNazev(String oznaceniNazev) {
		this.oznaceniNazev = oznaceniNazev;
	}
	
	
}
