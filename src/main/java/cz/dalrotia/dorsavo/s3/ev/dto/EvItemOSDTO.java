/*
 * Holds a version string and a list of Boolean flags. Both are set in the constructor and can be
 * replaced through setters, and the list is stored as passed, not copied.
 */
package cz.dalrotia.dorsavo.s3.ev.dto;

import java.util.List;

/**
 * DTO pro seznam verzí OS a k nim označených EV/software
 */
public class EvItemOSDTO {

    private String verze;
    private List<Boolean> oznacene;

    public EvItemOSDTO(String verze, List<Boolean> oznacene) {
        this.verze = verze;
        this.oznacene = oznacene;
    }

    public String getVerze() {
        return verze;
    }

    public void setVerze(String verze) {
        this.verze = verze;
    }

    public List<Boolean> getOznacene() {
        return oznacene;
    }

    public void setOznacene(List<Boolean> oznacene) {
        this.oznacene = oznacene;
    }

}
