/*
 * Holds one summary row, filled either through uppercase setters named after result columns or
 * through the camelCase setters, with both styles writing the same fields. Some getters derive
 * their values instead of returning fields: getDatumG and getDatumP format datum, and getDivide1NN
 * and getDivide2NN turn a missing divisor into 1.0. getUtvar and getUtvarnazev return the odbor
 * pair instead of the utvar pair once odbor is set. setCELKEM takes a BigDecimal and stores its
 * double value.
 */
package cz.dalrotia.dorsavo.s3.common.entity.view;

import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

import java.math.BigDecimal;
import java.util.Date;

public class S3DataSumV {
	private String popis;
	private Long sid;
	private Long jid;
	private Long joid;
	private Integer maxdetail;
	/**
	 * Raw value behind getDatumG and getDatumP; both pass it to CalendarUtils.formatDate with
	 * their own pattern.
	 */
	private Date datum;
	private String info1;
	private Double hodnota1;
	/**
	 * May stay null; getDivide1NN then reports 1.0 instead.
	 */
	private Double divide1;	
	private String pattern1;
	private String pattern2;
	private String jednotka1;
	private String jednotka2;
	private Double hodnota2;
	private Double divide2;	
	private Double celkem;
	private String uzivatel;
	private String username;
	private String odbornazev;			//nadrizeny utvar - zobrazeni
	/**
	 * When non-null, overrides utvar and utvarnazev in getUtvar and getUtvarnazev.
	 */
	private String odbor;
	private String utvarnazev;	
	private String utvar;
	private String mail;
    
	/**
	 * Two-digit month, a hyphen, then a two-digit year.
	 */
	public String getDatumG() {
		return CalendarUtils.formatDate(datum, "MM-yy");
	}
	/**
	 * Four-digit year, month and day, separated by hyphens.
	 */
	public String getDatumP() {
		return CalendarUtils.formatDate(datum, "yyyy-MM-dd");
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
	
	/**
	 * Writes the same field as setOdbor, so whichever of the two is called last wins.
	 */
	public void setODBOR(String odbor) {
		this.odbor = odbor;
	}
	public void setODBORNAZEV(String odbornazev) {
		this.odbornazev = odbornazev;
	}
	/**
	 * Uppercase alias of setDivide1; a null passed here still reaches getDivide1NN as 1.0.
	 */
	public void setDIVIDE1(Double divide1) {
		this.divide1 = divide1;
	}
	public void setDIVIDE2(Double divide2) {
		this.divide2 = divide2;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public String getPattern2() {
		return pattern2;
	}
	public void setPattern2(String pattern2) {
		this.pattern2 = pattern2;
	}
	public String getJednotka2() {
		return jednotka2;
	}
	public void setJednotka2(String jednotka2) {
		this.jednotka2 = jednotka2;
	}
	public String getPattern1() {
		return pattern1;
	}
	public void setPattern1(String pattern1) {
		this.pattern1 = pattern1;
	}
	public String getJednotka1() {
		return jednotka1;
	}
	public void setJednotka1(String jednotka1) {
		this.jednotka1 = jednotka1;
	}
	public Integer getMaxdetail() {
		return maxdetail;
	}
	public void setMaxdetail(Integer maxdetail) {
		this.maxdetail = maxdetail;
	}
	// setters matching uppercase result column names
	public void setPATTERN1(String pattern1) {
		this.pattern1 = pattern1;
	}
	public void setJEDNOTKA1(String jednotka1) {
		this.jednotka1 = jednotka1;
	}
	public void setMAXDETAIL(Integer maxdetail) {
		this.maxdetail = maxdetail;
	}
	public void setPOPIS(String popis) {
		this.popis = popis;
	}
	public void setSID(Long sid) {
		this.sid = sid;
	}
	public void setJID(Long jid) {
		this.jid = jid;
	}
	public void setJOID(Long joid) {
		this.joid = joid;
	}
	public void setDATUM(Date datum) {
		this.datum = datum;
	}
	public void setINFO1(String info1) {
		this.info1 = info1;
	}
	public void setHODNOTA1(Double hodnota1) {
		this.hodnota1 = hodnota1;
	}
	public void setHODNOTA2(Double hodnota2) {
		this.hodnota2 = hodnota2;
	}
	/**
	 * A null value is stored as a null total. The column arrives as
	 * BigDecimal and is stored as Double.
	 */
	public void setCELKEM(BigDecimal celkem) {
		this.celkem = celkem != null ? celkem.doubleValue() : null;
	}
	public void setUZIVATEL(String uzivatel) {
		this.uzivatel = uzivatel;
	}
	public void setUSERNAME(String username) {
		this.username = username;
	}
	public void setUTVARNAZEV(String utvarnazev) {
		this.utvarnazev = utvarnazev;
	}
	
	public void setUTVAR(String utvar) {
		this.utvar = utvar;
	}
	public String getPopis() {
		return popis;
	}
	public void setPopis(String popis) {
		this.popis = popis;
	}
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
	public void setUtvarnazev(String utvarnazev) {
		this.utvarnazev = utvarnazev;
	}
	/**
	 * The check is on odbor, not odbornazev: with odbor "A" and odbornazev null, this returns null
	 * even when utvarnazev is set.
	 */
	public String getUtvarnazev() {
		return odbor!=null? odbornazev : utvarnazev;
	}
	/**
	 * Example: odbor "A" and utvar "B" give "A"; odbor null gives "B".
	 */
	public String getUtvar() {
		return odbor!=null? odbor : utvar;
	}
	public void setUtvar(String utvar) {
		this.utvar = utvar;
	}
	public Double getDivide1() {
		return divide1;
	}
	/**
	 * Lets callers divide without a null check; a stored 0.0 is returned unchanged, not replaced
	 * by 1.0.
	 */
	public Double getDivide1NN() {
		return divide1!=null? divide1 : 1.0;
	}
	public void setDivide1(Double divide1) {
		this.divide1 = divide1;
	}
	public Double getDivide2() {
		return divide2;
	}
	/**
	 * Same default as getDivide1NN, applied to divide2.
	 */
	public Double getDivide2NN() {
		return divide2!=null? divide2 : 1.0;
	}
	public void setDivide2(Double divide2) {
		this.divide2 = divide2;
	}
	/**
	 * Lists only the identifiers and figures; the date, the names, the units and the mail are left
	 * out.
	 */
	@Override
	public String toString() {
		return String.format("[popis=%s, sid=%s, jid=%s, joid=%s, hodnota1=%s, hodnota2=%s, celkem=%s]", 
				popis, sid, jid, joid, hodnota1, hodnota2, celkem);
	}

}
