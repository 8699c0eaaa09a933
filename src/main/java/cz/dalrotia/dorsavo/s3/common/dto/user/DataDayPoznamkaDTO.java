/*
 * Holds a note (poznamka) for one date and the identifiers jid, joid and sid, plus two info
 * strings; the fields are plain values set through the constructor or setters.
 */
package cz.dalrotia.dorsavo.s3.common.dto.user;

import java.util.Date;

public class DataDayPoznamkaDTO {

	private String poznamka;
	private Long jid;
	private Long sid;
	private Long joid;
	private Date datum;
	private String info1;
	private String info2;

	public DataDayPoznamkaDTO() {
	}

	/**
	 * Sets every field but poznamka, which stays null until setPoznamka is called. The argument
	 * order jid, joid, sid differs from the field order, so callers must pass joid second and sid
	 * third.
	 */
	public DataDayPoznamkaDTO(Long jid, Long joid, Long sid, Date datum, String info1, String info2) {
		this.jid = jid;
		this.sid = sid;
		this.joid = joid;
		this.datum = datum;
		this.info1 = info1;
		this.info2 = info2;
	}

	public String getPoznamka() {
		return poznamka;
	}

	public void setPoznamka(String poznamka) {
		this.poznamka = poznamka;
	}

	public Long getJid() {
		return jid;
	}

	public void setJid(Long jid) {
		this.jid = jid;
	}

	public Long getSid() {
		return sid;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	public Long getJoid() {
		return joid;
	}

	public void setJoid(Long joid) {
		this.joid = joid;
	}

	public Date getDatum() {
		return datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}

	public String getInfo1() {
		return info1;
	}

	public void setInfo1(String info1) {
		this.info1 = info1;
	}

	public String getInfo2() {
		return info2;
	}

	public void setInfo2(String info2) {
		this.info2 = info2;
	}

}
