/*
 * Maps table SA_PRIDELENE_ROLE, where each row ties a SaRole and optionally a StStandard to one
 * SaTypAplikace. It also links to up to two SaZadosti rows, through zadosti_id_prideleno and
 * zadosti_id_odebrano. All links are lazy except ZadostStav, which loads with the row. Three
 * primitive flags are stored, while the standard flag lives only in memory. The nested
 * UniqueIdentifer pairs a role id with an application type code as a hash key.
 */
package cz.dalrotia.dorsavo.s3.zadosti.entity;

import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;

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
import javax.persistence.Transient;

/**
 * Role přidělená uživateli v nějaké žádosti
 */
@Entity
@Table(name = "SA_PRIDELENE_ROLE")
public class SaPrideleneRole {

	private Long id;
	
	private SaTypAplikace typAplikace;
	private String doplneniRole;
	/**
	 * These are two independent links to SaZadosti through different columns. Both are nullable in
	 * the mapping, so a row may point to one, both or neither, and setting one never touches the
	 * other.
	 */
	private SaZadosti zadostiPrideleno;
	private SaZadosti zadostiOdebrano;
	private ZadostStav zadostStav;
	private boolean standardni; // standardní přidělení role 
	private boolean zaskrtnuta;	
	private boolean rucnePridelenyStandard; // ručně zvolený standard
	private SaRole saRole;
	private StStandard stStandard;

	/**
	 * There are no setters, so after construction the pair cannot change and its hash stays stable
	 * while it sits in a HashMap or HashSet.
	 */
	public static class UniqueIdentifer {
		private Long idRole;
		private String typAplikace;
		
		public UniqueIdentifer(Long idRole, String typAplikace) {
			super();
			this.idRole = idRole;
			this.typAplikace = typAplikace;
		}

		public Long getIdRole() {
			return idRole;
		}

		public String getTypAplikace() {
			return typAplikace;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			// Uses getClass() rather than instanceof, so an instance of a subclass is never equal
			// to a plain UniqueIdentifer.
			if (o == null || getClass() != o.getClass()) return false;

			UniqueIdentifer that = (UniqueIdentifer) o;

			// The comparison is null-safe per field: (5L, "P") equals (5L, "P") and (null, "P")
			// equals (null, "P"), but (5L, null) differs from (5L, "P").
			if (idRole != null ? !idRole.equals(that.idRole) : that.idRole != null) return false;
			if (typAplikace != null ? !typAplikace.equals(that.typAplikace) : that.typAplikace != null) return false;

			return true;
		}

		@Override
		public int hashCode() {
			// A null field contributes 0. For (5L, "P") the result is 31 * 5 + 80 = 235, since
			// Long 5 hashes to 5 and "P" hashes to 80.
			int result = idRole != null ? idRole.hashCode() : 0;
			result = 31 * result + (typAplikace != null ? typAplikace.hashCode() : 0);
			return result;
		}
	}
		
	@Transient
	private boolean standard;
			
	/**
	 * JPA needs a no-argument constructor to create instances when loading rows; all fields start
	 * as null or false.
	 */
	public SaPrideleneRole() {
	}
	
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saPrideleneRole_id_sequence")
	@SequenceGenerator(name = "saPrideleneRole_id_sequence", sequenceName = "SA_PRIDELENE_ROLE_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
	/**
	 * The SaTypAplikace is fetched lazily on first access, which needs the persistence context
	 * still open. typ_aplikace is non-null, so a row cannot be stored without one.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="typ_aplikace", nullable=false)
	public SaTypAplikace getTypAplikace() {
		return typAplikace;
	}
	public void setTypAplikace(SaTypAplikace typAplikace) {
		this.typAplikace = typAplikace;
	}
			
	@Column(name = "doplneni_role")
	public String getDoplneniRole() {
		return doplneniRole;
	}
	public void setDoplneniRole(String doplneniRole) {
		this.doplneniRole = doplneniRole;
	}
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "zadosti_id_prideleno")
	public SaZadosti getZadostiPrideleno() {
		return zadostiPrideleno;
	}
	public void setZadostiPrideleno(SaZadosti zadostiPrideleno) {
		this.zadostiPrideleno = zadostiPrideleno;
	}
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "zadosti_id_odebrano")
	public SaZadosti getZadostiOdebrano() {
		return zadostiOdebrano;
	}
	public void setZadostiOdebrano(SaZadosti zadostiOdebrano) {
		this.zadostiOdebrano = zadostiOdebrano;
	}
	
	/**
	 * Stav role v konkrétní žádosti
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name = "id_stav")
	public ZadostStav getZadostStav() {
		// This is the only EAGER link in the entity, so the state is loaded in the same fetch as
		// the row itself.
		return zadostStav;
	}
	public void setZadostStav(ZadostStav zadostStav) {
		this.zadostStav = zadostStav;
	}
	
	@Column(name="standardni", nullable=false)
	public boolean isStandardni() {
		return standardni;
	}
	public void setStandardni(boolean standardni) {
		this.standardni = standardni;
	}
	
	@Column(name="zaskrtnuta", nullable=false)
	public boolean isZaskrtnuta() {
		return zaskrtnuta;
	}
	public void setZaskrtnuta(boolean zaskrtnuta) {
		this.zaskrtnuta = zaskrtnuta;
	}
	
	@Column(name="rucne_zvoleny_standard", nullable=false)
	public boolean isRucnePridelenyStandard() {
		return rucnePridelenyStandard;
	}
	public void setRucnePridelenyStandard(boolean rucnePridelenyStandard) {
		this.rucnePridelenyStandard = rucnePridelenyStandard;
	}	

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="id_role")	
	public SaRole getSaRole() {
		return saRole;
	}
	public void setSaRole(SaRole saRole) {
		this.saRole = saRole;
	}
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="id_standard")
	public StStandard getStStandard() {
		return stStandard;
	}
	public void setStStandard(StStandard stStandard) {
		this.stStandard = stStandard;
	}	
		
	@Transient
	public boolean isStandard() {
		return standard;
	}
	public void setStandard(boolean standard) {
		this.standard = standard;
	}	
}
