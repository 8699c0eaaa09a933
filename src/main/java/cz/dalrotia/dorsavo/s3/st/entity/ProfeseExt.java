/*
 * JPA entity for table PROFESE_EXT, keyed by a string id that the caller must assign, since no
 * generator is declared. Through ID_SKUPINA each row may point to one StSkupina; this is the
 * owning side of StSkupina.getProfeseExt. It is also the inverse side of a one-to-many from
 * JdoItem via its profeseExt field.
 */
package cz.dalrotia.dorsavo.s3.st.entity;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "PROFESE_EXT")
public class ProfeseExt {
	
	private String idProfeseExt;
	private String nazev;
	private StSkupina skupina;
	private String zadatel;	
	
	private Set<JdoItem> jdoItems;
	
	/**
	 * The mapping sits on getters, so the provider uses property access and reads and writes state
	 * through these accessors.
	 */
	@Id
	@Column(name = "ID_PROFESE_EXT", unique = true, nullable = false)
	public String getIdProfeseExt() {
		return idProfeseExt;
	}
	
	public void setIdProfeseExt(String idProfeseExt) {
		this.idProfeseExt = idProfeseExt;
	}
	
	@Column(name = "NAZEV_PROFESE", nullable = false)
	public String getNazev() {
		return nazev;
	}
	
	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
	
	/**
	 * With LAZY fetch the group may arrive as a proxy that loads on first use, which needs an open
	 * persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SKUPINA", referencedColumnName = "ID")
	public StSkupina getSkupina() {
		return skupina;
	}

	public void setSkupina(StSkupina skupina) {
		this.skupina = skupina;
	}

	@Column(name = "ZADATEL")
	public String getZadatel() {
		return zadatel;
	}

	public void setZadatel(String zadatel) {
		this.zadatel = zadatel;
	}	

	@OneToMany(fetch = FetchType.LAZY, mappedBy="profeseExt")
	public Set<JdoItem> getJdoItems() {
		return jdoItems;
	}
	
	public void setJdoItems(Set<JdoItem> jdoItems) {
		this.jdoItems = jdoItems;
	}
			
}
