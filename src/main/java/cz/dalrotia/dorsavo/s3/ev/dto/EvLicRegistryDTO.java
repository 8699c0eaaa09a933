/*
 * Holds the form data for one license record of an item: its dates, version, count and note, an
 * uploaded file and the attachments already stored. It has no logic of its own; every field is
 * read and written only through its plain getter and setter.
 */
package cz.dalrotia.dorsavo.s3.ev.dto;

import cz.dalrotia.dorsavo.s3.data.dto.PrilohaDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public class EvLicRegistryDTO {
	/**
	 * Identifies the owning item, kept apart from id, which identifies this record itself.
	 */
	private Long evItemId;
	private Long id;
	private String nazev;
	private Date zacatek;
	private Date konec;
	private String verze;
	private Integer pocet;
	private String poznamka;
	/**
	 * Receives a ready-made text; nothing here builds it from the other fields.
	 */
	private String kdoKdy;
	/**
	 * Holds the raw upload from a multipart request, so it is set only when a file was actually
	 * submitted.
	 */
	private MultipartFile file;
	/**
	 * Starts as an empty list so callers can iterate or add without a null check, until setPrilohy
	 * replaces it.
	 */
	private List<PrilohaDTO> prilohy = new ArrayList<PrilohaDTO>(0);

	public String getKdoKdy() {
		return kdoKdy;
	}
	public void setKdoKdy(String kdoKdy) {
		this.kdoKdy = kdoKdy;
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
	public MultipartFile getFile() {
		return file;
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
}
