/*
 * Identifies one JDO_OPRAVNENI row by the two item ids kdo and koho plus the end date konec, and
 * is embedded in JdoOpravneni. Besides plain accessors it offers two transient views of konec: one
 * that reports the sentinel from CalendarUtils.getNekonecno as null, and one formatted as text.
 * Equality and the hash both cover all three fields, so a key is found again only with the exact
 * same end date.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * The primary key class for the JDO_OPRAVNENI database table.
 * 
 */
@Embeddable
public class JdoOpravneniPK implements Serializable
{
	private Long				kdo;

	private Long				koho;

	private Date				konec;


	public JdoOpravneniPK()
	{
	}


	public JdoOpravneniPK(Long kdo, Long koho, Date konec)
	{
		this.kdo = kdo;
		this.koho = koho;
		this.konec = konec;
	}


	@Column(name = "KDO", nullable = false)
	public Long getKdo()
	{
		return this.kdo;
	}


	public void setKdo(Long kdo)
	{
		this.kdo = kdo;
	}


	@Column(name = "KOHO", nullable = false)
	public Long getKoho()
	{
		return this.koho;
	}


	public void setKoho(Long koho)
	{
		this.koho = koho;
	}


	@Column(name = "KONEC", nullable = false, length = 7)
	@Temporal(TemporalType.DATE)
	public Date getKonec()
	{
		return this.konec;
	}

	@Transient
	public Date getKonecN()
	{
		// Returns null when konec equals CalendarUtils.getNekonecno() and konec itself otherwise;
		// a null konec throws NullPointerException because equals is called on it.
		return this.konec.equals(CalendarUtils.getNekonecno())?null:this.konec;
	}

	@Transient
	public String getKonecF()
	{
		// Built per call, so no SimpleDateFormat instance is shared between threads; the pattern
		// gives a zero-padded year-month-day string.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		return sf.format(this.konec);
	}


	public void setKonec(Date konec)
	{
		this.konec = konec;
	}


	@Override
	public boolean equals(Object other)
	{
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof JdoOpravneniPK))
			return false;
		JdoOpravneniPK castOther = (JdoOpravneniPK) other;
		// Each field matches when both references are the same, which covers both being null, or
		// when both are non-null and equal.
		return ((this.getKdo() == castOther.getKdo())
			|| (this.getKdo() != null && castOther.getKdo() != null && this.getKdo().equals(castOther.getKdo())))
			&& ((this.getKoho() == castOther.getKoho())
				|| (this.getKoho() != null && castOther.getKoho() != null && this.getKoho()
					.equals(castOther.getKoho())))
			&& ((this.getKonec() == castOther.getKonec())
				|| (this.getKonec() != null && castOther.getKonec() != null && this.getKonec()
					.equals(castOther.getKonec())));
	}


	@Override
	public int hashCode()
	{
		// Example with kdo=1, koho=2 and konec=null: 17 becomes 37*17+1=630, then 37*630+2=23312,
		// then 37*23312+0=862544.
		int result = 17;

		result = 37 * result + (getKdo() == null ? 0 : this.getKdo().hashCode());
		result = 37 * result + (getKoho() == null ? 0 : this.getKoho().hashCode());
		result = 37 * result + (getKonec() == null ? 0 : this.getKonec().hashCode());
		return result;
	}


	@Override
	public String toString()
	{
		return String.format("JdoOpravneniPK [kdo=%s, koho=%s, konec=%s]", kdo, koho, konec);
	}

}
