/*
 * Lookup entity for EV_VLASTNICTVI holding only a sequence-generated id and a required name.
 */
package cz.dalrotia.dorsavo.s3.ev.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Ownership of an above-standard item (EV_USER_NADSTANDARD.VLASTNICTVI).
 */
@Entity
@Table(name = "EV_VLASTNICTVI")
public class EvVlastnictvi implements Serializable {

	private Long id;
	private String nazev;

	/**
	 * allocationSize = 1 means each insert takes one value from EV_VLASTNICTVI_ID_SEQ.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "evVlastnictvi_id_sequence")
	@SequenceGenerator(name = "evVlastnictvi_id_sequence", sequenceName = "EV_VLASTNICTVI_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The only data besides the id, and it may not be null.
	 */
	@Column(name = "NAZEV", nullable = false)
	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
}
