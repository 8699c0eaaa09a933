/*
 * Carries one row of the adresare or dalsiPozadavky lists: an SD requestId, the SD category,
 * solver group and solver user as id and name pairs, and two schvalil strings. The entity
 * constructor flattens a SaZadostiZaevidovaniDalsiPozadavky into these fields.
 * ZadostZaevidovaniDTO treats a row whose requestId lacks text as the new one to file.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dto;

import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadostiZaevidovaniDalsiPozadavky;

public class ZadostZaevidovaniDalsihoPozadavkuDTO {
	private Long id;
	private String requestId;
	private Long idSdCategory;
	private String sdCategoryName;
	private Long idSdSolverGroup;
	private String sdSolverGroupName;
	private Long idSdSolverUser;
	private String sdSolverUserName;
	private String schvalil1;
	private String schvalil2;

	/**
	 * Leaves every field null; an instance built this way counts as new to getNovySdAdresar and
	 * getNovySdDalsi until a requestId with text is set.
	 */
	public ZadostZaevidovaniDalsihoPozadavkuDTO() {
	}

	public ZadostZaevidovaniDalsihoPozadavkuDTO(SaZadostiZaevidovaniDalsiPozadavky dp) {
		setId(dp.getId());
		setRequestId(dp.getRequestId());
		setSchvalil1(dp.getSchvalil1());
		setSchvalil2(dp.getSchvalil2());
		// Each related object is optional: when it is null its id and name both stay null, so a
		// caller sees either a full pair or neither.
		if (dp.getSdCategory()!=null){
			setIdSdCategory(dp.getSdCategory().getId());
			setSdCategoryName(dp.getSdCategory().getName());
		}
		if (dp.getSdSolverGroup()!=null){
			setIdSdSolverGroup(dp.getSdSolverGroup().getId());
			setSdSolverGroupName(dp.getSdSolverGroup().getName());
		}
		if (dp.getSdSolverUser()!=null){
			setIdSdSolverUser(dp.getSdSolverUser().getId());
			// The solver user's name comes from getUsername, whereas the role DTOs fill
			// sdSolverUserName from the solver user's getName.
			setSdSolverUserName(dp.getSdSolverUser().getUsername());
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public Long getIdSdCategory() {
		return idSdCategory;
	}

	public void setIdSdCategory(Long idSdCategory) {
		this.idSdCategory = idSdCategory;
	}

	public Long getIdSdSolverGroup() {
		return idSdSolverGroup;
	}

	public void setIdSdSolverGroup(Long idSdSolverGroup) {
		this.idSdSolverGroup = idSdSolverGroup;
	}

	public Long getIdSdSolverUser() {
		return idSdSolverUser;
	}

	public void setIdSdSolverUser(Long idSdSolverUser) {
		this.idSdSolverUser = idSdSolverUser;
	}

	public String getSchvalil1() {
		return schvalil1;
	}

	public void setSchvalil1(String schvalil1) {
		this.schvalil1 = schvalil1;
	}

	public String getSchvalil2() {
		return schvalil2;
	}

	public void setSchvalil2(String schvalil2) {
		this.schvalil2 = schvalil2;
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

	public String getSdSolverUserName() {
		return sdSolverUserName;
	}

	public void setSdSolverUserName(String sdSolverUserName) {
		this.sdSolverUserName = sdSolverUserName;
	}

}
