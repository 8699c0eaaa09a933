package cz.dalrotia.dorsavo.s3.sa.dto;

/**
 * One application offered in the SA select box, with the service it belongs to.
 */
public class SaFilterAplikaceDTO {
    private Long id;
    private Long sluzbaId;
    private String nazev;

    public SaFilterAplikaceDTO(Long id, Long sluzbaId, String nazev) {
        this.id = id;
        this.sluzbaId = sluzbaId;
        this.nazev = nazev;
    }

    public Long getId() {
        return id;
    }

    public Long getSluzbaId() {
        return sluzbaId;
    }

    public String getNazev() {
        return nazev;
    }

}
