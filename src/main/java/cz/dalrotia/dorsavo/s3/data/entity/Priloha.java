/*
 * JPA entity for a row of the PRILOHA table. It holds the content bytes and the descriptive values
 * nazev, typ, popis, contentType, pripona and velikost. It also holds tabulka and objectId, by
 * which PrilohaDAOImpl selects attachments and sorts them by nazev. PrilohaDTO copies the
 * descriptive values for display. Mapping annotations sit on the getters, and identity rests on
 * the generated id alone.
 */
package cz.dalrotia.dorsavo.s3.data.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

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
import javax.persistence.Transient;

/**
 * JPA entity reprezentujici prilohu, jeji vlastnosti a obsah
 */
@Entity
@Table( name = "PRILOHA", uniqueConstraints = {})
public class Priloha implements Serializable {

	private Long idPriloha;
	// The whole content is held in memory as one array and mapped to the priloha column.
	private byte[] priloha;
	private String nazev;
	private String typ;
	private String popis;
	private String contentType;
	private String pripona;
	// This is a nullable Integer, but PrilohaDTO's copying constructor unboxes it, so a null size
	// fails there.
	private Integer velikost;
	// tabulka and objectId are plain column values, not a mapped association, and both DAO queries
	// filter on them.
	private String tabulka;
	private Long objectId;
	private String poznamka;
	
	private String kdoVlozil;
	private Date kdyVlozil;

	public Priloha() {
	}
	
	// The id comes from PRILOHA_ID_PRILOHA_SEQ, one value per insert because allocationSize is 1.
	// It is null until the entity is persisted.
	@Id
	@Column( name = "id_priloha", unique = true, nullable = false, insertable = true, updatable = true )
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator="priloha_id_sequence")
	@SequenceGenerator(name="priloha_id_sequence", sequenceName = "PRILOHA_ID_PRILOHA_SEQ", allocationSize = 1)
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

	@Column( name = "nazev", unique = false, nullable = true, insertable = true, updatable = true )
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

	@Column( name = "content_type", unique = false, nullable = true, insertable = true, updatable = true )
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

	@Column( name = "velikost", unique = false, nullable = true, insertable = true, updatable = true )
	public Integer getVelikost() {
		return velikost;
	}

	public void setVelikost(Integer velikost) {
		this.velikost = velikost;
	}

	@Column( name = "tabulka", unique = false, nullable = true, insertable = true, updatable = true )
	public String getTabulka() {
		return tabulka;
	}

	public void setTabulka(String tabulka) {
		this.tabulka = tabulka;
	}

	@Column( name = "object_id", unique = false, nullable = true, insertable = true, updatable = true )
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

	// Equality needs the same runtime class and the same idPriloha. Two unsaved objects, both with
	// a null id, compare equal; objects of different classes never do.
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Priloha priloha = (Priloha) o;

		return idPriloha != null ? idPriloha.equals(priloha.idPriloha) : priloha.idPriloha == null;

	}

	// This agrees with equals. The hash changes from 0 to the id's hash once the id is assigned,
	// so an unsaved instance put in a HashSet cannot be found there after saving.
	@Override
	public int hashCode() {
		return idPriloha != null ? idPriloha.hashCode() : 0;
	}
	
	// The content bytes, popis, poznamka, kdoVlozil and kdyVlozil are left out of the text.
	@Override
	public String toString() {
		return String.format("Priloha [id=%s, nazev=%s, contentType=%s, pripona=%s, velikost=%s, tabulka=%s, "
				+ " objectId=%s]",
				idPriloha, nazev, contentType, pripona, velikost, tabulka, objectId);
	}
	
	// @Transient keeps this derived value out of the mapping. It comes from BaseMethods.getKdoKdy
	// with kdoVlozil, kdyVlozil and two null arguments.
	@Transient
	public String getKdoKdy() {
		return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, null, null);
	}
	
}
