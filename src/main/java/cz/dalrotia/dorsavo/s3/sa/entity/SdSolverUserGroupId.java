/*
 * Composite key value pairing a solver id with a solver group id; two keys are equal when both ids
 * match, nulls included, and hashCode mixes the same two ids, so equal keys always hash alike and
 * work as map keys and for entity identity.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of SdSolverUserGroup: a solver (SD_SOLVERUSER) in a solver group (SD_SOLVERGROUP).
 */
@Embeddable
public class SdSolverUserGroupId implements Serializable {

	private Long idSdSolverUser;
	private Long idSdSolverGroup;

	@Column(name = "ID_SD_SOLVERUSER", nullable = false)
	public Long getIdSdSolverUser() {
		return idSdSolverUser;
	}

	public void setIdSdSolverUser(Long idSdSolverUser) {
		this.idSdSolverUser = idSdSolverUser;
	}

	@Column(name = "ID_SD_SOLVERGROUP", nullable = false)
	public Long getIdSdSolverGroup() {
		return idSdSolverGroup;
	}

	public void setIdSdSolverGroup(Long idSdSolverGroup) {
		this.idSdSolverGroup = idSdSolverGroup;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof SdSolverUserGroupId))
			return false;
		SdSolverUserGroupId castOther = (SdSolverUserGroupId) other;
		// Each id matches when both are the same reference, which covers both null, or both are
		// non-null and equal by value; == alone would fail for Long values outside the small
		// cached range.
		return ((this.getIdSdSolverUser() == castOther.getIdSdSolverUser()) || (this.getIdSdSolverUser() != null
				&& castOther.getIdSdSolverUser() != null && this.getIdSdSolverUser().equals(castOther.getIdSdSolverUser())))
				&& ((this.getIdSdSolverGroup() == castOther.getIdSdSolverGroup()) || (this.getIdSdSolverGroup() != null
						&& castOther.getIdSdSolverGroup() != null && this.getIdSdSolverGroup().equals(castOther.getIdSdSolverGroup())));
	}

	@Override
	public int hashCode() {
		// Starts at 17 and folds each id in with factor 37, null counting as 0; for example ids 1
		// and 2 give (17*37+1)*37+2 = 23312.
		int result = 17;
		result = 37 * result + (getIdSdSolverUser() == null ? 0 : this.getIdSdSolverUser().hashCode());
		result = 37 * result + (getIdSdSolverGroup() == null ? 0 : this.getIdSdSolverGroup().hashCode());
		return result;
	}
}
