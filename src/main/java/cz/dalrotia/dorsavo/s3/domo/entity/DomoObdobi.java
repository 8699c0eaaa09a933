/*
 * JPA entity for table DOMO_OBDOBI, the parent that DomoLog rows and DomoPriloha attachments refer
 * to. It holds an obdobi string, audit fields, the attachment set and an odeslano timestamp.
 * DomoObdobiDAOImpl picks records by a null odeslano and finds the newest one by kdyVlozil.
 */
package cz.dalrotia.dorsavo.s3.domo.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Entity za mesic aktualizace
 */
@Entity
@Table(name="DOMO_OBDOBI")
public class DomoObdobi implements Serializable {
	private Long idDomoObdobi;
	private String obdobi;
	private Date odeslano;
	private String kdoVlozil;
	private Date kdyVlozil;
	private Set<DomoPriloha> domoPrilohaSet;


	/**
	 * The sequence DOMO_OBDOBI_ID_DOMO_OBDOBI_SEQ with allocationSize 1 supplies one id per insert
	 * on persist.
	 */
	@Id
	@Column(name="ID_DOMO_OBDOBI", unique=true, nullable=false, insertable=true, updatable=true)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="domoObdobi_id_sequence")
	@SequenceGenerator(name="domoObdobi_id_sequence", sequenceName="DOMO_OBDOBI_ID_DOMO_OBDOBI_SEQ", allocationSize=1)
	public Long getIdDomoObdobi() {
		return idDomoObdobi;
	}

	public void setIdDomoObdobi(Long idDomoObdobi) {
		this.idDomoObdobi = idDomoObdobi;
	}

	@Column(name="OBDOBI", unique=false, nullable=true, insertable=true, updatable=true)
	public String getObdobi() {
		return obdobi;
	}

	public void setObdobi(String obdobi) {
		this.obdobi = obdobi;
	}


	@Column(name="KDO_VLOZIL", unique=false, nullable=true, insertable=true, updatable=true)
	public String getKdoVlozil() {
		return kdoVlozil;
	}

	public void setKdoVlozil(String kdoVlozil) {
		this.kdoVlozil = kdoVlozil;
	}

	/**
	 * findLastNeodeslanoDomoObdobi sorts on this value newest first, and where a null value lands
	 * in that sort depends on the database's null ordering.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="KDY_VLOZIL", nullable=true)
	public Date getKdyVlozil() {
		return kdyVlozil;
	}


	public void setKdyVlozil(Date kdyVlozil) {
		this.kdyVlozil = kdyVlozil;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="ODESLANO", nullable=true)
	public Date getOdeslano() {
		return odeslano;
	}

	public void setOdeslano(Date odeslano) {
		this.odeslano = odeslano;
	}

	/**
	 * This is the inverse side, owned by DomoPriloha.domoObdobi. CascadeType.ALL carries persist,
	 * merge, remove and refresh to every attachment in the set, so deleting the record deletes its
	 * attachments. The field is null on a new instance, so a set must be assigned before anything
	 * is added.
	 */
	@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="domoObdobi")
	public Set<DomoPriloha> getDomoPrilohaSet() {
		return domoPrilohaSet;
	}

	public void setDomoPrilohaSet(Set<DomoPriloha> domoPrilohaSet) {
		this.domoPrilohaSet = domoPrilohaSet;
	}

	@Transient
	public String getKdoKdy() {
		return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, null, null);
	}
}
