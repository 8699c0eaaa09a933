/*
 * Flattens a service into the three text values a report prints, filled once in the constructor by
 * copying same-named properties from the entity; nothing else from the entity is kept, so report
 * code never holds the entity itself.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;

import org.springframework.beans.BeanUtils;

public class ReportSaSluzbaDTO {
    private String oznaceni;
    private String nazev;
    private String poznamka;

    /**
     * A null entity leaves every field null. Otherwise properties are copied by matching name.
     */
    public ReportSaSluzbaDTO(SaSluzba s) {
        if (s != null) {
            BeanUtils.copyProperties(s, this);
        }
    }

    public String getOznaceni() {
        return oznaceni;
    }

    public void setOznaceni(String oznaceni) {
        this.oznaceni = oznaceni;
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
}
