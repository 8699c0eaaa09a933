/*
 * A plain data holder for one row of summed figures (hodnota1, hodnota2, celkem) with limita,
 * pausal and a mail address, keyed by jid and oznaceni. Apart from getters and setters it has no
 * logic, except that getOdbor and getOdbornazev fall back to the utvar fields whenever odborid is
 * null.
 */
package cz.dalrotia.dorsavo.s3.common.entity.view;

public class S3DataSumLimitsV {
	private Long jid;
	private String oznaceni;
	private String popis;
	/**
	 * Acts as the switch for getOdbor and getOdbornazev: the odbor fields are returned only while
	 * this id is non-null.
	 */
	private Long odborid;
	private String odbor;
	private String odbornazev;

	private String utvar;
	private String utvarnazev;

	private String organizace;
	private String typ;
	private String sluzba;
	private String mesic;
	private String rok;
	private Double hodnota1;
	private Double hodnota2;
	/**
	 * Stored exactly as set; nothing in this class derives it from hodnota1 and hodnota2.
	 */
	private Double celkem; 
	private Double limita;
	private Double pausal;
	private String mail;
	
	public String getUtvar() {
		return utvar;
	}
	public void setUtvar(String utvar) {
		this.utvar = utvar;
	}
	public String getUtvarnazev() {
		return utvarnazev;
	}
	public void setUtvarnazev(String utvarnazev) {
		this.utvarnazev = utvarnazev;
	}
	public Long getOdborid() {
		return odborid;
	}
	public void setOdborid(Long odborid) {
		this.odborid = odborid;
	}
	public String getOdbor() {
		// Example: with odborid null, odbor "A" and utvar "B", this returns "B", so an odbor set
		// without its id is never seen.
		return odborid!=null? odbor : utvar;
	}
	public void setOdbor(String odbor) {
		this.odbor = odbor;
	}
	public String getOdbornazev() {
		// Same switch as getOdbor, so the returned code and name always come from the same pair of
		// fields.
		return odborid!=null? odbornazev : utvarnazev;
	}
	public void setOdbornazev(String odbornazev) {
		this.odbornazev = odbornazev;
	}
	public Long getJid() {
		return jid;
	}
	public void setJid(Long jid) {
		this.jid = jid;
	}
	public String getOznaceni() {
		return oznaceni;
	}
	public void setOznaceni(String oznaceni) {
		this.oznaceni = oznaceni;
	}
	public String getPopis() {
		return popis;
	}
	public void setPopis(String popis) {
		this.popis = popis;
	}
	public String getOrganizace() {
		return organizace;
	}
	public void setOrganizace(String organizace) {
		this.organizace = organizace;
	}
	public String getTyp() {
		return typ;
	}
	public void setTyp(String typ) {
		this.typ = typ;
	}
	public String getSluzba() {
		return sluzba;
	}
	public void setSluzba(String sluzba) {
		this.sluzba = sluzba;
	}
	public String getMesic() {
		return mesic;
	}
	public void setMesic(String mesic) {
		this.mesic = mesic;
	}
	public String getRok() {
		return rok;
	}
	public void setRok(String rok) {
		this.rok = rok;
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
	public Double getCelkem() {
		return celkem;
	}
	public void setCelkem(Double celkem) {
		this.celkem = celkem;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}	
}
