/*
 * Maps one row of SA_INVENTURA_DETAIL. A row is a username and role name recorded within an
 * inventory (SaInventura), with a current status, a previous status, a description and an
 * assignment date. Each inventory, username and role name combination may appear only once.
 * Mapping sits on the getters, so JPA works through the properties, and the getters marked
 * @Transient are not stored. The JdoItem link is found by matching USERNAME to the item's
 * OZNACENI, and this entity only reads it.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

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

import org.hibernate.annotations.Where;

@Entity
@Table(name = "SA_INVENTURA_DETAIL", uniqueConstraints = { @UniqueConstraint(columnNames = { "INVENTURA", "USERNAME", "NAZEV_ROLE" }) })
public class SaInventuraDetail implements Serializable{

	private Long id;
	private SaInventura saInventura;
	private SaInventuraStatus saInventuraStatus;
	// A second status link beside saInventuraStatus; getPuvodniStatusZnamenko turns it into a
	// one-character sign.
	private SaInventuraStatus puvodniStatus;
	
	private JdoItem jdoItem;
	
	private String nazevRole;
	private String username;
	private String popis;
	private Date datumPrideleni;
	
	// Held only in memory, because isStandard and setStandard are marked @Transient and no column
	// maps it.
	@Transient
	private boolean standard;
	@Transient
	private Long idOpravneni;
	
	@Id
	@GeneratedValue( strategy = GenerationType.SEQUENCE, generator = "saInventuraDetail_id_sequence" )
	@SequenceGenerator( name = "saInventuraDetail_id_sequence", sequenceName = "SA_INVENTURA_DETAIL_ID_SEQ", allocationSize = 1 )
	@Column( name = "ID", unique = true, nullable = false )	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
	// Shares the USERNAME column with the username property. Because insertable and updatable are
	// false, only setUsername writes that column. The @Where clause limits the joined items to
	// type ids 1, 3 and 14, and eager fetch loads the item with every detail.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "USERNAME", referencedColumnName = "OZNACENI", nullable = true, insertable = false, updatable = false)
	@Where(clause = "jdoItemTyp.itid in (1,3,14)")
	public JdoItem getJdoItem() {
		return jdoItem;
	}
	public void setJdoItem(JdoItem jdoItem) {
		this.jdoItem = jdoItem;
	}
	
	@ManyToOne( fetch = FetchType.LAZY )
	@JoinColumn( name="INVENTURA", nullable = false )	
	public SaInventura getSaInventura() {
		return saInventura;
	}
	public void setSaInventura(SaInventura saInventura) {
		this.saInventura = saInventura;
	}
	
	@Column(name = "NAZEV_ROLE", nullable = false)
	public String getNazevRole() {
		return nazevRole;
	}
	public void setNazevRole(String nazevRole) {
		this.nazevRole = nazevRole;
	}
	
	@Column( name = "USERNAME", nullable = false )
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
	// Stored as a DATE, so any time of day held in the Date is dropped when the row is saved.
	@Temporal( TemporalType.DATE )
	@Column(name = "DATUM_PRIDELENI")
	public Date getDatumPrideleni() {
		return datumPrideleni;
	}
	public void setDatumPrideleni(Date datumPrideleni) {
		this.datumPrideleni = datumPrideleni;
	}
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "STATUS")
	public SaInventuraStatus getSaInventuraStatus() {
		return saInventuraStatus;
	}
	public void setSaInventuraStatus(SaInventuraStatus saInventuraStatus) {
		this.saInventuraStatus = saInventuraStatus;
	}
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PUVODNI_STATUS")
	public SaInventuraStatus getPuvodniStatus() {
		return puvodniStatus;
	}
	public void setPuvodniStatus(SaInventuraStatus puvodniStatus) {
		this.puvodniStatus = puvodniStatus;
	}
	
	
	@Column( name = "POPIS")
	public String getPopis() {
		return popis;
	}
	public void setPopis(String popis) {
		this.popis = popis;
	}
	
	// The inventory is shown by its getCislo value, or as an empty string when none is set.
	// Reading it can load the lazy association.
	@Override
	public String toString() {
		return String.format("[id=%s, inv=%s, status=%s, username=%s, nazevRole=%s, popis=%s, datumPrideleni=%s]", id, saInventura!=null?saInventura.getCislo():"", saInventuraStatus, username, nazevRole, popis, datumPrideleni);
	}
	
	@Transient
	public String getInfo() {
		return String.format("[username=%s, nazevRole=%s, popis=%s, datumPrideleni=%s]", username, nazevRole, popis, datumPrideleni);
	}
	
	// Checks the column size limits: a role name may have up to 128 characters and a username up
	// to 20, and an empty value passes without a length check. Example: a username of 21
	// characters returns false even when the role name is valid.
	@Transient
	public boolean isLengthOK() {
		return  (StringsUtils.isEmpty(nazevRole) || nazevRole.length() <= 128) && (StringsUtils.isEmpty(username) || username.length() <= 20);
	}
	
	@Transient
	public boolean isStandard() {
		return standard;
	}
	@Transient
	public void setStandard(boolean standard) {
		this.standard = standard;
	}
	
	@Transient
	public Long getIdOpravneni() {
		return idOpravneni;
	}
	public void setIdOpravneni(Long idOpravneni) {
		this.idOpravneni = idOpravneni;
	}
	// Returns "+" when the previous status has OZNACENI ADD, "-" for DEL, and an empty string for
	// any other code or when no previous status is set.
	@Transient
	public String getPuvodniStatusZnamenko() {
		if (getPuvodniStatus() != null) {
			if (getPuvodniStatus().getOznaceni().equals("ADD")) {
				return "+";
			} else if (getPuvodniStatus().getOznaceni().equals("DEL")) {
				return "-";
			}
		} 
		
		return "";
	}
}
