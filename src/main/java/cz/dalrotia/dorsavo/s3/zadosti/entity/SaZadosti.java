/*
 * Maps one request row of SA_ZADOSTI. The request links eagerly to its creator and its state, and
 * lazily to three child collections that the child entities own through their back-references.
 * Because the annotations sit on the getters, the provider reads and writes state through the
 * accessors, so each derived getter is marked transient to keep it out of the mapping. The derived
 * getters read the lazy jdoZadosti collection, so it must be loadable when they run, and they
 * expect it to be non-null.
 */
package cz.dalrotia.dorsavo.s3.zadosti.entity;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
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
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.support.PropertyComparator;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Entity
@Table(name = "SA_ZADOSTI")
public class SaZadosti implements Serializable {

	private Long id;
	private Long cisloZadosti;
	private Date pridelitOd;
	private Date odebratOd;
	private String adresare;
	private String dalsiPozadavky;
	private Set<SaPrideleneRole> rolePrideleno;
	private Set<SaPrideleneRole> roleOdebrano;
	private Date zalozena;
	private JdoItem zalozil;
	private ZadostStav zadostiStav;
	private Set<JdoZadost> jdoZadosti;
	private Boolean hromadna;
	private String zadatel;
	private Boolean zadatelRucne;
	private Set<SaZadostiZaevidovaniDalsiPozadavky> dalsiPozadavkySd;
	private String roleText;
	private String adresareText;
	private String dalsiPozadavkyText;

	/**
	 * The key comes from the database sequence SA_ZADOSTI_ID_SEQ. An allocation size of 1 means
	 * one sequence call per new row, with no block of ids reserved in memory.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saZadosti_id_sequence")
	@SequenceGenerator(name = "saZadosti_id_sequence", sequenceName = "SA_ZADOSTI_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "CISLO_ZADOSTI", nullable = false)
	public Long getCisloZadosti() {
		return cisloZadosti;
	}

	public void setCisloZadosti(Long cisloZadosti) {
		this.cisloZadosti = cisloZadosti;
	}

	@Column(name = "PRIDELIT_OD")
	public Date getPridelitOd() {
		return pridelitOd;
	}

	public void setPridelitOd(Date pridelitOd) {
		this.pridelitOd = pridelitOd;
	}

	@Column(name = "ODEBRAT_OD")
	public Date getOdebratOd() {
		return odebratOd;
	}

	public void setOdebratOd(Date odebratOd) {
		this.odebratOd = odebratOd;
	}

	@Column(name = "ADRESARE")
	public String getAdresare() {
		return adresare;
	}

	public void setAdresare(String adresare) {
		this.adresare = adresare;
	}

	@Column(name = "DALSI_POZADAVKY")
	public String getDalsiPozadavky() {
		return dalsiPozadavky;
	}

	public void setDalsiPozadavky(String dalsiPozadavky) {
		this.dalsiPozadavky = dalsiPozadavky;
	}

	/**
	 * The mapping is inverse: the foreign key lives on SaPrideleneRole.zadostiPrideleno, so an
	 * element added here is stored against this request only if that field is set too. Cascade ALL
	 * carries persist, merge and remove on to the roles.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "zadostiPrideleno")
	public Set<SaPrideleneRole> getRolePrideleno() {
		return rolePrideleno;
	}

	public void setRolePrideleno(Set<SaPrideleneRole> rolePrideleno) {
		this.rolePrideleno = rolePrideleno;
	}

	/**
	 * The same inverse setup runs through zadostiOdebrano, so a role row shows up in this set or
	 * in rolePrideleno according to which of its back-references points here.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "zadostiOdebrano")
	public Set<SaPrideleneRole> getRoleOdebrano() {
		return roleOdebrano;
	}

	public void setRoleOdebrano(Set<SaPrideleneRole> roleOdebrano) {
		this.roleOdebrano = roleOdebrano;
	}

	@Column(name = "zalozena", nullable = false)
	public Date getZalozena() {
		return zalozena;
	}

	public void setZalozena(Date zalozena) {
		this.zalozena = zalozena;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "zalozil")
	public JdoItem getZalozil() {
		return zalozil;
	}

	public void setZalozil(JdoItem zalozil) {
		this.zalozil = zalozil;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "id_zadosti_stav")
	public ZadostStav getZadostiStav() {
		return zadostiStav;
	}

	public void setZadostiStav(ZadostStav zadostiStav) {
		this.zadostiStav = zadostiStav;
	}

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "zadost")
	public Set<JdoZadost> getJdoZadosti() {
		return jdoZadosti;
	}

	public void setJdoZadosti(Set<JdoZadost> jdoZadosti) {
		this.jdoZadosti = jdoZadosti;
	}

	@Column(name = "hromadna")
	public Boolean getHromadna() {
		return hromadna;
	}

	public void setHromadna(Boolean hromadna) {
		this.hromadna = hromadna;
	}

	@Column(name = "zadatel")
	public String getZadatel() {
		return zadatel;
	}

	public void setZadatel(String zadatel) {
		this.zadatel = zadatel;
	}

	@Column(name = "zadatel_rucne")
	public Boolean getZadatelRucne() {
		return zadatelRucne;
	}

	public void setZadatelRucne(Boolean zadatelRucne) {
		this.zadatelRucne = zadatelRucne;
	}

	/**
	 * This is the inverse of SaZadostiZaevidovaniDalsiPozadavky.zadost, which writes the
	 * id_zadosti column, and removing a request cascades to these rows.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "zadost")
	public Set<SaZadostiZaevidovaniDalsiPozadavky> getDalsiPozadavkySd() {
		return dalsiPozadavkySd;
	}

	public void setDalsiPozadavkySd(Set<SaZadostiZaevidovaniDalsiPozadavky> dalsiPozadavkySd) {
		this.dalsiPozadavkySd = dalsiPozadavkySd;
	}

	@Column(name = "role_text")
	public String getRoleText() {
		return roleText;
	}

	public void setRoleText(String roleText) {
		this.roleText = roleText;
	}

	@Column(name = "adresare_text")
	public String getAdresareText() {
		return adresareText;
	}

	public void setAdresareText(String adresareText) {
		this.adresareText = adresareText;
	}

	@Column(name = "dalsi_pozadavky_text")
	public String getDalsiPozadavkyText() {
		return dalsiPozadavkyText;
	}

	public void setDalsiPozadavkyText(String dalsiPozadavkyText) {
		this.dalsiPozadavkyText = dalsiPozadavkyText;
	}

	/**
	 * Prefers the assignment date and falls back to the removal date. With both set it returns
	 * pridelitOd, with only odebratOd set it returns that, and with neither set it returns null.
	 */
	@Transient
	public Date getPridelitOdebrat() {
		if (getPridelitOd() != null)
			return getPridelitOd();
		else
			return getOdebratOd();
	}

