/*
 * JPA entity for table ST_SKUPINA: a named group with a status, insert and change audit columns,
 * an external flag and an optional application. It has three child sets, StSkupinaMisto and
 * StStandard linked through their stSkupina field and ProfeseExt through skupina. All three use
 * CascadeType.ALL, so persisting, merging or removing a group carries over to its children. The
 * children own the foreign keys, so a new child needs its back-reference set as well as being
 * added to the set here.
 */
package cz.dalrotia.dorsavo.s3.st.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;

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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "ST_SKUPINA")
public class StSkupina implements Serializable {

	private Long id;
	private StSkupinaStatus status;
	private String nazev;
	private String poznamka;
	private String kdoVlozil;
	private Date kdyVlozil;
	private String kdoZmenil;
	private Date kdyZmenil;
	private Boolean externi;

	/**
	 * Sets start empty rather than null, so children can be added to a new group before it is
	 * saved.
	 */
	private Set<StSkupinaMisto> mista = new HashSet<StSkupinaMisto>(0);
	private Set<StStandard> standardy = new HashSet<StStandard>(0);
	private Set<ProfeseExt> profeseExt = new HashSet<ProfeseExt>(0);
	
	//Aplikacni
	private SaAplikace aplikace;


	public StSkupina() {
	}

	/**
	 * With allocationSize 1 the provider fetches one value of ST_SKUPINA_ID_SEQ per new row
	 * instead of reserving a block.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "stSkupina_id_sequence")
	@SequenceGenerator(name = "stSkupina_id_sequence", sequenceName = "ST_SKUPINA_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * toString prints this reference, so it touches the lazy status and may load it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_STATUS")
	public StSkupinaStatus getStatus() {
		return status;
	}

	public void setStatus(StSkupinaStatus status) {
		this.status = status;
	}

	@Column(name = "NAZEV", nullable = false)
	public String getNazev() {
		return this.nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

	@Column(name = "POZNAMKA")
	public String getPoznamka() {
		return this.poznamka;
	}

	public void setPoznamka(String poznamka) {
		this.poznamka = poznamka;
	}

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
	
	/**
	 * The column is non-null but the property is a Boolean, so externi must be set before a new
	 * group is flushed.
	 */
	@Column(name = "EXTERNI", nullable = false)
	public Boolean getExterni() {
		return this.externi;
	}

	public void setExterni(Boolean externi) {
		this.externi = externi;
	}
	
	@Transient
	public String getKdoKdy() {
		return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
	}
	
	/**
	 * Only id, nazev and status are printed. StSkupinaMisto.toString prints its group, so
	 * including mista here would recurse.
	 */
	@Override
	public String toString() {
		return String.format("[id=%s, nazev=%s, status=%s]", id, nazev, status);
	}

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "stSkupina")
	public Set<StSkupinaMisto> getMista() {
		return mista;
	}

	public void setMista(Set<StSkupinaMisto> mista) {
		this.mista = mista;
	}

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "stSkupina")
	public Set<StStandard> getStandardy() {
		return standardy;
	}

	public void setStandardy(Set<StStandard> standardy) {
		this.standardy = standardy;
	}
	
	/**
	 * No fetch type is given, so the JPA default for many-to-one, EAGER, applies and the
	 * application loads together with the group.
	 */
	@ManyToOne
	@JoinColumn(name = "ID_APP")
	public SaAplikace getAplikace() {
		return aplikace;
	}

	public void setAplikace(SaAplikace aplikace) {
		this.aplikace = aplikace;
	}	
	
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "skupina")
	@OrderBy("nazev")
	public Set<ProfeseExt> getProfeseExt() {
		return profeseExt;
	}

	public void setProfeseExt(Set<ProfeseExt> profeseExt) {
		this.profeseExt = profeseExt;
	}
	
}
