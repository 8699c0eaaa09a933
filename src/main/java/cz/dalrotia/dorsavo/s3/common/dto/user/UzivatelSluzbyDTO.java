/*
 * Pairs an application entity with a count of a user's roles in it; both values are set only by
 * the constructor and are read through the two getters.
 */
package cz.dalrotia.dorsavo.s3.common.dto.user;

import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;

/**
 * DTO aplikace s počtem rolí uživatele
 */
public class UzivatelSluzbyDTO {

    /** entita aplikace */
    private SaAplikace saAplikace;
    /**  pocet rolí */
    private int pocetRoli;

    /**
     * The count is stored as given, with no range check, so a negative or zero value passes
     * through unchanged.
     */
    public UzivatelSluzbyDTO(SaAplikace saAplikace, int pocetRoli) {
        this.saAplikace = saAplikace;
        this.pocetRoli = pocetRoli;
    }

    public SaAplikace getSaAplikace() {
        return saAplikace;
    }

    public int getPocetRoli() {
        return pocetRoli;
    }
}
