/*
 * Holds one record tied to an item through evItemId: start and end Dates, text fields and an
 * Integer pocet, together with an uploaded MultipartFile and a PrilohaDTO list. It defines no
 * equals or hashCode, so sets of these DTOs, such as the one in EvItemsDTO, compare instances by
 * identity.
 */
package cz.dalrotia.dorsavo.s3.ev.dto;

import cz.dalrotia.dorsavo.s3.data.dto.PrilohaDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public class EvLicFakturyDTO 
{
	private Long evItemId;
	private Long id;
	private String nazev;
	private Date zacatek;
	private Date konec;
	private String dodavatel;
	private String verze;
	/**
	 * Boxed, so it stays null until set, and code that unboxes it must check first.
	 */
	private Integer pocet;
	private String doklad;
	private String kdoKdy;
	private String poznamka;
	private MultipartFile file;
	/**
	 * Starts as an empty list, so getPrilohy is non-null on a new instance. setPrilohy stores the
	 * given list itself rather than a copy.
	 */
	private List<PrilohaDTO> prilohy = new ArrayList<PrilohaDTO>(0);
	
	public MultipartFile getFile() {
		return file;
	}
	public String getKdoKdy() {
		return kdoKdy;
	}
	public void setKdoKdy(String kdoKdy) {
		this.kdoKdy = kdoKdy;
	}
	public void setFile(MultipartFile file) {
		this.file = file;
	}
	public List<PrilohaDTO> getPrilohy() {
		return prilohy;
	}
	public void setPrilohy(List<PrilohaDTO> prilohy) {
		this.prilohy = prilohy;
	}

	public Long getEvItemId() {
		return evItemId;
	}
	public void setEvItemId(Long evItemId) {
		this.evItemId = evItemId;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	public Date getZacatek() {
		return zacatek;
	}
	public void setZacatek(Date zacatek) {
		this.zacatek = zacatek;
	}
	public Date getKonec() {
		return konec;
	}
	public void setKonec(Date konec) {
		this.konec = konec;
	}
	public String getDodavatel() {
		return dodavatel;
	}
	public void setDodavatel(String dodavatel) {
		this.dodavatel = dodavatel;
	}
	public String getVerze() {
		return verze;
	}
	public void setVerze(String verze) {
		this.verze = verze;
	}
	public Integer getPocet() {
		return pocet;
	}
	public void setPocet(Integer pocet) {
		this.pocet = pocet;
	}
	public String getDoklad() {
		return doklad;
	}
	public void setDoklad(String doklad) {
		this.doklad = doklad;
	}
	public String getPoznamka() {
		return poznamka;
	}
	public void setPoznamka(String poznamka) {
		this.poznamka = poznamka;
	}
	public String getNazev() {
		return nazev;
	}
	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

}
