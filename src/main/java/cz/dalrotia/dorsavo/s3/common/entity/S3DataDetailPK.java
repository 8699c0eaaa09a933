/*
 * Five-part composite key of a detail row: service id, date, item id and two labels. Mapping
 * annotations sit on the getters. equals and hashCode cover all five parts, so the persistence
 * provider and hash-based collections treat two instances with the same values as one row.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Embeddable
public class S3DataDetailPK implements Serializable {

	private Long sid;
	private Date datum;
	private Long jid;
	private String info1;
	private String info2;

	@Column(name = "SID", nullable = false, precision = 22, scale = 0)
	public Long getSid() {
		return sid;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	/**
	 * TIMESTAMP keeps the time of day, so two keys on the same calendar day but at different times
	 * identify different rows.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATUM", nullable = false)
	public Date getDatum() {
		return datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}

	@Column(name = "JID", nullable = false)
	public Long getJid() {
		return jid;
	}

	public void setJid(Long jid) {
		this.jid = jid;
	}

	@Column(name = "INFO1", nullable = false)
	public String getInfo1() {
		return info1;
	}

	public void setInfo1(String info1) {
		this.info1 = info1;
	}

	@Column(name = "INFO2", nullable = false)
	public String getInfo2() {
		return info2;
	}

	public void setInfo2(String info2) {
		this.info2 = info2;
	}

	/**
	 * A part matches when both sides are null, or both are equal non-null values. Two keys that
	 * differ only in info2 are not equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof S3DataDetailPK))
			return false;
		S3DataDetailPK castOther = (S3DataDetailPK) other;
		return ((this.getSid() == castOther.getSid()) || (this.getSid() != null && castOther.getSid() != null && this.getSid().equals(
				castOther.getSid())))
				&& ((this.getDatum() == castOther.getDatum()) || (this.getDatum() != null && castOther.getDatum() != null && this
						.getDatum().equals(castOther.getDatum())))
				&& ((this.getJid() == castOther.getJid()) || (this.getJid() != null && castOther.getJid() != null && this.getJid()
						.equals(castOther.getJid())))
				&& ((this.getInfo1() == castOther.getInfo1()) || (this.getInfo1() != null && castOther.getInfo1() != null && this
						.getInfo1().equals(castOther.getInfo1())))
				&& ((this.getInfo2() == castOther.getInfo2()) || (this.getInfo2() != null && castOther.getInfo2() != null && this
						.getInfo2().equals(castOther.getInfo2())));
	}

	/**
	 * Mixes the parts in the same order as equals, with a null part counting as 0. An all-null key
	 * gives 17 times 37 to the fifth power, which is 1178847269; larger values wrap around
	 * silently in int arithmetic.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getSid() == null ? 0 : this.getSid().hashCode());
		result = 37 * result + (getDatum() == null ? 0 : this.getDatum().hashCode());
		result = 37 * result + (getJid() == null ? 0 : this.getJid().hashCode());
		result = 37 * result + (getInfo1() == null ? 0 : this.getInfo1().hashCode());
		result = 37 * result + (getInfo2() == null ? 0 : this.getInfo2().hashCode());
		return result;
	}

	@Override
	public String toString() {
		return String.format("S3DataDetailPK [sid=%s,datum=%s,jid=%s,info1=%s,info2=%s]", sid, datum, jid, info1, info2);
	}

}
