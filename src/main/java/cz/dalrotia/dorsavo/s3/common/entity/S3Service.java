/*
 * Maps one row of the S3_SERVICE table as a JPA entity with property access: because @Id sits on
 * getSid, every mapping annotation is read from the getters, and each getter without @Transient is
 * treated as a persistent column. The key sid comes from the S3_SERVICE_SID_SEQ sequence. A
 * JdoItem may be linked lazily through the nullable JID column. Identity for equals and hashCode
 * rests on sid alone. Three transient getters add derived values: an audit summary built by
 * BaseMethods from the four insert and change fields, and the two divisors with a fallback of 1.0.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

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
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "S3_SERVICE")
public class S3Service implements Serializable {
	
	/**
	 * Stays null until the persistence provider assigns it from the sequence on persist; equals
	 * and hashCode read this field directly rather than through the getter.
	 */
	private Long sid;
	private Integer dayofclose;
	private String color;
	private Date control;
	
	private String hodnota1;
	private String jednotka1;
	private Double divide1;
	
	private String hodnota2;
	private String jednotka2;
	private Double divide2;
	
	private Integer poradi;
	
	private Integer maxdetail;
	
	private String popis;
	private String celkem;
	private String popisSum;
	private String popisDetail;
	
	private String info1;
	private String info2;
	private String pattern1;
	private String pattern2;

	private String importDir;
	
	private String kdoVlozil;
	private Date kdyVlozil;
	private String kdoZmenil;
	private Date kdyZmenil;
	private Date lastImport;
	
	private Date lastOperaceDatum;
	private String lastOperaceText;
	private String lastError;
	private String norma;
	
	/**
	 * LAZY fetch is only a hint to the provider, so this may hold an unloaded placeholder until it
	 * is first read.
	 */
	private JdoItem jdoItem;

	private String groupBy;

	private String oznaceni;
	
	/**
	 * optional = true together with the nullable JID column means a service can exist without a
	 * JdoItem, so callers must expect null here.
	 */
	@OneToOne(fetch = FetchType.LAZY, optional = true, targetEntity = JdoItem.class)
	@JoinColumn(name = "JID", nullable = true)
	public JdoItem getJdoItem() {
		return jdoItem;
	}
	

	public void setJdoItem(JdoItem jdoItem) {
		this.jdoItem = jdoItem;
	}
	/**
	 * With allocationSize = 1 the provider takes one sequence value per insert instead of
	 * reserving a block, so each sid matches a value drawn from S3_SERVICE_SID_SEQ.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "s3Service_sid_sequence")
	@SequenceGenerator(name = "s3Service_sid_sequence", sequenceName = "S3_SERVICE_SID_SEQ", allocationSize = 1)
	@Column(name = "SID", unique = true, nullable = false)
	public Long getSid() {
		return sid;
	}
	public void setSid(Long sid) {
		this.sid = sid;
	}
	
	@Column(name = "DAYOFCLOSE")
	public Integer getDayofclose() {
		return dayofclose;
	}
	public void setDayofclose(Integer dayofclose) {
		this.dayofclose = dayofclose;
	}
	
	@Column(name = "COLOR")
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	
	@Column(name = "IMPORT_DIR")
	public String getImportDir() {
		return importDir;
	}
	public void setImportDir(String importDir) {
		this.importDir = importDir;
	}
	
	@Column(name = "DIVIDE1")
	public Double getDivide1() {
		return divide1;
	}
	public void setDivide1(Double divide1) {
		this.divide1 = divide1;
	}
	
	@Column(name = "DIVIDE2")
	public Double getDivide2() {
		return divide2;
	}
	public void setDivide2(Double divide2) {
		this.divide2 = divide2;
	}
	
	
	/**
	 * TemporalType.DATE stores only the calendar day, so any time of day set on control is dropped
	 * when the row is written.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "CONTROL", length = 7)
	public Date getControl() {
		return control;
	}
	public void setControl(Date control) {
		this.control = control;
	}
	
	@Column(name = "HODNOTA1")
	public String getHodnota1() {
		return hodnota1;
	}
	public void setHodnota1(String hodnota1) {
		this.hodnota1 = hodnota1;
	}
	
	@Column(name = "JEDNOTKA1")
	public String getJednotka1() {
		return jednotka1;
	}
	public void setJednotka1(String jednotka1) {
		this.jednotka1 = jednotka1;
	}
	
	@Column(name = "PATTERN1")
	public String getPattern1() {
		return pattern1;
	}
	public void setPattern1(String pattern1) {
		this.pattern1 = pattern1;
	}
	
	@Column(name = "PATTERN2")
	public String getPattern2() {
		return pattern2;
	}
	public void setPattern2(String pattern2) {
		this.pattern2 = pattern2;
	}
	
	@Column(name = "HODNOTA2")
	public String getHodnota2() {
		return hodnota2;
	}
	public void setHodnota2(String hodnota2) {
		this.hodnota2 = hodnota2;
	}
	
	@Column(name = "JEDNOTKA2")
	public String getJednotka2() {
		return jednotka2;
	}
	public void setJednotka2(String jednotka2) {
		this.jednotka2 = jednotka2;
	}
	
	
	@Column(name = "PORADI")
	public Integer getPoradi() {
		return poradi;
	}
	public void setPoradi(Integer poradi) {
		this.poradi = poradi;
	}
	
	@Column(name = "MAXDETAIL")
	public Integer getMaxdetail() {
		return maxdetail;
	}
	public void setMaxdetail(Integer maxdetail) {
		this.maxdetail = maxdetail;
	}
	
	@Column(name = "POPIS")
	public String getPopis() {
		return popis;
	}
	public void setPopis(String popis) {
		this.popis = popis;
	}
	
	@Column(name = "CELKEM")
	public String getCelkem() {
		return celkem;
	}
	public void setCelkem(String celkem) {
		this.celkem = celkem;
	}
	@Column(name = "POPIS_SUM")
	public String getPopisSum() {
		return popisSum;
	}
	public void setPopisSum(String popisSum) {
		this.popisSum = popisSum;
	}
	@Column(name = "POPIS_DETAIL")
	public String getPopisDetail() {
		return popisDetail;
	}
	public void setPopisDetail(String popisDetail) {
		this.popisDetail = popisDetail;
	}
	@Column(name = "INFO1")
	public String getInfo1() {
		return info1;
	}
	public void setInfo1(String info1) {
		this.info1 = info1;
	}
	@Column(name = "INFO2")
	public String getInfo2() {
		return info2;
	}
	public void setInfo2(String info2) {
		this.info2 = info2;
	}
	
	
	@Column(name = "KDO_ZMENIL")
	public String getKdoZmenil() {
		return kdoZmenil;
	}
	public void setKdoZmenil(String kdoZmenil) {
		this.kdoZmenil = kdoZmenil;
	}
	/**
	 * TIMESTAMP keeps both date and time for the change audit pair, unlike the DATE-typed control
	 * and lastOperaceDatum.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KDY_ZMENIL")
	public Date getKdyZmenil() {
		return kdyZmenil;
	}
	public void setKdyZmenil(Date kdyZmenil) {
		this.kdyZmenil = kdyZmenil;
	}
	@Column(name = "KDO_VLOZIL")
	public String getKdoVlozil() {
		return kdoVlozil;
	}
	public void setKdoVlozil(String kdoVlozil) {
		this.kdoVlozil = kdoVlozil;
	}
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KDY_VLOZIL")
	public Date getKdyVlozil() {
		return kdyVlozil;
	}
	public void setKdyVlozil(Date kdyVlozil) {
		this.kdyVlozil = kdyVlozil;
	}
	
	
	/**
	 * As with control, only the day part is stored; the time of the last operation is not kept in
	 * this column.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "LAST_OPERACE_DATUM", length = 7)
	public Date getLastOperaceDatum() {
		return lastOperaceDatum;
	}
	public void setLastOperaceDatum(Date lastOperaceDatum) {
		this.lastOperaceDatum = lastOperaceDatum;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_IMPORT")
	public Date getLastImport() {
		return lastImport;
	}
	
	public void setLastImport(Date lastImport) {
		this.lastImport = lastImport;
	}
	
	/**
	 * The length attributes on this and the LAST_ERROR and GROUPBY columns only shape generated
	 * schema; the setters store text of any length as given, so longer values are left to the
	 * database to handle.
	 */
	@Column(name = "LAST_OPERACE_TEXT", length = 256)
	public String getLastOperaceText() {
		return lastOperaceText;
	}
	public void setLastOperaceText(String lastOperaceText) {
		this.lastOperaceText = lastOperaceText;
	}
	
	@Column(name = "NORMA")
	public String getNorma() {
		return norma;
	}
	public void setNorma(String norma) {
		this.norma = norma;
	}
	
	@Column(name = "LAST_ERROR", length = 1024)
	public String getLastError() {
		return lastError;
	}
	public void setLastError(String lastError) {
		this.lastError = lastError;
	}
	
	@Column(name = "GROUPBY", length = 12)
	public String getGroupBy() {
		return groupBy;
	}
	
	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}
	
	@Column(name = "OZNACENI")
	public String getOznaceni() {
		return oznaceni;
	}
	public void setOznaceni(String oznaceni) {
		this.oznaceni = oznaceni;
	}
	
	/**
	 * Requires the exact same runtime class, then compares sid only, so two instances whose sid is
	 * still null count as equal to each other.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		
		final S3Service s3Service = (S3Service) o;
		
		return sid != null ? sid.equals(s3Service.sid) : s3Service.sid == null;
	}
	
	/**
	 * Agrees with equals: 0 while sid is null and the Long hash once it is set, so the value
	 * changes when the sequence assigns sid on persist.
	 */
	@Override
	public int hashCode() {
		return sid != null ? sid.hashCode() : 0;
	}

	
	/**
	 * Reads only sid and popis, so printing the entity never touches the lazy jdoItem.
	 */
	@Override
	public String toString() {
		return String.format("S3Service [sid=%s, popis=%s]", sid, popis);
	}
	
	@Transient
	public String getKdoKdy() {
		return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
	}
	
	/**
	 * Falls back to 1.0 when divide1 is unset: null gives 1.0 and 1000.0 stays 1000.0, so a caller
	 * dividing by it leaves values unchanged when no divisor is configured; a stored 0.0 is
	 * returned as is.
	 */
	@Transient
	public Double getDivide1NN() {
		return (divide1 != null ? divide1 : 1.0);
	}
	
	/**
	 * Same fallback as getDivide1NN, applied to divide2.
	 */
	@Transient
	public Double getDivide2NN() {
		return (divide2 != null ? divide2 : 1.0);
	}
}
