package cz.dalrotia.dorsavo.s3.ev.dto;

/**
 * DTO pro položku číselníku (typy, vlastnictví)
 */
public class RefListDTO {

    private Long id;
    private String nazev;

    public RefListDTO(Long id, String nazev) {
        this.id = id;
        this.nazev = nazev;
    }

    /** The order and the two flags are not kept: the lists show id and name only. */
    public RefListDTO(Long id, String nazev, Integer poradi, boolean standardni, boolean zatrzeno) {
        this(id, nazev);
    }

    public Long getId() {
        return id;
    }

    public String getNazev() {
        return nazev;
    }

}
