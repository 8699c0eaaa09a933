/*
 * JPA entity for an application row in SA_APLIKACE, tied to a required SaSluzba and
 * SaAplikaceStatus and optionally to an SdCategory, SdSolverGroup and SdSolverUser. Its role,
 * administrator and SLA collections are the inverse side, mapped by each child's saAplikace
 * property, and every persistence operation cascades to them. The id comes from a database
 * sequence on persist. The transient status checks and toString read through the associations, and
 * getKdoKdy combines the insert and change audit columns through BaseMethods.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "SA_APLIKACE")
public class SaAplikace implements Serializable {

    private Long id;

    private SaSluzba saSluzba;

    private SaAplikaceStatus saAplikaceStatus;

    private String nazev;

    private String poznamka;

    private String kdoVlozil;

    private Date kdyVlozil;

    private String kdoZmenil;

    private String schvaleni;

    private Date kdyZmenil;

    private Long depoId;

    private SdCategory sdCategory;

    private SdSolverGroup sdSolverGroup;

    private SdSolverUser sdSolverUser;

    /**
     * Collections start empty so children can be added to a new instance before it is saved. The
     * setters replace the whole set instead of merging into it.
     */
    private Set<SaRole> saRoleSet = new HashSet<>(0);

    private Set<SaSpravce> saSpravceSet = new HashSet<>(0);

    private Set<SaSla> saSlaSet = new HashSet<>(0);

    /**
     * allocationSize 1 makes the provider fetch one value from SA_APLIKACE_ID_SEQ for each insert.
     * The id stays null until the entity is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saAPliakce_id_sequence")
    @SequenceGenerator(name = "saAPliakce_id_sequence", sequenceName = "SA_APLIKACE_ID_SEQ", allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Inverse side: the foreign key is written from each SaSla's saAplikace, so adding an SLA to
     * this set alone stores no link. CascadeType.ALL makes persisting, merging or removing the
     * application do the same to its SLAs. No orphan removal is declared, so dropping an element
     * from the set leaves its row in place.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "saAplikace")
    public Set<SaSla> getSaSlaSet() {
        return saSlaSet;
    }

    public void setSaSlaSet(Set<SaSla> saSlaSet) {
        this.saSlaSet = saSlaSet;
    }

    /**
     * ID_SLUZBA is non-null, so a service must be set before the insert.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SLUZBA", nullable = false)
    public SaSluzba getSaSluzba() {
        return saSluzba;
    }

    public void setSaSluzba(SaSluzba saSluzba) {
        this.saSluzba = saSluzba;
    }

    /**
     * The STATUS column holds the foreign key to the status entity. It is required, and the
     * isStatus helpers below depend on it being set.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "STATUS", nullable = false)
    public SaAplikaceStatus getSaAplikaceStatus() {
        return saAplikaceStatus;
    }

    public void setSaAplikaceStatus(SaAplikaceStatus status) {
        this.saAplikaceStatus = status;
    }


    @Column(name ="NAZEV", nullable = false)
    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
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

    @Column(name = "SCHVALENI")
    public String getSchvaleni() {
        return schvaleni;
    }

    public void setSchvaleni(String schvaleni) {
        this.schvaleni = schvaleni;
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

    @Column(name = "DEPO_ID")
    public Long getDepoId() {
        return depoId;
    }

    public void setDepoId(Long depoId) {
        this.depoId = depoId;
    }

    /**
     * Same inverse, fully cascaded mapping as the SLA set, here for administrators and below for
     * roles.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "saAplikace")
    public Set<SaSpravce> getSaSpravceSet() {
        return saSpravceSet;
    }

    public void setSaSpravceSet(Set<SaSpravce> saSpravceSet) {
        this.saSpravceSet = saSpravceSet;
    }

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "saAplikace")
    public Set<SaRole> getSaRoleSet() {
        return saRoleSet;
    }

    public void setSaRoleSet(Set<SaRole> saRoleSet) {
        this.saRoleSet = saRoleSet;
    }

    /**
     * Cascade here excludes REMOVE, so removing the application leaves the referenced
     * category in place. The same applies to the solver group and solver user below.
     */
    @ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH}, fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SD_CATEGORY", nullable = true)
    public SdCategory getSdCategory() {
        return sdCategory;
    }

    public void setSdCategory(SdCategory sdCategory) {
        this.sdCategory = sdCategory;
    }

    @ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH}, fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SD_SOLVERGROUP", nullable = true)
    public SdSolverGroup getSdSolverGroup() {
        return sdSolverGroup;
    }

    public void setSdSolverGroup(SdSolverGroup sdSolverGroup) {
        this.sdSolverGroup = sdSolverGroup;
    }

    @ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH}, fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SD_SOLVERUSER", nullable = true)
    public SdSolverUser getSdSolverUser() {
        return sdSolverUser;
    }

    public void setSdSolverUser(SdSolverUser sdSolverUser) {
        this.sdSolverUser = sdSolverUser;
    }

    /**
     * Delegates to the status entity and loads it if it is still lazy. It throws
     * NullPointerException when no status has been set, as on a fresh instance. The other three
     * checks behave the same way.
     */
    @Transient
    public boolean isStatusPodporovana() {
        return saAplikaceStatus.isPodporovana();
    }

    @Transient
    public boolean isStatusNova() {
        return saAplikaceStatus.isNova();
    }

    @Transient
    public boolean isStatusUkoncena() {
        return saAplikaceStatus.isUkoncena();
    }

    @Transient
    public boolean isStatusEvidovana() {
        return saAplikaceStatus.isEvidovana();
    }

    /**
     * Equality rests on the database id alone. Two instances with the same id are equal whatever
     * their other fields hold, and two unsaved instances with null ids are equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SaAplikace saAplikace = (SaAplikace) o;

        return id != null ? id.equals(saAplikace.id) : saAplikace.id == null;
    }

    @Override
    public int hashCode() {
        // Derived from id alone to match equals, so every unsaved instance hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Reads the service and status names, so both must be set, and the call triggers loading of
     * those lazy associations. A null service or status throws NullPointerException.
     */
    @Override
    public String toString() {
        return String.format("id=%s,saSluzba=%s,saAplikaceStatus=%s,nazev=%s,depoId=%s",
                id, saSluzba.getNazev(), saAplikaceStatus.getNazev(), nazev, depoId);
    }

    @Transient
    public String getKdoKdy() {
        // Passes the insert user and time, then the change user and time, to BaseMethods to build
        // the combined audit string.
        return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
    }
}
