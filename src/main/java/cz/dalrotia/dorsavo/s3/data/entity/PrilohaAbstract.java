/*
 * Root of a single-table hierarchy over PRILOHA: every subclass shares these columns, and
 * Hibernate picks the concrete class for each row from the string in the tabulka column. It maps
 * the same columns as Priloha, but nazev, contentType, velikost, objectId and tabulka are declared
 * not-null. PrilohaDTO can be built from this type, and identity rests on the generated id alone.
 */
package cz.dalrotia.dorsavo.s3.data.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Spolecny predek priloh ulozenych v tabulce PRILOHA, jednotlive druhy
 * se rozlisuji podle sloupce tabulka.
 */
@Entity
@Table( name = "PRILOHA", uniqueConstraints = {})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "tabulka", discriminatorType=DiscriminatorType.STRING)
public abstract class PrilohaAbstract implements Serializable {

	private Long idPriloha;
	private byte[] priloha;
	private String nazev;
	private String typ;
	private String popis;
	private String contentType;
	private String pripona;
	private Integer velikost;
	private String tabulka;
	private Long objectId;
	private String poznamka;

	private String kdoVlozil;
	private Date kdyVlozil;

	public PrilohaAbstract() {
	}

	// The id comes from priloha_id_priloha_seq with allocationSize 1, so each new row takes one
	// sequence value. It stays null until the entity is persisted.
	@Id
	@Column( name = "id_priloha", unique = true, nullable = false, insertable = true, updatable = true )
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator="prilohaAbstract_id_sequence")
	@SequenceGenerator(name="prilohaAbstract_id_sequence", sequenceName = "priloha_id_priloha_seq", allocationSize = 1)
	public Long getIdPriloha() {
		return idPriloha;
	}

	public void setIdPriloha(Long idPriloha) {
		this.idPriloha = idPriloha;
	}

	@Column( name = "priloha", unique = false, nullable = true, insertable = true, updatable = true )
	public byte[] getPriloha() {
		return priloha;
	}

	public void setPriloha(byte[] priloha) {
		this.priloha = priloha;
	}

	// Unlike in Priloha, this column is nullable false, so the mapping expects a value before
	// saving. contentType, velikost and objectId are declared the same way.
	@Column( name = "nazev", unique = false, nullable = false, insertable = true, updatable = true )
	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

	@Column( name = "typ", unique = false, nullable = true, insertable = true, updatable = true )
	public String getTyp() {
		return typ;
	}

	public void setTyp(String typ) {
		this.typ = typ;
	}

	@Column( name = "popis", unique = false, nullable = true, insertable = true, updatable = true )
	public String getPopis() {
		return popis;
	}

	public void setPopis(String popis) {
		this.popis = popis;
	}

	@Column( name = "content_type", unique = false, nullable = false, insertable = true, updatable = true )
	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	@Column( name = "pripona", unique = false, nullable = true, insertable = true, updatable = true )
	public String getPripona() {
		return pripona;
	}

	public void setPripona(String pripona) {
		this.pripona = pripona;
	}

	@Column( name = "velikost", unique = false, nullable = false, insertable = true, updatable = true )
	public Integer getVelikost() {
		return velikost;
	}

	public void setVelikost(Integer velikost) {
		this.velikost = velikost;
	}

	// tabulka is also the discriminator column, which Hibernate fills from the subclass itself.
	// insertable and updatable false stop the column from being mapped for writing twice, so
	// setTabulka changes only the in-memory value.
	@Column( name = "tabulka", unique = false, nullable = false, insertable = false, updatable = false)
	public String getTabulka() {
		return tabulka;
	}

	public void setTabulka(String tabulka) {
		this.tabulka = tabulka;
	}

	@Column( name = "object_id", unique = false, nullable = false, insertable = true, updatable = true )
	public Long getObjectId() {
		return objectId;
	}

	public void setObjectId(Long objectId) {
		this.objectId = objectId;
	}

	@Column( name = "poznamka", nullable = true )
	public String getPoznamka() {
		return poznamka;
	}

	public void setPoznamka(String poznamka) {
		this.poznamka = poznamka;
	}

	@Column( name = "kdo_vlozil" )
	public String getKdoVlozil() {
		return kdoVlozil;
	}

	public void setKdoVlozil(String kdoVlozil) {
		this.kdoVlozil = kdoVlozil;
	}

	@Temporal( TemporalType.TIMESTAMP )
	@Column( name = "kdy_vlozil" )
	public Date getKdyVlozil() {
		return kdyVlozil;
	}

	public void setKdyVlozil(Date kdyVlozil) {
		this.kdyVlozil = kdyVlozil;
	}

	// Objects are equal only when their runtime class and id match, so two different subclasses
	// with the same id differ. The other object's id is read through getIdPriloha, and two unsaved
	// objects with null ids compare equal.
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		PrilohaAbstract priloha = (PrilohaAbstract) o;

		return idPriloha != null ? idPriloha.equals(priloha.getIdPriloha()) : priloha.getIdPriloha() == null;

	}

	// The hash follows the id and changes from 0 once the id is assigned, so an unsaved instance
	// placed in a hash set cannot be found there after saving.
	@Override
	public int hashCode() {
		return idPriloha != null ? idPriloha.hashCode() : 0;
	}

	// The text includes the discriminator value but not the bytes, popis, poznamka, kdoVlozil or
	// kdyVlozil.
	@Override
	public String toString() {
		return String.format("Priloha [id=%s, nazev=%s, contentType=%s, pripona=%s, velikost=%s, tabulka=%s, "
				+ " objectId=%s]",
				idPriloha, nazev, contentType, pripona, velikost, tabulka, objectId);
	}

	// Derived value from BaseMethods.getKdoKdy, called with kdoVlozil, kdyVlozil and two nulls.
	// @Transient keeps it out of the mapping, since property access would otherwise map this
	// getter.
	@Transient
	public String getKdoKdy() {
		return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, null, null);
	}

}
