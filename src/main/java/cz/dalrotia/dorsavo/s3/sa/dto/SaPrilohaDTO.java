/*
 * Attachment DTO that extends PrilohaDTO with the owning application taken from the source entity.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

import cz.dalrotia.dorsavo.s3.data.dto.PrilohaDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaPriloha;

public class SaPrilohaDTO extends PrilohaDTO {

    private SaAplikace saAplikace;

    /**
     * The base constructor copies the shared attachment fields first, then the application
     * reference is read from p. The reference is kept as is, not copied, so p must not be null.
     */
    public SaPrilohaDTO(SaPriloha p) {
        super(p);
        this.saAplikace = p.getSaAplikace();
    }

    public SaAplikace getSaAplikace() {
        return saAplikace;
    }

    public void setSaAplikace(SaAplikace saAplikace) {
        this.saAplikace = saAplikace;
    }

}
