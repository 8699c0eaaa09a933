/*
 * Maps a row of EV_LIC_REGISTRY as a JPA entity with getter-based annotations, linking each row to
 * one EvItems through ITEM_ID. A row holds two date-only columns, a required VERZE and POCET, an
 * optional POZNAMKA and insert and change audit columns. The table declares ITEM_ID, VERZE and
 * KONEC unique together. Equality and hashing use the id alone.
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
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint is part of the mapped schema: where the database carries it, a second row
 * with the same item, VERZE and KONEC is rejected at flush.
 */
@Entity
@Table(name = "EV_LIC_REGISTRY", uniqueConstraints = @UniqueConstraint(columnNames = {	"ITEM_ID", "VERZE", "KONEC" }))
public class EvLicRegistry implements Serializable {

	private Long id;
	
	private EvItems evItems;
	private Date zacatek;
	private Date konec;
	private String verze;
	private Integer pocet;
	private String poznamka;
	
	private String kdoVlozil;
	private Date kdyVlozil;
	private String kdoZmenil;
	private Date kdyZmenil;

	
	// With allocationSize 1 each insert takes one value from EV_LIC_REGISTRY_ID_SEQ.
	@Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator="evLicRegistry_id_sequence")
    @SequenceGenerator(name = "evLicRegistry_id_sequence", sequenceName="EV_LIC_REGISTRY_ID_SEQ", allocationSize=1)
    @Column(name="ID", unique=true, nullable=false)
    public Long getId() {
	return id;
    }

    public void setId(Long id) {
	this.id = id;
    }

    // This side owns ITEM_ID, which is non-null and part of the unique key, so the item must be
    // set before saving.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ITEM_ID", nullable = false)
    public EvItems getEvItems() {
	return evItems;
    }

    public void setEvItems(EvItems evItems) {
	this.evItems = evItems;
    }

	// Only the calendar date is stored, so KONEC as part of the unique key compares whole days,
	// not times.
	@Temporal(TemporalType.DATE)
	@Column(name = "ZACATEK", nullable = false, length = 7)
	public Date getZacatek() {
	    return zacatek;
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

    // VERZE and POCET are both non-null here, and VERZE also belongs to the unique key.
    @Column(name = "VERZE", nullable = false)
    public String getVerze() {
	return verze;
    }

    public void setVerze(String verze) {
	this.verze = verze;
    }

    @Column(name = "POCET", nullable = false)
    public Integer getPocet() {
	return pocet;
    }

    public void setPocet(Integer pocet) {
	this.pocet = pocet;
    }

	@Column(name="POZNAMKA")
	public String getPoznamka() {
	    return poznamka;
	}
	
	public void setPoznamka(String poznamka) {
	    this.poznamka = poznamka;
	}
	
	@Column(name="KDO_VLOZIL", nullable=false)
	public String getKdoVlozil() {
	    return kdoVlozil;
	}

	public void setKdoVlozil(String kdoVlozil) {
	    this.kdoVlozil = kdoVlozil;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="KDY_VLOZIL", nullable=false)
	public Date getKdyVlozil() {
	    return kdyVlozil;
	}

	public void setKdyVlozil(Date kdyVlozil) {
	    this.kdyVlozil = kdyVlozil;
	}

	@Column(name="KDO_ZMENIL")
	public String getKdoZmenil() {
	    return kdoZmenil;
	}
	
	public void setKdoZmenil(String kdoZmenil) {
	    this.kdoZmenil = kdoZmenil;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="KDY_ZMENIL")
	public Date getKdyZmenil() {
	    return kdyZmenil;
	}
	
	public void setKdyZmenil(Date kdyZmenil) {
	    this.kdyZmenil = kdyZmenil;
    }

	// Instances match only with the same runtime class and id; two unsaved rows with null ids
	// compare equal.
	@Override
	public boolean equals(Object o) {
	    if (this == o) return true;
	    if (o == null || getClass() != o.getClass()) return false;
	
	    EvLicRegistry that = (EvLicRegistry) o;
	
	    return id != null ? id.equals(that.id) : that.id == null;
	}
	
	// Gives 0 until the id is assigned, then id.hashCode(), so the hash changes when the row is
	// first persisted.
	@Override
	public int hashCode() {
	    return id != null ? id.hashCode() : 0;
	}
	
	@Override
	public String toString() {
	    // Reads evItems.getId() when evItems is set, otherwise prints null for it.
	    return String.format(
					"EvLicRegistry [id=%s, evItems=%s, pocet=%s, verze=%s, konec=%s, zacatek=%s ]", id, evItems != null ? evItems.getId() : null,
					pocet, verze, konec, zacatek);
	}

	// @Transient keeps this derived value out of the mapping; it hands the four audit values to
	// BaseMethods.getKdoKdy.
	@Transient
	public String getKdoKdy() {
	    return BaseMethods.getKdoKdy(this.kdoVlozil, this.kdyVlozil, this.kdoZmenil, this.kdyZmenil);
	}
}
