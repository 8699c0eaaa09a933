package cz.dalrotia.dorsavo.s3.ev.dto;

/**
 * DTO pro položku číselníku (typy, vlastnictví)
 */
public class RefListDTO {

    private Long id;
    private String nazev;
    private Integer poradi;
    private boolean standardni;
    private boolean zatrzeno;

    public RefListDTO(Long id, String nazev) {
        this.id = id;
        this.nazev = nazev;
    }

    public RefListDTO(Long id, String nazev, Integer poradi, boolean standardni, boolean zatrzeno) {
        this.id = id;
        this.nazev = nazev;
        this.poradi = poradi;
        this.standardni = standardni;
        this.zatrzeno = zatrzeno;
    }

    public Long getId() {
        return id;
    }

    public String getNazev() {
        return nazev;
    }

    public Integer getPoradi() {
        return poradi;
    }

    public boolean isStandardni() {
        return standardni;
    }

    public boolean isZatrzeno() {
        return zatrzeno;
    }

}
