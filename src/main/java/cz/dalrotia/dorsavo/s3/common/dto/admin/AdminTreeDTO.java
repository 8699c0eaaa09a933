/*
 * Carries a list of typ strings and an uzivatel. These can be filled through setters or taken from
 * a SearchDTO in one step, and toString shows only typ.
 */
package cz.dalrotia.dorsavo.s3.common.dto.admin;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;

import java.util.ArrayList;
import java.util.List;

public class AdminTreeDTO {

    private List<String> typ = new ArrayList<>();
    private String uzivatel;

    public AdminTreeDTO() {
        super();
    }

    public AdminTreeDTO(SearchDTO search) {
        super();
        // Takes the String list from getTyps, not the Long list that AdminSearchDTO reads through
        // getTyp.
        typ = search.getTyps();
        uzivatel = search.getUzivatel();
    }

    public String getUzivatel() {
        return uzivatel;
    }

    public void setUzivatel(String uzivatel) {
        this.uzivatel = uzivatel;
    }

    public List<String> getTyp() {
        return typ;
    }

    public void setTyp(List<String> typ) {
        this.typ = typ;
    }

    @Override
    public String toString() {
        return String.format("[typ=%s]", typ);
    }

}
