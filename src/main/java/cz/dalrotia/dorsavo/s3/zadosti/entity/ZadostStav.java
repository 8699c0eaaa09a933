package cz.dalrotia.dorsavo.s3.zadosti.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stav žádosti (SA_ZADOSTI.id_zadosti_stav) i stav role v žádosti (SA_PRIDELENE_ROLE.id_stav).
 * The rows are fixed and found by the id constants below, so the id has no generator.
 */
@Entity
@Table(name = "SA_ZADOSTI_STAV")
public class ZadostStav implements Serializable {

	public static final Long PRIDELIT_ID = 1L;
	public static final Long PRIDELENO_ID = 2L;
	public static final Long ODEBRAT_ID = 3L;
	public static final Long ODEBRANO_ID = 4L;
	public static final Long SMAZANO_ID = 5L;

	private Long id;
	private String nazev;
	private String zkratka;

	@Id
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "NAZEV", nullable = false)
	public String getNazev() {
		return nazev;
	}
	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

	@Column(name = "ZKRATKA")
	public String getZkratka() {
		return zkratka;
	}
	public void setZkratka(String zkratka) {
		this.zkratka = zkratka;
	}
}
