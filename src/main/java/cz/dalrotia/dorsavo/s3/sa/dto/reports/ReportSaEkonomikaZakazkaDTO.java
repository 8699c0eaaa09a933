/*
 * Report view of an SaEkonomikaZakazka entity: its id, six text values (inhw, insw, inv, pn,
 * nazev, akey) and insert/change audit stamps. The constructor fills them by copying matching bean
 * properties, and there is no other logic.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaZakazka;

import java.util.Date;

import org.springframework.beans.BeanUtils;

public class ReportSaEkonomikaZakazkaDTO {
    private Long id;
    private String inhw;
    private String insw;
    private String inv;
    private String pn;
    private String nazev;
    private String akey;

    /**
     * Audit stamps are copied the same way as the other fields, so they stay null when the entity
     * lacks matching properties.
     */
    private String kdoVlozil;
    private Date kdyVlozil;
    private String kdoZmenil;
    private Date kdyZmenil;

    /**
     * A null entity leaves all fields null. Otherwise matching is by property name, so renaming a
     * field here or in the entity stops that value from being copied without any error.
     */
    public ReportSaEkonomikaZakazkaDTO(SaEkonomikaZakazka z) {
        if (z != null) {
            BeanUtils.copyProperties(z, this);
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInhw() {
        return inhw;
    }

    public void setInhw(String inhw) {
        this.inhw = inhw;
    }

    public String getInsw() {
        return insw;
    }

    public void setInsw(String insw) {
        this.insw = insw;
    }

    public String getInv() {
        return inv;
    }

    public void setInv(String inv) {
        this.inv = inv;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    public String getAkey() {
        return akey;
    }

    public void setAkey(String akey) {
        this.akey = akey;
    }

    public String getKdoVlozil() {
        return kdoVlozil;
    }

    public void setKdoVlozil(String kdoVlozil) {
        this.kdoVlozil = kdoVlozil;
    }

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
}
