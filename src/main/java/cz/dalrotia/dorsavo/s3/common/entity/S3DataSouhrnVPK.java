/*
 * Holds fifteen columns of a summary row: three ids, a description, two values with their units,
 * patterns and divisors, a total, a monthly value and a date. Besides plain accessors it offers
 * getDivide1NN and getDivide2NN, which read a missing divisor as 1. equals and hashCode look at
 * the same eight fields, so key identity ignores units, patterns, divisors and the date.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;

/**
 * Embedded-ID for domain model class S3DataSouhrnV.
 * @see S3DataSouhrnV
 */
@Embeddable
public class S3DataSouhrnVPK implements Serializable{

	/**
	 * sid, jid and joid are the only columns declared non-null; every other field may be null.
	 */
	private Long sid;
    private Long jid;
    private Long joid;
	private String popis;
    private Double hodnota1;
    private Double hodnota2;
    private String jednotka1;
    private String jednotka2;
    private String pattern1;
    private String pattern2;
    private Double divide1;
    private Double divide2;
    private Double celkem;
    private Double mesicne;
    private Date datum;

    @Column(name = "DATUM")
    public Date getDatum() {
		return datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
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

	@Column(name = "JEDNOTKA1")
	public String getJednotka1() {
		return jednotka1;
	}

	public void setJednotka1(String jednotka1) {
		this.jednotka1 = jednotka1;
	}

	@Column(name = "JEDNOTKA2")
	public String getJednotka2() {
		return jednotka2;
	}

	public void setJednotka2(String jednotka2) {
		this.jednotka2 = jednotka2;
	}

	@Column(name = "SID", nullable = false)
	public Long getSid() {
		return sid;
	}

	public void setSid(Long sid) {
		this.sid = sid;
	}

	@Column(name = "JID", nullable = false)
	public Long getJid() {
		return jid;
	}

	public void setJid(Long jid) {
		this.jid = jid;
	}

	@Column(name = "JOID", nullable = false)
    public Long getJoid() {
		return joid;
	}

	public void setJoid(Long joid) {
		this.joid = joid;
	}

	@Column(name = "POPIS")
    public String getPopis() {
		return popis;
	}

	public void setPopis(String popis) {
		this.popis = popis;
	}

	@Column(name = "DIVIDE1")
    public Double getDivide1() {
		return divide1;
	}
	
	/**
	 * Transient, so no column. Returns divide1, or 1 when it is null, the int widening to 1.0 in
	 * the conditional; e.g. hodnota1 2500 divided by this gives 2500 with divide1 null and 2.5
	 * with divide1 1000.
	 */
	@Transient
    public Double getDivide1NN() {
		return divide1 != null ? divide1 : 1;
	}

	public void setDivide1(Double divide1) {
		this.divide1 = divide1;
	}

	@Column(name = "DIVIDE2")
    public Double getDivide2() {
		return divide2;
	}
	
	/**
	 * Same null-to-1 rule for divide2, also not persisted.
	 */
	@Transient
    public Double getDivide2NN() {
		return divide2 != null ? divide2 : 1;
	}

	public void setDivide2(Double divide2) {
		this.divide2 = divide2;
	}

	@Column(name = "HODNOTA1")
    public Double getHodnota1() {
		return hodnota1;
	}

	public void setHodnota1(Double hodnota1) {
		this.hodnota1 = hodnota1;
	}

	@Column(name = "HODNOTA2")
    public Double getHodnota2() {
		return hodnota2;
	}

	public void setHodnota2(Double hodnota2) {
		this.hodnota2 = hodnota2;
	}

	@Column(name = "CELKEM")
    public Double getCelkem() {
		return celkem;
	}

	public void setCelkem(Double celkem) {
		this.celkem = celkem;
	}

	@Column(name = "MESICNE")
    public Double getMesicne() {
		return mesicne;
	}

	public void setMesicne(Double mesicne) {
		this.mesicne = mesicne;
	}

	@Override
    public boolean equals(Object other) {
        if ( (this == other ) ) return true;
        if ( (other == null ) ) return false;
        if ( !(other instanceof S3DataSouhrnVPK) ) return false;
        S3DataSouhrnVPK castOther = ( S3DataSouhrnVPK ) other; 
        
        // Each of the eight comparisons passes when both sides are the same reference (including
        // both null) or both are non-null and equal; one null against one non-null fails.
        // Double.equals compares bit patterns, so NaN matches NaN while 0.0 and -0.0 differ.
        return 	((this.getSid() == castOther.getSid()) || ( this.getSid()!=null && castOther.getSid()!=null && this.getSid().equals(castOther.getSid())))
			&& ((this.getJid() == castOther.getJid()) || ( this.getJid()!=null && castOther.getJid()!=null && this.getJid().equals(castOther.getJid())))
			&& ((this.getJoid() == castOther.getJoid()) || ( this.getJoid()!=null && castOther.getJoid()!=null && this.getJoid().equals(castOther.getJoid())))
			&& ((this.getPopis() == castOther.getPopis()) || ( this.getPopis() != null && castOther.getPopis()!=null && this.getPopis().equals(castOther.getPopis())))
			&& ((this.getHodnota1() == castOther.getHodnota1()) || ( this.getHodnota1()!=null && castOther.getHodnota1()!=null && this.getHodnota1().equals(castOther.getHodnota1())))
			&& ((this.getHodnota2() == castOther.getHodnota2()) || ( this.getHodnota2()!=null && castOther.getHodnota2()!=null && this.getHodnota2().equals(castOther.getHodnota2())))
			&& ((this.getCelkem() == castOther.getCelkem()) || ( this.getCelkem()!=null && castOther.getCelkem()!=null && this.getCelkem().equals(castOther.getCelkem())))
			&& ((this.getMesicne() == castOther.getMesicne()) || ( this.getMesicne()!=null && castOther.getMesicne()!=null && this.getMesicne().equals(castOther.getMesicne())))
			;
    }
    
    @Override
    public int hashCode() {
        // Seeds 17 and multiplies by 37 before adding each of the eight fields equals checks, null
        // counting as 0, so equal keys share a hash; a small non-negative Long such as 5 adds 5 at
        // its step, and overflow wraps as int arithmetic.
        int result = 17;
        result = 37 * result + ( this.getSid() == null ? 0 : this.getSid().hashCode() );
        result = 37 * result + ( this.getJid() == null ? 0 : this.getJid().hashCode() );
        result = 37 * result + ( this.getJoid() == null ? 0 : this.getJoid().hashCode() );
        result = 37 * result + ( this.getPopis() == null ? 0 : this.getPopis().hashCode() );
        result = 37 * result + ( this.getHodnota1() == null ? 0 : this.getHodnota1().hashCode() );
        result = 37 * result + ( this.getHodnota2() == null ? 0 : this.getHodnota2().hashCode() );
        result = 37 * result + ( this.getCelkem() == null ? 0 : this.getCelkem().hashCode() );
        result = 37 * result + ( this.getMesicne() == null ? 0 : this.getMesicne().hashCode() );
        return result;
    }   
}
