/*
 * JPA entity for table DOMO_LOG, with each row tied to one DomoObdobi and holding the strings
 * jmeno, odbor, email and tarif, Double amounts, an odesilat flag and audit fields. The
 * annotations sit on the getters, so Hibernate uses property access and reads and writes through
 * the accessors. DomoLogDAOImpl filters on domoObdobi, odesilat and odeslano and sorts on jmeno
 * and odbor, so renaming those properties breaks its Criteria strings.
 */
package cz.dalrotia.dorsavo.s3.domo.entity;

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
@Table(name="DOMO_LOG")
public class DomoLog implements Serializable {
	private Long idDomoLog;
	private DomoObdobi domoObdobi;
	private Double pc;
	private String jmeno;
	private String odbor;
	private String email;
	private String tarif;
	private Double pausal;
	private Double pausalDph;
	private Double limita;
	private Double cerpano;
	private Double cerpanoDph;
	private Double rozdil;
	private boolean odesilat;
	private String kdoVlozil;
	private Date kdyVlozil;
	private Date odeslano;


	/**
	 * The sequence DOMO_LOG_ID_DOMO_LOG_SEQ with allocationSize 1 assigns the id on persist and
	 * fetches one value per insert rather than a block.
	 */
	@Id
	@Column(name="ID_DOMO_LOG", unique=true, nullable=false, insertable=true, updatable=true)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="domoLog_id_sequence")
	@SequenceGenerator(name="domoLog_id_sequence", sequenceName="DOMO_LOG_ID_DOMO_LOG_SEQ", allocationSize=1)
	public Long getIdDomoLog() {
		return idDomoLog;
	}

	public void setIdDomoLog(Long idDomoLog) {
		this.idDomoLog = idDomoLog;
	}

	/**
	 * This lazy many-to-one through ID_DOMO_OBDOBI may hand back a proxy, and reading its fields
	 * after the session closes throws LazyInitializationException.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="ID_DOMO_OBDOBI")
	public DomoObdobi getDomoObdobi() {
		return domoObdobi;
	}

	public void setDomoObdobi(DomoObdobi domoObdobi) {
		this.domoObdobi = domoObdobi;
	}

	@Column(name="PC", unique=false, nullable=true, insertable=true, updatable=true)
	public Double getPc() {
		return pc;
	}

	public void setPc(Double pc) {
		this.pc = pc;
	}

	@Column(name="JMENO", unique=false, nullable=true, insertable=true, updatable=true)
	public String getJmeno() {
		return jmeno;
	}

	public void setJmeno(String jmeno) {
		this.jmeno = jmeno;
	}

	@Column(name="ODBOR", unique=false, nullable=true, insertable=true, updatable=true)
	public String getOdbor() {
		return odbor;
	}

	public void setOdbor(String odbor) {
		this.odbor = odbor;
	}

	@Column(name="TARIF", unique=false, nullable=true, insertable=true, updatable=true)
	public String getTarif() {
		return tarif;
	}

	public void setTarif(String tarif) {
		this.tarif = tarif;
	}

	@Column(name="EMAIL", unique=false, nullable=true, insertable=true, updatable=true)
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Column(name="PAUSAL")
	public Double getPausal() {
		return pausal;
	}

	public void setPausal(Double pausal) {
		this.pausal = pausal;
	}

	@Column(name="PAUSAL_DPH")
	public Double getPausalDph() {
		return pausalDph;
	}

	public void setPausalDph(Double pausalDph) {
		this.pausalDph = pausalDph;
	}

	@Column(name="ROZDIL")
	public Double getRozdil() {
		return rozdil;
	}

	public void setRozdil(Double rozdil) {
		this.rozdil = rozdil;
	}

	@Column(name="LIMITA")
	public Double getLimita() {
		return limita;
	}

	public void setLimita(Double limita) {
		this.limita = limita;
	}

	@Column(name="CERPANO")
	public Double getCerpano() {
		return cerpano;
	}

	public void setCerpano(Double cerpano) {
		this.cerpano = cerpano;
	}

	@Column(name="CERPANO_DPH")
	public Double getCerpanoDph() {
		return cerpanoDph;
	}

	public void setCerpanoDph(Double cerpanoDph) {
		this.cerpanoDph = cerpanoDph;
	}

	/**
	 * A primitive boolean is mapped to a nullable column, so a NULL in ODESILAT cannot be loaded
	 * and Hibernate fails on that row. Rows with false here are the ones findAllNeposilatDomoLog
	 * selects.
	 */
	@Column(name="ODESILAT", unique=false, nullable=true, insertable=true, updatable=true, precision=1, scale=0)
	public boolean getOdesilat() {
		return odesilat;
	}

	public void setOdesilat(boolean odesilat) {
		this.odesilat = odesilat;
	}

	@Column(name="KDO_VLOZIL", unique=false, nullable=true, insertable=true, updatable=true)
	public String getKdoVlozil() {
		return kdoVlozil;
	}

	public void setKdoVlozil(String kdoVlozil) {
		this.kdoVlozil = kdoVlozil;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="KDY_VLOZIL", nullable=true)
	public Date getKdyVlozil() {
		return kdyVlozil;
	}


	public void setKdyVlozil(Date kdyVlozil) {
		this.kdyVlozil = kdyVlozil;
	}

	/**
	 * The DAO queries select rows where this column is null, so setting it removes the row from
	 * findAllNeposilatDomoLog.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="ODESLANO", nullable=true)
	public Date getOdeslano() {
		return odeslano;
	}

	public void setOdeslano(Date odeslano) {
		this.odeslano = odeslano;
	}

	/**
	 * Not a column: the value is built from kdoVlozil and kdyVlozil by BaseMethods.getKdoKdy with
	 * the last two arguments null, and Criteria queries cannot refer to it.
	 */
	@Transient
	public String getKdoKdy() {
		return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, null, null);
	}
}