	/**
	 * Returns null for a null or empty collection. Otherwise it returns whatever element the set's
	 * iterator yields first, which depends on the set's iteration order and not on poradi.
	 */
	@Transient
	public JdoZadost getFirstJdoZadost() {
		return CollectionUtils.isEmpty(getJdoZadosti()) ? null : getJdoZadosti().iterator().next();
	}

	/**
	 * Collects each child's unit abbreviation into a set, so duplicates collapse. Null or blank
	 * abbreviations are kept here, unlike in getUtvaryVypis.
	 */
	@Transient
	public Set<String> getUtvary() {
		Set<String> ret = new HashSet<String>();

		for (JdoZadost jdo : jdoZadosti) {
			ret.add(jdo.getUtvarZkratkaText());
		}

		return ret;
	}

	/**
	 * True when the state id equals PRIDELENO_ID or PRIDELIT_ID. The state and its id must be
	 * non-null, because the call chain dereferences both.
	 */
	@Transient
	public boolean isPrideleni() {
		return getZadostiStav().getId().equals(ZadostStav.PRIDELENO_ID)
				|| getZadostiStav().getId().equals(ZadostStav.PRIDELIT_ID);
	}

	/**
	 * Skips null or blank abbreviations, collapses duplicates through the set, then sorts a list
	 * copy in natural order. For example, children with "B", "A", "B" and "" give ["A", "B"].
	 */
	@Transient
	public Collection<String> getUtvaryVypis() {

		Set<String> utvary = new HashSet<String>();
		for (JdoZadost jdoZadost : jdoZadosti) {
			if (StringUtils.hasText(jdoZadost.getUtvarZkratkaText()))
				utvary.add(jdoZadost.getUtvarZkratkaText());
		}

		List<String> ret = new ArrayList<String>(utvary);
		Collections.sort(ret);

		return ret;
	}

	@Transient
	public List<JdoZadost> getJdoZadostiSerazene() {
		// Works on a copy, so removing entries leaves the mapped collection untouched. The
		// ArrayList constructor needs getJdoZadosti to be non-null.
		List<JdoZadost> list = new ArrayList<JdoZadost>(getJdoZadosti());
		for (Iterator<JdoZadost> i = list.iterator(); i.hasNext();) {
			JdoZadost jdoZadost = i.next();
			// An entry is dropped when it is null, or when it has no JdoItem and no text in
			// getUsername, getPrijmeni and getJmeno. An entry with only getJmeno filled stays.
			if (jdoZadost == null || (jdoZadost.getJdoItem() == null && !StringUtils.hasText(jdoZadost.getUsername())
					&& !StringUtils.hasText(jdoZadost.getPrijmeni()) && !StringUtils.hasText(jdoZadost.getJmeno()))) {
				i.remove();
			}
		}

		// Sorts ascending and case-sensitively by the poradi property. Collections.sort is stable,
		// so entries with equal poradi keep their order from the copy.
		Collections.sort(list, new PropertyComparator("poradi", false, true));

		return list;
	}

}
