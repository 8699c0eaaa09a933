/*
 * Holds one Long id and a set of arrays, one array per column, behind a no-argument constructor
 * and a getter and setter for each field. Nothing here validates input: nulls are accepted and
 * array lengths are never compared. Any consumer that indexes several arrays by a shared position
 * must therefore bound its loop by each array it reads.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

public class SaRoleImportPotvrzeniDTO {
	private Long idApp;
	/**
	 * Every array field starts as null, not empty. Code that reads a column that was never set
	 * must test for null before taking its length.
	 */
	private String[] sysname;
	private String[] nazev;
	private String[] popis;
	private String[] schvalovani;
	/**
	 * Integer[] is used rather than int[], so single entries can be null as well as the whole
	 * array. Unboxing a null entry throws NullPointerException.
	 */
	private Integer[] hodnoceni1;
	private Integer[] hodnoceni2;
	private Integer[] hodnoceni3;
	private Integer[] hodnoceni4;
	private Integer[] hodnoceni5;
	private Integer[] hodnoceni6;
	private Integer[] hodnoceni7;
	private Integer[] hodnoceni8;
	private Integer[] hodnoceni9;
	private Integer[] hodnoceni10;
	/**
	 * These columns are String[], while the matching flags in SaRoleDTO are primitive booleans.
	 * This class does no conversion between the two.
	 */
	private String[] upresneniPovinnost;
	private String[] upresneniPovinnostPc;
	/**
	 * There are two groups of three columns, one with the apl prefix and one with role. Each group
	 * has a category-id column, a SlvGrp id column and a user column, held as separate arrays that
	 * are not tied to one another.
	 */
	private Long[] aplSdCategoryId;
	private Long[] aplSdSlvGrpId;
	private String[] aplSdUser;
	private Long[] roleSdCategoryId;
	private Long[] roleSdSlvGrpId;
	private String[] roleSdUser;
	private String[] upresneniPopis;
	
	
	public SaRoleImportPotvrzeniDTO() {
	}
	
	/**
	 * Returns the stored array itself, not a copy, so writing into the returned array changes this
	 * object. The array passed to setSysname stays shared with the caller in the same way.
	 */
	public String[] getSysname() {
		return sysname;
	}
	
	public void setSysname(String[] sysname) {
		this.sysname = sysname;
	}
	
	public String[] getNazev() {
		return nazev;
	}
	
	public void setNazev(String[] nazev) {
		this.nazev = nazev;
	}
	
	public String[] getPopis() {
		return popis;
	}
	
	public void setPopis(String[] popis) {
		this.popis = popis;
	}
	
	public String[] getSchvalovani() {
		return schvalovani;
	}
	
	public void setSchvalovani(String[] schvalovani) {
		this.schvalovani = schvalovani;
	}
	
	public Integer[] getHodnoceni1() {
		return hodnoceni1;
	}
	
	public void setHodnoceni1(Integer[] hodnoceni1) {
		this.hodnoceni1 = hodnoceni1;
	}
	
	public Integer[] getHodnoceni2() {
		return hodnoceni2;
	}
	
	public void setHodnoceni2(Integer[] hodnoceni2) {
		this.hodnoceni2 = hodnoceni2;
	}
	
	public Integer[] getHodnoceni3() {
		return hodnoceni3;
	}
	
	public void setHodnoceni3(Integer[] hodnoceni3) {
		this.hodnoceni3 = hodnoceni3;
	}
	
	public Integer[] getHodnoceni4() {
		return hodnoceni4;
	}
	
	public void setHodnoceni4(Integer[] hodnoceni4) {
		this.hodnoceni4 = hodnoceni4;
	}
	
	public Integer[] getHodnoceni5() {
		return hodnoceni5;
	}
	
	public void setHodnoceni5(Integer[] hodnoceni5) {
		this.hodnoceni5 = hodnoceni5;
	}
	
	public Integer[] getHodnoceni6() {
		return hodnoceni6;
	}
	
	public void setHodnoceni6(Integer[] hodnoceni6) {
		this.hodnoceni6 = hodnoceni6;
	}
	
	public Integer[] getHodnoceni7() {
		return hodnoceni7;
	}
	
	public void setHodnoceni7(Integer[] hodnoceni7) {
		this.hodnoceni7 = hodnoceni7;
	}
	
	public Integer[] getHodnoceni8() {
		return hodnoceni8;
	}
	
	public void setHodnoceni8(Integer[] hodnoceni8) {
		this.hodnoceni8 = hodnoceni8;
	}
	
	public Integer[] getHodnoceni9() {
		return hodnoceni9;
	}
	
	public void setHodnoceni9(Integer[] hodnoceni9) {
		this.hodnoceni9 = hodnoceni9;
	}
	
	public Integer[] getHodnoceni10() {
		return hodnoceni10;
	}
	
	public void setHodnoceni10(Integer[] hodnoceni10) {
		this.hodnoceni10 = hodnoceni10;
	}
	
	/**
	 * idApp is the only scalar field. It is a nullable Long, so an unset value reads as null.
	 */
	public Long getIdApp() {
		return idApp;
	}
	
	public void setIdApp(Long idApp) {
		this.idApp = idApp;
	}
	
	public String[] getUpresneniPovinnost() {
		return upresneniPovinnost;
	}
	
	public void setUpresneniPovinnost(String[] upresneniPovinnost) {
		this.upresneniPovinnost = upresneniPovinnost;
	}
	
	public String[] getUpresneniPopis() {
		return upresneniPopis;
	}
	
	public void setUpresneniPopis(String[] upresneniPopis) {
		this.upresneniPopis = upresneniPopis;
	}
	
	public String[] getUpresneniPovinnostPc() {
		return upresneniPovinnostPc;
	}
	
	public void setUpresneniPovinnostPc(String[] upresneniPovinnostPc) {
		this.upresneniPovinnostPc = upresneniPovinnostPc;
	}
	
	public String[] getAplSdUser() {
		return aplSdUser;
	}
	
	public void setAplSdUser(String[] aplSdUser) {
		this.aplSdUser = aplSdUser;
	}
	
	public String[] getRoleSdUser() {
		return roleSdUser;
	}
	
	public void setRoleSdUser(String[] roleSdUser) {
		this.roleSdUser = roleSdUser;
	}
	
	public Long[] getAplSdCategoryId() {
		return aplSdCategoryId;
	}
	
	public void setAplSdCategoryId(Long[] aplSdCategoryId) {
		this.aplSdCategoryId = aplSdCategoryId;
	}
	
	public Long[] getAplSdSlvGrpId() {
		return aplSdSlvGrpId;
	}
	
	public void setAplSdSlvGrpId(Long[] aplSdSlvGrpId) {
		this.aplSdSlvGrpId = aplSdSlvGrpId;
	}
	
	public Long[] getRoleSdCategoryId() {
		return roleSdCategoryId;
	}
	
	public void setRoleSdCategoryId(Long[] roleSdCategoryId) {
		this.roleSdCategoryId = roleSdCategoryId;
	}
	
	public Long[] getRoleSdSlvGrpId() {
		return roleSdSlvGrpId;
	}
	
	/**
	 * Like every setter here, this accepts null or an array of any length. It replaces the
	 * previous reference without merging the two.
	 */
	public void setRoleSdSlvGrpId(Long[] roleSdSlvGrpId) {
		this.roleSdSlvGrpId = roleSdSlvGrpId;
	}
}
