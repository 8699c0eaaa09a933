/*
 * Maps one page permission, a row of SA_SPRAVCE_OPRAVNENI that ties a JdoItem page to an
 * SaSpravceTyp with an integer pravo value and insert audit fields only. Mapping annotations on
 * the getters select property access, and equality and hashing follow the generated id. No setter
 * checks its input, so the nullable=false columns are enforced only when the row is written.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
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
 * Definuje, kteremu spravci typu N je pristupna stranka stromu (identifikovane JdoItem).
 * Definuje strankove, tj. orientovane, granularni pravo.
 * Neosetreno, zda je spravce platny, tj. spravce musi existovat.
 * Neosetrena logicka konzistence - tj. ze se na stejne strance pro stejneho spravce nedefinuje jak pravo
 * prohlizet, tak pravo editovat atd.
 */

@Entity
@Table(name = "SA_SPRAVCE_OPRAVNENI")
public class SaSpravceOpravneni implements Serializable {
    private Long id;
    private JdoItem page;
    private SaSpravceTyp saSpravceTyp;
    /**
     * Stored as an Integer in PRAVO; this class gives the value no meaning and checks no range.
     */
    private Integer pravo;
    private String kdoVlozil;
    private Date kdyVlozil;

    /**
     * Ids are drawn one at a time from SA_SPRAVCE_OPRAVNENI_ID_SEQ because allocationSize is 1.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saSpravceOpravneni_id_sequence")
    @SequenceGenerator(name = "saSpravceOpravneni_id_sequence", sequenceName = "SA_SPRAVCE_OPRAVNENI_ID_SEQ", allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * No referencedColumnName is given, so the PAGE column references the primary key of JdoItem,
     * unlike the JID join in SaSpravce.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PAGE", nullable = false)
    public JdoItem getPage() {
        return page;
    }

    public void setPage(JdoItem page) {
        this.page = page;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TYP", nullable = false)
    public SaSpravceTyp getSaSpravceTyp() {
        return saSpravceTyp;
    }

    public void setSaSpravceTyp(SaSpravceTyp saSpravceTyp) {
        this.saSpravceTyp = saSpravceTyp;
    }

    @Column(name = "PRAVO", nullable = false)
    public Integer getPravo() {
        return pravo;
    }

    public void setPravo(Integer pravo) {
        this.pravo = pravo;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SaSpravceOpravneni that = (SaSpravceOpravneni) o;

        // Instances whose ids are both null compare equal, so equality tells rows apart only after
        // they have been given ids.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The associations themselves are passed to format, so a null page or type prints as null
        // instead of failing, unlike SaSpravce.toString.
        return String.format("SaSpravceOpravneni [id=%s,page=%s,typ=%s,pravo=%s]", id, page, saSpravceTyp, pravo);
    }

    @Transient
    public String getKdoKdy() {
        // The change arguments are null because this table records only who inserted the row and
        // when.
        return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, null, null);
    }
}
