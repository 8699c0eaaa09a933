/*
 * JPA entity for SA_EKONOMIKA that shares its primary key with SaAplikace: the ID column is both
 * this row's id and the join to the application. The contract, note and spolecna flag are plain
 * columns. Two fully cascaded child collections are loaded ordered by id. getKdoKdy builds the
 * audit string the same way SaAplikace does.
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
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "SA_EKONOMIKA")
public class SaEkonomika implements Serializable {

    private Long id;

    private SaAplikace saAplikace;

    private String smlouva;

    private String poznamka;

    private String kdoVlozil;

    private Date kdyVlozil;

    private String kdoZmenil;

    private Date kdyZmenil;

    private boolean spolecna;

    /**
     * Collections start empty so children can be added before saving. A new instance's HashSet
     * keeps no order, while loaded collections are queried ordered by id.
     */
    private Set<SaEkonomikaZakazka> saEkonomikaZakazkaSet = new HashSet<>(0);

    private Set<SaEkonomikaMajetek> saEkonomikaMajetekSet = new HashSet<>(0);

    /**
     * No generator is declared. The id must equal the owning application's id before persisting,
     * because the same column is the foreign key.
     */
    @Id
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Read-only join over the ID column: with insertable and updatable false, the stored key comes
     * only from id. Calling setSaAplikace alone never changes which application this row belongs
     * to.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID", unique = true, nullable = false, insertable = false, updatable = false)
    public SaAplikace getSaAplikace() {
        return saAplikace;
    }

    public void setSaAplikace(SaAplikace saAplikace) {
        this.saAplikace = saAplikace;
    }

    @Column(name = "SMLOUVA")
    public String getSmlouva() {
        return smlouva;
    }

    public void setSmlouva(String smlouva) {
        this.smlouva = smlouva;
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

    /**
     * Precision 1 and scale 0 describe a one-digit numeric column for the flag and affect only
     * generated schema. The non-null column pairs with a primitive that defaults to false.
     */
    @Column(name = "spolecna", nullable = false, precision = 1, scale = 0)
    public boolean isSpolecna() {
        return spolecna;
    }

    public void setSpolecna(boolean spolecna) {
        this.spolecna = spolecna;
    }

    @Column(name = "POZNAMKA")
    public String getPoznamka() {
        return poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    /**
     * Inverse side: each SaEkonomikaZakazka's saEkonomika writes the foreign key, so adding to
     * this set alone stores no link. All operations cascade from this record to these children.
     * The SaEkonomikaMajetek set below follows the same rules.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "saEkonomika")
    @OrderBy("id")
    public Set<SaEkonomikaZakazka> getSaEkonomikaZakazkaSet() {
        return saEkonomikaZakazkaSet;
    }

    public void setSaEkonomikaZakazkaSet(Set<SaEkonomikaZakazka> saEkonomikaZakazkaSet) {
        this.saEkonomikaZakazkaSet = saEkonomikaZakazkaSet;
    }

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "saEkonomika")
    @OrderBy("id")
    public Set<SaEkonomikaMajetek> getSaEkonomikaMajetekSet() {
        return saEkonomikaMajetekSet;
    }

    public void setSaEkonomikaMajetekSet(Set<SaEkonomikaMajetek> saEkonomikaMajetekSet) {
        this.saEkonomikaMajetekSet = saEkonomikaMajetekSet;
    }

    @Transient
    public String getKdoKdy() {
        // Same audit string as SaAplikace.getKdoKdy, built from this record's own insert and
        // change columns.
        return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
    }
}
