/*
 * Maps a row of SA_OPRAVNENI: a role (SaRole) granted to a username, optionally tied to a JdoItem
 * through JID. The row also records who assigned the grant and when, up to two approvers, the
 * removal, the insertion and the last change. The id comes from a database sequence, and mapping
 * sits on the getters, so the @Transient getters are not stored. Inserting a row needs the role,
 * username, kdoVlozil and kdyVlozil set, because those columns are not nullable.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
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

@Entity
@Table(name = "SA_OPRAVNENI", uniqueConstraints = @UniqueConstraint(columnNames = {
		"ID_OPR", "ID_ROLE", "USERNAME", "KDY_PRIRADIL" }))
public class SaOpravneni implements Serializable{

	// Filled from SA_OPRAVNENI_ID_OPR_SEQ on persist; with allocationSize 1, each insert takes the
	// next sequence value instead of a block reserved in memory.
	private Long idOpr;
	// Lazy, but toString reads the role's name, so toString needs a role to be set and may load it
	// from the database.
	private SaRole saRole;
	private String username;
	// Eager and optional: a null JID leaves the grant without an item.
	private JdoItem jdoItem;
	private String kdoSchvalil1;
	private String kdoSchvalil2;
	// Listed in the table's unique constraint together with ID_OPR, ID_ROLE and USERNAME, and
	// stored as a full TIMESTAMP like the other dates of this class.
	private Date kdyPriradil;
	private String kdoPriradil;
	private String prirRq;
	private String poznamka;
	private Date kdyOdebrani;
	private Date kdyOdebral;
	private String kdoOdebral;
	private String odebRq;
	private String kdoVlozil;
	private Date kdyVlozil;
	private String kdoZmenil;
	private Date kdyZmenil;
	private Date kdySchvalil;
	// Declared with length 258, while the other string columns keep the default JPA length of 255.
	private String doplneniRole;
	
	// Package-private and false by default; held only in memory, since its accessors are
	// @Transient.
	@Transient
	boolean standard = false;
	
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="saOpravneni_id_sequence")
	@SequenceGenerator(name="saOpravneni_id_sequence", sequenceName="SA_OPRAVNENI_ID_OPR_SEQ", allocationSize=1)
	@Column( name = "ID_OPR", unique = true, nullable = false )
	public Long getIdOpr() {
		return idOpr;
	}
	public void setIdOpr(Long idOpr) {
		this.idOpr = idOpr;
	}
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_ROLE", nullable = false)
	public SaRole getSaRole() {
		return saRole;
	}
	public void setSaRole(SaRole saRole) {
		this.saRole = saRole;
	}
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "JID", nullable = true)
	public JdoItem getJdoItem() {
		return jdoItem;
	}
	public void setJdoItem(JdoItem jdoItem) {
		this.jdoItem = jdoItem;
	}
	
	@Column( name = "USERNAME", nullable = false )
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
	@Column( name = "KDO_SCHVALIL1" )
	public String getKdoSchvalil1() {
		return kdoSchvalil1;
	}

	public void setKdoSchvalil1(String kdoSchvalil1) {
		this.kdoSchvalil1 = kdoSchvalil1;
	}
	
	@Column( name = "KDO_SCHVALIL2" )
	public String getKdoSchvalil2() {
		return kdoSchvalil2;
	}
	public void setKdoSchvalil2(String kdoSchvalil2) {
		this.kdoSchvalil2 = kdoSchvalil2;
	}
	@Temporal( TemporalType.TIMESTAMP )
	@Column( name = "KDY_PRIRADIL" )
	public Date getKdyPriradil() {
		return kdyPriradil;
	}
	public void setKdyPriradil(Date kdyPriradil) {
		this.kdyPriradil = kdyPriradil;
	}
	
	@Column( name = "KDO_PRIRADIL" )
	public String getKdoPriradil() {
		return kdoPriradil;
	}
	public void setKdoPriradil(String kdoPriradil) {
		this.kdoPriradil = kdoPriradil;
	}
	
	@Column( name = "PRIR_RQ" )
	public String getPrirRq() {
		return prirRq;
	}
	public void setPrirRq(String prirRq) {
		this.prirRq = prirRq;
	}
	
	@Column( name = "POZNAMKA" )
	public String getPoznamka() {
		return poznamka;
	}
	public void setPoznamka(String poznamka) {
		this.poznamka = poznamka;
	}
	
	@Temporal( TemporalType.TIMESTAMP )
	@Column( name = "KDY_ODEBRANI" )
	public Date getKdyOdebrani() {
		return kdyOdebrani;
	}
	public void setKdyOdebrani(Date kdyOdebrani) {
		this.kdyOdebrani = kdyOdebrani;
	}
	
	@Temporal( TemporalType.TIMESTAMP )
	@Column( name = "KDY_ODEBRAL" )
	public Date getKdyOdebral() {
		return kdyOdebral;
	}
	public void setKdyOdebral(Date kdyOdebral) {
		this.kdyOdebral = kdyOdebral;
	}
	
	@Column( name = "KDO_ODEBRAL" )
	public String getKdoOdebral() {
		return kdoOdebral;
	}
	public void setKdoOdebral(String kdoOdebral) {
		this.kdoOdebral = kdoOdebral;
	}
	@Column( name = "ODEB_RQ" )
	public String getOdebRq() {
		return odebRq;
	}
	public void setOdebRq(String odebRq) {
		this.odebRq = odebRq;
	}
	
	@Column( name = "KDO_VLOZIL", nullable = false )
	public String getKdoVlozil() {
		return kdoVlozil;
	}
	public void setKdoVlozil(String kdoVlozil) {
		this.kdoVlozil = kdoVlozil;
	}
	
	@Temporal( TemporalType.TIMESTAMP )
	@Column( name = "KDY_VLOZIL", nullable = false )
	public Date getKdyVlozil() {
		return kdyVlozil;
	}
	public void setKdyVlozil(Date kdyVlozil) {
		this.kdyVlozil = kdyVlozil;
	}
	
	@Column( name = "KDO_ZMENIL" )
	public String getKdoZmenil() {
		return kdoZmenil;
	}
	public void setKdoZmenil(String kdoZmenil) {
		this.kdoZmenil = kdoZmenil;
	}
	
	@Temporal( TemporalType.TIMESTAMP )
	@Column( name = "KDY_ZMENIL" )
	public Date getKdyZmenil() {
		return kdyZmenil;
	}
	
	public void setKdyZmenil(Date kdyZmenil) {
		this.kdyZmenil = kdyZmenil;
	}
	
	@Temporal( TemporalType.TIMESTAMP )
	@Column( name = "KDY_SCHVALIL" )
	public Date getKdySchvalil() {
		return kdySchvalil;
	}
	
	public void setKdySchvalil(Date kdySchvalil) {
		this.kdySchvalil = kdySchvalil;
	}
	
	@Column(name = "doplneni_role", length = 258)
	public String getDoplneniRole() {
		return doplneniRole;
	}
	public void setDoplneniRole(String doplneniRole) {
		this.doplneniRole = doplneniRole;
	}
	
	// Passes the insert who/when pair, then the last-change who/when pair, in that order to
	// BaseMethods.getKdoKdy and returns its text.
	@Transient
	public String getKdoKdy() {
		return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
	}
	
	// Prints the role name, the item through its own toString, and the assign, approve and remove
	// times.
	@Override
	public String toString() {
		return String.format("SaOpravneni [id=%s, username=%s, role=%s, jdo=%s, priradil=%s, schvalil=%s, odebral=%s]", idOpr, username, saRole.getNazev(), jdoItem, kdyPriradil, kdySchvalil, kdyOdebral);
	}
	
	@Transient
	public boolean isStandard() {
		return standard;
	}
	@Transient
	public void setStandard(boolean standard) {
		this.standard = standard;
	}
}
