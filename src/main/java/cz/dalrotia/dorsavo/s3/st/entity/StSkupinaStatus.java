package cz.dalrotia.dorsavo.s3.st.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Status of a standard group (ST_SKUPINA.ID_STATUS). The ids are those of StSkupinaStatusEnum, so
 * the id has no generator.
 */
@Entity
@Table(name = "ST_SKUPINA_STATUS")
public class StSkupinaStatus implements Serializable {

	private Long id;
	private String nazev;

	@Id
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "NAZEV", nullable = false)
	public String getNazev() {
		return this.nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
}
