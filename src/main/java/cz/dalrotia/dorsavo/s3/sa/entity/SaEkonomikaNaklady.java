/*
 * Maps a row of SA_EKONOMIKA_NAKLADY: one cost amount for one year, tied to one SaAplikace through
 * ID_AO and classified by one SaEkonomikaNakladyTypy through TYP. It also carries an optional
 * description and the same creator/editor audit columns as the other SA economy entities.
 * SaEkonomikaNakladyTypy holds only the inverse set of these rows, so the TYP join column in this
 * entity is what stores the link. The year, the amount, both associations and the two creation
 * audit fields are not nullable and must be set before insert.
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

@Entity
@Table(name = "SA_EKONOMIKA_NAKLADY")
public class SaEkonomikaNaklady implements Serializable {

    private Long id;
    private SaEkonomikaNakladyTypy saEkonomikaNakladyTypy;
    private SaAplikace saAplikace;

    private Short rok;
    private Double naklad;
    private String kdoVlozil;
    private Date kdyVlozil;
    private String kdoZmenil;
    private Date kdyZmenil;
    private String popis;

    /**
     * Ids are drawn one at a time from SA_EKONOMIKA_NAKLADY_ID_SEQ because allocationSize is 1.
     * That value has to match the sequence's increment, or the ids the provider assigns will drift
     * from the sequence.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saEkonomikaNaklady_id_sequence")
    @SequenceGenerator(name = "saEkonomikaNaklady_id_sequence", sequenceName = "SA_EKONOMIKA_NAKLADY_ID_SEQ", allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * This is the owning side of the relation whose inverse is the set in SaEkonomikaNakladyTypy.
     * Setting the type here is what writes TYP; adding this object only to the type's set leaves
     * the column unset. The type is fetched lazily on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TYP", nullable = false)
    public SaEkonomikaNakladyTypy getSaEkonomikaNakladyTypy() {
        return saEkonomikaNakladyTypy;
    }

    public void setSaEkonomikaNakladyTypy(SaEkonomikaNakladyTypy saEkonomikaNakladyTypy) {
        this.saEkonomikaNakladyTypy = saEkonomikaNakladyTypy;
    }

    /**
     * The application link is required and loaded lazily, so a detached instance may not be able
     * to reach the SaAplikace unless it was loaded while the persistence context was open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_AO", nullable = false)
    public SaAplikace getSaAplikace() {
        return saAplikace;
    }

    public void setSaAplikace(SaAplikace saAplikace) {
        this.saAplikace = saAplikace;
    }

    @Column(name = "ROK", nullable = false)
    public Short getRok() {
        return rok;
    }

    public void setRok(Short rok) {
        this.rok = rok;
    }

    @Column(name = "NAKLAD", nullable = false)
    public Double getNaklad() {
        return naklad;
    }

    public void setNaklad(Double naklad) {
        this.naklad = naklad;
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

    @Column(name = "POPIS")
    public String getPopis() {
        return popis;
    }

    public void setPopis(String popis) {
        this.popis = popis;
    }

    @Transient
    public String getKdoKdy() {
        return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
    }

}
