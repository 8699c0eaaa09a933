/*
 * Maps one row of EV_ITEMS_TYP as a JPA entity through property access. The mapping annotations
 * sit on the getters, so the provider reads and writes state through these getter and setter pairs
 * rather than through the fields. Each row holds descriptive columns, a CENA value, two flags, an
 * ordering number and insert and change audit columns. It also owns a lazily loaded, cascading set
 * of EvItems that point back to it through their evItemsTyp property. equals and hashCode rest on
 * the database id alone.
 */
package cz.dalrotia.dorsavo.s3.ev.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name="EV_ITEMS_TYP")
public class EvItemsTyp implements Serializable {

    private Long id;
    private String typ;
    private String oznaceni;
    private String nazev;
    private String popis;
    private Integer cislo;
    private String styl;
    private String atribut;
    private String kdoVlozil;
    private Date kdyVlozil;
    private String kdoZmenil;
    private Date kdyZmenil;
    private Float cena;
    private boolean standardni;
    private boolean zatrzeno;
    private Integer poradi;
    /**
     * Starts as an empty set rather than null, so items can be added to a new type straight away;
     * setEvItemsSet can still replace it, null included.
     */
    private Set<EvItems> evItemsSet = new HashSet<>(0);
	
    /**
     * With allocationSize 1 each insert takes its id straight from EV_ITEMS_TYP_ID_SEQ, one
     * sequence value per row.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "evItemsTyp_id_sequence")
    @SequenceGenerator(name = "evItemsTyp_id_sequence", sequenceName = "EV_ITEMS_TYP_ID_SEQ", allocationSize = 1)
    @Column(name="ID", unique=true, nullable=false)
    public Long getId() {
	return id;
    }
	
    public void setId(Long id) {
	this.id = id;
    }
	
    /**
     * TYP is declared non-null, so typ must be set before the row is flushed.
     */
    @Column(name="TYP", nullable=false)
    public String getTyp() {
	return typ;
    }
	
    public void setTyp(String typ) {
	this.typ = typ;
    }
	
    @Column(name="OZNACENI")
    public String getOznaceni() {
	return oznaceni;
    }
	
    public void setOznaceni(String oznaceni) {
	this.oznaceni = oznaceni;
    }
	
    @Column(name="NAZEV")
    public String getNazev() {
	return nazev;
    }

    public void setNazev(String nazev) {
	this.nazev = nazev;
    }
	
    @Column(name="POPIS")
    public String getPopis() {
	return popis;
    }
	
    public void setPopis(String popis) {
	this.popis = popis;
    }
	
    @Column(name="CISLO")
    public Integer getCislo() {
	return cislo;
    }
    
    public void setCislo(Integer cislo) {
	this.cislo = cislo;
    }
	
    @Column(name="STYL")
    public String getStyl() {
	return styl;
    }
    
    public void setStyl(String styl) {
	this.styl = styl;
    }

    @Column(name="ATRIBUT")
    public String getAtribut() {
	return atribut;
    }	
	
    public void setAtribut(String atribut) {
	this.atribut = atribut;
    }
    
    @Column(name="KDO_VLOZIL")
    public String getKdoVlozil() {
	return kdoVlozil;
    }
    
    public void setKdoVlozil(String kdoVlozil) {
	this.kdoVlozil = kdoVlozil;
    }
	
    /**
     * KDY_VLOZIL is non-null and keeps the time of day, while KDO_VLOZIL may stay null for this
     * table.
     */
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
    
    @Column(name="CENA")
    public Float getCena() {
	return cena;
    }
    
    public void setCena(Float cena) {
	this.cena = cena;
    }
    
    /**
     * Both flags are primitive booleans, so a new instance starts with them false and they can
     * never be null in Java.
     */
    @Column(name="STANDARDNI")
    public boolean isStandardni() {
	return standardni;
    }
    
    public void setStandardni(boolean standardni) {
	this.standardni = standardni;
    }
    
    @Column(name="ZATRZENO")
    public boolean isZatrzeno() {
	return zatrzeno;
    }
    
    public void setZatrzeno(boolean zatrzeno) {
	this.zatrzeno = zatrzeno;
    }
    
    @Column(name="PORADI")
    public Integer getPoradi() {
	return poradi;
    }
    
    public void setPoradi(Integer poradi) {
	this.poradi = poradi;
    }
    
    /**
     * mappedBy makes the evItemsTyp property on EvItems the owner of the link, so only setting
     * that property writes the foreign key; adding an item to this set alone stores nothing.
     * CascadeType.ALL passes persist, merge and remove on to the items, so removing a type also
     * removes its items.
     */
    @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="evItemsTyp")
    public Set<EvItems> getEvItemsSet() {
	return evItemsSet;
    }
    
    public void setEvItemsSet(Set<EvItems> evItemsSet) {
	this.evItemsSet = evItemsSet;
    }
    
    /**
     * Instances match only when they have the same runtime class and the same id; two unsaved
     * instances, both with a null id, also compare equal.
     */
    @Override
    public boolean equals(Object o) {
	if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

	EvItemsTyp that = (EvItemsTyp) o;

	return id != null ? id.equals(that.id) : that.id == null;
    }

    /**
     * Gives 0 until an id is assigned and id.hashCode() afterwards, so an instance added to a
     * hash-based collection before it is persisted stays filed under the old hash.
     */
    @Override
    public int hashCode() {
	return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
	return String.format("EvItemsTyp [id=%s, typ=%s, nazev=%s, cena=%s]", id, typ, nazev, cena);
    }

    @Transient
    public String getKdoKdy() {
	return BaseMethods.getKdoKdy(this.kdoVlozil, this.kdyVlozil, this.kdoZmenil, this.kdyZmenil);
    }
}
