/*
 * Maps a NASTAVENI row: a setting found by its unique nazev, holding a current hodnota, a hodnoty
 * text, a description, a note, a long-text flag, and who changed it and when. The id is drawn from
 * a database sequence on insert. There are no equals or hashCode overrides, so instances compare
 * by object identity.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "NASTAVENI")
public class Nastaveni implements Serializable
{

	private Long	id;
	private String	nazev;
	private String	hodnota;
	private String	hodnoty;
	private String	popis;
	private boolean	dlouhyText;
	private String	poznamka;
	private String	kdoZmenil;
	private Date	kdyZmenil;


	/**
	 * allocationSize=1 makes each new row take the next sequence value directly, with no block of
	 * ids reserved in memory.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, insertable = true, updatable = true)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "nastaveni_id_sequence")
	@SequenceGenerator(name = "nastaveni_id_sequence", sequenceName = "nastaveni_id_seq", allocationSize = 1)
	public Long getId()
	{
		return this.id;
	}


	public void setId(Long id)
	{
		this.id = id;
	}


	/**
	 * Unique and non-null, so two settings cannot share a name, and saving a duplicate fails at
	 * the database constraint.
	 */
	@Column(name = "NAZEV", unique = true, nullable = false, insertable = true, updatable = true)
	public String getNazev()
	{
		return this.nazev;
	}


	public void setNazev(String nazev)
	{
		this.nazev = nazev;
	}


	@Column(name = "HODNOTA", unique = false, nullable = true, insertable = true, updatable = true)
	public String getHodnota()
	{
		return this.hodnota;
	}


	public void setHodnota(String hodnota)
	{
		this.hodnota = hodnota;
	}


	@Column(name = "HODNOTY", unique = false, nullable = true, insertable = true, updatable = true)
	public String getHodnoty()
	{
		return this.hodnoty;
	}


	public void setHodnoty(String hodnoty)
	{
		this.hodnoty = hodnoty;
	}


	@Column(name = "POPIS", unique = false, nullable = true, insertable = true, updatable = true)
	public String getPopis()
	{
		return this.popis;
	}


	public void setPopis(String popis)
	{
		this.popis = popis;
	}


	@Column(name = "POZNAMKA", unique = false, nullable = true, insertable = true, updatable = true)
	public String getPoznamka()
	{
		return this.poznamka;
	}


	public void setPoznamka(String poznamka)
	{
		this.poznamka = poznamka;
	}


	@Column(name = "KDO_ZMENIL")
	public String getKdoZmenil()
	{
		return kdoZmenil;
	}


	public void setKdoZmenil(String kdoZmenil)
	{
		this.kdoZmenil = kdoZmenil;
	}


	/**
	 * Stored with both date and time, unlike a DATE column.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KDY_ZMENIL")
	public Date getKdyZmenil()
	{
		return kdyZmenil;
	}


	public void setKdyZmenil(Date kdyZmenil)
	{
		this.kdyZmenil = kdyZmenil;
	}


	/**
	 * Mapped to a one-digit numeric column; the field is a primitive boolean, so it is false until
	 * set.
	 */
	@Column(name = "DLOUHY_TEXT", unique = false, nullable = true, insertable = true, updatable = true, precision = 1, scale = 0)
	public boolean getDlouhyText()
	{
		return dlouhyText;
	}


	public void setDlouhyText(boolean dlouhyText)
	{
		this.dlouhyText = dlouhyText;
	}

}
