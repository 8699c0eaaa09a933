/*
 * JPA entity for the ODKAZ table with nazev, link, a kdoVlozil string and a kdyVlozil timestamp.
 * The mapping annotations are on the getters, so Hibernate reads and writes state through these
 * properties rather than the fields.
 */
package cz.dalrotia.dorsavo.s3.data.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "ODKAZ")
public class Odkaz implements Serializable {

	private Long idOdkaz;
	private String nazev;
	private String link;

	private String kdoVlozil;
	private Date kdyVlozil;

	public Odkaz() {
	}

	public Odkaz(Long idOdkaz, String nazev, String link, String kdoVlozil, Date kdyVlozil) {
		this.idOdkaz = idOdkaz;
		this.nazev = nazev;
		this.link = link;
		this.kdoVlozil = kdoVlozil;
		this.kdyVlozil = kdyVlozil;
	}

	/**
	 * The id comes from ODKAZ_ID_ODKAZ_SEQ. Because allocationSize is 1, Hibernate fetches one
	 * sequence value for each new row instead of reserving a block, and the id stays null until
	 * the row is persisted.
	 */
	@Id
	@Column(name = "ID_ODKAZ", unique = true, nullable = false, insertable = true, updatable = true)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator="odkaz_id_sequence")
	@SequenceGenerator(name="odkaz_id_sequence", sequenceName = "ODKAZ_ID_ODKAZ_SEQ", allocationSize = 1)
	public Long getIdOdkaz() {
		return idOdkaz;
	}

	public void setIdOdkaz(Long idOdkaz) {
		this.idOdkaz = idOdkaz;
	}

	@Column(name = "NAZEV", unique = false, nullable = true, insertable = true, updatable = true)
	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

	@Column(name = "LINK", unique = false, nullable = true, insertable = true, updatable = true)
	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	@Column(name = "KDO_VLOZIL", unique = false, nullable = true, insertable = true, updatable = true)
	public String getKdoVlozil() {
		return kdoVlozil;
	}

	public void setKdoVlozil(String kdoVlozil) {
		this.kdoVlozil = kdoVlozil;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of kdyVlozil.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KDY_VLOZIL", nullable = true)
	public Date getKdyVlozil() {
		return kdyVlozil;
	}

	public void setKdyVlozil(Date kdyVlozil) {
		this.kdyVlozil = kdyVlozil;
	}

	@Transient
	public String getKdoKdy() {
		return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, null, null);
	}
}
