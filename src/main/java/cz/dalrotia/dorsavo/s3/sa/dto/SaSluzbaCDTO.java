package cz.dalrotia.dorsavo.s3.sa.dto;

import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravce;

import java.util.List;

/**
 * One application of a service with its admins, as shown on the service detail.
 */
public class SaSluzbaCDTO {
    private SaAplikace saAplikace;
    private List<SaSpravce> spravci;

    /** The order (zak) and the asset number (im) are not kept: the service detail does not show them. */
    public SaSluzbaCDTO(SaAplikace saAplikace, String zak, String im, List<SaSpravce> spravci) {
        this.saAplikace = saAplikace;
        this.spravci = spravci;
    }

    public SaAplikace getSaAplikace() {
        return saAplikace;
    }

    public List<SaSpravce> getSpravci() {
        return spravci;
    }

}
