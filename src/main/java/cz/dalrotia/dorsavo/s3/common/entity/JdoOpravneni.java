/*
 * Maps one JDO_OPRAVNENI row, a pravo value that links item kdo to item koho. The row is keyed in
 * JdoOpravneniPK by that pair of ids plus an end date, konec. The two JdoItem associations read
 * the same KDO and KOHO columns that the key writes, so the key decides what is stored and the
 * associations are lazy, read-only views. Equality and hashing rest only on the key. Two transient
 * getters turn pravo into a localized label and the insert fields into one display string.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;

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
import javax.persistence.Transient;

/**
 * The persistent class for the JDO_OPRAVNENI database table.
 * 
 */
@Entity
@Table(name = "JDO_OPRAVNENI")
public class JdoOpravneni implements Serializable
{

	/**
	 * Composite key whose kdo and koho values are what gets written to KDO and KOHO, so changing
	 * the related item means changing the key.
	 */
	private JdoOpravneniPK		id;
	private JdoItem				koho;
	private JdoItem				kdo;
	private Integer				pravo;
	private String				popis;
	private String				typ;
	private Date				zacatek;
	private String				kdoVlozil;
	private Date				kdyVlozil;


	public JdoOpravneni()
	{
	}


	@EmbeddedId
	@AttributeOverrides({
	    @AttributeOverride(name = "kdo", column = @Column(name = "KDO", nullable = false) ),
	    @AttributeOverride(name = "koho", column = @Column(name = "KOHO", nullable = false) ),
	    @AttributeOverride(name = "konec", column = @Column(name = "KONEC", nullable = false, length = 7) )})
	public JdoOpravneniPK getId()
	{
		return this.id;
	}


	public void setId(JdoOpravneniPK id)
	{
		this.id = id;
	}


	/**
	 * Read-only join on KOHO, because the key already writes that column; setting only this
	 * association leaves the stored value unchanged, and the same holds for kdo below.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "KOHO", nullable = false, insertable = false, updatable = false)
	public JdoItem getKoho()
	{
		return this.koho;
	}


	public void setKoho(JdoItem koho)
	{
		this.koho = koho;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "KDO", nullable = false, insertable = false, updatable = false)
	public JdoItem getKdo()
	{
		return this.kdo;
	}


	public void setKdo(JdoItem kdo)
	{
		this.kdo = kdo;
	}


	@Column(name = "PRAVO", nullable = false)
	public Integer getPravo()
	{
		return this.pravo;
	}


	public void setPravo(Integer pravo)
	{
		this.pravo = pravo;
	}


	@Column(name = "POPIS")
	public String getPopis()
	{
		return this.popis;
	}


	public void setPopis(String popis)
	{
		this.popis = popis;
	}


	@Column(name = "TYP")
	public String getTyp()
	{
		return this.typ;
	}


	public void setTyp(String typ)
	{
		this.typ = typ;
	}


	@Temporal(TemporalType.DATE)
	@Column(name = "ZACATEK", nullable = false, length = 7)
	public Date getZacatek()
	{
		return this.zacatek;
	}


	public void setZacatek(Date zacatek)
	{
		this.zacatek = zacatek;
	}


	@Column(name = "KDO_VLOZIL")
	public String getKdoVlozil()
	{
		return kdoVlozil;
	}


	public void setKdoVlozil(String kdoVlozil)
	{
		this.kdoVlozil = kdoVlozil;
	}


	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KDY_VLOZIL")
	public Date getKdyVlozil()
	{
		return kdyVlozil;
	}


	public void setKdyVlozil(Date kdyVlozil)
	{
		this.kdyVlozil = kdyVlozil;
	}


	/**
	 * Rows are equal when their keys are equal or both keys are null, and the runtime class must
	 * match exactly.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		JdoOpravneni that = (JdoOpravneni) o;

		return id != null ? id.equals(that.id) : that.id == null;

	}


	@Override
	public int hashCode()
	{
		return id != null ? id.hashCode() : 0;
	}


	@Transient
	public String getOpravneni()
	{

		// Unboxing pravo throws NullPointerException when it is null, and values outside the four
		// cases give an empty string with no text lookup.
		switch (this.pravo)
		{
			case ClientConstants.OPRAVNENI_NEGATIVE:
				return PropertiesFactory.getText("rights.negativ");
			case ClientConstants.OPRAVNENI_READ_FIXNI:
				return PropertiesFactory.getText("rights.readFixni");
			case ClientConstants.OPRAVNENI_READ:
				return PropertiesFactory.getText("rights.read");
			case ClientConstants.OPRAVNENI_WRITE:
				return PropertiesFactory.getText("rights.write");

		}
		return "";
	}


	@Override
	public String toString()
	{
		return String.format("JdoOpravneni [ id=%s, pravo=%s, zacatek=%s]", id, pravo, zacatek);
	}
	
    @Transient
    public String getKdoKdy() {
        // Passes the insert user and time, with null for the two remaining arguments.
        return BaseMethods.getKdoKdy(this.kdoVlozil, this.kdyVlozil, null, null);
    }
    
}
