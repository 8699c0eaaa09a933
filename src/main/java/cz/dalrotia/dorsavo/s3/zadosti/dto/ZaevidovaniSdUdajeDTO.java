/*
 * Carries the SD category, solver user and solver group ids that
 * ZadostZaevidovaniDTO.getZaevidovaniSdUdaje copies from the chosen row; any of them may be null
 * when the source row held null.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dto;

public class ZaevidovaniSdUdajeDTO {
	private Long idCategory;
	private Long idSolverUser;
	private Long idSolverGroup;

	public Long getIdCategory() {
		return idCategory;
	}

	public void setIdCategory(Long idCategory) {
		this.idCategory = idCategory;
	}

	public Long getIdSolverUser() {
		return idSolverUser;
	}

	public void setIdSolverUser(Long idSolverUser) {
		this.idSolverUser = idSolverUser;
	}

	public Long getIdSolverGroup() {
		return idSolverGroup;
	}

	public void setIdSolverGroup(Long idSolverGroup) {
		this.idSolverGroup = idSolverGroup;
	}

}
