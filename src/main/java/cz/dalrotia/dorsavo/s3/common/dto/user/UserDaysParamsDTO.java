/*
 * Groups the sid, jid and joid identifiers with a date sdatum as one parameter object; all four
 * start null and are set only through setters.
 */
package cz.dalrotia.dorsavo.s3.common.dto.user;

import java.util.Date;

public class UserDaysParamsDTO {
	private Long sid;
	private Long jid;
	private Long joid;
	private Date sdatum;

	public Long getSid() {
		return sid;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	public Long getJid() {
		return jid;
	}

	public void setJid(Long jid) {
		this.jid = jid;
	}

	public Long getJoid() {
		return joid;
	}

	public void setJoid(Long joid) {
		this.joid = joid;
	}

	public Date getSdatum() {
		return sdatum;
	}

	public void setSdatum(Date sdatum) {
		this.sdatum = sdatum;
	}

}
