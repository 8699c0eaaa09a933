/*
 * Persistent note for one day-level record, linked to two items and a service and stamped with who
 * created it and who last changed it, and when. The id comes from a database sequence on insert,
 * and the three links load lazily. Two transient getters build display text from the stored fields
 * without reading or writing any column of their own.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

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

/**
 * Poznamka k zaznamu typu DEN. Databazova tabulka: s3_data_den_poznamka
 * 
 */
@Entity
@Table(name = "S3_DATA_DEN_POZNAMKA")
public class S3DataDenPoznamka implements Serializable {

	/**
	 * With an allocation size of 1, each insert takes exactly one fresh value from the sequence,
	 * and no block of ids is reserved on the client.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "s3DataDenPoznamka_id_sequence")
	@SequenceGenerator(name = "s3DataDenPoznamka_id_sequence", sequenceName = "S3_DATA_DEN_POZNAMKA_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	private Long id;

	/**
	 * Loaded lazily, so this and the two links below may be uninitialised proxies that need an
	 * open persistence context before their own fields can be read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "JOID", nullable = false)
	private JdoItem joid;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "JID", nullable = false)
	private JdoItem jid;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SID", nullable = false)
	private S3Service sid;

	@Column(name = "POZNAMKA")
	private String poznamka;

	// datum aktivity
	@Column(name = "DATUM")
	@Temporal(TemporalType.DATE)
	private Date datum;


	@Column(name = "KDO_VLOZIL")
	private String kdoVlozil;

	/**
	 * Mandatory column, and nothing in this class fills it, so the caller must set it before the
	 * note is persisted.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KDY_VLOZIL", nullable = false)
	private Date kdyVlozil;

	@Column(name = "KDO_ZMENIL")
	private String kdoZmenil;

	/**
	 * Stored with the time of day, unlike datum, whose DATE mapping keeps only the calendar day.
	 * The column may stay null while the note has never been changed.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KDY_ZMENIL")
	private Date kdyZmenil;


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public JdoItem getJoid() {
		return joid;
	}

	public void setJoid(JdoItem joid) {
		this.joid = joid;
	}

	public JdoItem getJid() {
		return jid;
	}

	public void setJid(JdoItem jid) {
		this.jid = jid;
	}

	public S3Service getSid() {
		return sid;
	}

	public void setSid(S3Service sid) {
		this.sid = sid;
	}

	public String getPoznamka() {
		return poznamka;
	}

	public void setPoznamka(String poznamka) {
		this.poznamka = poznamka;
	}

	public Date getDatum() {
		return datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}

	public String getKdoVlozil() {
		return kdoVlozil;
	}

	public void setKdoVlozil(String kdoVlozil) {
		this.kdoVlozil = kdoVlozil;
	}

	public Date getKdyVlozil() {
		return kdyVlozil;
	}

	public void setKdyVlozil(Date kdyVlozil) {
		this.kdyVlozil = kdyVlozil;
	}

	public String getKdoZmenil() {
		return kdoZmenil;
	}

	public void setKdoZmenil(String kdoZmenil) {
		this.kdoZmenil = kdoZmenil;
	}

	public Date getKdyZmenil() {
		return kdyZmenil;
	}

	public void setKdyZmenil(Date kdyZmenil) {
		this.kdyZmenil = kdyZmenil;
	}


	// *** CALCULATED FIELDS ***
	/**
	 * Vypocitatelne pole - kdo a kdy zaznam vlozil a zmenil
	 */
	@Transient
	public String getKdoKdy() {
		// Passes the four audit fields to BaseMethods, which builds the text, in this order:
		// creator, creation time, editor, change time.
		return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
	}

	/**
	 * Vypocitatelne pole pro datum ve formatu yyyy-MM-dd
	 */
	@Transient
	public String getDatumP() {
		// The pattern gives a four-digit year, a two-digit month and a two-digit day, separated by
		// hyphens.
		return CalendarUtils.formatDate(datum, "yyyy-MM-dd");
	}

	// *** OVERRIDED METHODS ***
	@Override
	public String toString() {
		// jid, joid and sid are lazy links, so formatting them calls their own toString and can
		// load them from the database.
		return String.format("[id=%s,jid=%s,joid=%s,sid=%s,datum=%s]", id,jid,joid,sid,datum);
	}

}
