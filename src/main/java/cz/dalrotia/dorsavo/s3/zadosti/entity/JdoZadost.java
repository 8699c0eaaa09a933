/*
 * Maps one row of table JDO_ZADOST to a JPA entity that only stores values and has no logic beyond
 * getters and setters. Because @Id sits on a getter, the provider reads and writes every column
 * through the getter/setter pairs, and every getter here is persisted. A row holds free text
 * columns, a required order number poradi and a required externi flag. It also links to one
 * SaZadosti and optionally one JdoItem, and keeps a set of nullable Boolean *Rucne flags beside
 * the value fields. The id stays null until the row is persisted and a sequence value is assigned.
 */
package cz.dalrotia.dorsavo.s3.zadosti.entity;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Žádost o roli uživatele vygenerovaná z JDO žádosti
 */
@Entity
@Table(name = "JDO_ZADOST")
public class JdoZadost {
	/**
	 * There is no equals or hashCode override, so two instances are equal only when they are the
	 * same object, even if both carry the same idJdoZadost.
	 */
	private Long idJdoZadost;
	
	/**
	 * These text columns have no length or null limits in the mapping, and each setter stores its
	 * argument as given, null included, without trimming or checking.
	 */
	private String utvarZkratkaText;
	private String utvarNazevText;
	private String profeseNazevText;
	private String nazevPc;
	private String vyrCisloPc;
	private String osobniCislo;
	private String username;
	private String jmeno;
	private String prijmeni;
	private String adresaPracoviste;
		
	private SaZadosti zadost;
	private JdoItem jdoItem;	
	
	/**
	 * externi is primitive, so a new instance starts as false and the non-null externi column
	 * always gets a value; poradi is a Long and starts as null.
	 */
	private boolean externi;
	private Long poradi;
	
	private String telefon;
	private String email;
	
	private String ic;
	private String adresaSidla;
	
	private Boolean agenturniZamestnanec;
	private String idProfeseExt;
	
	/**
	 * Most flags share a name stem with a value field, as usernameRucne does with username and
	 * icRucne with ic. Each is an independent nullable Boolean, and no setter here changes a value
	 * field when a flag is set, or a flag when a value field is set.
	 */
	private Boolean usernameRucne;
	private Boolean agenturniZamestnanecRucne;
	private Boolean jmenoRucne;
	private Boolean prijmeniRucne;
	private Boolean idProfeseExtRucne;
	private Boolean telefonRucne;
	private Boolean emailRucne;
	private Boolean adresaPracovisteRucne;
	private Boolean dodavatelRucne;
	private Boolean icRucne;
	private Boolean adresaSidlaRucne;
		
	/**
	 * allocationSize = 1 makes each insert take exactly one value from
	 * JDO_ZADOST_ID_JDO_ZADOST_SEQ with no preallocated block, so the stored id equals the
	 * sequence value.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "jdoZadost_id_sequence")
	@SequenceGenerator(name = "jdoZadost_id_sequence", sequenceName = "JDO_ZADOST_ID_JDO_ZADOST_SEQ", allocationSize = 1)
	@Column(name="id_jdo_zadost", unique = true, nullable=false)
	public Long getIdJdoZadost() {
		return idJdoZadost;
	}
	public void setIdJdoZadost(Long idJdoZadost) {
		this.idJdoZadost = idJdoZadost;
	}
	
	@Column(name="utvar_zkratka_text")
	public String getUtvarZkratkaText() {
		return utvarZkratkaText;
	}
	public void setUtvarZkratkaText(String utvarZkratkaText) {
		this.utvarZkratkaText = utvarZkratkaText;
	}
	
	@Column(name="utvar_nazev_text")
	public String getUtvarNazevText() {
		return utvarNazevText;
	}
	
	public void setUtvarNazevText(String utvarNazevText) {
		this.utvarNazevText = utvarNazevText;
	}
	
	@Column(name="profese_nazev_text")
	public String getProfeseNazevText() {
		return profeseNazevText;
	}
	public void setProfeseNazevText(String profeseNazevText) {
		this.profeseNazevText = profeseNazevText;
	}
	
	@Column(name="nazev_pc")
	public String getNazevPc() {
		return nazevPc;
	}
	public void setNazevPc(String nazevPc) {
		this.nazevPc = nazevPc;
	}
	
	@Column(name="vyr_cislo_pc")
	public String getVyrCisloPc() {
		return vyrCisloPc;
	}
	public void setVyrCisloPc(String vyrCisloPc) {
		this.vyrCisloPc = vyrCisloPc;
	}
	
	@Column(name="osobni_cislo")	
	public String getOsobniCislo() {
		return osobniCislo;
	}
	public void setOsobniCislo(String osobniCislo) {
		this.osobniCislo = osobniCislo;
	}
				
	@Column(name="username")
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
	@Column(name="jmeno")
	public String getJmeno() {
		return jmeno;
	}
	public void setJmeno(String jmeno) {
		this.jmeno = jmeno;
	}
	
	@Column(name="prijmeni")
	public String getPrijmeni() {
		return prijmeni;
	}
	public void setPrijmeni(String prijmeni) {
		this.prijmeni = prijmeni;
	}
	
	@Column(name="adresa_pracoviste")
	public String getAdresaPracoviste() {
		return adresaPracoviste;
	}
	public void setAdresaPracoviste(String adresaPracoviste) {
		this.adresaPracoviste = adresaPracoviste;
	}
		
	@ManyToOne
	@JoinColumn(name="id_zadost")
	public SaZadosti getZadost() {
		return zadost;
	}
	public void setZadost(SaZadosti zadost) {
		this.zadost = zadost;
	}
		
	/**
	 * jid is explicitly nullable, so jdoItem may stay null; like zadost, it is fetched eagerly by
	 * default.
	 */
	@ManyToOne
	@JoinColumn(name="jid", nullable=true)
	public JdoItem getJdoItem() {
		return jdoItem;
	}
	public void setJdoItem(JdoItem jdoItem) {
		this.jdoItem = jdoItem;
	}
	
