/*
 * Maps a row of EV_LIC_FAKTURY as a JPA entity with the annotations on its getters, tying each
 * record to exactly one EvItems through the ITEM_ID column. A record holds two date-only columns,
 * ZACATEK and KONEC, several optional descriptive columns and audit columns for insert and change.
 * Equality and hashing use only the id, and the audit values are joined for display through
 * BaseMethods.getKdoKdy.
 */
package cz.dalrotia.dorsavo.s3.ev.entity;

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
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "EV_LIC_FAKTURY")
public class EvLicFaktury implements Serializable {

	private Long id;
		
	private EvItems evItems;
	private Date zacatek;
	private Date konec;
	private String dodavatel;
	private String verze;
	private Integer pocet;
	private String doklad;
	private String kdoVlozil;
	private Date kdyVlozil;
	private String kdoZmenil;
	private Date kdyZmenil;
	private String poznamka;

	/**
	 * With allocationSize 1 every insert draws one value from EV_LIC_FAKTURY_ID_SEQ.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "evLicFaktury_id_sequence")
	@SequenceGenerator(name = "evLicFaktury_id_sequence", sequenceName = "EV_LIC_FAKTURY_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
	    return this.id;
	}

	public void setId(Long id) {
	    this.id = id;
	}

	/**
	 * This side owns the ITEM_ID foreign key, so setEvItems is what links the record to an item.
	 * The column is non-null, so a record cannot be saved without one. LAZY leaves the item
	 * unloaded until it is needed.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
        @JoinColumn(name="ITEM_ID", nullable=false)
	public EvItems getEvItems() {
	    return evItems;
	}

	public void setEvItems(EvItems evItems) {
	    this.evItems = evItems;
	}

	/**
	 * TemporalType.DATE stores only the calendar date, so any time of day set on zacatek or konec
	 * is lost on a round trip through the database; length 7 only matters for generated DDL.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "ZACATEK", nullable = false, length = 7)
	public Date getZacatek() {
	    return this.zacatek;
	}

	public void setZacatek(Date zacatek) {
	    this.zacatek = zacatek;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "KONEC", nullable = false, length = 7)
	public Date getKonec() {
	    return this.konec;
	}

	public void setKonec(Date konec) {
	    this.konec = konec;
	}

	@Column(name = "DODAVATEL")
	public String getDodavatel() {
	    return this.dodavatel;
	}

	public void setDodavatel(String dodavatel) {
	    this.dodavatel = dodavatel;
	}

	@Column(name = "VERZE")
	public String getVerze() {
	    return this.verze;
	}

	public void setVerze(String verze) {
	    this.verze = verze;
	}

	@Column(name = "POCET")
	public Integer getPocet() {
	    return this.pocet;
	}

	public void setPocet(Integer pocet) {
	    this.pocet = pocet;
	}

	@Column(name = "DOKLAD")
	public String getDoklad() {
	    return this.doklad;
	}

	public void setDoklad(String doklad) {
	    this.doklad = doklad;
	}

	/**
	 * Unlike EvItemsTyp, KDO_VLOZIL is non-null here, so the inserting user must be set together
	 * with KDY_VLOZIL before the first flush.
	 */
	@Column(name = "KDO_VLOZIL", nullable = false)
	public String getKdoVlozil() {
	    return this.kdoVlozil;
	}

	public void setKdoVlozil(String kdoVlozil) {
	    this.kdoVlozil = kdoVlozil;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KDY_VLOZIL", nullable = false)
	public Date getKdyVlozil() {
	    return this.kdyVlozil;
	}

	public void setKdyVlozil(Date kdyVlozil) {
	    this.kdyVlozil = kdyVlozil;
	}

	@Column(name = "KDO_ZMENIL")
	public String getKdoZmenil() {
	    return this.kdoZmenil;
	}

	public void setKdoZmenil(String kdoZmenil) {
	    this.kdoZmenil = kdoZmenil;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KDY_ZMENIL")
	public Date getKdyZmenil() {
	    return this.kdyZmenil;
	}

	public void setKdyZmenil(Date kdyZmenil) {
	    this.kdyZmenil = kdyZmenil;
	}
	
	@Column(name = "POZNAMKA")
	public String getPoznamka() {
	    return this.poznamka;
	}

	public void setPoznamka(String poznamka) {
	    this.poznamka = poznamka;
	}


    /**
     * Instances match only with the same runtime class and the same id; two unsaved records with
     * null ids compare equal.
     */
    @Override
    public boolean equals(Object o) {
	if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

	EvLicFaktury that = (EvLicFaktury) o;

	return id != null ? id.equals(that.id) : that.id == null;
    }

    /**
     * Gives 0 before an id exists and id.hashCode() afterwards, so add records to hash-based
     * collections only after they are persisted.
     */
    @Override
    public int hashCode() {
	return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
	// Reads evItems.getId() when evItems is set, otherwise prints null for it.
	return String.format(
				"EvLicFaktury [id=%s, evItems=%s, pocet=%s, verze=%s, konec=%s, zacatek=%s ]", id, evItems != null ? evItems.getId() : null,
				pocet, verze, konec, zacatek);
    }

    @Transient
    public String getKdoKdy() {
	return BaseMethods.getKdoKdy(this.kdoVlozil, this.kdyVlozil, this.kdoZmenil, this.kdyZmenil);
    }
}
