/*
 * Carries one system setting as strings (name, description, note, hodnota and hodnoty) plus its
 * id, with plain accessors and no checks.
 */
package cz.dalrotia.dorsavo.s3.common.dto.admin;

/**
 * DTO Nastaveni - polozka systemoveho nastaveni
 */
public class NastaveniDTO {

    private Long id;
    private String nazev;
    private String popis;
    private String poznamka;
    private String hodnota;
    private String hodnoty;

    /**
     * Empty constructor, so code can create the object and fill it through the setters.
     */
    public NastaveniDTO() {
    }

    /**
     * Short form for a setting known only by name and value; id, popis, poznamka and hodnoty stay
     * null.
     */
    public NastaveniDTO(String nazev, String hodnota) {
        this.nazev = nazev;
        this.hodnota = hodnota;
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

    public String getPopis() {
        return popis;
    }

    public void setPopis(String popis) {
        this.popis = popis;
    }

    public String getPoznamka() {
        return poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    public String getHodnota() {
        return hodnota;
    }

    public void setHodnota(String hodnota) {
        this.hodnota = hodnota;
    }

    public String getHodnoty() {
        return hodnoty;
    }

    public void setHodnoty(String hodnoty) {
        this.hodnoty = hodnoty;
    }
}
