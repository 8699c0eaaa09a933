/*
 * Report view of one SaAplikace entity, built by copying matching bean properties and wrapping the
 * entity's status in a ReportSaAplikaceStatusDTO. After construction the fields are plain mutable
 * properties, and getPoznamka255 offers a length-limited form of the note for output.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.Date;

import org.springframework.beans.BeanUtils;

public class ReportSaAplikaceDTO {
    private Long id;
    private ReportSaAplikaceStatusDTO status;
    private String nazev;
    private String poznamka;
    private String kdoVlozil;
    private Date kdyVlozil;
    private String kdoZmenil;
    private Date kdyZmenil;
    private Long depoId;

    /**
     * With a null entity nothing is copied, and every field, status included, stays null.
     */
    public ReportSaAplikaceDTO(SaAplikace a) {
        if (a != null) {
            // Spring's BeanUtils copies each readable entity property into the writable property
            // of this object that has the same name and a compatible type; properties without a
            // match are skipped.
            BeanUtils.copyProperties(a, this);
            // Runs after the bulk copy, so this field ends up holding the wrapper built from the
            // entity's own status.
            this.status = new ReportSaAplikaceStatusDTO(a.getSaAplikaceStatus());
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ReportSaAplikaceStatusDTO getStatus() {
        return status;
    }

    public void setStatus(ReportSaAplikaceStatusDTO status) {
        this.status = status;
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

    /**
     * Passes the note and a limit of 255 to StringsUtils.cutToLengthWithDots; the stored note is
     * left unchanged.
     */
    public String getPoznamka255(){
        return StringsUtils.cutToLengthWithDots(poznamka,255);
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

    public Long getDepoId() {
        return depoId;
    }

    public void setDepoId(Long depoId) {
        this.depoId = depoId;
    }
}
