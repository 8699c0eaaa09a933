/*
 * Maps an administrator type from SA_SPRAVCE_TYP, identified by a unique oznaceni code, with a
 * name, an integer pravo, audit columns and a depoId. It holds the inverse side of two one-to-many
 * links, to the SaSpravce assignments and to the SaSpravceOpravneni page permissions that
 * reference it, and cascades every operation to both. The isSpravce checks compare oznaceni with
 * the four code constants, and equality and hashing follow the generated id.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "SA_SPRAVCE_TYP", uniqueConstraints = @UniqueConstraint(columnNames = "OZNACENI"))
public class SaSpravceTyp implements Serializable {
    private Long id;
    private String oznaceni;
    private String nazev;
    private String poznamka;
    private Integer pravo;
    private String kdoVlozil;
    private Date kdyVlozil;
    private String kdoZmenil;
    private Date kdyZmenil;
    private String depoId;
    /**
     * Both sets start empty, so a new type returns an empty collection rather than null until a
     * setter replaces it.
     */
    private Set<SaSpravce> saSpravceSet = new HashSet<SaSpravce>(0);
    private Set<SaSpravceOpravneni> saSpravceOpravneniSet = new HashSet<SaSpravceOpravneni>(0);

    /**
     * The isSpravce checks compare oznaceni with these codes using case-sensitive equals; for
     * example, oznaceni "C" satisfies only isSpravceC.
     */
    public static final String SPRAVCE_U = "U";
    public static final String SPRAVCE_C = "C";
    public static final String SPRAVCE_I = "I";
    public static final String SPRAVCE_F = "F";

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saSpravceTyp_id_sequence")
    @SequenceGenerator(name = "saSpravceTyp_id_sequence", sequenceName = "SA_SPRAVCE_TYP_ID_SEQ", allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "OZNACENI", unique = true, nullable = false)
    public String getOznaceni() {
        return oznaceni;
    }

    public void setOznaceni(String oznaceni) {
        this.oznaceni = oznaceni;
    }

    @Column(name = "NAZEV", nullable = false)
    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    @Column(name = "PRAVO", nullable = false)
    public Integer getPravo() {
        return pravo;
    }

    public void setPravo(Integer pravo) {
        this.pravo = pravo;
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
    public String getKdoZmenil() { return kdoZmenil;  }

    public void setKdoZmenil(String kdoZmenil) { this.kdoZmenil = kdoZmenil;  }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_ZMENIL")
    public Date getKdyZmenil() { return kdyZmenil;  }

    public void setKdyZmenil(Date kdyZmenil) { this.kdyZmenil = kdyZmenil; }

    @Column(name = "DEPO_ID")
    public String getDepoId() {
        return depoId;
    }

    public void setDepoId(String depoId) {
        this.depoId = depoId;
    }

    /**
     * mappedBy makes the saSpravceTyp property of each SaSpravceOpravneni the owner of the foreign
     * key, so adding a permission to this set alone writes nothing; the permission must have its
     * type set. Cascade ALL carries persist, merge and remove from the type to every permission in
     * the set.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "saSpravceTyp")
    public Set<SaSpravceOpravneni> getSaSpravceOpravneniSet() { return saSpravceOpravneniSet; }
    public void setSaSpravceOpravneniSet(Set<SaSpravceOpravneni> saSpravceOpravneniSet) { this.saSpravceOpravneniSet = saSpravceOpravneniSet;  }

    /**
     * This is the same inverse mapping for SaSpravce rows: ID_TYP is written from each SaSpravce,
     * and removing a type cascades the removal to the assignments in this set.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "saSpravceTyp")
    public Set<SaSpravce> getSaSpravceSet() {
        return saSpravceSet;
    }

    public void setSaSpravceSet(Set<SaSpravce> saSpravceSet) {
        this.saSpravceSet = saSpravceSet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SaSpravceTyp that = (SaSpravceTyp) o;

        // Two unsaved types with null ids are equal under this rule.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return String.format("[id=%s,oznaceni=%s,nazev=%s,depoId=%s]", id, oznaceni, nazev, depoId);
    }

    @Transient
    public boolean isSpravceC() {return this.oznaceni.equals(SPRAVCE_C); }

    @Transient
    public boolean isSpravceI() {return this.oznaceni.equals(SPRAVCE_I); }

    @Transient
    public boolean isSpravceF() {return this.oznaceni.equals(SPRAVCE_F); }

    @Transient
    public boolean isSpravceU() {return this.oznaceni.equals(SPRAVCE_U); }

    @Transient
    public String getKdoKdy() {
        return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
    }
}
