/*
 * Flat result row of names, ids, counts and a price, filled through its setters and later grouped
 * by the brief group DTOs. The two count setters accept any Number and narrow it to Integer, while
 * the other setters store their argument as given.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;

public class SaAppsBriefDTO {
    /**
     * Service and application each come as a name plus id pair, matching the constructor arguments
     * of SaAppSluzbaBriefDTO and SaAppAplikaceBriefDTO.
     */
    private String sluzba;
    private Long sluzbaId;
    private String aplikace;
    private Long aplikaceId;
    private Integer pocet;
    private Integer hodnoceni;
    private Double cena;
    private SaRole saRole;
    private String utvar;
    private String uzivatel;

    public Integer getHodnoceni() {
        return hodnoceni;
    }

    /**
     * intValue narrows without a range check: a Long of 3000000000 wraps to -1294967296. A null
     * argument stays null rather than becoming 0.
     */
    public void setHodnoceni(Number hodnoceni) {
        // Filled by aliasToBean from count/sum, which Hibernate returns as Long.
        this.hodnoceni = hodnoceni == null ? null : hodnoceni.intValue();
    }

    public Long getSluzbaId() {
        return sluzbaId;
    }

    public void setSluzbaId(Long sluzbaId) {
        this.sluzbaId = sluzbaId;
    }

    public Long getAplikaceId() {
        return aplikaceId;
    }

    public void setAplikaceId(Long aplikaceId) {
        this.aplikaceId = aplikaceId;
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

    public Integer getPocet() {
        return pocet;
    }

    /**
     * Same narrowing as setHodnoceni: 5L becomes 5, and null is kept as null.
     */
    public void setPocet(Number pocet) {
        // Filled by aliasToBean from count/sum, which Hibernate returns as Long.
        this.pocet = pocet == null ? null : pocet.intValue();
    }

    public Double getCena() {
        return cena;
    }

    public void setCena(Double cena) {
        this.cena = cena;
    }

    public SaRole getSaRole() {
        return saRole;
    }

    /**
     * Holds the entity reference itself, not a copy, so changes made to it elsewhere show up here.
     */
    public void setSaRole(SaRole saRole) {
        this.saRole = saRole;
    }

    public String getUtvar() {
        return utvar;
    }

    public void setUtvar(String utvar) {
        this.utvar = utvar;
    }

    public String getUzivatel() {
        return uzivatel;
    }

    public void setUzivatel(String uzivatel) {
        this.uzivatel = uzivatel;
    }

}
