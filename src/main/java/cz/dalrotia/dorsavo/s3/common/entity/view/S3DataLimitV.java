/*
 * Plain holder pairing a utvar label and a joid id with a Double total; getters return exactly
 * what the setters stored, and each is null until set.
 */
package cz.dalrotia.dorsavo.s3.common.entity.view;

public class S3DataLimitV {
	
	private String utvar;
	private Long joid;
	private Double celkem;
	
	public String getUtvar() {
		return utvar;
	}
	public void setUtvar(String utvar) {
		this.utvar = utvar;
	}
	public Long getJoid() {
		return joid;
	}
	public void setJoid(Long joid) {
		this.joid = joid;
	}
	public Double getCelkem() {
		return celkem;
	}
	public void setCelkem(Double celkem) {
		this.celkem = celkem;
	}
	
}
