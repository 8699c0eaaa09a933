/*
 * Maps a catalogue item to EV_ITEMS, with a sequence id, a unique name, lazy links to type, kind
 * and application, and three child collections that cascade every operation. Mapping annotations
 * sit on getters, so JPA reads and writes through the accessors; derived getters are marked
 * @Transient so they are not treated as columns. Audit fields combine into one text in getKdoKdy,
 * and isStandardniSoftware classifies the item from its type and kind. Equality and hash rest only
 * on id.
 */
package cz.dalrotia.dorsavo.s3.ev.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.io.Serializable;
import java.math.BigDecimal;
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint on NAME makes the database reject a second item with the same name when it
 * is flushed.
 */
@Entity
@Table(name = "EV_ITEMS", uniqueConstraints = @UniqueConstraint(columnNames = "NAME"))
public class EvItems implements Serializable {
	private Long id;
	private EvItemsTyp evItemsTyp;
	private EvItemsDruh evItemsDruh;
	private String name;
	private Float price;
	private Integer life;
	private String note;
	private String norma;
	private String zosoba;
	private Date zruseno;
	private Float cenaExt;
	private String verze;
	private String licPolitika;
	private Integer limita;
	private String vlozil;
	private Date vlozeno;
	private String zmenil;
	private Date zmeneno;
	private String schvalovatel;

	public String narok; 
	public String kaprUrl;
	public String popis;

	public SaAplikace saAplikace;

	private String oprava;
	private String dodani;

	/**
	 * Collections start empty so a new item can have children added before it is saved.
	 */
	private Set<EvUserNadstandard> evUserNadstandardSet = new HashSet<EvUserNadstandard>(0);
	private Set<EvLicRegistry> evLicRegistrieSet = new HashSet<EvLicRegistry>(0);
	private Set<EvLicFaktury> evLicFakturieSet = new HashSet<EvLicFaktury>(0);
	
	private BigDecimal pujcovne;
	
	/**
	 * An allocationSize of 1 means each insert takes exactly one value from EV_ITEMS_ID_SEQ, with
	 * no values cached in blocks.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "evItems_id_sequence")
	@SequenceGenerator(name = "evItems_id_sequence", sequenceName = "EV_ITEMS_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_APP")
	public SaAplikace getSaAplikace() {
		return saAplikace;
	}
	
	public void setSaAplikace(SaAplikace saAplikace) {
		this.saAplikace = saAplikace;
	}
	
	/**
	 * TYP is required while DRUH below is nullable, so code using the kind must allow null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TYP", nullable = false)
	public EvItemsTyp getEvItemsTyp() {
		return evItemsTyp;
	}
	public void setEvItemsTyp(EvItemsTyp evItemsTyp) {
		this.evItemsTyp = evItemsTyp;
	}
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DRUH", nullable = true)
	public EvItemsDruh getEvItemsDruh() {
		return evItemsDruh;
	}
	public void setEvItemsDruh(EvItemsDruh evItemsDruh) {
		this.evItemsDruh = evItemsDruh;
	}
	
	@Column(name = "NAME", unique = true, nullable = false)
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Column(name = "ZOSOBA")
	public String getZosoba() {
		return zosoba;
	}
	public void setZosoba(String zosoba) {
		this.zosoba = zosoba;
	}
	@Column(name = "PRICE", nullable = false)
	public Float getPrice() {
		return price;
	}
	public void setPrice(Float price) {
		this.price = price;
	}
	@Column(name = "LIFE", nullable = false)
	public Integer getLife() {
		return life;
	}
	public void setLife(Integer life) {
		this.life = life;
	}
	@Column(name = "NOTE", length = 1024)
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	
	@Transient
	public String getNoteShort() {
		return StringsUtils.cutToLengthWithDots(note, 25);		
	}
	@Column(name = "NORMA", length = 1024)
	public String getNorma() {
		return norma;
	}
	public void setNorma(String norma) {
		this.norma = norma;
	}
	/**
	 * DATE keeps only the day part, so any time of day set on zruseno is lost on save.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "ZRUSENO", length = 7)
	public Date getZruseno() {
		return zruseno;
	}
	public void setZruseno(Date zruseno) {
		this.zruseno = zruseno;
	}
	@Column(name = "CENA_EXT", nullable = false)
	public Float getCenaExt() {
		return cenaExt;
	}
	public void setCenaExt(Float cenaExt) {
		this.cenaExt = cenaExt;
	}
	@Column(name = "VERZE", length = 12)
	public String getVerze() {
		return verze;
	}
	public void setVerze(String verze) {
		this.verze = verze;
	}
	@Column(name = "LIC_POLITIKA", length = 1024)
	public String getLicPolitika() {
		return licPolitika;
	}
	public void setLicPolitika(String licPolitika) {
		this.licPolitika = licPolitika;
	}
	@Column(name = "LIMITA")
	public Integer getLimita() {
		return limita;
	}
	public void setLimita(Integer limita) {
		this.limita = limita;
	}
	/**
	 * mappedBy means the child's evItems field owns the foreign key, so adding a child here alone
	 * does not link it; the child must point back. Cascade ALL carries persist and remove from the
	 * item to its children.
	 */
	@OneToMany(cascade = CascadeType.ALL,
        fetch = FetchType.LAZY, mappedBy = "evItems")
	public Set<EvUserNadstandard> getEvUserNadstandardSet() {
		return evUserNadstandardSet;
	}
	public void setEvUserNadstandardSet(Set<EvUserNadstandard> evUserNadstandardSet) {
		this.evUserNadstandardSet = evUserNadstandardSet;
	}
	@OneToMany(cascade = CascadeType.ALL,
	        fetch = FetchType.LAZY, mappedBy = "evItems")
	@OrderBy("zacatek")		
	public Set<EvLicRegistry> getEvLicRegistrieSet() {
		return evLicRegistrieSet;
	}
	public void setEvLicRegistrieSet(Set<EvLicRegistry> evLicRegistrieSet) {
		this.evLicRegistrieSet = evLicRegistrieSet;
	}
	@OneToMany(cascade = CascadeType.ALL,
	        fetch = FetchType.LAZY, mappedBy = "evItems")
	@OrderBy("zacatek")		
	public Set<EvLicFaktury> getEvLicFakturieSet() {
		return evLicFakturieSet;
	}
	public void setEvLicFakturieSet(Set<EvLicFaktury> evLicFakturieSet) {
		this.evLicFakturieSet = evLicFakturieSet;
	}
	
