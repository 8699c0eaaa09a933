/*
 * Holds search criteria as plain fields with getters and setters: a cisloZadosti number, a set of
 * state ids, the text fields osobniCislo through nazevUtvaru, and the dates datumOd and datumDo.
 * No field is validated or combined here.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dto;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ZadostiVyhledaniDTO {

	private Long cisloZadosti;
	/**
	 * Starts as an empty HashSet, so getStav returns a usable set until setStav replaces it;
	 * adding the same id twice keeps one copy.
	 */
	private Set<Long> stav = new HashSet<Long>();
	private String osobniCislo;
	private String username;
	private String jmeno;
	private String prijmeni;
	private String cisloUtvaru;
	private String nazevUtvaru;
	/**
	 * Both dates are stored as given; nothing here checks that datumOd precedes datumDo.
	 */
	private Date datumOd;
	private Date datumDo;

	public Long getCisloZadosti() {
		return cisloZadosti;
	}

	public void setCisloZadosti(Long cisloZadosti) {
		this.cisloZadosti = cisloZadosti;
	}

	public Set<Long> getStav() {
		return stav;
	}

	public void setStav(Set<Long> stav) {
		this.stav = stav;
	}

	public String getOsobniCislo() {
		return osobniCislo;
	}

	public void setOsobniCislo(String osobniCislo) {
		this.osobniCislo = osobniCislo;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getJmeno() {
		return jmeno;
	}

	public void setJmeno(String jmeno) {
		this.jmeno = jmeno;
	}

	public String getPrijmeni() {
		return prijmeni;
	}

	public void setPrijmeni(String prijmeni) {
		this.prijmeni = prijmeni;
	}

	public String getCisloUtvaru() {
		return cisloUtvaru;
	}

	public void setCisloUtvaru(String cisloUtvaru) {
		this.cisloUtvaru = cisloUtvaru;
	}

	public String getNazevUtvaru() {
		return nazevUtvaru;
	}

	public void setNazevUtvaru(String nazevUtvaru) {
		this.nazevUtvaru = nazevUtvaru;
	}

	public Date getDatumOd() {
		return datumOd;
	}

	public void setDatumOd(Date datumOd) {
		this.datumOd = datumOd;
	}

	public Date getDatumDo() {
		return datumDo;
	}

	public void setDatumDo(Date datumDo) {
		this.datumDo = datumDo;
	}

}
