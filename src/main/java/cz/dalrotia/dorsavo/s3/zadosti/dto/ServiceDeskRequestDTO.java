/*
 * Carries one service desk request as plain mutable properties with no validation: string
 * identifiers idZadosti and cisloZadosti, Long ids for the Sd category, solver group and solver
 * user, three usernames, the texts predmet, popis and popisChild, and a users collection.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dto;

import java.util.Collection;

public class ServiceDeskRequestDTO {
	/**
	 * Every field starts null, and nothing in the class checks that required values are set before
	 * the object is used.
	 */
	private String idZadosti;
	private String cisloZadosti;
	/**
	 * The three Sd ids are boxed Long, so null can mark an unset id as distinct from zero.
	 */
	private Long idSdCategory;
	private Long idSdSolverGroup;
	private Long idSdSolverUser;
	private String zakaznikUsername;
	private String infoUsername;
	private String zapsalUsername;
	private String predmet;
	private String popis;
	/**
	 * users has no initial value, so getUsers returns null until setUsers has been called.
	 */
	private Collection<String> users;
	private String popisChild;

	public String getIdZadosti() {
		return idZadosti;
	}

	public void setIdZadosti(String idZadosti) {
		this.idZadosti = idZadosti;
	}

	public String getCisloZadosti() {
		return cisloZadosti;
	}

	public void setCisloZadosti(String cisloZadosti) {
		this.cisloZadosti = cisloZadosti;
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

	public String getZakaznikUsername() {
		return zakaznikUsername;
	}

	public void setZakaznikUsername(String zakaznikUsername) {
		this.zakaznikUsername = zakaznikUsername;
	}

	public String getInfoUsername() {
		return infoUsername;
	}

	public void setInfoUsername(String infoUsername) {
		this.infoUsername = infoUsername;
	}

	public String getZapsalUsername() {
		return zapsalUsername;
	}

	public void setZapsalUsername(String zapsalUsername) {
		this.zapsalUsername = zapsalUsername;
	}

	public String getPredmet() {
		return predmet;
	}

	public void setPredmet(String predmet) {
		this.predmet = predmet;
	}

	public String getPopis() {
		return popis;
	}

	public void setPopis(String popis) {
		this.popis = popis;
	}

	public Collection<String> getUsers() {
		return users;
	}

	public void setUsers(Collection<String> users) {
		// Keeps the given collection itself rather than a copy, so changes the caller makes
		// afterwards are visible through getUsers.
		this.users = users;
	}

	public String getPopisChild() {
		return popisChild;
	}

	public void setPopisChild(String popisChild) {
		this.popisChild = popisChild;
	}
}
