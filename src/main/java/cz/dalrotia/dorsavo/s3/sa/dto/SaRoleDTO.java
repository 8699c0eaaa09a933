/*
 * Holds the data for one role as a mutable bean, with private fields, a public no-argument
 * constructor and a plain getter and setter for each field. No accessor checks, converts or copies
 * anything: each setter stores the value it is given, and the matching getter returns it.
 * Object-typed fields start as null and stay null until they are set. The two boolean flags start
 * false and can never be null. Nothing links the fields to one another, so whoever fills the
 * object must keep them consistent.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

public class SaRoleDTO {
	/**
	 * These are wrapper Long fields, so an unset id reads as null rather than 0. Callers that
	 * unbox it to a primitive must check for null first.
	 */
	private Long idRole;
	private Long idApp;
	private String nazev;
	private String poznamka;
	private String sysname;
	private String popis;
	private String schvaleni;
	private String schvaleniRole;
	/**
	 * Double allows null for "no value". As a binary floating-point type it cannot hold every
	 * decimal exactly; for example, 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private Double cena;
	private String kalkulace;
	/**
	 * These are ten separate Integer fields, not an array, each with its own getter and setter.
	 * Adding an eleventh means adding another field and another accessor pair. Each one can be
	 * null on its own.
	 */
	private Integer hodnoceni1;
	private Integer hodnoceni2;
	private Integer hodnoceni3;
	private Integer hodnoceni4;
	private Integer hodnoceni5;
	private Integer hodnoceni6;
	private Integer hodnoceni7;
	private Integer hodnoceni8;
	private Integer hodnoceni9;
	private Integer hodnoceni10;
	/**
	 * These are primitive booleans, so null cannot be stored. A new instance reports false from
	 * isPovinnost and isPovinnostPc until a setter runs.
	 */
	private boolean povinnost = false;
	private boolean povinnostPc = false;
	private String napoveda;
	/**
	 * Each id and its companion name field are independent: setting sdCategoryId leaves
	 * sdCategoryName unchanged, and the reverse is also true.
	 */
	private Long sdCategoryId;
	private String sdCategoryName;
	private Long sdSolverGroupId;
	private String sdSolverGroupName;
	private String sdSolverUserLogin;
	private String sdSolverUserName;
	
	/**
	 * Leaves every field at its default, so a fresh instance holds only null references and two
	 * false flags.
	 */
	public SaRoleDTO() {
	}
	
	public String getSchvaleni() {
		return schvaleni;
	}
	
	public void setSchvaleni(String schvaleni) {
		this.schvaleni = schvaleni;
	}
	
	public Integer getHodnoceni1() {
		return hodnoceni1;
	}
	
	public void setHodnoceni1(Integer hodnoceni1) {
		this.hodnoceni1 = hodnoceni1;
	}
	
	public Integer getHodnoceni2() {
		return hodnoceni2;
	}
	
	public void setHodnoceni2(Integer hodnoceni2) {
		this.hodnoceni2 = hodnoceni2;
	}
	
	public Integer getHodnoceni3() {
		return hodnoceni3;
	}
	
	public void setHodnoceni3(Integer hodnoceni3) {
		this.hodnoceni3 = hodnoceni3;
	}
	
	public Integer getHodnoceni4() {
		return hodnoceni4;
	}
	
	public void setHodnoceni4(Integer hodnoceni4) {
		this.hodnoceni4 = hodnoceni4;
	}
	
	public Integer getHodnoceni5() {
		return hodnoceni5;
	}
	
	public void setHodnoceni5(Integer hodnoceni5) {
		this.hodnoceni5 = hodnoceni5;
	}
	
	public Integer getHodnoceni6() {
		return hodnoceni6;
	}
	
	public void setHodnoceni6(Integer hodnoceni6) {
		this.hodnoceni6 = hodnoceni6;
	}
	
	public Integer getHodnoceni7() {
		return hodnoceni7;
	}
	
	public void setHodnoceni7(Integer hodnoceni7) {
		this.hodnoceni7 = hodnoceni7;
	}
	
	public Integer getHodnoceni8() {
		return hodnoceni8;
	}
	
	public void setHodnoceni8(Integer hodnoceni8) {
		this.hodnoceni8 = hodnoceni8;
	}
	
	public Integer getHodnoceni9() {
		return hodnoceni9;
	}
	
	public void setHodnoceni9(Integer hodnoceni9) {
		this.hodnoceni9 = hodnoceni9;
	}
	
	public Integer getHodnoceni10() {
		return hodnoceni10;
	}
	
	public void setHodnoceni10(Integer hodnoceni10) {
		this.hodnoceni10 = hodnoceni10;
	}
	
	public String getPopis() {
		return popis;
	}
	
	public void setPopis(String popis) {
		this.popis = popis;
	}
	
	public Long getIdRole() {
		return idRole;
	}
	
	public void setIdRole(Long idRole) {
		this.idRole = idRole;
	}
	
	public String getNazev() {
		return nazev;
	}
	
	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
	
	public String getPoznamka() {
		return poznamka;
	}
	
	public void setPoznamka(String poznamka) {
		this.poznamka = poznamka;
	}
	
	public String getSysname() {
		return sysname;
	}
	
	public void setSysname(String sysname) {
		this.sysname = sysname;
	}
	
	public Double getCena() {
		return cena;
	}
	
	public void setCena(Double cena) {
		this.cena = cena;
	}
	
	public String getKalkulace() {
		return kalkulace;
	}
	
	public void setKalkulace(String kalkulace) {
		this.kalkulace = kalkulace;
	}
	
	public String getSchvaleniRole() {
		return schvaleniRole;
	}
	
	public void setSchvaleniRole(String schvaleniRole) {
		this.schvaleniRole = schvaleniRole;
	}
	
	public Long getIdApp() {
		return idApp;
	}
	
	public void setIdApp(Long idApp) {
		this.idApp = idApp;
	}
	
	/**
	 * Boolean getters use the "is" prefix, which JavaBeans introspection recognises for primitive
	 * boolean properties. As a result, the property names are povinnost and povinnostPc.
	 */
	public boolean isPovinnost() {
		return povinnost;
	}
	
	public void setPovinnost(boolean povinnost) {
		this.povinnost = povinnost;
	}
	
	public String getNapoveda() {
		return napoveda;
	}
	
	public void setNapoveda(String napoveda) {
		this.napoveda = napoveda;
	}
	
	public Long getSdCategoryId() {
		return sdCategoryId;
	}
	
	public void setSdCategoryId(Long sdCategoryId) {
		this.sdCategoryId = sdCategoryId;
	}
	
	public Long getSdSolverGroupId() {
		return sdSolverGroupId;
	}
	
	public void setSdSolverGroupId(Long sdSolverGroupId) {
		this.sdSolverGroupId = sdSolverGroupId;
	}
	
	public boolean isPovinnostPc() {
		return povinnostPc;
	}
	
	public void setPovinnostPc(boolean povinnostPc) {
		this.povinnostPc = povinnostPc;
	}
	
	public String getSdCategoryName() {
		return sdCategoryName;
	}
	
	public void setSdCategoryName(String sdCategoryName) {
		this.sdCategoryName = sdCategoryName;
	}
	
	public String getSdSolverGroupName() {
		return sdSolverGroupName;
	}
	
	public void setSdSolverGroupName(String sdSolverGroupName) {
		this.sdSolverGroupName = sdSolverGroupName;
	}
	
	/**
	 * Login and display name are two independent strings. The getters return exactly what the
	 * setters received, including null or empty text.
	 */
	public String getSdSolverUserLogin() {
		return sdSolverUserLogin;
	}
	
	public void setSdSolverUserLogin(String sdSolverUserLogin) {
		this.sdSolverUserLogin = sdSolverUserLogin;
	}
	
	public String getSdSolverUserName() {
		return sdSolverUserName;
	}
	
	public void setSdSolverUserName(String sdSolverUserName) {
		this.sdSolverUserName = sdSolverUserName;
	}
}
