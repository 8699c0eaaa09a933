/*
 * JPA entity for table ST_SKUPINA_MISTO: one row per utvar and profese pair assigned to a
 * StSkupina. The pair is stored as the Long ids in ID_SAP_UTVAR and ID_SAP_PROFESE, together with
 * insert audit columns. Four transient strings hold short codes and names for the pair; they are
 * never stored and are null after loading until a caller sets them.
 */
package cz.dalrotia.dorsavo.s3.st.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "ST_SKUPINA_MISTO")
public class StSkupinaMisto implements Serializable {

	private Long id;
	private StSkupina stSkupina;
	private Long idSapUtvar;
	private Long idSapProfese;
	private String kdoVlozil;
	private Date kdyVlozil;
	@Transient
	private String utvarZkratka;
	@Transient
	private String utvarNazev;
	@Transient
	private String profeseZkratka;
	@Transient
	private String profeseNazev;

	public StSkupinaMisto() {
	}

	/**
	 * With allocationSize 1, one value of ST_SKUPINA_MISTO_ID_SEQ is fetched per new row.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "stSkupinaMisto_id_sequence")
	@SequenceGenerator(name = "stSkupinaMisto_id_sequence", sequenceName = "ST_SKUPINA_MISTO_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Owning side of StSkupina.getMista. ID_SKUPINA is written from this reference, so adding the
	 * row to the group's set alone does not link them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SKUPINA")
	public StSkupina getStSkupina() {
		return this.stSkupina;
	}

	public void setStSkupina(StSkupina stSkupina) {
		this.stSkupina = stSkupina;
	}

	@Column(name = "ID_SAP_UTVAR")
	public Long getIdSapUtvar() {
		return this.idSapUtvar;
	}

	public void setIdSapUtvar(Long idSapUtvar) {
		this.idSapUtvar = idSapUtvar;
	}

	@Column(name = "ID_SAP_PROFESE")
	public Long getIdSapProfese() {
		return this.idSapProfese;
	}

	public void setIdSapProfese(Long idSapProfese) {
		this.idSapProfese = idSapProfese;
	}

	@Column(name = "KDO_VLOZIL", nullable = false)
	public String getKdoVlozil() {
		return this.kdoVlozil;
	}

	public void setKdoVlozil(String kdoVlozil) {
		this.kdoVlozil = kdoVlozil;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KDY_VLOZIL", nullable = false)
	public Date getKdyVlozil() {
		return this.kdyVlozil;
	}

	public void setKdyVlozil(Date kdyVlozil) {
		this.kdyVlozil = kdyVlozil;
	}
	
	/**
	 * Passes null for the change pair because this table has only insert audit columns.
	 */
	@Transient
	public String getKdoKdy() {
		return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, null, null);
	}
	
	/**
	 * Printing stSkupina calls StSkupina.toString, which reads the lazy group and its status, so
	 * this may load both.
	 */
	@Override
	public String toString() {
		return String.format("[id=%s, skupina=%s, idSapUtvar=%s, idSapProfese=%s]", id, stSkupina, idSapUtvar, idSapProfese);
	}

	@Transient
	public String getUtvarZkratka() {
		return utvarZkratka;
	}
	@Transient
	public void setUtvarZkratka(String utvarZkratka) {
		this.utvarZkratka = utvarZkratka;
	}

	@Transient
	public String getUtvarNazev() {
		return utvarNazev;
	}
	@Transient
	public void setUtvarNazev(String utvarNazev) {
		this.utvarNazev = utvarNazev;
	}

	@Transient
	public String getProfeseZkratka() {
		return profeseZkratka;
	}
	
	@Transient
	public void setProfeseZkratka(String profeseZkratka) {
		this.profeseZkratka = profeseZkratka;
	}

	@Transient
	public String getProfeseNazev() {
		return profeseNazev;
	}
	@Transient
	public void setProfeseNazev(String profeseNazev) {
		this.profeseNazev = profeseNazev;
	}

}
