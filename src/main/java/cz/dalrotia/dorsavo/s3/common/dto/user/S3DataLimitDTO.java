/*
 * Describes a limit celkem for a sid and joid pair, whether children are included, its period
 * often and a ctrl date. There are no defaults, so every field starts null.
 */
package cz.dalrotia.dorsavo.s3.common.dto.user;

import java.util.Date;

public class S3DataLimitDTO {

	private Long sid;
	private Long joid;
	private Boolean inclChild;
	private Long celkem;
	private Obdobi often;
	private Date ctrl;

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

	public Boolean getInclChild() {
		return inclChild;
	}

	public void setInclChild(Boolean inclChild) {
		this.inclChild = inclChild;
	}

	public Long getCelkem() {
		return celkem;
	}

	public void setCelkem(Long celkem) {
		this.celkem = celkem;
	}

	public Obdobi getOften() {
		return often;
	}

	public void setOften(Obdobi often) {
		this.often = often;
	}

	public Date getCtrl() {
		return ctrl;
	}

	public void setCtrl(Date ctrl) {
		this.ctrl = ctrl;
	}

	/**
	 * Obdobi has one constant, MONTH, whose getLabel returns its display text "Měsíc" as given to
	 * the constructor.
	 */
	public enum Obdobi {
		MONTH("Měsíc");

		private String label;

		private Obdobi(String l) {
			this.label = l;
		}

		public String getLabel() {
			return label;
		}
	}

}
