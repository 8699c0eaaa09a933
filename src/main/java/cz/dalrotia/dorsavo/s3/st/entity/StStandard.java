/*
 * JPA entity for one row of ST_STANDARD, linking a required SaRole to an optional StSkupina and
 * carrying two approval slots (a who string and a date) plus insert and change audit fields. The
 * mapping annotations sit on the getters, so the persistence provider reads and writes state
 * through these accessors. The transient getters only derive display text: an audit summary built
 * by BaseMethods, names reached through the role's lazy association chain, and approval dates
 * formatted for screens.
 */
package cz.dalrotia.dorsavo.s3.st.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;

import java.io.Serializable;
import java.text.SimpleDateFormat;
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
@Table(name = "ST_STANDARD")
public class StStandard implements Serializable {

    private Long id;
    private SaRole saRole;
    private StSkupina stSkupina;

    private String kdoSchvalil1;
    private Date kdySchvalil1;

    private String kdoSchvalil2;
    private Date kdySchvalil2;

    private String kdoVlozil;
    private Date kdyVlozil;

    private String kdoZmenil;
    private Date kdyZmenil;

    public StStandard() {
    }

    /**
     * The id comes from sequence ST_STANDARD_ID_SEQ with allocationSize 1, so each insert draws
     * the next sequence value on its own.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "stStandard_id_sequence")
    @SequenceGenerator(name = "stStandard_id_sequence", sequenceName = "ST_STANDARD_ID_SEQ", allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Lazy and non-null: every saved row must reference a role, and the role is only loaded when
     * first touched.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ROLE", nullable = false)
    public SaRole getSaRole() {
        return saRole;
    }

    public void setSaRole(SaRole saRole) {
        this.saRole = saRole;
    }

    /**
     * nullable = true, so a standard can exist without any group.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SKUPINA", nullable = true)
    public StSkupina getStSkupina() {
        return stSkupina;
    }

    public void setStSkupina(StSkupina stSkupina) {
        this.stSkupina = stSkupina;
    }

    @Column(name = "KDO_SCHVALIL1")
    public String getKdoSchvalil1() {
        return kdoSchvalil1;
    }

    public void setKdoSchvalil1(String kdoSchvalil1) {
        this.kdoSchvalil1 = kdoSchvalil1;
    }

    /**
     * TemporalType.DATE keeps only the calendar day for approvals, while the insert and change
     * fields below use TIMESTAMP and keep the time as well.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "KDY_SCHVALIL1")
    public Date getKdySchvalil1() {
        return kdySchvalil1;
    }

    public void setKdySchvalil1(Date kdySchvalil1) {
        this.kdySchvalil1 = kdySchvalil1;
    }

    @Column(name = "KDO_SCHVALIL2")
    public String getKdoSchvalil2() {
        return kdoSchvalil2;
    }

    public void setKdoSchvalil2(String kdoSchvalil2) {
        this.kdoSchvalil2 = kdoSchvalil2;
    }

    @Temporal(TemporalType.DATE)
    @Column(name = "KDY_SCHVALIL2")
    public Date getKdySchvalil2() {
        return kdySchvalil2;
    }

    public void setKdySchvalil2(Date kdySchvalil2) {
        this.kdySchvalil2 = kdySchvalil2;
    }

    /**
     * Both kdoVlozil and kdyVlozil map to non-null columns and must be set before the first save;
     * the change pair may stay null.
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
        // Joins the insert and change audit pairs into one string; the wording and layout are
        // decided by BaseMethods.
        return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
    }

    @Override
    public String toString() {
        return String.format("[id=%s, role=%s, skupina=%s, schvalil1=%s, schvalil2=%s]", id, saRole, stSkupina, kdoSchvalil1, kdoSchvalil2);
    }

    /**
     * Walks role, then application, then its service, all lazy associations, so the role chain
     * must be loaded or the persistence context still open.
     */
    @Transient
    public String getOblastString() {
        return getSaRole().getSaAplikace().getSaSluzba().getNazev();   // oblast = služba
    }

    @Transient
    public String getSluzbaString() {
        return getSaRole().getSaAplikace().getNazev();   // služba = aplikace
    }

    @Transient
    public String getRoleString() {
        return getSaRole().getSysname();
    }

    @Transient
    public String getKdySchvalil1Formatted() {
        // A missing approval date gives an empty string rather than null.
        if (getKdySchvalil1() == null) {
            return "";
        }
        // A new SimpleDateFormat is made on each call because instances are not thread-safe;
        // d.M.yyyy drops leading zeros, so day 7 of month 4 prints as "7.4." followed by the
        // four-digit year.
        return new SimpleDateFormat("d.M.yyyy").format(getKdySchvalil1());
    }

    @Transient
    public String getKdySchvalil2Formatted() {
        if (getKdySchvalil2() == null) {
            return "";
        }
        return new SimpleDateFormat("d.M.yyyy").format(getKdySchvalil2());
    }

}
