/*
 * Maps one row of SA_EKONOMIKA_MAJETEK to a JPA entity that belongs to exactly one SaEkonomika.
 * The row holds two free text columns and four audit columns: creator, creation time, last editor
 * and last edit time. Because @Id sits on getId, the provider uses property access, so every
 * mapping annotation belongs on a getter, and each getter counts as a column unless it is marked
 * @Transient. The two creation audit fields must be filled before insert because both columns are
 * not nullable, while the two change fields may stay null.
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
 * Majetek prirazeny k SA.
 */
@Entity
@Table(name = "SA_EKONOMIKA_MAJETEK")
public class SaEkonomikaMajetek implements Serializable {

    private Long id;
    private SaEkonomika saEkonomika;

    private String im;
    private String poznamka;

    private String kdoVlozil;
    private Date kdyVlozil;
    private String kdoZmenil;
    private Date kdyZmenil;

    /**
     * New ids come from the database sequence SA_EKONOMIKA_MAJETEK_ID_SEQ. With allocationSize 1
     * the provider takes one sequence value per new row instead of reserving a block, so this
     * setting has to agree with the sequence's increment.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saEkonomikaMajetek_id_sequence")
    @SequenceGenerator(name = "saEkonomikaMajetek_id_sequence", sequenceName = "SA_EKONOMIKA_MAJETEK_ID_SEQ", allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The owning SaEkonomika is fetched lazily, only on first access, so reading it outside an
     * open persistence context can fail. The join column is not nullable, so the row cannot be
     * saved without a parent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SA_EKONOMIKA", nullable = false)
    public SaEkonomika getSaEkonomika() {
        return saEkonomika;
    }

    public void setSaEkonomika(SaEkonomika saEkonomika) {
        this.saEkonomika = saEkonomika;
    }

    @Column(name = "IM")
    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    @Column(name = "POZNAMKA")
    public String getPoznamka() {
        return poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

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