	@Column(name = "PUJCOVNE")
	public BigDecimal getPujcovne() {
		return pujcovne;
	}
	public void setPujcovne(BigDecimal pujcovne) {
		this.pujcovne = pujcovne;
	}
	
	@Column(name = "VLOZIL")
	public String getVlozil() {
		return vlozil;
	}
	public void setVlozil(String vlozil) {
		this.vlozil = vlozil;
	}	
	@Column(name = "VLOZENO")
	public Date getVlozeno() {
		return vlozeno;
	}
	public void setVlozeno(Date vlozeno) {
		this.vlozeno = vlozeno;
	}
	@Column(name = "ZMENIL")
	public String getZmenil() {
		return zmenil;
	}
	public void setZmenil(String zmenil) {
		this.zmenil = zmenil;
	}
	@Column(name = "ZMENENO")
	public Date getZmeneno() {
		return zmeneno;
	}
	public void setZmeneno(Date zmeneno) {
		this.zmeneno = zmeneno;
	}
	
	@Column(name = "SCHVALOVATEL")
	public String getSchvalovatel() {
		return schvalovatel;
	}
	public void setSchvalovatel(String schvalovatel) {
		this.schvalovatel = schvalovatel;
	}
	
	@Column(name = "NAROK")
	public String getNarok() {
		return narok;
	}
	public void setNarok(String narok) {
		this.narok = narok;
	}
	@Column(name = "KAPR_URL")
	public String getKaprUrl() {
		return kaprUrl;
	}
	public void setKaprUrl(String kaprUrl) {
		this.kaprUrl = kaprUrl;
	}
	
	@Column(name = "POPIS")
	public String getPopis() {
		return popis;
	}
	public void setPopis(String popis) {
		this.popis = popis;
	}
	
	@Column(name = "OPRAVA")
	public String getOprava() {
		return oprava;
	}
	
	public void setOprava(String oprava) {
		this.oprava = oprava;
	}
	
	@Column(name = "DODANI")
	public String getDodani() {
		return dodani;
	}
	
	public void setDodani(String dodani) {
		this.dodani = dodani;
	}	
	
	/**
	 * Compares only ids: two unsaved items, both with null id, count as equal, and saved items
	 * match when their ids match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		
		EvItems other = (EvItems) obj;

		return id != null ? id.equals(other.id) : other.id == null;
	}
	
	@Override
	public int hashCode() {
		// Returns 0 while id is null and the id's hash once one is assigned.
		return id != null ? id.hashCode() : 0;
	}
	
	/**
	 * Formatting the lazy type and kind calls their toString, which can load those associations.
	 */
	@Override
	public String toString() {
		return String.format("EvItems [id=%s, typ=%s, druh=%s, name=%s]", id, evItemsTyp, evItemsDruh, name);
	}
	
	/**
	 * Not stored; BaseMethods.getKdoKdyOboje builds it from the insert and change user and date
	 * fields.
	 */
	@Transient
	public String getKdoKdy() {
		return BaseMethods.getKdoKdyOboje(vlozil, vlozeno, zmenil, zmeneno);		
	}
	
	/**
	 * Returns false when type or kind is missing; otherwise both must match exactly and
	 * case-sensitively, e.g. type "SW" with kind "Standardní" gives true, while type "HW" gives
	 * false. Going through the getters loads the lazy associations.
	 */
	@Transient
	public boolean isStandardniSoftware() {
		if (getEvItemsDruh() == null || getEvItemsTyp() == null) {
			return false;
		}
		return getEvItemsTyp().getOznaceni().equals("SW") && getEvItemsDruh().getNazev().equals("Standardní");
	}
}
