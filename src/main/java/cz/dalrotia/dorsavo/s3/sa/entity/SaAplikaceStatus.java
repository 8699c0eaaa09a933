package cz.dalrotia.dorsavo.s3.sa.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Status of an application (SA_APLIKACE.STATUS). One row per status, with the ids below. The DAOs
 * treat every id lower than UKONCENA as a running application, so UKONCENA must stay the highest.
 */
@Entity
@Table(name = "SA_APLIKACE_STATUS")
public class SaAplikaceStatus implements Serializable {

	//***** konstanty id statusů aplikace dle tabulky SA_APLIKACE_STATUS
	public static final Long NOVA = 1L;
	public static final Long EVIDOVANA = 2L;
	public static final Long PODPOROVANA = 3L;
	public static final Long UKONCENA = 4L;

	//private
	private Long id;
	private String nazev;

	//column id
	@Id
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	//column nazev
	@Column(name = "NAZEV", nullable = false)
	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

	/**
	 * The is* checks call id.equals, so they throw NullPointerException while id is null.
	 */
	@Transient
	public boolean isNova() {
		return id.equals(NOVA);
	}

	@Transient
	public boolean isEvidovana() {
		return id.equals(EVIDOVANA);
	}

	@Transient
	public boolean isPodporovana() {
		return id.equals(PODPOROVANA);
	}

	@Transient
	public boolean isUkoncena() {
		return id.equals(UKONCENA);
	}

	@Override
	public String toString() {
		return String.format("[id=%s, nazev=%s]", id, nazev);
	}
}
