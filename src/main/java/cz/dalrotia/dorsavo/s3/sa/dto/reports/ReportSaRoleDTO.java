/*
 * A mutable bean holding one role's id, name, note, system name, price and calculation text, plus
 * insert and change audit pairs for reports.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import java.util.Date;

/**
 * No equals or hashCode is declared, so hash sets such as those in ReportSaOpravneniDTO treat two
 * instances with equal values as distinct.
 */
public class ReportSaRoleDTO {
	private Long idRole;
	private String nazev;	
	private String poznamka;
	private String kdoVlozil;
	private Date kdyVlozil;
	private String kdoZmenil;
	private Date kdyZmenil;
	private String sysname;
	/**
	 * cena is a boxed Double and may be null, so unboxing it in arithmetic would throw
	 * NullPointerException.
	 */
	private Double cena;
	private String kalkulace;
	
	
	public Long getIdRole() {
		return idRole;
	}
	public void setIdRole(Long idRole) {
		this.idRole = idRole;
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
	public String getKdoVlozil() {
		return kdoVlozil;
	}
	public void setKdoVlozil(String kdoVlozil) {
		this.kdoVlozil = kdoVlozil;
	}
	/**
	 * The Date is returned as the stored reference, not a copy, and the same holds for
	 * getKdyZmenil.
	 */
	public Date getKdyVlozil() {
		return kdyVlozil;
	}
	public void setKdyVlozil(Date kdyVlozil) {
		this.kdyVlozil = kdyVlozil;
	}
	public String getKdoZmenil() {
		return kdoZmenil;
	}
	public void setKdoZmenil(String kdoZmenil) {
		this.kdoZmenil = kdoZmenil;
	}
	public Date getKdyZmenil() {
		return kdyZmenil;
	}
	public void setKdyZmenil(Date kdyZmenil) {
		this.kdyZmenil = kdyZmenil;
	}
	public String getSysname() {
		return sysname;
	}
	public void setSysname(String sysname) {
		this.sysname = sysname;
	}

	public Double getCena() {
		return cena;
	}
	public void setCena(Double cena) {
		this.cena = cena;
	}
	public String getKalkulace() {
		return kalkulace;
	}
	public void setKalkulace(String kalkulace) {
		this.kalkulace = kalkulace;
	}

	
	
}
