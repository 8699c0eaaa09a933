/*
 * Maps rows of OSOBY_LOKALITY_V to a flat bean holding a person's names, titles, username, email
 * and phone columns. Alongside these sit an address built from ulice, cisloPopisne,
 * cisloOrientacni, mesto and psc. Every value is a plain column: related ids such as vedouci,
 * idVedouci, lokId and utvId are kept as Long numbers with no association, so callers look up
 * those rows themselves. Unlike the other entities here, the class does not implement Serializable
 * and overrides neither equals nor hashCode.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OSOBY_LOKALITY_V")
public class OsobyLokality
{
	/**
	 * None of the fields has a default, so a null column stays null here, including the Long flags
	 * interni and aktivni.
	 */
	private Long	id;
	private String	osobniCislo;
	private String	jmeno;
	private String	prijmeni;
	private String	titulPred;
	private String	titulZa;
	private String	label;
	private String	username;
	private String	email;
	private Long	vedouci;
	private Date	odchod;
	private String	office;
	private String	telCislo;
	private String	fax;
	private String	mobilCislo;
	private Long	interni;
	private Long	aktivni;
	private String	nakladoveStredisko;
	private Long	druhSkupina;
	private Long	idVedouci;
	private Date	kdyZmenil;
	private Long	lokId;
	private Long	utvId;
	private String	ulice;
	private String	cisloPopisne;
	private String	cisloOrientacni;
	private String	mesto;
	private String	psc;


	/**
	 * No generator is declared, so the ID comes from the row itself, and a new instance needs one
	 * set before it is persisted.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId()
	{
		return id;
	}


	public void setId(Long id)
	{
		this.id = id;
	}


	@Column(name = "OSOBNI_CISLO", nullable = true)
	public String getOsobniCislo()
	{
		return osobniCislo;
	}


	public void setOsobniCislo(String osobniCislo)
	{
		this.osobniCislo = osobniCislo;
	}


	@Column(name = "JMENO", nullable = true)
	public String getJmeno()
	{
		return jmeno;
	}


	public void setJmeno(String jmeno)
	{
		this.jmeno = jmeno;
	}


	@Column(name = "PRIJMENI", nullable = true)
	public String getPrijmeni()
	{
		return prijmeni;
	}


	public void setPrijmeni(String prijmeni)
	{
		this.prijmeni = prijmeni;
	}


	@Column(name = "TITUL_PRED", nullable = true)
	public String getTitulPred()
	{
		return titulPred;
	}


	public void setTitulPred(String titulPred)
	{
		this.titulPred = titulPred;
	}


	@Column(name = "TITUL_ZA", nullable = true)
	public String getTitulZa()
	{
		return titulZa;
	}


	public void setTitulZa(String titulZa)
	{
		this.titulZa = titulZa;
	}


	/**
	 * LABEL is declared non-null, as are ULICE, MESTO and PSC below; every other column here may
	 * be null.
	 */
	@Column(name = "LABEL", nullable = false)
	public String getLabel()
	{
		return label;
	}


	public void setLabel(String label)
	{
		this.label = label;
	}


	@Column(name = "USERNAME", nullable = true)
	public String getUsername()
	{
		return username;
	}


	public void setUsername(String username)
	{
		this.username = username;
	}


	@Column(name = "EMAIL", nullable = true)
	public String getEmail()
	{
		return email;
	}


	public void setEmail(String email)
	{
		this.email = email;
	}


	/**
	 * VEDOUCI and ID_VEDOUCI are separate Long columns, both kept as raw numbers and not linked to
	 * another entity.
	 */
	@Column(name = "VEDOUCI", nullable = true)
	public Long getVedouci()
	{
		return vedouci;
	}


	public void setVedouci(Long vedouci)
	{
		this.vedouci = vedouci;
	}


	@Column(name = "ODCHOD", nullable = true)
	public Date getOdchod()
	{
		return odchod;
	}


	public void setOdchod(Date odchod)
	{
		this.odchod = odchod;
	}


	@Column(name = "OFFICE", nullable = true)
	public String getOffice()
	{
		return office;
	}


	public void setOffice(String office)
	{
		this.office = office;
	}


	@Column(name = "TEL_CISLO", nullable = true)
	public String getTelCislo()
	{
		return telCislo;
	}


	public void setTelCislo(String telCislo)
	{
		this.telCislo = telCislo;
	}


	@Column(name = "FAX", nullable = true)
	public String getFax()
	{
		return fax;
	}


	public void setFax(String fax)
	{
		this.fax = fax;
	}


	@Column(name = "MOBIL_CISLO", nullable = true)
	public String getMobilCislo()
	{
		return mobilCislo;
	}


	public void setMobilCislo(String mobilCislo)
	{
		this.mobilCislo = mobilCislo;
	}


	/**
	 * Kept as a nullable Long, so a check on it must handle null before unboxing.
	 */
	@Column(name = "INTERNI", nullable = true)
	public Long getInterni()
	{
		return interni;
	}


	public void setInterni(Long interni)
	{
		this.interni = interni;
	}


	@Column(name = "AKTIVNI", nullable = true)
	public Long getAktivni()
	{
		return aktivni;
	}


	public void setAktivni(Long aktivni)
	{
		this.aktivni = aktivni;
	}


	@Column(name = "NAKLADOVE_STREDISKO", nullable = true)
	public String getNakladoveStredisko()
	{
		return nakladoveStredisko;
	}


	public void setNakladoveStredisko(String nakladoveStredisko)
	{
		this.nakladoveStredisko = nakladoveStredisko;
	}


	@Column(name = "DRUH_SKUPINA", nullable = true)
	public Long getDruhSkupina()
	{
		return druhSkupina;
	}


	public void setDruhSkupina(Long druhSkupina)
	{
		this.druhSkupina = druhSkupina;
	}


	@Column(name = "ID_VEDOUCI", nullable = true)
	public Long getIdVedouci()
	{
		return idVedouci;
	}


	public void setIdVedouci(Long idVedouci)
	{
		this.idVedouci = idVedouci;
	}


	/**
	 * The setter keeps the Date reference it is given without copying it.
	 */
	@Column(name = "KDY_ZMENIL", nullable = true)
	public Date getKdyZmenil()
	{
		return kdyZmenil;
	}


	public void setKdyZmenil(Date kdyZmenil)
	{
		this.kdyZmenil = kdyZmenil;
	}


	/**
	 * LOK_ID and UTV_ID are plain ids, and loading the records they refer to is up to the caller.
	 */
	@Column(name = "LOK_ID", nullable = true)
	public Long getLokId()
	{
		return lokId;
	}


	public void setLokId(Long lokId)
	{
		this.lokId = lokId;
	}


	@Column(name = "UTV_ID", nullable = true)
	public Long getUtvId()
	{
		return utvId;
	}


	public void setUtvId(Long utvId)
	{
		this.utvId = utvId;
	}


	@Column(name = "ULICE", nullable = false)
	public String getUlice()
	{
		return ulice;
	}


	public void setUlice(String ulice)
	{
		this.ulice = ulice;
	}


	@Column(name = "CISLO_POPISNE", nullable = true)
	public String getCisloPopisne()
	{
		return cisloPopisne;
	}


	public void setCisloPopisne(String cisloPopisne)
	{
		this.cisloPopisne = cisloPopisne;
	}


	@Column(name = "CISLO_ORIENTACNI", nullable = true)
	public String getCisloOrientacni()
	{
		return cisloOrientacni;
	}


	public void setCisloOrientacni(String cisloOrientacni)
	{
		this.cisloOrientacni = cisloOrientacni;
	}


	@Column(name = "MESTO", nullable = false)
	public String getMesto()
	{
		return mesto;
	}


	public void setMesto(String mesto)
	{
		this.mesto = mesto;
	}


	@Column(name = "PSC", nullable = false)
	public String getPsc()
	{
		return psc;
	}


	/**
	 * The last address column; with ulice, cisloPopisne, cisloOrientacni and mesto it forms the
	 * address part of the row.
	 */
	public void setPsc(String psc)
	{
		this.psc = psc;
	}

}
