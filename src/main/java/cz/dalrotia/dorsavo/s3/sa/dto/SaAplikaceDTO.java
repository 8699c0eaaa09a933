/*
 * Mutable bean carrying one record's scalar fields, where each private field has a plain getter
 * and setter that store and return the value unchanged. Nothing is validated, defaulted or
 * derived. Every field is a wrapper type or String, so a new instance reports null everywhere
 * until setters fill it, and readers must treat null as unset.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

public class SaAplikaceDTO {

    private Long id;

    private Long depoId;

    private String nazev;

    /**
     * Kept as a raw Long code rather than an enum, so any value, null included, is accepted and
     * its meaning is left to the code that reads it.
     */
    private Long status;

    private String poznamka;

    /**
     * Held as free text with no format check.
     */
    private String schvaleni;

    // SDC Kategorie řešitele
    private Long sdCategoryId;

    // SDC Skupina řešitele
    private Long sdSolverGroupId;
    
    // Text kategorie řešitele
    private String sdCategoryName;
    
    // Text skupiny řešitele
    private String sdSolverGroupName;
    
    // Jméno řešitele
    private String sdSolverUserName;
    
    // Login řešitele
    private String sdSolverUserLogin;

    public String getSchvaleni() {
        return schvaleni;
    }

    public void setSchvaleni(String schvaleni) {
        this.schvaleni = schvaleni;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public Long getDepoId() {
        return depoId;
    }

    public void setDepoId(Long depoId) {
        this.depoId = depoId;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Each id and its matching name field have separate setters, and nothing keeps sdCategoryId in
     * step with sdCategoryName or sdSolverGroupId in step with sdSolverGroupName. Whoever fills
     * the bean must set both halves of a pair.
     */
    public Long getSdCategoryId() {
        return sdCategoryId;
    }

    public void setSdCategoryId(Long sdCategoryId) {
        this.sdCategoryId = sdCategoryId;
    }

    public Long getSdSolverGroupId() {
        return sdSolverGroupId;
    }

    public void setSdSolverGroupId(Long sdSolverGroupId) {
        this.sdSolverGroupId = sdSolverGroupId;
    }

    public String getSdCategoryName() {
        return sdCategoryName;
    }

    public void setSdCategoryName(String sdCategoryName) {
        this.sdCategoryName = sdCategoryName;
    }

    public String getSdSolverGroupName() {
        return sdSolverGroupName;
    }

    public void setSdSolverGroupName(String sdSolverGroupName) {
        this.sdSolverGroupName = sdSolverGroupName;
    }

	public String getSdSolverUserName() {
		return sdSolverUserName;
	}

	public void setSdSolverUserName(String sdSolverUserName) {
		this.sdSolverUserName = sdSolverUserName;
	}

	/**
	 * Login and display name of the same person are also stored independently, so one may be set
	 * while the other stays null.
	 */
	public String getSdSolverUserLogin() {
		return sdSolverUserLogin;
	}

	public void setSdSolverUserLogin(String sdSolverUserLogin) {
		this.sdSolverUserLogin = sdSolverUserLogin;
	}

}
