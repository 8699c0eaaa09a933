/*
 * Mutable row holder with the strings odbor, tarif, email and jmeno and a set of Double amounts,
 * with no behaviour beyond getters and setters. Nothing here computes one amount from another, so
 * rozdil holds whatever the caller stored.
 */
package cz.dalrotia.dorsavo.s3.domo.dto;

public class MobilRowDTO {
	private String odbor;
    private String tarif;
    /**
     * The amounts are boxed Double, so a missing value stays null instead of 0.0, and unboxing a
     * null one throws NullPointerException.
     */
    private Double pc;
    private Double pausalBezDPH;
    private Double pausalSDPH;
	private Double schvalSmer;
	private Double cerpBezDPH;
	private Double cerpSDPH;
	private Double rozdil;


	private String email;
	private String jmeno;

	public String getOdbor() {
		return odbor;
	}
	public void setOdbor(String odbor) {
		this.odbor = odbor;
	}
	public String getTarif() {
		return tarif;
	}
	public void setTarif(String tarif) {
		this.tarif = tarif;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}

	public Double getPausalBezDPH() {
		return pausalBezDPH;
	}
	public void setPausalBezDPH(Double pausalBezDPH) {
		this.pausalBezDPH = pausalBezDPH;
	}
	public Double getPausalSDPH() {
		return pausalSDPH;
	}
	public void setPausalSDPH(Double pausalSDPH) {
		this.pausalSDPH = pausalSDPH;
	}

	public Double getSchvalSmer() {
		return schvalSmer;
	}
	public void setSchvalSmer(Double schvalSmer) {
		this.schvalSmer = schvalSmer;
	}
	public Double getCerpBezDPH() {
		return cerpBezDPH;
	}
	public void setCerpBezDPH(Double cerpBezDPH) {
		this.cerpBezDPH = cerpBezDPH;
	}
	public Double getCerpSDPH() {
		return cerpSDPH;
	}
	public void setCerpSDPH(Double cerpSDPH) {
		this.cerpSDPH = cerpSDPH;
	}
	public Double getRozdil() {
		return rozdil;
	}
	public void setRozdil(Double rozdil) {
		this.rozdil = rozdil;
	}
	public Double getPc() {
		return pc;
	}
	public void setPc(Double pc) {
		this.pc = pc;
	}
	public String getJmeno() {
		return jmeno;
	}
	public void setJmeno(String jmeno) {
		this.jmeno = jmeno;
	}

}
