/*
 * Five-part key of datum, sid, jid, joid and info1, with equals, hashCode and toString all
 * covering the five fields in the same order, so that equal values give equal keys and equal
 * hashes.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Key of S3DataSum: one sum per day (sumdatum of the details), service, user, unit and info1.
 */
@Embeddable
public class S3DataSumPK implements Serializable {

	private Date datum;
	private Long sid;
	private Long jid;
	private Long joid;
	/**
	 * A String part of the key compared with String.equals, so differences in case or spacing make
	 * different keys.
	 */
	private String info1;

	/**
	 * Mapped as TIMESTAMP, so two keys are equal only when datum carries the same time down to the
	 * millisecond.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "datum", nullable = false)
	public Date getDatum() {
		return datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}

	@Column(name = "sid", nullable = false)
	public Long getSid() {
		return sid;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	@Column(name = "jid", nullable = false)
	public Long getJid() {
		return jid;
	}

	public void setJid(Long jid) {
		this.jid = jid;
	}

	@Column(name = "joid", nullable = false)
	public Long getJoid() {
		return joid;
	}

	public void setJoid(Long joid) {
		this.joid = joid;
	}

	@Column(name = "info1", nullable = false)
	public String getInfo1() {
		return info1;
	}

	public void setInfo1(String info1) {
		this.info1 = info1;
	}

	/**
	 * Equal when all five fields match, null-safely.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof S3DataSumPK))
			return false;
		S3DataSumPK castOther = (S3DataSumPK) other;
		// Same null-safe pattern for each field: both null, or equals holds; && stops at the first
		// field that differs.
		return ((this.getDatum() == castOther.getDatum()) || (this.getDatum() != null && castOther.getDatum() != null && this
				.getDatum().equals(castOther.getDatum())))
				&& ((this.getSid() == castOther.getSid()) || (this.getSid() != null && castOther.getSid() != null && this.getSid()
						.equals(castOther.getSid())))
				&& ((this.getJid() == castOther.getJid()) || (this.getJid() != null && castOther.getJid() != null && this.getJid()
						.equals(castOther.getJid())))
				&& ((this.getJoid() == castOther.getJoid()) || (this.getJoid() != null && castOther.getJoid() != null && this
						.getJoid().equals(castOther.getJoid())))
				&& ((this.getInfo1() == castOther.getInfo1()) || (this.getInfo1() != null && castOther.getInfo1() != null && this
						.getInfo1().equals(castOther.getInfo1())));
	}

	/**
	 * Folds the five hashes with 17 and 37, and each null adds 0, so an all-null key hashes to
	 * 17*37^5 = 1178847269; real values can overflow int, which wraps silently as hashCode allows.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getDatum() == null ? 0 : this.getDatum().hashCode());
		result = 37 * result + (getSid() == null ? 0 : this.getSid().hashCode());
		result = 37 * result + (getJid() == null ? 0 : this.getJid().hashCode());
		result = 37 * result + (getJoid() == null ? 0 : this.getJoid().hashCode());
		result = 37 * result + (getInfo1() == null ? 0 : this.getInfo1().hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Formats all five fields with %s, so a null prints as "null".
		return String.format("S3DataSumPK [datum=%s,sid=%s,jid=%s,joid=%s,info1=%s]", datum, sid, jid, joid, info1);
	}

}
