/*
 * Two-column key of service id and day, with equals and hashCode over both so that keys with equal
 * values match.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Key of S3DataSumInfo: service and day.
 */
@Embeddable
public class S3DataSumInfoPK implements Serializable {

	private Long sid;
	private Date datum;

	@Column(name = "SID", nullable = false)
	public Long getSid() {
		return sid;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	/**
	 * Mapped as TIMESTAMP, so the time is part of the key; the same day at two different times
	 * gives two different keys.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATUM", nullable = false)
	public Date getDatum() {
		return datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof S3DataSumInfoPK))
			return false;
		S3DataSumInfoPK castOther = (S3DataSumInfoPK) other;
		// Each field matches when both are null or equals holds, and && stops at the first
		// mismatch.
		return ((this.getSid() == castOther.getSid()) || (this.getSid() != null && castOther.getSid() != null && this.getSid().equals(
				castOther.getSid())))
				&& ((this.getDatum() == castOther.getDatum()) || (this.getDatum() != null && castOther.getDatum() != null && this
						.getDatum().equals(castOther.getDatum())));
	}

	/**
	 * Example: sid=3 with datum null gives (17*37+3)*37 = 632*37 = 23384.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getSid() == null ? 0 : this.getSid().hashCode());
		result = 37 * result + (getDatum() == null ? 0 : this.getDatum().hashCode());
		return result;
	}

}
