package cz.dalrotia.dorsavo.s3.sa.dto;

import org.springframework.web.multipart.MultipartFile;

/**
 * Upload form of an application attachment. typ is a SaPrilohaTypyEnum key; typOstatni is the
 * free-text type used with OS.
 */
public class SaPrilohaNewDTO {

    private MultipartFile file;
    private String typ;
    private String typOstatni;
    private String poznamka;

    public SaPrilohaNewDTO() {
    }

    /**
     * Preselects the type, e.g. from the request parameter typ.
     */
    public SaPrilohaNewDTO(String typ) {
        this.typ = typ;
    }

    public MultipartFile getFile() {
        return file;
    }

    public void setFile(MultipartFile file) {
        this.file = file;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getTypOstatni() {
        return typOstatni;
    }

    public void setTypOstatni(String typOstatni) {
        this.typOstatni = typOstatni;
    }

    public String getPoznamka() {
        return poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

}
