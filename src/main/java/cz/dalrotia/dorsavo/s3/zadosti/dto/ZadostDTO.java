/*
 * Carries one request form between layers as a mutable bean: a few single values for the whole
 * request, and many lists whose elements are read by position. The selection of standard roles is
 * stored as positions in roleStandardniChecked, which index into the other roleStandardni lists,
 * while the dalsiSluzby lists are read together at a shared index. Three derived methods,
 * getIdRoliStandard and the two getZaskrtnutaIdProdukcnichRoli variants, walk those positions to
 * build sets of role ids. The lists they read must therefore be filled and long enough for every
 * position used before they are called. Getters return the stored lists themselves, so a caller
 * that changes one changes this object's state.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dto;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ZadostDTO {
	private Long id;
	private Long cisloZadosti;
	private Long typUzivatele;
	private Date pridelitOd;
	private Date odebratOd;
	private String adresare;
	private String dalsiPozadavky;

	private List<Long> jdoItems;

	/**
	 * Starts as an empty list, not null, so a reader can iterate it before any setter runs;
	 * setJdoZadostIds can still replace it with null.
	 */
	private List<Long> jdoZadostIds = new ArrayList<Long>();

	/* Nazev "Fyzickeho PC" pridelovaneho */
	private List<String> nazevPc;
	/* Vyrobni cislo "Fyzickeho PC" pridelovaneho */
	private List<String> vyrCisloPc;

	private List<String> osobniCislo;
	private List<String> username;
	private List<String> jmeno;
	private List<String> prijmeni;
	private List<String> adresaPracoviste;
	private List<String> profeseNazevText;
	private List<String> utvarZkratkaText;
	private List<String> utvarNazevText;

	private List<Boolean> externi;
	private List<String> telefon;
	private List<String> email;
	private List<String> dodavatel;
	private List<String> ic;
	private List<String> adresaSidla;

	/**
	 * Like the other initialised lists further down, this is empty rather than null on a new
	 * object, while most other list fields stay null until set.
	 */
	private List<Boolean> agenturniZamestnanec = new ArrayList<Boolean>();

	/* Role standardni */
	private List<Long> roleStandardniChecked;
	private List<String> roleStandardniDoplneniRole;
	private List<String> roleStandardniNazvySluzeb;
	private List<String> roleStandardniNazvyAplikaci;
	private List<String> roleStandardniNazvyRoli;
	private List<String> roleStandardniNazevSkupiny;
	/**
	 * Role ids looked up by position: each value in roleStandardniChecked is an index into this
	 * list, so it must have an entry at every checked position before getIdRoliStandard or either
	 * getZaskrtnutaIdProdukcnichRoli method runs.
	 */
	private List<Long> roleStandardniIdRoli;
	private List<Long> roleStandardniIdStandard;
	private List<String> roleStandardniNazvyRoliDlouhe;
	private List<String> roleStandardniroleStandardniPopisyRoli;
	private List<String> roleStandardniPrideleniRoli;
	private List<String> roleStandardniPopisyRoli;
	/**
	 * Read at a checked position to leave that role out in both getZaskrtnutaIdProdukcnichRoli
	 * methods; positions past its end count as not disabled. getIdRoliStandard does not read it.
	 */
	private List<Boolean> roleStandardniDisabled;
	/**
	 * Only getZaskrtnutaIdProdukcnichRoliBezRucnihoStandardu reads this; a TRUE at a checked
	 * position leaves that role's id out, while null or missing entries keep it.
	 */
	private List<Boolean> roleStandardniRucneZvolenyStandard;
	private List<Boolean> roleStandardniStandard;

	private List<String> dalsiSluzbyNazevAplikace;
	private List<String> dalsiSluzbyNazevSluzby;
	private List<String> dalsiSluzbyNazevRole;
	private List<String> dalsiSluzbyNazevRoleDlouhy;
	private List<String> dalsiSluzbyPopisRole;
	private List<String> dalsiSluzbySchvaleniRole;
	/**
	 * Its size sets how many positions the dalsiSluzby loops visit; dalsiSluzbyTypAplikace and
	 * dalsiSluzbyDisabled are read at the same positions, so they must be at least this long.
	 */
	private List<Long> dalsiSluzbyIdRole;
	private List<String> dalsiSluzbyDoplneniRole;
	private List<String> dalsiSluzbyTypAplikace;
	/**
	 * Unboxed directly in both produkcni methods, and only where the type at that position is "P",
	 * so a null entry there throws NullPointerException rather than counting as false.
	 */
	private List<Boolean> dalsiSluzbyDisabled;

	private String zadostStav;
	private String zadatel;
	/**
	 * New requests start editable; only setEditable changes this.
	 */
	private boolean editable = true;
	private boolean hromadna;
	private String zaevidovatDoStatiis;

	/**
	 * The idProfeseExt list and the Rucne flag lists below start empty, so they can be appended to
	 * or iterated without a null check.
	 */
	private List<String> idProfeseExt = new ArrayList<String>();
	private List<Boolean> usernameRucne = new ArrayList<Boolean>();
	private List<Boolean> agenturniZamestnanecRucne = new ArrayList<Boolean>();
	private List<Boolean> jmenoRucne = new ArrayList<Boolean>();
	private List<Boolean> prijmeniRucne = new ArrayList<Boolean>();
	private List<Boolean> idProfeseExtRucne = new ArrayList<Boolean>();
	private List<Boolean> telefonRucne = new ArrayList<Boolean>();
	private List<Boolean> emailRucne = new ArrayList<Boolean>();
	private List<Boolean> adresaPracovisteRucne = new ArrayList<Boolean>();
	private List<Boolean> dodavatelRucne = new ArrayList<Boolean>();
	private List<Boolean> icRucne = new ArrayList<Boolean>();
	private List<Boolean> adresaSidlaRucne = new ArrayList<Boolean>();
	/**
	 * A boxed Boolean with no initial value, so it is null until set, unlike the per-item Rucne
	 * lists which start empty.
	 */
	private Boolean zadatelRucne;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCisloZadosti() {
		return cisloZadosti;
	}

	public void setCisloZadosti(Long cisloZadosti) {
		this.cisloZadosti = cisloZadosti;
	}

	public Long getTypUzivatele() {
		return typUzivatele;
	}

	public void setTypUzivatele(Long typUzivatele) {
		this.typUzivatele = typUzivatele;
	}

	public Date getPridelitOd() {
		return pridelitOd;
	}

	public void setPridelitOd(Date pridelitOd) {
		this.pridelitOd = pridelitOd;
	}

	public Date getOdebratOd() {
		return odebratOd;
	}

	public void setOdebratOd(Date odebratOd) {
		this.odebratOd = odebratOd;
	}

	public String getAdresare() {
		return adresare;
	}

	public void setAdresare(String adresare) {
		this.adresare = adresare;
	}

	public String getDalsiPozadavky() {
		return dalsiPozadavky;
	}

	public void setDalsiPozadavky(String dalsiPozadavky) {
		this.dalsiPozadavky = dalsiPozadavky;
	}

	/**
	 * Returns positions, not role ids; getIdRoliStandard and the produkcni methods translate them
	 * through roleStandardniIdRoli.
	 */
	public List<Long> getRoleStandardniChecked() {
		return roleStandardniChecked;
	}

	public void setRoleStandardniChecked(List<Long> roleStandardniChecked) {
		this.roleStandardniChecked = roleStandardniChecked;
	}

	/**
	 * Maps each checked position to its role id without looking at the disabled or manual-standard
	 * flags. Example: checked [0, 2] with roleStandardniIdRoli [10, 20, 30] gives {10, 30};
	 * checked [1, 1] gives {20} because the HashSet drops the duplicate.
	 */
	public Collection<Long> getIdRoliStandard() {
		// With nothing checked the result is Collections.emptySet(), which is immutable, whereas
		// the filled case returns a new HashSet the caller may modify.
		if (getRoleStandardniChecked() == null) {
			return Collections.emptySet();
		}
		HashSet<Long> ids = new HashSet<Long>();
		for (Long index : getRoleStandardniChecked()) {
			// index.intValue() narrows the stored Long to an int list index; a position at or
			// beyond the size of roleStandardniIdRoli throws IndexOutOfBoundsException.
			ids.add(getRoleStandardniIdRoli().get(index.intValue()));
		}
		return ids;
	}

	public List<Long> getDalsiSluzbyIdRole() {
		return dalsiSluzbyIdRole;
	}

	public void setDalsiSluzbyIdRole(List<Long> dalsiSluzbyIdRole) {
		this.dalsiSluzbyIdRole = dalsiSluzbyIdRole;
	}

	public List<String> getDalsiSluzbyDoplneniRole() {
		return dalsiSluzbyDoplneniRole;
	}

	public void setDalsiSluzbyDoplneniRole(List<String> dalsiSluzbyDoplneniRole) {
		this.dalsiSluzbyDoplneniRole = dalsiSluzbyDoplneniRole;
	}

	public List<String> getDalsiSluzbyTypAplikace() {
		return dalsiSluzbyTypAplikace;
	}

	public void setDalsiSluzbyTypAplikace(List<String> dalsiSluzbyTypAplikace) {
		this.dalsiSluzbyTypAplikace = dalsiSluzbyTypAplikace;
	}

	public List<Boolean> getExterni() {
		return externi;
	}

	public void setExterni(List<Boolean> externi) {
		this.externi = externi;
	}

	public List<String> getRoleStandardniDoplneniRole() {
		return roleStandardniDoplneniRole;
	}

	public void setRoleStandardniDoplneniRole(List<String> roleStandardniDoplneniRole) {
		this.roleStandardniDoplneniRole = roleStandardniDoplneniRole;
	}

	public List<String> getDalsiSluzbyNazevAplikace() {
		return dalsiSluzbyNazevAplikace;
	}

	public void setDalsiSluzbyNazevAplikace(List<String> dalsiSluzbyNazevAplikace) {
		this.dalsiSluzbyNazevAplikace = dalsiSluzbyNazevAplikace;
	}

	public List<String> getDalsiSluzbyNazevSluzby() {
		return dalsiSluzbyNazevSluzby;
	}

	public void setDalsiSluzbyNazevSluzby(List<String> dalsiSluzbyNazevSluzby) {
		this.dalsiSluzbyNazevSluzby = dalsiSluzbyNazevSluzby;
	}

	public List<String> getRoleStandardniNazvySluzeb() {
		return roleStandardniNazvySluzeb;
	}

	public void setRoleStandardniNazvySluzeb(List<String> roleStandardniNazvySluzeb) {
		this.roleStandardniNazvySluzeb = roleStandardniNazvySluzeb;
	}

	public List<String> getRoleStandardniNazvyAplikaci() {
		return roleStandardniNazvyAplikaci;
	}

	public void setRoleStandardniNazvyAplikaci(List<String> roleStandardniNazvyAplikaci) {
		this.roleStandardniNazvyAplikaci = roleStandardniNazvyAplikaci;
	}

	public List<String> getRoleStandardniNazevSkupiny() {
		return roleStandardniNazevSkupiny;
	}

	public void setRoleStandardniNazevSkupiny(List<String> roleStandardniNazevSkupiny) {
		this.roleStandardniNazevSkupiny = roleStandardniNazevSkupiny;
	}

	public List<Long> getRoleStandardniIdStandard() {
		return roleStandardniIdStandard;
	}

	public void setRoleStandardniIdStandard(List<Long> roleStandardniIdStandard) {
		this.roleStandardniIdStandard = roleStandardniIdStandard;
	}

	public List<Long> getRoleStandardniIdRoli() {
		return roleStandardniIdRoli;
	}

	public void setRoleStandardniIdRoli(List<Long> roleStandardniIdRoli) {
		this.roleStandardniIdRoli = roleStandardniIdRoli;
	}

	public List<String> getRoleStandardniNazvyRoli() {
		return roleStandardniNazvyRoli;
	}

	public void setRoleStandardniNazvyRoli(List<String> roleStandardniNazvyRoli) {
		this.roleStandardniNazvyRoli = roleStandardniNazvyRoli;
	}

	public String getZadostStav() {
		return zadostStav;
	}

	public void setZadostStav(String zadostStav) {
		this.zadostStav = zadostStav;
	}

	public List<String> getDalsiSluzbyNazevRole() {
		return dalsiSluzbyNazevRole;
	}

	public void setDalsiSluzbyNazevRole(List<String> dalsiSluzbyNazevRole) {
		this.dalsiSluzbyNazevRole = dalsiSluzbyNazevRole;
	}

	public List<String> getRoleStandardniNazvyRoliDlouhe() {
		return roleStandardniNazvyRoliDlouhe;
	}

	public void setRoleStandardniNazvyRoliDlouhe(List<String> roleStandardniNazvyRoliDlouhe) {
		this.roleStandardniNazvyRoliDlouhe = roleStandardniNazvyRoliDlouhe;
	}

	public List<String> getRoleStandardniroleStandardniPopisyRoli() {
		return roleStandardniroleStandardniPopisyRoli;
	}

	public void setRoleStandardniroleStandardniPopisyRoli(List<String> roleStandardniroleStandardniPopisyRoli) {
		this.roleStandardniroleStandardniPopisyRoli = roleStandardniroleStandardniPopisyRoli;
	}

	public List<String> getRoleStandardniPrideleniRoli() {
		return roleStandardniPrideleniRoli;
	}

	public void setRoleStandardniPrideleniRoli(List<String> roleStandardniPrideleniRoli) {
		this.roleStandardniPrideleniRoli = roleStandardniPrideleniRoli;
	}

	public List<String> getRoleStandardniPopisyRoli() {
		return roleStandardniPopisyRoli;
	}

	public void setRoleStandardniPopisyRoli(List<String> roleStandardniPopisyRoli) {
		this.roleStandardniPopisyRoli = roleStandardniPopisyRoli;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public List<Long> getJdoItems() {
		return jdoItems;
	}

	public void setJdoItems(List<Long> jdoItems) {
		this.jdoItems = jdoItems;
	}

	public List<String> getNazevPc() {
		return nazevPc;
	}

	public void setNazevPc(List<String> nazevPc) {
		this.nazevPc = nazevPc;
	}

	public List<String> getVyrCisloPc() {
		return vyrCisloPc;
	}

	public void setVyrCisloPc(List<String> vyrCisloPc) {
		this.vyrCisloPc = vyrCisloPc;
	}

	public List<String> getOsobniCislo() {
		return osobniCislo;
	}

	public void setOsobniCislo(List<String> osobniCislo) {
		// Unlike most list setters, which keep the argument as given, this stores whatever
		// BaseMethods.odstranitMezery returns for it.
		this.osobniCislo = BaseMethods.odstranitMezery(osobniCislo);
	}

	public List<String> getUsername() {
		return username;
	}

	public void setUsername(List<String> username) {
		// Stored through BaseMethods.odstranitMezery in the same way as setOsobniCislo.
		this.username = BaseMethods.odstranitMezery(username);
	}

	public List<String> getJmeno() {
		return jmeno;
	}

	public void setJmeno(List<String> jmeno) {
		this.jmeno = jmeno;
	}

	public List<String> getPrijmeni() {
		return prijmeni;
	}

	public void setPrijmeni(List<String> prijmeni) {
		this.prijmeni = prijmeni;
	}

	public List<String> getAdresaPracoviste() {
		return adresaPracoviste;
	}

	public void setAdresaPracoviste(List<String> adresaPracoviste) {
		this.adresaPracoviste = adresaPracoviste;
	}

	public List<String> getProfeseNazevText() {
		return profeseNazevText;
	}

	public void setProfeseNazevText(List<String> profeseNazevText) {
		this.profeseNazevText = profeseNazevText;
	}

	public List<String> getUtvarZkratkaText() {
		return utvarZkratkaText;
	}

	public void setUtvarZkratkaText(List<String> utvarZkratkaText) {
		this.utvarZkratkaText = utvarZkratkaText;
	}

	public List<String> getUtvarNazevText() {
		return utvarNazevText;
	}

	public void setUtvarNazevText(List<String> utvarNazevText) {
		this.utvarNazevText = utvarNazevText;
	}

	/**
	 * Collects role ids from two sources into one set: dalsiSluzby entries whose type is exactly
	 * "P" and that are not disabled, and every checked standard role whose disabled flag is not
	 * TRUE. Example: dalsiSluzbyIdRole [5, 6], types ["P", "X"], disabled [false, false]
	 * contributes {5}; checked [0, 1] with roleStandardniIdRoli [7, 8] and roleStandardniDisabled
	 * [false, true] adds 7 and skips 8, giving {5, 7}.
	 */
	public Set<Long> getZaskrtnutaIdProdukcnichRoli() {
		Set<Long> ret = new HashSet<Long>();
		// A null dalsiSluzbyIdRole skips the first source entirely; when it is set, the type and
		// disabled lists are required and are not null-checked.
		if (this.getDalsiSluzbyIdRole() != null) {
			for (int i = 0; i < this.getDalsiSluzbyIdRole().size(); i++) {
				// equals is called on the stored type, so a null type entry throws; any type other
				// than "P" is left out whatever its disabled flag.
				if (this.getDalsiSluzbyTypAplikace().get(i).equals("P") && !this.getDalsiSluzbyDisabled().get(i)) {
					ret.add(this.getDalsiSluzbyIdRole().get(i));
				}
			}
		}
		if (this.getRoleStandardniChecked() != null) {
			for (long checked : this.getRoleStandardniChecked()) {
				// The size test lets positions beyond the disabled list through as enabled, but an
				// entry inside it is unboxed here, so it must not be null.
				if (getRoleStandardniDisabled() != null && getRoleStandardniDisabled().size() > checked && getRoleStandardniDisabled().get((int) checked)) {
					continue;
				}
				// The checked value is cast to int and used as an index into roleStandardniIdRoli,
				// which must be non-null and long enough.
				ret.add(this.getRoleStandardniIdRoli().get((int) checked));
			}
		}
		return ret;
	}

	/**
	 * @return Vsechny id zaskrtnutych produkcnich roli, nezahrnuje role v rucne zvolenem standardu.
	 */
	public Set<Long> getZaskrtnutaIdProdukcnichRoliBezRucnihoStandardu() {
		// Same two-source walk as getZaskrtnutaIdProdukcnichRoli, but the standard-role flags are
		// compared with Boolean.TRUE.equals, so null entries count as false instead of being
		// unboxed.
		Set<Long> ret = new HashSet<Long>();
		if (this.getDalsiSluzbyIdRole() != null) {
			for (int i = 0; i < this.getDalsiSluzbyIdRole().size(); i++) {
				// The dalsiSluzby filter matches getZaskrtnutaIdProdukcnichRoli exactly; the
				// manual-standard flags apply only to standard roles.
				if (this.getDalsiSluzbyTypAplikace().get(i).equals("P") && !this.getDalsiSluzbyDisabled().get(i)) {
					ret.add(this.getDalsiSluzbyIdRole().get(i));
				}
			}
		}
		if (this.getRoleStandardniChecked() != null) {
			for (long checked : this.getRoleStandardniChecked()) {
				// && binds tighter than ||, so a position is skipped when either its disabled flag
				// or its manual-standard flag is TRUE. Example: checked [0, 1, 2],
				// roleStandardniIdRoli [7, 8, 9], disabled [false, true, null], rucne [false,
				// false, true] keeps only 7; position 2 goes because of its rucne flag, with its
				// null disabled entry treated as false.
				if (getRoleStandardniDisabled() != null && getRoleStandardniDisabled().size() > checked && Boolean.TRUE.equals(getRoleStandardniDisabled().get((int) checked))
						|| getRoleStandardniRucneZvolenyStandard() != null && getRoleStandardniRucneZvolenyStandard().size() > checked
								&& Boolean.TRUE.equals(getRoleStandardniRucneZvolenyStandard().get((int) checked))) {
					continue;
				}
				ret.add(this.getRoleStandardniIdRoli().get((int) checked));
			}
		}
		return ret;
	}

	public boolean isHromadna() {
		return hromadna;
	}

	public void setHromadna(boolean hromadna) {
		this.hromadna = hromadna;
	}

	public List<String> getDalsiSluzbyNazevRoleDlouhy() {
		return dalsiSluzbyNazevRoleDlouhy;
	}

	public void setDalsiSluzbyNazevRoleDlouhy(List<String> dalsiSluzbyNazevRoleDlouhy) {
		this.dalsiSluzbyNazevRoleDlouhy = dalsiSluzbyNazevRoleDlouhy;
	}

	public List<String> getDalsiSluzbyPopisRole() {
		return dalsiSluzbyPopisRole;
	}

	public void setDalsiSluzbyPopisRole(List<String> dalsiSluzbyPopisRole) {
		this.dalsiSluzbyPopisRole = dalsiSluzbyPopisRole;
	}

	public List<String> getDalsiSluzbySchvaleniRole() {
		return dalsiSluzbySchvaleniRole;
	}

	public void setDalsiSluzbySchvaleniRole(List<String> dalsiSluzbySchvaleniRole) {
		this.dalsiSluzbySchvaleniRole = dalsiSluzbySchvaleniRole;
	}

	public List<Boolean> getRoleStandardniDisabled() {
		return roleStandardniDisabled;
	}

	public void setRoleStandardniDisabled(List<Boolean> roleStandardniDisabled) {
		this.roleStandardniDisabled = roleStandardniDisabled;
	}

	public List<Boolean> getDalsiSluzbyDisabled() {
		return dalsiSluzbyDisabled;
	}

	public void setDalsiSluzbyDisabled(List<Boolean> dalsiSluzbyDisabled) {
		this.dalsiSluzbyDisabled = dalsiSluzbyDisabled;
	}

	public List<Boolean> getRoleStandardniStandard() {
		return roleStandardniStandard;
	}

	public void setRoleStandardniStandard(List<Boolean> roleStandardniStandard) {
		this.roleStandardniStandard = roleStandardniStandard;
	}

	public String getZadatel() {
		return zadatel;
	}

	public void setZadatel(String zadatel) {
		this.zadatel = zadatel;
	}

	public List<Boolean> getRoleStandardniRucneZvolenyStandard() {
		return roleStandardniRucneZvolenyStandard;
	}

	public void setRoleStandardniRucneZvolenyStandard(List<Boolean> roleStandardniRucneZvolenyStandard) {
		this.roleStandardniRucneZvolenyStandard = roleStandardniRucneZvolenyStandard;
	}

	public String getZaevidovatDoStatiis() {
		return zaevidovatDoStatiis;
	}

	public void setZaevidovatDoStatiis(String zaevidovatDoStatiis) {
		this.zaevidovatDoStatiis = zaevidovatDoStatiis;
	}

	public List<String> getTelefon() {
		return telefon;
	}

	public void setTelefon(List<String> telefon) {
		this.telefon = telefon;
	}

	public List<String> getEmail() {
		return email;
	}

	public void setEmail(List<String> email) {
		this.email = email;
	}

	public List<String> getDodavatel() {
		return dodavatel;
	}

	public void setDodavatel(List<String> dodavatel) {
		this.dodavatel = dodavatel;
	}

	public List<String> getIc() {
		return ic;
	}

	public void setIc(List<String> ic) {
		this.ic = ic;
	}

	public List<String> getAdresaSidla() {
		return adresaSidla;
	}

	public void setAdresaSidla(List<String> adresaSidla) {
		this.adresaSidla = adresaSidla;
	}

	/**
	 * Returns the field itself, so items added through it are kept in this object.
	 */
	public List<Boolean> getAgenturniZamestnanec() {
		return agenturniZamestnanec;
	}

	public void setAgenturniZamestnanec(List<Boolean> agenturniZamestnanec) {
		this.agenturniZamestnanec = agenturniZamestnanec;
	}

	public List<String> getIdProfeseExt() {
		return idProfeseExt;
	}

	public void setIdProfeseExt(List<String> idProfeseExt) {
		this.idProfeseExt = idProfeseExt;
	}

	public List<Boolean> getUsernameRucne() {
		return usernameRucne;
	}

	public void setUsernameRucne(List<Boolean> usernameRucne) {
		this.usernameRucne = usernameRucne;
	}

	public List<Boolean> getAgenturniZamestnanecRucne() {
		return agenturniZamestnanecRucne;
	}

	public void setAgenturniZamestnanecRucne(List<Boolean> agenturniZamestnanecRucne) {
		this.agenturniZamestnanecRucne = agenturniZamestnanecRucne;
	}

	public List<Boolean> getJmenoRucne() {
		return jmenoRucne;
	}

	public void setJmenoRucne(List<Boolean> jmenoRucne) {
		this.jmenoRucne = jmenoRucne;
	}

	public List<Boolean> getPrijmeniRucne() {
		return prijmeniRucne;
	}

	public void setPrijmeniRucne(List<Boolean> prijmeniRucne) {
		this.prijmeniRucne = prijmeniRucne;
	}

	public List<Boolean> getIdProfeseExtRucne() {
		return idProfeseExtRucne;
	}

	public void setIdProfeseExtRucne(List<Boolean> idProfeseExtRucne) {
		this.idProfeseExtRucne = idProfeseExtRucne;
	}

	public List<Boolean> getTelefonRucne() {
		return telefonRucne;
	}

	public void setTelefonRucne(List<Boolean> telefonRucne) {
		this.telefonRucne = telefonRucne;
	}

	public List<Boolean> getEmailRucne() {
		return emailRucne;
	}

	public void setEmailRucne(List<Boolean> emailRucne) {
		this.emailRucne = emailRucne;
	}

	public List<Boolean> getAdresaPracovisteRucne() {
		return adresaPracovisteRucne;
	}

	public void setAdresaPracovisteRucne(List<Boolean> adresaPracovisteRucne) {
		this.adresaPracovisteRucne = adresaPracovisteRucne;
	}

	public List<Boolean> getDodavatelRucne() {
		return dodavatelRucne;
	}

	public void setDodavatelRucne(List<Boolean> dodavatelRucne) {
		this.dodavatelRucne = dodavatelRucne;
	}

	public List<Boolean> getIcRucne() {
		return icRucne;
	}

	public void setIcRucne(List<Boolean> icRucne) {
		this.icRucne = icRucne;
	}

	public List<Boolean> getAdresaSidlaRucne() {
		return adresaSidlaRucne;
	}

	public void setAdresaSidlaRucne(List<Boolean> adresaSidlaRucne) {
		this.adresaSidlaRucne = adresaSidlaRucne;
	}

	public Boolean getZadatelRucne() {
		return zadatelRucne;
	}

	public void setZadatelRucne(Boolean zadatelRucne) {
		this.zadatelRucne = zadatelRucne;
	}

	/**
	 * Non-null on a new object and stays so unless setJdoZadostIds is given null.
	 */
	public List<Long> getJdoZadostIds() {
		return jdoZadostIds;
	}

	/**
	 * Replaces the initial empty list outright, including with null.
	 */
	public void setJdoZadostIds(List<Long> jdoZadostIds) {
		this.jdoZadostIds = jdoZadostIds;
	}
}
