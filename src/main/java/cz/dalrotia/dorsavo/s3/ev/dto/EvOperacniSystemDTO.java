/*
 * Carries an operating system's id, name and active flag; the three-argument constructor fills all
 * of them, and the empty one leaves them null for the setters.
 */
package cz.dalrotia.dorsavo.s3.ev.dto;

/**
 * DTO pro operační systém
 */
public class EvOperacniSystemDTO {

    private Long id;
    private String nazev;
    /**
     * A Boolean, so the flag can be null as well as true or false.
     */
    private Boolean aktivni;

    public EvOperacniSystemDTO() {
    }

    public EvOperacniSystemDTO(Long id, String nazev, Boolean aktivni) {
        this.id = id;
        this.nazev = nazev;
        this.aktivni = aktivni;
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

    public Boolean getAktivni() {
        return aktivni;
    }

    public void setAktivni(Boolean aktivni) {
        this.aktivni = aktivni;
    }

}
