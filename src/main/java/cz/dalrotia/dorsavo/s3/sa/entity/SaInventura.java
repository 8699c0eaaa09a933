/*
 * Maps an inventory record of SA_INVENTURA for one SaAplikace. It holds an optional status, the
 * user and timestamp for each step (started, ended, approved, imported), a required INTCIS number,
 * a note, and the lazily loaded SaInventuraDetail rows. The nullable timestamps checking and
 * commiting act as markers: when either is non-null, isCheckingInProgress, isCommitingInProgress
 * and isInProgress report true. isUnknown folds the details' statuses into one flag, and getCislo
 * and toString build display text from the id, INTCIS and the associations.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.springframework.util.CollectionUtils;

/**
 * Inventura aplikace.
 */
@Entity
@Table(name = "SA_INVENTURA")
public class SaInventura implements Serializable {

    private Long id;
    private SaAplikace saAplikace;
    private SaInventuraStatus saInventuraStatus;

    private Date checking;

    private Date commiting;

    private Date kdyZahajil;
    private String kdoZahajil;
    private Date kdyUkoncil;
    private String kdoUkoncil;
    private Date kdySchvalil;
    private String kdoSchvalil;
    private Date kdyImportoval;
    private String kdoImportoval;

    private Long intcis;

    /**
     * The detail set starts empty, so new instances expose an empty set instead of null.
     */
    private Set<SaInventuraDetail> saInventuraDetailSet = new HashSet<SaInventuraDetail>();

    private String poznamka;

    @Id
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "commiting", nullable = true)
    public Date getCommiting() {
        return commiting;
    }

    public void setCommiting(Date commiting) {
        this.commiting = commiting;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "checking", nullable = true)
    public Date getChecking() {
        return checking;
    }

    public void setChecking(Date checking) {
        this.checking = checking;
    }

    /**
     * The application is required by the not-null ID_APP column and is fetched lazily on first
     * access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_APP", nullable = false)
    public SaAplikace getSaAplikace() {
        return saAplikace;
    }

    public void setSaAplikace(SaAplikace saAplikace) {
        this.saAplikace = saAplikace;
    }

    /**
     * Only the start pair is required; the end, approval and import pairs stay null until they are
     * filled.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_ZAHAJIL", nullable = false)
    public Date getKdyZahajil() {
        return kdyZahajil;
    }

    public void setKdyZahajil(Date kdyZahajil) {
        this.kdyZahajil = kdyZahajil;
    }

    @Column(name = "KDO_ZAHAJIL", nullable = false)
    public String getKdoZahajil() {
        return kdoZahajil;
    }

    public void setKdoZahajil(String kdoZahajil) {
        this.kdoZahajil = kdoZahajil;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_UKONCIL")
    public Date getKdyUkoncil() {
        return kdyUkoncil;
    }

    public void setKdyUkoncil(Date kdyUkoncil) {
        this.kdyUkoncil = kdyUkoncil;
    }

    @Column(name = "KDO_UKONCIL")
    public String getKdoUkoncil() {
        return kdoUkoncil;
    }

    public void setKdoUkoncil(String kdoUkoncil) {
        this.kdoUkoncil = kdoUkoncil;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_SCHVALIL")
    public Date getKdySchvalil() {
        return kdySchvalil;
    }

    public void setKdySchvalil(Date kdySchvalil) {
        this.kdySchvalil = kdySchvalil;
    }

    @Column(name = "KDO_SCHVALIL")
    public String getKdoSchvalil() {
        return kdoSchvalil;
    }

    public void setKdoSchvalil(String kdoSchvalil) {
        this.kdoSchvalil = kdoSchvalil;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_IMPORTOVAL")
    public Date getKdyImportoval() {
        return kdyImportoval;
    }

    public void setKdyImportoval(Date kdyImportoval) {
        this.kdyImportoval = kdyImportoval;
    }

    @Column(name = "KDO_IMPORTOVAL")
    public String getKdoImportoval() {
        return kdoImportoval;
    }

    public void setKdoImportoval(String kdoImportoval) {
        this.kdoImportoval = kdoImportoval;
    }

    /**
     * The status may be null because STATUS has no not-null flag.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "STATUS")
    public SaInventuraStatus getSaInventuraStatus() {
        return saInventuraStatus;
    }

    public void setSaInventuraStatus(SaInventuraStatus saInventuraStatus) {
        this.saInventuraStatus = saInventuraStatus;
    }

    @Column(name = "INTCIS", nullable = false)
    public Long getIntcis() {
        return intcis;
    }

    public void setIntcis(Long intcis) {
        this.intcis = intcis;
    }

    /**
     * This is the inverse side, mapped by saInventura in SaInventuraDetail, so each detail's own
     * reference is what stores the link. Cascade ALL carries persist, merge and remove down to the
     * details.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "saInventura")
    public Set<SaInventuraDetail> getSaInventuraDetailSet() {
        return saInventuraDetailSet;
    }

    public void setSaInventuraDetailSet(Set<SaInventuraDetail> saInventuraDetailSet) {
        this.saInventuraDetailSet = saInventuraDetailSet;
    }

    @Column(name = "POZNAMKA", nullable = true)
    public String getPoznamka() {
        return poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    /**
     * Returns true when the detail set is null or empty, or when any detail has no status or a
     * status whose isUnknown is true. It returns false only if every detail carries a known
     * status. For example, with three details whose statuses are known, null and known, the loop
     * stops at the second detail and returns true. Iterating reads the lazy set, so a managed
     * instance needs an open persistence context.
     */
    @Transient
    public boolean isUnknown() {
        if (CollectionUtils.isEmpty(getSaInventuraDetailSet())) {
            return true;
        }
        for (SaInventuraDetail d : getSaInventuraDetailSet()) {
            if (d.getSaInventuraStatus() == null || d.getSaInventuraStatus().isUnknown()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cislo inventury ve tvaru ID / INTCIS.
     */
    @Transient
    public String getCislo() {
        // Built by plain string concatenation, so id 15 and intcis 3 give "15 / 3", and an unset
        // id prints as "null / 3".
        return id + " / " + intcis;
    }

    @Transient
    public boolean isCheckingInProgress() {
        return checking != null;
    }

    @Transient
    public boolean isCommitingInProgress() {
        return commiting != null;
    }

    /**
     * True when either marker timestamp is set. The inventory status is not consulted.
     */
    @Transient
    public boolean isInProgress() {
        return isCheckingInProgress() || isCommitingInProgress();
    }

    /**
     * Reads saAplikace.getNazev() through the lazy application association, which may trigger
     * loading it. The status is printed through its own toString.
     */
    @Override
    public String toString() {
        return String.format("[id=%s, intcis=%s, saAplikace=%s, saInventuraStatus=%s]", id, intcis,
                saAplikace.getNazev(), saInventuraStatus);
    }

}
