/*
 * JPA entity for EV_OPERACNI_SYSTEM with a sequence-generated id, a required name of up to 150
 * characters and a nullable active flag.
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
 * Operating system that items can be linked to (EV_ITEM_OPERACNI_SYSTEM). Only active ones are
 * offered for new links.
 */
@Entity
@Table(name = "EV_OPERACNI_SYSTEM")
public class EvOperacniSystem implements Serializable {

	private Long id;
	private String nazev;
	private Boolean aktivni;

	/**
	 * allocationSize = 1 means one value from EV_OPERACNI_SYSTEM_ID_SEQ per insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "evOperacniSystem_id_sequence")
	@SequenceGenerator(name = "evOperacniSystem_id_sequence", sequenceName = "EV_OPERACNI_SYSTEM_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * At most 150 characters (EvOperacniSystemValidator).
	 */
	@Column(name = "NAZEV", nullable = false, length = 150)
	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

	/**
	 * The column has no not-null constraint, so aktivni can be null in the table as well as true
	 * or false.
	 */
	@Column(name = "AKTIVNI")
	public Boolean getAktivni() {
		return aktivni;
	}

	public void setAktivni(Boolean aktivni) {
		this.aktivni = aktivni;
	}
}
