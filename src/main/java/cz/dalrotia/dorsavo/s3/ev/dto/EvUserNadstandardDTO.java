/*
 * Carries one row of a user's above-standard assignment of an item to the view, joining ids with
 * display names, identifying numbers, approval data and validity dates. It has only fields and
 * accessors, with no defaults, checks or derived values, so every field stays null until its
 * setter is called.
 */
package cz.dalrotia.dorsavo.s3.ev.dto;

import java.util.Date;

public class EvUserNadstandardDTO {
    /**
     * Identifies this assignment row itself; the other ids point to related records.
     */
    private Long evUserNadstandardId;
    /**
     * Paired with vlastnictviNazev: the id is stored for lookups and the name is carried only for
     * display, so the two must be set together or the view shows a stale name.
     */
    private Long idVlastnictvi;
    private String vlastnictviNazev;
    /**
     * Paired with evItemsName in the same way, id for linking and name for showing.
     */
    private Long evItemsId;
    private String evItemsName;
    /**
     * Kept as a String, unlike the Long ids around it, so callers must not treat it as a number.
     */
    private String jdoItemId;
    /**
     * A wrapper Integer, so an unset amount is null rather than zero and callers must handle both.
     */
    private Integer amount;
    private String request;
    /**
     * Along with the two fields after it, a free-text identifying value copied as given, with no
     * format enforced here.
     */
    private String vyrobniCislo;
    private String inventarniCislo;
    private String identifikace;
    private String mistnost;
    private String zakazka;
    /**
     * Forms a group with kdySchvalil and kdoSchvalil2, one date shared by two name fields, so a
     * second name carries no date of its own.
     */
    private String kdoSchvalil;
    private Date kdySchvalil;
    private String kdoSchvalil2;
    private String poznamka;
	/**
	 * Both Date fields below may be null; nothing here orders them against each other or against
	 * kdySchvalil.
	 */
	private Date platnostDo;
	private Date odebrano;    
    private String alias;

	public String getEvItemsName() {
		return evItemsName;
	}

	public void setEvItemsName(String evItemsName) {
		this.evItemsName = evItemsName;
	}

	public Long getEvUserNadstandardId() {
		return evUserNadstandardId;
	}

	public void setEvUserNadstandardId(Long evUserNadstandardId) {
		this.evUserNadstandardId = evUserNadstandardId;
	}

	public Long getEvItemsId() {
		return evItemsId;
	}

	public void setEvItemsId(Long evItemsId) {
		this.evItemsId = evItemsId;
	}

	public String getJdoItemId() {
		return jdoItemId;
	}

	public void setJdoItemId(String jdoItemId) {
		this.jdoItemId = jdoItemId;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public String getIdentifikace() {
		return identifikace;
	}

	public void setIdentifikace(String identifikace) {
		this.identifikace = identifikace;
	}

	public String getMistnost() {
		return mistnost;
	}

	public void setMistnost(String mistnost) {
		this.mistnost = mistnost;
	}

	public String getZakazka() {
		return zakazka;
	}

	public void setZakazka(String zakazka) {
		this.zakazka = zakazka;
	}

	public String getKdoSchvalil() {
		return kdoSchvalil;
	}

	public void setKdoSchvalil(String kdoSchvalil) {
		this.kdoSchvalil = kdoSchvalil;
	}

	public Date getKdySchvalil() {
		return kdySchvalil;
	}

	public void setKdySchvalil(Date kdySchvalil) {
		this.kdySchvalil = kdySchvalil;
	}

	public String getKdoSchvalil2() {
		return kdoSchvalil2;
	}

	public void setKdoSchvalil2(String kdoSchvalil2) {
		this.kdoSchvalil2 = kdoSchvalil2;
	}

	public String getPoznamka() {
		return poznamka;
	}

	public void setPoznamka(String poznamka) {
		this.poznamka = poznamka;
	}

	public String getVyrobniCislo() {
		return vyrobniCislo;
	}

	public void setVyrobniCislo(String vyrobniCislo) {
		this.vyrobniCislo = vyrobniCislo;
	}

	public String getInventarniCislo() {
		return inventarniCislo;
	}

	public void setInventarniCislo(String inventarniCislo) {
		this.inventarniCislo = inventarniCislo;
	}

	public Long getIdVlastnictvi() {
		return idVlastnictvi;
	}

	public void setIdVlastnictvi(Long idVlastnictvi) {
		this.idVlastnictvi = idVlastnictvi;
	}

	public String getVlastnictviNazev() {
		return vlastnictviNazev;
	}

	public void setVlastnictviNazev(String vlastnictviNazev) {
		this.vlastnictviNazev = vlastnictviNazev;
	}

	public Date getPlatnostDo() {
		return platnostDo;
	}
	
	public void setPlatnostDo(Date platnostDo) {
		this.platnostDo = platnostDo;
	}

	public Date getOdebrano() {
		return odebrano;
	}

	public void setOdebrano(Date odebrano) {
		this.odebrano = odebrano;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

}
