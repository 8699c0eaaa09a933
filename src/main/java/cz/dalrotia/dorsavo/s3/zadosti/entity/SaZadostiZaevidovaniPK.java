/*
 * Holds the two-part key of SaZadostiZaevidovani and defines value equality over both ids, so the
 * persistence provider can match keys.
 */
package cz.dalrotia.dorsavo.s3.zadosti.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class SaZadostiZaevidovaniPK implements Serializable {
	private Long idRole;
	private Long idZadost;

	/**
	 * The persistence provider needs this no-argument constructor to instantiate the embeddable.
	 */
	public SaZadostiZaevidovaniPK() {
	}

	/**
	 * The arguments go request id first and role id second, the reverse of the field order.
	 */
	public SaZadostiZaevidovaniPK(Long idZadost, Long idRole) {
		this.idZadost = idZadost;
		this.idRole = idRole;
	}

	@Column(name = "id_role", nullable = false)
	public Long getIdRole() {
		return idRole;
	}

	public void setIdRole(Long idRole) {
		this.idRole = idRole;
	}

	@Column(name = "id_zadost", nullable = false)
	public Long getIdZadost() {
		return idZadost;
	}

	public void setIdZadost(Long idZadost) {
		this.idZadost = idZadost;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof SaZadostiZaevidovaniPK))
			return false;

		SaZadostiZaevidovaniPK that = (SaZadostiZaevidovaniPK) o;

		// This instance's ids must be non-null, because equals is called on them. A null id on the
		// other key simply gives false.
		if (!idRole.equals(that.idRole))
			return false;
		if (!idZadost.equals(that.idZadost))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result;
		// Combines the two hashes as 31 * hash(idRole) + hash(idZadost). With idRole 2 and
		// idZadost 5, the Long hashes 2 and 5 give 67.
		result = idRole.hashCode();
		result = 31 * result + idZadost.hashCode();
		return result;
	}
}
