/*
 * JPA entity for one row of EV_ITEMS_DRUH, with a sequence-generated id and a required name.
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
 * Kind of an item (EV_ITEMS.DRUH). EvItems.isStandardniSoftware looks for the kind named "Standardní".
 */
@Entity
@Table(name = "EV_ITEMS_DRUH")
public class EvItemsDruh implements Serializable {

	private Long id;
	private String nazev;

	/**
	 * allocationSize = 1 makes each insert take its own value from EV_ITEMS_DRUH_ID_SEQ instead of
	 * reserving a block.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "evItemsDruh_id_sequence")
	@SequenceGenerator(name = "evItemsDruh_id_sequence", sequenceName = "EV_ITEMS_DRUH_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Declared not null, so a kind needs a name before it is stored.
	 */
	@Column(name = "NAZEV", nullable = false)
	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
}
