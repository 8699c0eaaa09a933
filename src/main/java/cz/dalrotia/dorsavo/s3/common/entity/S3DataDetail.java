/*
 * Persistent detail value of a service for one date, item and pair of labels, holding two measured
 * values, an optional total and a limit read from the database. The key object owns the SID and
 * JID columns, and the two link fields reuse those columns only for reading. The limit is computed
 * by a subquery each time the row is loaded.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Formula;

/**
 * Detailni data sluzby. Databazova tabulka: s3_data_detail
 * 
 * klic: sid, datum, jid, info1, info2
 * 
 */
@Entity
@Table(name = "S3_DATA_DETAIL")
public class S3DataDetail implements Serializable {

	/**
	 * Each override maps a key part to the column of the same name; SID and JID here are the
	 * columns that the read-only links below share.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "sid", column = @Column(name = "SID", nullable = false, precision = 22, scale = 0)),
			@AttributeOverride(name = "datum", column = @Column(name = "DATUM", nullable = false)),
			@AttributeOverride(name = "jid", column = @Column(name = "JID", nullable = false, precision = 22, scale = 0)),
			@AttributeOverride(name = "info1", column = @Column(name = "INFO1", nullable = false)),
			@AttributeOverride(name = "info2", column = @Column(name = "INFO2", nullable = false)) })
	private S3DataDetailPK id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "JOID", nullable = false)
	private JdoItem joid;
	
	
	// neinsertable, neupdatable
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "JID", nullable = false, insertable=false, updatable=false)
	private JdoItem jid;
	
	// neinsertable, neupdatable
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SID", nullable = false, insertable=false, updatable=false)
	private S3Service sid;

	/**
	 * Both measured values are mandatory and keep three decimal places, while celkem may be null.
	 */
	@Column(name = "HODNOTA1", nullable = false, precision = 22, scale = 3)
	private Double hodnota1;
	
	@Column(name = "HODNOTA2", nullable = false, precision = 22, scale = 3)
	private Double hodnota2;

	@Column(name = "CELKEM", precision = 22, scale = 3)
	private Double celkem;

	
	@Column(name = "SUMDATUM", length = 7)
	@Temporal(TemporalType.TIMESTAMP)
	private Date sumdatum;

	// limita z jdo_limit platna k datu zaznamu pro polozku s oznacenim info1
	@Formula("( select l.limita from jdo_limit as l  left join jdo_item as j on l.jid = j.jid   where l.sid = sid and         j.oznaceni = info1 and        l.datum_od <= datum and ((l.datum_do is null) or (l.datum_do > datum)) )")
	private Double limita;


	/**
	 * JPA needs the no-argument constructor to create instances for loaded rows.
	 */
	public S3DataDetail() {
	}

	public S3DataDetail(S3DataDetailPK id) {
		this.id = id;
	}

	public S3Service getSid() {
		return sid;
	}

	public void setSid(S3Service sid) {
		this.sid = sid;
	}

	public S3DataDetailPK getId() {
		return id;
	}

	public void setId(S3DataDetailPK id) {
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


	public Double getHodnota1() {
		return hodnota1;
	}

	public void setHodnota1(Double hodnota1) {
		this.hodnota1 = hodnota1;
	}

	public Double getHodnota2() {
		return hodnota2;
	}

	public void setHodnota2(Double hodnota2) {
		this.hodnota2 = hodnota2;
	}

	public Double getCelkem() {
		return celkem;
	}

	public void setCelkem(Double celkem) {
		this.celkem = celkem;
	}

	public Date getSumdatum() {
		return sumdatum;
	}

	public void setSumdatum(Date sumdatum) {
		this.sumdatum = sumdatum;
	}

	
	public Double getLimita() {
		return limita;
	}

	/**
	 * The formula makes the field read-only, so a value set here stays only in memory, is never
	 * written, and is replaced when the entity is reloaded.
	 */
	public void setLimita(Double limita) {
		this.limita = limita;
	}

	

	@Override
	public String toString() {
		return String.format("S3DataDetail [id=%s,joid=%s,hodnota1=%s,hodnota2=%s,celkem=%s,sumdatum=%s]", id, joid,
				hodnota1, hodnota2, celkem, sumdatum);
	}

}
