/*
 * Persistent row of imported values, keyed by service, date, user and two labels, with two
 * mandatory values and a summary date. Mapping annotations sit on the getters. isValid checks the
 * key first and then the three value fields before a row is used.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "s3_data_import")
@Deprecated
public class S3DataImport implements Serializable {

	private S3DataImportPK id;
	private Double hodnota1;
	private Double hodnota2;
	private Date sumdatum;

	public S3DataImport(S3DataImportPK id) {
		this.id = id;
	}

	public S3DataImport() {
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "sid", column = @Column(name = "SID", nullable = false, precision = 22, scale = 0)),
			@AttributeOverride(name = "datum", column = @Column(name = "DATUM", nullable = false)),
			@AttributeOverride(name = "username", column = @Column(name = "USERNAME", nullable = false)),
			@AttributeOverride(name = "info1", column = @Column(name = "INFO1", nullable = false)),
			@AttributeOverride(name = "info2", column = @Column(name = "INFO2", nullable = false)) })
	public S3DataImportPK getId() {
		return this.id;
	}

	public void setId(S3DataImportPK id) {
		this.id = id;
	}

	@Column(name = "hodnota1", nullable = false)
	public Double getHodnota1() {
		return hodnota1;
	}

	public void setHodnota1(Double hodnota1) {
		this.hodnota1 = hodnota1;
	}

	@Column(name = "hodnota2", nullable = false)
	public Double getHodnota2() {
		return hodnota2;
	}

	public void setHodnota2(Double hodnota2) {
		this.hodnota2 = hodnota2;
	}

	/**
	 * The DATE mapping keeps only the calendar day of sumdatum and drops any time of day.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "sumdatum")
	public Date getSumdatum() {
		return sumdatum;
	}

	public void setSumdatum(Date sumdatum) {
		this.sumdatum = sumdatum;
	}

	@Transient
	public boolean isValid() {
		// The key check runs first and short-circuits: an invalid key is logged by the key itself,
		// and the values are not checked. A null id throws NullPointerException here.
		return id.isValid() && hodnota1 != null && hodnota2 != null && sumdatum != null;
	}

	@Override
	public String toString() {
		return String.format("S3DataImport [id=%s,hodnota1=%s,hodnota2=%s,sumdatum=%s]", id, hodnota1, hodnota2, sumdatum);
	}

}
