/*
 * Carries the five editable values of one service as plain properties with no checks: nazev,
 * oznaceni and poznamka are stored exactly as set, and depoId is a bare id rather than a loaded
 * object.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

/**
 * Edit form of one service. A null id means a new service.
 */
public class SaSluzbaDTO {

    private Long id;

    /**
     * Bare id; nothing here checks that it exists.
     */
    private Long depoId;

    private String nazev;

    private String oznaceni;

    private String poznamka;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getOznaceni() {
        return oznaceni;
    }

    public void setOznaceni(String oznaceni) {
        this.oznaceni = oznaceni;
    }

    public String getPoznamka() {
        return poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

}
