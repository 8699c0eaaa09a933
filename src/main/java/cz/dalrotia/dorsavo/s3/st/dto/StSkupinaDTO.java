/*
 * Serializable flat form of a group record. Group, status, utvar, profese and druh are held as
 * Long values, and name, note, sluzba and aplikace as strings. Related records appear only as
 * these scalar values, never as nested objects.
 */
package cz.dalrotia.dorsavo.s3.st.dto;

import java.io.Serializable;

public class StSkupinaDTO implements Serializable{
	
	private Long idSkupina;
	private Long status;
	private Long utvar;
	private Long profese;
	private String nazev;
	private String poznamka;
	private Long druh;
	/**
	 * Here sluzba is a String, whereas StStandardDTO holds its sluzba as a Long.
	 */
	private String sluzba;
	private String aplikace;
	
	public Long getIdSkupina() {
		return idSkupina;
	}
	public void setIdSkupina(Long idSkupina) {
		this.idSkupina = idSkupina;
	}
	public Long getStatus() {
		return status;
	}
	public void setStatus(Long status) {
		this.status = status;
	}
	public String getNazev() {
		return nazev;
	}
	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
	public String getPoznamka() {
		return poznamka;
	}
	public void setPoznamka(String poznamka) {
		this.poznamka = poznamka;
	}
	public Long getUtvar() {
		return utvar;
	}
	public void setUtvar(Long utvar) {
		this.utvar = utvar;
	}
	public Long getProfese() {
		return profese;
	}
	public void setProfese(Long profese) {
		this.profese = profese;
	}
	public String getSluzba() {
		return sluzba;
	}
	public void setSluzba(String sluzba) {
		this.sluzba = sluzba;
	}
	public String getAplikace() {
		return aplikace;
	}
	public void setAplikace(String aplikace) {
		this.aplikace = aplikace;
	}
	public Long getDruh() {
		return druh;
	}
	public void setDruh(Long druh) {
		this.druh = druh;
	}	

}
