/*
 * Holds a single typ setting that starts at 1.
 */
package cz.dalrotia.dorsavo.s3.common.dto.user;

public class UserDaysDTO {

	private Integer typ = 1;

	public Integer getTyp() {
		return typ;
	}

	public void setTyp(Integer typ) {
		this.typ = typ;
	}

}
