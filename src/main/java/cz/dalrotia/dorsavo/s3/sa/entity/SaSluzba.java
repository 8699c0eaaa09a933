/*
 * A JPA entity for table SA_SLUZBA whose key comes from the database sequence SA_SLUZBA_ID_SEQ,
 * with OZNACENI kept unique. It owns the inverse side of a one-to-many link to SaAplikace and
 * cascades every persistence operation to those applications. Equality and hash code depend only
 * on the generated id, and toString() prints descriptive columns only.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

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
import javax.persistence.UniqueConstraint;

/**
 * Unique constraint on OZNACENI: inserting a second service with the same value fails at the
 * database.
 */
@Entity
@Table(name = "SA_SLUZBA", uniqueConstraints = {
		@UniqueConstraint(columnNames = "OZNACENI")
})
public class SaSluzba implements Serializable {

	//private
	private Long id;
	private String oznaceni;
	private String nazev;
	private String poznamka;
	private String kdoVlozil;
	private Date kdyVlozil;
	private String kdoZmenil;
	private Date kdyZmenil;
	private Date zacatek;
	private Date konec;
	private Long depoId;
	// Starts as an empty set, so a new instance never returns null from the getter unless
	// setSaAplikaceSet replaces it.
	private Set<SaAplikace> saAplikaceSet = new HashSet<>(0);

	//column id
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saSluzba_id_sequence")
	@SequenceGenerator(name = "saSluzba_id_sequence", sequenceName = "SA_SLUZBA_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		// Each insert takes exactly one value from SA_SLUZBA_ID_SEQ (allocationSize = 1), so an id
		// stays null until the entity is persisted.
		return id;
	}

	//column oznaceni
	@Column(name = "OZNACENI", unique = true, nullable = false)
	public String getOznaceni() {
		return oznaceni;
	}

	//column nazev
	@Column(name = "NAZEV", nullable = false)
	public String getNazev() {
		return nazev;
	}



	//column poznamka
	@Column(name = "POZNAMKA")
	public String getPoznamka() {
		return poznamka;
	}

	//column kdo_vlozil
	@Column(name = "KDO_VLOZIL", nullable = false)
	public String getKdoVlozil() {
		return kdoVlozil;
	}

	//column kdy_vlozil
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KDY_VLOZIL", nullable = false)
	public Date getKdyVlozil() {
		return kdyVlozil;
	}

	//column kdo_zmenil
	@Column(name = "KDO_ZMENIL")
	public String getKdoZmenil() {
		return kdoZmenil;
	}

	//column kdy_zmenil
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KDY_ZMENIL")
	public Date getKdyZmenil() {
		return kdyZmenil;
	}

	//column zacatek
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ZACATEK")
	public Date getZacatek() {
		return zacatek;
	}

	//column konec
	@Temporal(TemporalType.DATE)
	@Column(name = "KONEC")
	public Date getKonec() {
		// Mapped as DATE, unlike the timestamp columns, so any time of day on the stored value is
		// dropped.
		return konec;
	}

	//column depo_id
	@Column(name = "DEPO_ID")
	public Long getDepoId() {
		// A plain numeric column with no mapped relation. Nothing loads or checks a related entity
		// for it.
		return depoId;
	}

	//sa_aplikace one2many
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "saSluzba")
	public Set<SaAplikace> getSaAplikaceSet() {
		// Inverse side, mappedBy SaAplikace.saSluzba: only that field sets the stored foreign key,
		// so adding to this set alone changes nothing in the database. CascadeType.ALL also
		// applies persist and remove to every member.
		return saAplikaceSet;
	}

	//transient kdo kdy
	@Transient
	public String getKdoKdy() {
		return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
	}

	//setters
	public void setId(Long id) {
		this.id = id;
	}

	public void setOznaceni(String oznaceni) {
		this.oznaceni = oznaceni;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

	public void setPoznamka(String poznamka) {
		this.poznamka = poznamka;
	}

	public void setKdoVlozil(String kdoVlozil) {
		this.kdoVlozil = kdoVlozil;
	}

	public void setKdyVlozil(Date kdyVlozil) {
		this.kdyVlozil = kdyVlozil;
	}

	public void setKdoZmenil(String kdoZmenil) {
		this.kdoZmenil = kdoZmenil;
	}

	public void setKdyZmenil(Date kdyZmenil) {
		this.kdyZmenil = kdyZmenil;
	}

	public void setZacatek(Date zacatek) {
		this.zacatek = zacatek;
	}

	public void setKonec(Date konec) {
		this.konec = konec;
	}

	public void setDepoId(Long depoId) {
		this.depoId = depoId;
	}

	public void setSaAplikaceSet(Set<SaAplikace> saAplikaceSet) {
		this.saAplikaceSet = saAplikaceSet;
	}

	//equals
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SaSluzba that = (SaSluzba) o;
		// Equality uses only id. Two unsaved instances, both with a null id, compare equal, and so
		// do two instances with id 5 whatever their other fields.
		if (id != null ? !id.equals(that.id) : that.id != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Returns 0 while id is null and id.hashCode() afterwards, so the hash changes once
		// persisting assigns an id.
		return (id != null ? id.hashCode() : 0);
	}

	@Override
	public String toString() {
		// This does not read the lazy saAplikaceSet, so printing never loads the collection. The
		// id and the audit fields are left out.
		return String.format("[oznaceni=%s,nazev=%s,poznamka=%s,zacatek=%s,konec=%s,depoId=%s]",
				oznaceni, nazev, poznamka, zacatek, konec, depoId);
	}
}
