/*
 * Maps a row of SA_EKONOMIKA_ZAKAZKA that links one SaEkonomika to the optional text columns INHW,
 * INSW, INV, PN and AKEY, a name, and the creator/editor audit columns. Mapping annotations sit on
 * getters because @Id on getId selects property access, so an annotation placed on a field would
 * not be picked up. The mapping requires only the parent link and the two creation audit fields,
 * so every other text column may be null.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Prirazeni zakazek k SA.
 */
@Entity
@Table(name = "SA_EKONOMIKA_ZAKAZKA")
public class SaEkonomikaZakazka implements Serializable {

    private Long id;
    private SaEkonomika saEkonomika;

    private String inhw;
    private String insw;
    private String inv;
    private String pn;

    private String nazev;

    private String akey;

    private String kdoVlozil;
    private Date kdyVlozil;
    private String kdoZmenil;
    private Date kdyZmenil;

    /**
     * Ids come from SA_EKONOMIKA_ZAKAZKA_ID_SEQ one value per insert, since allocationSize is 1.
     * This setting has to stay consistent with the database sequence's increment.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saEkonomikaZakazka_id_sequence")
    @SequenceGenerator(name = "saEkonomikaZakazka_id_sequence", sequenceName = "SA_EKONOMIKA_ZAKAZKA_ID_SEQ", allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The parent SaEkonomika is required by the not-null join column. It is loaded lazily, so it
     * should be read while the persistence context that loaded this row is still open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SA_EKONOMIKA", nullable = false)
    public SaEkonomika getSaEkonomika() {
        return saEkonomika;
    }

    public void setSaEkonomika(SaEkonomika saEkonomika) {
        this.saEkonomika = saEkonomika;
    }

    @Column(name = "INHW")
    public String getInhw() {
        return inhw;
    }

    public void setInhw(String inhw) {
        this.inhw = inhw;
    }

    @Column(name = "INSW")
    public String getInsw() {
        return insw;
    }

    public void setInsw(String insw) {
        this.insw = insw;
    }

    @Column(name = "INV")
    public String getInv() {
        return inv;
    }

    public void setInv(String inv) {
        this.inv = inv;
    }

    @Column(name = "PN")
    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    @Column(name = "NAZEV")
    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    @Column(name = "AKEY")
    public String getAkey() {
        return akey;
    }

    public void setAkey(String akey) {
        this.akey = akey;
    }

    /**
     * The creator and creation time columns are not nullable, while KDO_ZMENIL and KDY_ZMENIL are,
     * so a row that has never been edited keeps null in the change pair.
     */
    @Column(name = "KDO_VLOZIL", nullable = false)
    public String getKdoVlozil() {
        return kdoVlozil;
    }

    public void setKdoVlozil(String kdoVlozil) {
        this.kdoVlozil = kdoVlozil;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_VLOZIL", nullable = false)
    public Date getKdyVlozil() {
        return kdyVlozil;
    }

    public void setKdyVlozil(Date kdyVlozil) {
        this.kdyVlozil = kdyVlozil;
    }

    @Column(name = "KDO_ZMENIL")
    public String getKdoZmenil() {
        return kdoZmenil;
    }

    public void setKdoZmenil(String kdoZmenil) {
        this.kdoZmenil = kdoZmenil;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_ZMENIL")
    public Date getKdyZmenil() {
        return kdyZmenil;
    }

    public void setKdyZmenil(Date kdyZmenil) {
        this.kdyZmenil = kdyZmenil;
    }

    @Transient
    public String getKdoKdy() {
        return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
    }

}
