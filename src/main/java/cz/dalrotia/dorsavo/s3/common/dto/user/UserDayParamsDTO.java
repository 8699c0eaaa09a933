/*
 * Parameters of a day query: a date and the info1/info2 pair, each held as given with no checks.
 */
package cz.dalrotia.dorsavo.s3.common.dto.user;

import java.util.Date;

public class UserDayParamsDTO {
	/**
	 * A mutable Date that is shared with the caller, not copied.
	 */
	private Date datum;
	private String info1;
	private String info2;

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
