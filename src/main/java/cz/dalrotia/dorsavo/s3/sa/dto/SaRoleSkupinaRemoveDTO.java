/*
 * Carries a role id, a list of group ids and a note. The no-argument constructor leaves all three
 * null, and the other one presets only idRole, leaving skupiny and poznamka to the setters.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

import java.util.List;

public class SaRoleSkupinaRemoveDTO {

    /**
     * Stored and returned as the same list reference, with no copy made.
     */
    private List<Long> skupiny;
    private String poznamka;
    private Long idRole;

    public SaRoleSkupinaRemoveDTO() {
    }

    public SaRoleSkupinaRemoveDTO(Long idRole) {
        this.idRole = idRole;
    }

    public List<Long> getSkupiny() {
        return skupiny;
    }

    public void setSkupiny(List<Long> skupiny) {
        this.skupiny = skupiny;
    }

    public String getPoznamka() {
        return poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    public Long getIdRole() {
        return idRole;
    }

    public void setIdRole(Long idRole) {
        this.idRole = idRole;
    }
}
