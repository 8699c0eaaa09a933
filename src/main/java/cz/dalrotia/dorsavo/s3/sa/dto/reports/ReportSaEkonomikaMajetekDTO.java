/*
 * Report view of an SaEkonomikaMajetek entity: its id, im value, note and insert/change audit
 * stamps. The constructor fills them by copying matching bean properties, and they stay mutable
 * afterwards.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaMajetek;

import java.util.Date;

import org.springframework.beans.BeanUtils;

public class ReportSaEkonomikaMajetekDTO {
    private Long id;
    private String im;
    private String poznamka;

    /**
     * Insertion pair followed by last-change pair, each taken from the entity only when it exposes
     * properties with these exact names.
     */
    private String kdoVlozil;
    private Date kdyVlozil;
    private String kdoZmenil;
    private Date kdyZmenil;

    /**
     * A null entity leaves every field null. Otherwise each entity property with the same name and
     * a compatible type overwrites the field, and fields without a counterpart stay null.
     */
    public ReportSaEkonomikaMajetekDTO(SaEkonomikaMajetek m) {
        if (m != null) {
            BeanUtils.copyProperties(m, this);
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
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