	@Column(name="externi", nullable=false)

	public boolean isExterni() {
		return externi;
	}
	public void setExterni(boolean externi) {
		this.externi = externi;
	}
	
	/**
	 * The column is mapped non-nullable but typed as Long, so setPoradi must be given a value
	 * before the entity is stored; a new instance holds null here.
	 */
	@Column(name="poradi", nullable=false)
	
	public Long getPoradi() {
		return poradi;
	}
	public void setPoradi(Long poradi) {
		this.poradi = poradi;
	}
	
	@Column(name="telefon")
	public String getTelefon() {
		return telefon;
	}
	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}
	
	@Column(name="email")
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	
	@Column(name="ic")
	public String getIc() {
		return ic;
	}
	public void setIc(String ic) {
		this.ic = ic;
	}
	
	@Column(name="adresa_sidla")
	public String getAdresaSidla() {
		return adresaSidla;
	}
	public void setAdresaSidla(String adresaSidla) {
		this.adresaSidla = adresaSidla;
	}
	
	/**
	 * Returns the wrapper itself, so a caller writing if (isAgenturniZamestnanec()) gets a
	 * NullPointerException from unboxing whenever the column was NULL or the setter was never
	 * called.
	 */
	@Column(name="agenturni_zamestnanec")
	public Boolean isAgenturniZamestnanec() {
		return agenturniZamestnanec;
	}
	
	public void setAgenturniZamestnanec(Boolean agenturniZamestnanec) {
		this.agenturniZamestnanec = agenturniZamestnanec;
	}
	
	/**
	 * length = 13 only sizes the column when the schema is generated from the mapping.
	 * setIdProfeseExt accepts strings of any length, and whether a longer one can be stored is up
	 * to the database.
	 */
	@Column(name="ID_PROFESE_EXT", length=13)
	public String getIdProfeseExt() {
		return idProfeseExt;
	}
	public void setIdProfeseExt(String idProfeseExt) {
		this.idProfeseExt = idProfeseExt;
	}
	
	/**
	 * Every *_rucne column is nullable, so a false flag and an unset one stay distinct when stored
	 * and loaded.
	 */
	@Column(name="username_rucne")
	public Boolean getUsernameRucne() {
		return usernameRucne;
	}
	public void setUsernameRucne(Boolean usernameRucne) {
		this.usernameRucne = usernameRucne;
	}
	
	@Column(name="agenturni_zamestnanec_rucne")
	public Boolean getAgenturniZamestnanecRucne() {
		return agenturniZamestnanecRucne;
	}
	public void setAgenturniZamestnanecRucne(Boolean agenturniZamestnanecRucne) {
		this.agenturniZamestnanecRucne = agenturniZamestnanecRucne;
	}
	
	@Column(name="jmeno_rucne")
	public Boolean getJmenoRucne() {
		return jmenoRucne;
	}
	public void setJmenoRucne(Boolean jmenoRucne) {
		this.jmenoRucne = jmenoRucne;
	}
	
	@Column(name="prijmeni_rucne")
	public Boolean getPrijmeniRucne() {
		return prijmeniRucne;
	}
	public void setPrijmeniRucne(Boolean prijmeniRucne) {
		this.prijmeniRucne = prijmeniRucne;
	}
	
	@Column(name="id_profese_ext_rucne")
	public Boolean getIdProfeseExtRucne() {
		return idProfeseExtRucne;
	}
	public void setIdProfeseExtRucne(Boolean idProfeseExtRucne) {
		this.idProfeseExtRucne = idProfeseExtRucne;
	}
	
	@Column(name="telefon_rucne")
	public Boolean getTelefonRucne() {
		return telefonRucne;
	}
	public void setTelefonRucne(Boolean telefonRucne) {
		this.telefonRucne = telefonRucne;
	}
	
	@Column(name="email_rucne")
	public Boolean getEmailRucne() {
		return emailRucne;
	}
	public void setEmailRucne(Boolean emailRucne) {
		this.emailRucne = emailRucne;
	}
	
	@Column(name="adresa_pracoviste_rucne")
	public Boolean getAdresaPracovisteRucne() {
		return adresaPracovisteRucne;
	}
	public void setAdresaPracovisteRucne(Boolean adresaPracovisteRucne) {
		this.adresaPracovisteRucne = adresaPracovisteRucne;
	}
	
	@Column(name="dodavatel_rucne")
	public Boolean getDodavatelRucne() {
		return dodavatelRucne;
	}
	public void setDodavatelRucne(Boolean dodavatelRucne) {
		this.dodavatelRucne = dodavatelRucne;
	}
	
	@Column(name="ic_rucne")
	public Boolean getIcRucne() {
		return icRucne;
	}
	public void setIcRucne(Boolean icRucne) {
		this.icRucne = icRucne;
	}
	
	/**
	 * As with the other *Rucne getters, null is a normal value here, so compare with
	 * Boolean.TRUE.equals(...) rather than unboxing.
	 */
	@Column(name="adresa_sidla_rucne")
	public Boolean getAdresaSidlaRucne() {
		return adresaSidlaRucne;
	}
	public void setAdresaSidlaRucne(Boolean adresaSidlaRucne) {
		this.adresaSidlaRucne = adresaSidlaRucne;
	}
	
	
}
