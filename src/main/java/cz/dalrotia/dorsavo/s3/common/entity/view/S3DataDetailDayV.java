/*
 * Holds one dated detail row: two ids, two info texts, two numeric values, a total, and user and
 * unit labels. Its only logic sits in getUtvar and getUtvarnazev, which return the odbor pair in
 * place of the utvar pair whenever odbor is set, so those getters may not return what setUtvar and
 * setUtvarnazev stored.
 */
package cz.dalrotia.dorsavo.s3.common.entity.view;

import java.util.Date;

public class S3DataDetailDayV {
	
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
	 * The choice tests odbor, not odbornazev: with odbor set and odbornazev null this returns null
	 * even when utvarnazev holds text; with odbor null it returns utvarnazev.
	 */
	public String getUtvarnazev() {
		return (odbor != null ?  odbornazev : utvarnazev);
	}
	
	/**
	 * Returns odbor whenever it is non-null, otherwise the stored utvar, so setting odbor hides
	 * utvar from readers.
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

	public String getOdbor() {
		return odbor;
	}

	public void setOdbor(String odbor) {
		this.odbor = odbor;
	}
	
	public String getOdbornazev() {
		return odbornazev;
	}
	
	public void setOdbornazev(String odbornazev) {
		this.odbornazev = odbornazev;
	}
	
}
