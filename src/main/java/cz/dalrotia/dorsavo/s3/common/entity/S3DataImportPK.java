/*
 * Composite key of an imported row: service id, date, user name and two labels. Mapping
 * annotations sit on the getters. equals and hashCode compare all five parts and treat null
 * safely, and isValid checks the mandatory parts and logs any key that fails the check.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.apache.log4j.Logger;

@Embeddable
public class S3DataImportPK implements Serializable {

	/**
	 * The logger is static, so it belongs to the class and is not part of the serialized key.
	 */
	private static final Logger log = Logger.getLogger(S3DataImportPK.class);

	private Long sid;
	private Date datum;
	private String username;
	private String info1;
	private String info2;

	@Column(name = "SID", nullable = false, precision = 22, scale = 0)
	public Long getSid() {
		return this.sid;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATUM", nullable = false)
	public Date getDatum() {
		return this.datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}

	@Column(name = "USERNAME", nullable = false)
	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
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
	 * A part matches when both sides are null, or both are equal non-null values; a null against a
	 * value never matches.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof S3DataImportPK))
			return false;
		S3DataImportPK castOther = (S3DataImportPK) other;
		return ((this.getSid() == castOther.getSid()) || (this.getSid() != null && castOther.getSid() != null && this.getSid().equals(
				castOther.getSid())))
				&& ((this.getDatum() == castOther.getDatum()) || (this.getDatum() != null && castOther.getDatum() != null && this
						.getDatum().equals(castOther.getDatum())))
				&& ((this.getUsername() == castOther.getUsername()) || (this.getUsername() != null && castOther.getUsername() != null && this
						.getUsername().equals(castOther.getUsername())))
				&& ((this.getInfo1() == castOther.getInfo1()) || (this.getInfo1() != null && castOther.getInfo1() != null && this
						.getInfo1().equals(castOther.getInfo1())))
				&& ((this.getInfo2() == castOther.getInfo2()) || (this.getInfo2() != null && castOther.getInfo2() != null && this
						.getInfo2().equals(castOther.getInfo2())));
	}

	/**
	 * Mixes the parts in the same order as equals, with a null part counting as 0, so equal keys
	 * always get the same hash.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getSid() == null ? 0 : this.getSid().hashCode());
		result = 37 * result + (getDatum() == null ? 0 : this.getDatum().hashCode());
		result = 37 * result + (getUsername() == null ? 0 : this.getUsername().hashCode());
		result = 37 * result + (getInfo1() == null ? 0 : this.getInfo1().hashCode());
		result = 37 * result + (getInfo2() == null ? 0 : this.getInfo2().hashCode());
		return result;
	}

	@Transient
	public boolean isValid() {
		// sid, datum and info2 need only be non-null, while username and info1 must not be empty
		// as judged by StringsUtils.isEmpty. So an empty info2 passes, but an empty info1 fails.
		boolean valid = sid != null && datum != null && !StringsUtils.isEmpty(username) && !StringsUtils.isEmpty(info1) && info2 != null;
		if (!valid) {
			// A failed check is reported only through this log entry and the false result; no
			// exception is thrown, so callers must check the returned value.
			log.error("Not valid data import: " + toString());
		}
		return valid;
	}

	@Override
	public String toString() {
		return String.format("S3DataImportPK [sid=%s,datum=%s,username=%s,info1=%s,info2=%s]", sid, datum, username, info1, info2);
	}

}
