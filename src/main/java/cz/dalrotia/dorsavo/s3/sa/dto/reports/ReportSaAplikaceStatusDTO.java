package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikaceStatus;

import org.springframework.beans.BeanUtils;

public class ReportSaAplikaceStatusDTO {
    private String nazev;

    /**
     * A null status leaves nazev null. Otherwise it is copied by matching name.
     */
    public ReportSaAplikaceStatusDTO(SaAplikaceStatus s) {
        if (s != null) {
            BeanUtils.copyProperties(s, this);
        }
    }

    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }
}
