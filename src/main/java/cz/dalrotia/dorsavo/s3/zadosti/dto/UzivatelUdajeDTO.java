/*
 * Bundles user fields such as username, jmeno, prijmeni and the utvar texts with two lists of
 * RoleDTO views, role and jizPridelene. RoleDTO turns role entities into plain values: its SaRole
 * constructor reads the names through the role's aplikace and sluzba, and the SaPrideleneRole and
 * SaOpravneni constructors chain to it and then add the fields each of those sources carries. The
 * core fields are fixed by the outer constructors, while jizPridelene, profeseExtId,
 * agenturniZamestnanec and the contact fields are filled later through setters.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dto;

import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaPrideleneRole;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaTypAplikace;

import java.util.Collections;
import java.util.List;

public class UzivatelUdajeDTO {

	/**
	 * Values are copied out only at construction and there are no setters, so a RoleDTO does not
	 * change after its constructor returns.
	 */
	public static class RoleDTO {
		private Long idRole;
		private String sluzba;
		private String aplikace;
		private String nazev;
		private String skupina;
		private String sysname;
		private Long idStandard;
		private String popis;
		private String schvaleniRole;
		private String typAplikace;
		private String doplneniRole;

		/**
		 * Stays false unless the instance is built from an SaOpravneni.
		 */
		private boolean standard;

		/**
		 * idStandard sits between the skupina and sysname String arguments, and popis comes before
		 * schvaleniRole, so swapping neighbouring Strings still compiles and silently mixes fields
		 * up; typAplikace and doplneniRole stay null here.
		 */
		public RoleDTO(Long idRole, String sluzba, String aplikace,
				String nazev, String skupina, Long idStandard, String sysname,
				String popis, String schvaleniRole) {
			super();
			this.idRole = idRole;
			this.sluzba = sluzba;
			this.aplikace = aplikace;
			this.nazev = nazev;
			this.skupina = skupina;
			this.idStandard = idStandard;
			this.sysname = sysname;
			this.schvaleniRole = schvaleniRole;
			this.popis = popis;
		}

		/**
		 * Requires getSaAplikace() and its getSaSluzba() to be non-null, or a NullPointerException
		 * is thrown; skupina and idStandard are passed as null, and typAplikace stays unset.
		 */
		public RoleDTO(SaRole role) {
			this(role.getIdRole(), role.getSaAplikace().getSaSluzba()
					.getNazev(), role.getSaAplikace().getNazev(), role
					.getNazev(), null, null, role.getSysname(),
					role.getPopis(), role.getSchvaleniRole());
		}

		public RoleDTO(SaPrideleneRole pridelenaRole) {
			this(pridelenaRole.getSaRole());
			// skupina and idStandard are overwritten only when the assigned role has a standard,
			// and otherwise keep the null set by the SaRole constructor; getStSkupina() must then
			// be non-null.
			if (pridelenaRole.getStStandard() != null) {
				this.skupina = pridelenaRole.getStStandard().getStSkupina()
						.getNazev();
				this.idStandard = pridelenaRole.getStStandard().getId();
			}
			// Unlike the standard, which is checked for null above, getTypAplikace() is
			// dereferenced without a check, so an SaPrideleneRole without a type throws
			// NullPointerException.
			this.typAplikace = pridelenaRole.getTypAplikace().getOznaceni();
			this.doplneniRole = pridelenaRole.getDoplneniRole();
		}

		public RoleDTO(SaOpravneni opravneni) {
			this(opravneni.getSaRole());
			this.typAplikace = SaTypAplikace.PRODUKCNI; // OPRAVNENI jsou VZDY u produkce!
			// skupina, idStandard and doplneniRole stay null on this path; only the standard flag
			// is taken from the SaOpravneni.
			this.standard = opravneni.isStandard();
		}

		public Long getIdRole() {
			return idRole;
		}

		public String getSluzba() {
			return sluzba;
		}

		public String getAplikace() {
			return aplikace;
		}

		public String getNazev() {
			return nazev;
		}

		public String getSysname() {
			return sysname;
		}

		public String getSkupina() {
			return skupina;
		}

		public Long getIdStandard() {
			return idStandard;
		}

		public String getPopis() {
			return popis;
		}

		public String getSchvaleniRole() {
			return schvaleniRole;
		}

		public String getTypAplikace() {
			return typAplikace;
		}

		public String getDoplneniRole() {
			return doplneniRole;
		}

		public boolean isStandard() {
			return standard;
		}
	}

	private Long jid;
	private Long joid;
	private String username;
	private String osobniCislo;
	private String jmeno;
	private String prijmeni;
	private String utvarZkratkaText;
	private String utvarNazevText;
	private String adresaPracoviste;
	private String profese;
	private String nadrizeny;
	private List<RoleDTO> role;
	private List<RoleDTO> jizPridelene;
	private String profeseExtId;

	/**
	 * Boxed so that null can mean "not set"; no constructor assigns it, only the setter does.
	 */
	private Boolean agenturniZamestnanec;

	private String telefon;
	private String email;
	private String ic;
	private String adresaSidla;

	/**
	 * Wraps role in an unmodifiable view, so callers of getRole cannot add or remove entries,
	 * though later changes to the passed list still show through; a null list throws
	 * NullPointerException here. profeseExtId stays null.
	 */
	public UzivatelUdajeDTO(Long jid, Long joid, String jmeno,
			String prijmeni, String utvarZkratkaText, String utvarNazevText,
			String adresaPracoviste, String profese, String username,
			String osobniCislo, List<RoleDTO> role, String nadrizeny) {
		super();
		this.jid = jid;
		this.joid = joid;
		this.jmeno = jmeno;
		this.prijmeni = prijmeni;
		this.utvarZkratkaText = utvarZkratkaText;
		this.utvarNazevText = utvarNazevText;
		this.adresaPracoviste = adresaPracoviste;
		this.profese = profese;
		this.username = username;
		this.osobniCislo = osobniCislo;
		this.role = Collections.unmodifiableList(role);
		this.nadrizeny = nadrizeny;
	}

	/**
	 * Unlike the twelve-argument constructor, stores role exactly as given without wrapping, so
	 * the list from getRole stays modifiable and may be null.
	 */
	public UzivatelUdajeDTO(Long jid, Long joid, String jmeno,
			String prijmeni, String utvarZkratkaText, String utvarNazevText,
			String adresaPracoviste, String profese, String username,
			String osobniCislo, List<RoleDTO> role, String nadrizeny,
			String profeseExtId) {
		super();
		this.jid = jid;
		this.joid = joid;
		this.jmeno = jmeno;
		this.prijmeni = prijmeni;
		this.utvarZkratkaText = utvarZkratkaText;
		this.utvarNazevText = utvarNazevText;
		this.adresaPracoviste = adresaPracoviste;
		this.profese = profese;
		this.username = username;
		this.osobniCislo = osobniCislo;
		this.role = role;
		this.nadrizeny = nadrizeny;
		this.profeseExtId = profeseExtId;
	}

	/**
	 * Leaves every field null, including role, so getRole returns null for an instance made this
	 * way until nothing else sets it, since role has no setter.
	 */
	public UzivatelUdajeDTO() {
		super();
	}

	public Long getJid() {
		return jid;
	}

	public Long getJoid() {
		return joid;
	}

	public String getJmeno() {
		return jmeno;
	}

	public String getPrijmeni() {
		return prijmeni;
	}

	public String getUtvarZkratkaText() {
		return utvarZkratkaText;
	}

	public String getUtvarNazevText() {
		return utvarNazevText;
	}

	public String getAdresaPracoviste() {
		return adresaPracoviste;
	}

	public String getProfese() {
		return profese;
	}

	public List<RoleDTO> getRole() {
		return role;
	}

	public String getUsername() {
		return username;
	}

	public String getOsobniCislo() {
		return osobniCislo;
	}

	/**
	 * No constructor sets jizPridelene, so it is null until setJizPridelene is called, and that
	 * setter keeps the given list itself rather than a copy.
	 */
	public List<RoleDTO> getJizPridelene() {
		return jizPridelene;
	}

	public void setJizPridelene(List<RoleDTO> jizPridelene) {
		this.jizPridelene = jizPridelene;
	}

	public String getNadrizeny() {
		return nadrizeny;
	}

	public String getProfeseExtId() {
		return profeseExtId;
	}

	public void setProfeseExtId(String profeseExtId) {
		this.profeseExtId = profeseExtId;
	}

	public Boolean getAgenturniZamestnanec() {
		return agenturniZamestnanec;
	}

	public void setAgenturniZamestnanec(Boolean agenturniZamestnanec) {
		this.agenturniZamestnanec = agenturniZamestnanec;
	}

	public String getTelefon() {
		return telefon;
	}

	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIc() {
		return ic;
	}

	public void setIc(String ic) {
		this.ic = ic;
	}

	public String getAdresaSidla() {
		return adresaSidla;
	}

	public void setAdresaSidla(String adresaSidla) {
		this.adresaSidla = adresaSidla;
	}
}
