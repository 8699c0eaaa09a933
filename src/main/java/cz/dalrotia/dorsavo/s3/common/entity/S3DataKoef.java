/*
 * Maps one S3_DATA_KOEF row: two float coefficients tied to a service, a date range and two info
 * strings, plus who inserted the row and when. A loaded row can be compared with an
 * AdminS3DataKoefDTO through isChanged or the narrower isChanged3 to tell whether an edit touched
 * anything. getKdoKdy builds display text from the audit pair and is not persisted.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminS3DataKoefDTO;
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
import javax.persistence.UniqueConstraint;

/**
 * The unique key allows one row per combination of service, end date, info1 and info2, so rows for
 * the same service and info values must differ in KONEC; ZACATEK takes no part in it.
 */
@Entity
@Table(name = "S3_DATA_KOEF",
	uniqueConstraints = @UniqueConstraint(columnNames = { "SID", "KONEC", "INFO1", "INFO2" }))
public class S3DataKoef implements Serializable {

    private Long id;

    private S3Service sid;

    private Date zacatek;

    private Date konec;

    private String info1;

    private String info2;

    private Float koef1;

    private Float koef2;

    private String kdoVlozil;

    private Date kdyVlozil;

    // allocationSize 1 makes each insert take exactly one value from S3_DATA_KOEF_ID_SEQ rather
    // than a reserved block.
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "s3DataKoef_id_sequence")
    @SequenceGenerator(name = "s3DataKoef_id_sequence", sequenceName = "S3_DATA_KOEF_ID_SEQ",
	    allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
	return this.id;
    }

    public void setId(final Long id) {
	this.id = id;
    }

    // Loaded lazily; the SID column is non-null, so a row cannot be saved without its service, and
    // both isChanged methods read the service id through this association.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SID", nullable = false)
    public S3Service getSid() {
	return this.sid;
    }

    public void setSid(final S3Service sid) {
	this.sid = sid;
    }

    // The DATE temporal type stores only the calendar day, so any time of day set on zacatek or
    // konec is not kept, while kdyVlozil is stored as a TIMESTAMP.
    @Temporal(TemporalType.DATE)
    @Column(name = "ZACATEK", length = 7)
    public Date getZacatek() {
	return this.zacatek;
    }

    public void setZacatek(final Date zacatek) {
	this.zacatek = zacatek;
    }

    @Temporal(TemporalType.DATE)
    @Column(name = "KONEC", length = 7)
    public Date getKonec() {
	return this.konec;
    }

    public void setKonec(final Date konec) {
	this.konec = konec;
    }

    @Column(name = "INFO1")
    public String getInfo1() {
	return this.info1;
    }

    public void setInfo1(final String info1) {
	this.info1 = info1;
    }

    @Column(name = "INFO2")
    public String getInfo2() {
	return this.info2;
    }

    public void setInfo2(final String info2) {
	this.info2 = info2;
    }

    @Column(name = "KOEF1")
    public Float getKoef1() {
	return this.koef1;
    }

    public void setKoef1(final Float koef1) {
	this.koef1 = koef1;
    }

    @Column(name = "KOEF2")
    public Float getKoef2() {
	return this.koef2;
    }

    public void setKoef2(final Float koef2) {
	this.koef2 = koef2;
    }

    @Column(name = "KDO_VLOZIL")
    public String getKdoVlozil() {
	return this.kdoVlozil;
    }

    public void setKdoVlozil(final String kdoVlozil) {
	this.kdoVlozil = kdoVlozil;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_VLOZIL")
    public Date getKdyVlozil() {
	return this.kdyVlozil;
    }

    public void setKdyVlozil(final Date kdyVlozil) {
	this.kdyVlozil = kdyVlozil;
    }

    @Override
    public boolean equals(final Object o) {
	if (this == o) {
	    return true;
	}
	if ((o == null) || (getClass() != o.getClass())) {
	    return false;
	}

	final S3DataKoef that = (S3DataKoef) o;

	// Equality rests on the id alone; two unsaved rows with null ids also count as equal, and
	// hashCode matches this by returning 0 for them.
	return this.id != null ? this.id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
	return this.id != null ? this.id.hashCode() : 0;
    }

    // Returns true when any of service id, info1, info2, koef1 or koef2 differs from the DTO;
    // dates and audit fields are not compared, and sid must be set or the first comparison throws
    // NullPointerException.
    public boolean isChanged(final AdminS3DataKoefDTO k) {
	return !BaseMethods.isEqual(this.sid.getSid(), k.getSid())
		|| !BaseMethods.isEqual(this.info1, k.getInfo1())
		|| !BaseMethods.isEqual(this.info2, k.getInfo2())
		|| !BaseMethods.isEqual(this.koef1, k.getKoef1())
		|| !BaseMethods.isEqual(this.koef2, k.getKoef2());
    }

    // Checks only service id, info1 and info2, so a DTO that changes just the coefficients returns
    // false here but true from isChanged.
    public boolean isChanged3(final AdminS3DataKoefDTO k) {
	return !BaseMethods.isEqual(this.sid.getSid(), k.getSid())
		|| !BaseMethods.isEqual(this.info1, k.getInfo1())
		|| !BaseMethods.isEqual(this.info2, k.getInfo2());
    }

    @Override
    public String toString() {
	// info1, info2 and the audit fields are left out of the text; sid is printed through its own
	// toString.
	return String.format(
		"S3DataKoef [id=%s, sid=%s, zacatek=%s, konec=%s, koef1=%s, koef2=%s]",
		this.id, this.sid, this.zacatek, this.konec, this.koef1, this.koef2);
    }

    // Transient, so no column backs it; it passes inserter and insert time with two null arguments
    // to BaseMethods.getKdoKdy.
    @Transient
    public String getKdoKdy() {
	return BaseMethods.getKdoKdy(this.kdoVlozil, this.kdyVlozil, null, null);
    }

}
