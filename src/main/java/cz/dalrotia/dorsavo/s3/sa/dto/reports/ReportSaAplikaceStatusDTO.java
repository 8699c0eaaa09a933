package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikaceStatus;

import org.springframework.beans.BeanUtils;

public class ReportSaAplikaceStatusDTO {
    private Long id;
    private String nazev;

    /**
     * A null status leaves both fields null. Otherwise id and nazev are copied by matching name.
     */
    public ReportSaAplikaceStatusDTO(SaAplikaceStatus s) {
        if (s != null) {
            BeanUtils.copyProperties(s, this);
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }
}
