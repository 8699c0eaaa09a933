/*
 * Composite key made of a text code, a numeric id and an end date, embedded into an entity whose
 * own mapping supplies it. Mapping annotations sit on the getters, so the provider reads and
 * writes the parts through them. equals and hashCode compare all three parts, so the provider and
 * hash-based collections treat two key instances holding the same values as the same key.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class S3CiselnikPK implements Serializable {

	private String oznaceni;
	private Long id;
	private Date konec;

	public S3CiselnikPK() {
	}

	/**
	 * Stores the given references as they are, so a Date the caller changes later also changes
	 * this key.
	 */
	public S3CiselnikPK(String oznaceni, Long id, Date konec) {
		this.oznaceni = oznaceni;
		this.id = id;
		this.konec = konec;
	}

	@Column(name = "OZNACENI", nullable = false)
	public String getOznaceni() {
		return oznaceni;
	}

	public void setOznaceni(String oznaceni) {
		this.oznaceni = oznaceni;
	}

	@Column(name = "ID", nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "KONEC", nullable = false, length = 7)
	public Date getKonec() {
		return konec;
	}

	public void setKonec(Date konec) {
		this.konec = konec;
	}

	/**
	 * Each part matches when both sides are null, or both are non-null and equal; a null against a
	 * non-null value never matches.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof S3CiselnikPK))
			return false;
		S3CiselnikPK castOther = (S3CiselnikPK) other;
		return ((this.getOznaceni() == castOther.getOznaceni())
				|| (this.getOznaceni() != null && castOther.getOznaceni() != null && this.getOznaceni().equals(
						castOther.getOznaceni())))
				&& ((this.getId() == castOther.getId())
						|| (this.getId() != null && castOther.getId() != null && this.getId()
								.equals(castOther.getId())))
				&& ((this.getKonec() == castOther.getKonec()) || (this.getKonec() != null && castOther.getKonec() != null && this
						.getKonec().equals(castOther.getKonec())));
	}

	/**
	 * Mixes the parts in the same order as equals, with a null part counting as 0; an all-null key
	 * goes 17, 629, 23273 and ends at 861101. Changing a part after the key is put into a hash set
	 * or map gives it a different hash.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getOznaceni() == null ? 0 : this.getOznaceni().hashCode());
		result = 37 * result + (getId() == null ? 0 : this.getId().hashCode());
		result = 37 * result + (getKonec() == null ? 0 : this.getKonec().hashCode());
		return result;
	}

	@Override
	public String toString() {
		return String.format("S3CiselnikPK [id=%s, oznaceni=%s, konec=%s]", id, oznaceni, konec);
	}

}
