package cz.dalrotia.dorsavo.s3.sa.dto;

import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravce;

import java.util.List;

/**
 * One application of a service with its order, asset number and admins, as shown on the service
 * detail.
 */
public class SaSluzbaCDTO {
    private SaAplikace saAplikace;
    // zakázka
    private String zak;
    // inventární číslo majetku
    private String im;
    private List<SaSpravce> spravci;

    public SaSluzbaCDTO(SaAplikace saAplikace, String zak, String im, List<SaSpravce> spravci) {
        this.saAplikace = saAplikace;
        this.zak = zak;
        this.im = im;
        this.spravci = spravci;
    }

    public SaAplikace getSaAplikace() {
        return saAplikace;
    }

    public String getZak() {
        return zak;
    }

    public String getIm() {
        return im;
    }

    public List<SaSpravce> getSpravci() {
        return spravci;
    }

}
