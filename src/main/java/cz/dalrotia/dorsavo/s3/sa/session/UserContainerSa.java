/*
 * A mutable holder of values with plain getters and setters and no logic of its own: the Long
 * values jid, saSluzba, saAplikace and saInventura, the spravceF flag, the last StStandardDTO, a
 * SaFilterDTO and a SaPrilohaTypyEnum. Callers read and overwrite each field on its own, and no
 * field depends on another.
 */
package cz.dalrotia.dorsavo.s3.sa.session;

import cz.dalrotia.dorsavo.s3.sa.dto.SaFilterDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaPrilohaTypyEnum;
import cz.dalrotia.dorsavo.s3.st.dto.StStandardDTO;

public class UserContainerSa {

    /**
     * The Long fields stay null until their setters are called, so callers must check for null
     * before unboxing.
     */
    private Long jid;

    private Long saSluzba;
    private Long saAplikace;
    private Long saInventura;

    /**
     * This starts false, so a new container reports isSpravceF() as false until setSpravceF(true)
     * is called.
     */
    private boolean spravceF=false;

    private StStandardDTO lastStandard;
    /**
     * The filter is created up front, so getSafilter() on a new container returns a usable object;
     * setSafilter can still replace it, including with null.
     */
    private SaFilterDTO safilter = new SaFilterDTO();
    private SaPrilohaTypyEnum prilohaTyp;

    public StStandardDTO getLastStandard() {
        return lastStandard;
    }

    public void setLastStandard(StStandardDTO lastStandard) {
        this.lastStandard = lastStandard;
    }

    public Long getSaSluzba() {
        return saSluzba;
    }

    public void setSaSluzba(Long saSluzba) {
        this.saSluzba = saSluzba;
    }

    public Long getSaAplikace() {
        return saAplikace;
    }

    public void setSaAplikace(Long saAplikace) {
        this.saAplikace = saAplikace;
    }

    public Long getSaInventura() {
        return saInventura;
    }

    public void setSaInventura(Long saInventura) {
        this.saInventura = saInventura;
    }

    public SaFilterDTO getSafilter() {
        return safilter;
    }

    public void setSafilter(SaFilterDTO safilter) {
        this.safilter = safilter;
    }

    public SaPrilohaTypyEnum getPrilohaTyp() {
        return prilohaTyp;
    }

    public void setPrilohaTyp(SaPrilohaTypyEnum prilohaTyp) {
        this.prilohaTyp = prilohaTyp;
    }

    public boolean isSpravceF() {
        return spravceF;
    }

    public void setSpravceF(boolean spravceF) {
        this.spravceF = spravceF;
    }

    public void setJid(Long jid) {
        this.jid = jid;
    }

    public Long getJid() {
        return jid;
    }
}
