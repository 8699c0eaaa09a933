/*
 * Three-column key whose equals and hashCode both use jid, sid and datumOd, so two keys built from
 * the same values match in hash sets and in persistence lookups.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Key of JdoLimit: item, service and the first day of validity. Also filled by aliasToBean in
 * JdoLimitDAOImpl.findOtevrene, so the property names must stay jid, sid and datumOd.
 */
@Embeddable
public class JdoLimitPK implements Serializable {

	private Long jid;
	private Long sid;
	/**
	 * Mapped as DATE, but equals uses Date.equals on the millisecond value, so a datumOd with a
	 * time of day does not equal the same day at midnight.
	 */
	private Date datumOd;

	@Column(name = "jid", nullable = false)
	public Long getJid() {
		return jid;
	}

	public void setJid(Long jid) {
		this.jid = jid;
	}

	@Column(name = "sid", nullable = false)
	public Long getSid() {
		return sid;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "datum_od", nullable = false)
	public Date getDatumOd() {
		return datumOd;
	}

	public void setDatumOd(Date datumOd) {
		this.datumOd = datumOd;
	}

	/**
	 * Equal when all three fields match, null-safely.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof JdoLimitPK))
			return false;
		JdoLimitPK castOther = (JdoLimitPK) other;
		// For each field, == catches the same instance or two nulls, and equals covers distinct
		// instances with the same value; jid null against jid 5 is unequal.
		return ((this.getJid() == castOther.getJid()) || (this.getJid() != null && castOther.getJid() != null && this.getJid().equals(
				castOther.getJid())))
				&& ((this.getSid() == castOther.getSid()) || (this.getSid() != null && castOther.getSid() != null && this.getSid()
						.equals(castOther.getSid())))
				&& ((this.getDatumOd() == castOther.getDatumOd()) || (this.getDatumOd() != null && castOther.getDatumOd() != null && this
						.getDatumOd().equals(castOther.getDatumOd())));
	}

	/**
	 * Folds the hashes in field order with 17 and 37, and a null adds 0; for example, jid=1,
	 * sid=2, datumOd null gives ((17*37+1)*37+2)*37 = 862544.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getJid() == null ? 0 : this.getJid().hashCode());
		result = 37 * result + (getSid() == null ? 0 : this.getSid().hashCode());
		result = 37 * result + (getDatumOd() == null ? 0 : this.getDatumOd().hashCode());
		return result;
	}

	@Override
	public String toString() {
		// A null field prints as "null".
		return String.format("JdoLimitPK [jid=%s,sid=%s,datumOd=%s]", jid, sid, datumOd);
	}

}
