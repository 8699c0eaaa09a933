/*
 * Holds the same dated detail row as S3DataDetailDayV plus the limita and pausal values, and adds
 * getDatumP, which renders datum as text. As there, getUtvar and getUtvarnazev return the odbor
 * pair instead of the utvar pair whenever odbor is non-null. All other members store and return
 * values unchanged.
 */
package cz.dalrotia.dorsavo.s3.common.entity.view;

import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

import java.util.Date;

public class S3DataDetailDaysV {
	
	private Long jid;
	private Long joid;
	
	private Date datum;
	private String info1;
	private String info2;
	private Double hodnota1;
	private Double hodnota2;
	private Double celkem;
	
	private String uzivatel;
	private String username;
	private String utvarnazev;
	private String utvar;
	
	private String odbornazev;
	private String odbor;
	
	/**
	 * Plain stored values; no getter here compares celkem or the hodnota values against them.
	 */
	private Double limita;
	private Double pausal;
	
	/**
	 * Decides on odbor alone: with odbor set this returns odbornazev even if that is null, and
	 * with odbor null it returns the stored utvarnazev.
	 */
	public String getUtvarnazev() {
		return (odbor != null ?  odbornazev : utvarnazev);
	}
	
	/**
	 * Returns odbor when it is non-null, otherwise utvar, so a set odbor masks the value stored by
	 * setUtvar.
	 */
	public String getUtvar() {
		return (odbor != null ?  odbor : utvar);
	}
	
	public Date getDatum() {
		return datum;
	}
	public void setDatum(Date datum) {
		this.datum = datum;
	}
	
	
	/**
	 * Formats datum with the pattern yyyy-MM-dd, giving a four-digit year, two-digit month and
	 * two-digit day joined by hyphens; what a null datum yields is decided by
	 * CalendarUtils.formatDate.
	 */
	public String getDatumP() {
		
		return CalendarUtils.formatDate(datum, "yyyy-MM-dd");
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
	public Double getHodnota1() {
		return hodnota1;
	}
	public void setHodnota1(Double hodnota1) {
		this.hodnota1 = hodnota1;
	}
	public Double getHodnota2() {
		return hodnota2;
	}
	public void setHodnota2(Double hodnota2) {
		this.hodnota2 = hodnota2;
	}
	public Double getCelkem() {
		return celkem;
	}
	public void setCelkem(Double celkem) {
		this.celkem = celkem;
	}
	public Long getJid() {
		return jid;
	}
	public void setJid(Long jid) {
		this.jid = jid;
	}
	public String getUzivatel() {
		return uzivatel;
	}
	public void setUzivatel(String uzivatel) {
		this.uzivatel = uzivatel;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public Long getJoid() {
		return joid;
	}
	public void setJoid(Long joid) {
		this.joid = joid;
	}
	public void setUtvarnazev(String utvarnazev) {
		this.utvarnazev = utvarnazev;
	}
	public void setUtvar(String utvar) {
		this.utvar = utvar;
	}
	public Double getLimita() {
		return limita;
	}
	public void setLimita(Double limita) {
		this.limita = limita;
	}
	public Double getPausal() {
		return pausal;
	}
	public void setPausal(Double pausal) {
		this.pausal = pausal;
	}



	public String getOdbornazev() {
		return odbornazev;
	}



	public void setOdbornazev(String odbornazev) {
		this.odbornazev = odbornazev;
	}



	public String getOdbor() {
		return odbor;
	}



	public void setOdbor(String odbor) {
		this.odbor = odbor;
	}

}
