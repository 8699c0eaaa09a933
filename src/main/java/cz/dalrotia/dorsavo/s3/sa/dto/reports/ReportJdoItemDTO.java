/*
 * Mutable bean holding one report item: two numeric ids, a type code and type name, several text
 * labels, a start/end date pair, an organization string, a status code and insert/change audit
 * stamps. It has no behavior beyond paired getters and setters, so every field stays null until a
 * caller sets it. One field is typed as this same class, which lets items link to one another.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import java.util.Date;

public class ReportJdoItemDTO {
    private Long jid;
    private Long joid;
    /**
     * Link to another item of the same class, null unless set. Code that follows these links
     * repeatedly has to stop on null, because the class puts no limit on how they chain.
     */
    private ReportJdoItemDTO utvar;
    private String typZkr;
    private String typNazev;
    private String oznaceni;
    private String heslo;
    private String extId;
    private String popis;
    /**
     * Start and end dates of the item; the class does not check their order, and either may be
     * null.
     */
    private Date zacatek;
    private Date konec;
    private String organizace;
    /**
     * Boxed, so an unset status stays null instead of defaulting to 0; unboxing it without a null
     * check throws.
     */
    private Integer status;
    /**
     * Insertion time and user, then last-change time and user, all filled by whoever builds the
     * item.
     */
    private Date kdyVlozil;
    private String kdoVlozil;
    private Date kdyZmenil;
    private String kdoZmenil;

    public Long getJid() {
        return jid;
    }

    public void setJid(Long jid) {
        this.jid = jid;
    }

    public Long getJoid() {
        return joid;
    }

    public void setJoid(Long joid) {
        this.joid = joid;
    }

    public ReportJdoItemDTO getUtvar() {
        return utvar;
    }

    /**
     * Stores the given reference as is, so later changes to that object show through this item.
     */
    public void setUtvar(ReportJdoItemDTO utvar) {
        this.utvar = utvar;
    }

    public String getTypZkr() {
        return typZkr;
    }

    public void setTypZkr(String typZkr) {
        this.typZkr = typZkr;
    }

    public String getTypNazev() {
        return typNazev;
    }

    public void setTypNazev(String typNazev) {
        this.typNazev = typNazev;
    }

    public String getOznaceni() {
        return oznaceni;
    }

    public void setOznaceni(String oznaceni) {
        this.oznaceni = oznaceni;
    }

    public String getHeslo() {
        return heslo;
    }

    public void setHeslo(String heslo) {
        this.heslo = heslo;
    }

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public String getPopis() {
        return popis;
    }

    public void setPopis(String popis) {
        this.popis = popis;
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

    public String getOrganizace() {
        return organizace;
    }

    public void setOrganizace(String organizace) {
        this.organizace = organizace;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getKdyVlozil() {
        return kdyVlozil;
    }

    public void setKdyVlozil(Date kdyVlozil) {
        this.kdyVlozil = kdyVlozil;
    }

    public String getKdoVlozil() {
        return kdoVlozil;
    }

    public void setKdoVlozil(String kdoVlozil) {
        this.kdoVlozil = kdoVlozil;
    }

    public Date getKdyZmenil() {
        return kdyZmenil;
    }

    public void setKdyZmenil(Date kdyZmenil) {
        this.kdyZmenil = kdyZmenil;
    }

    public String getKdoZmenil() {
        return kdoZmenil;
    }

    public void setKdoZmenil(String kdoZmenil) {
        this.kdoZmenil = kdoZmenil;
    }
}
