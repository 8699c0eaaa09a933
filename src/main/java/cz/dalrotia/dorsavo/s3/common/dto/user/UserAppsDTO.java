/*
 * Plain holder for one row pairing a username with an application (aplikace, aplikaceId) and a
 * role (role, roleId, cenaRole), plus oblast and kalkulace text. Only the no-arg constructor
 * exists, so every field starts null and is filled through setters.
 */
package cz.dalrotia.dorsavo.s3.common.dto.user;

public class UserAppsDTO {
	private String oblast;
	private String aplikace;
	private Long aplikaceId;
	private Long roleId;
	private String role;
	/**
	 * A Double wrapper, so a missing price stays null and callers must check before unboxing.
	 */
	private Double cenaRole;
	private String kalkulace;
	private String username;

	public UserAppsDTO() {
	}

	public String getOblast() {
		return oblast;
	}

	public void setOblast(String oblast) {
		this.oblast = oblast;
	}

	public String getAplikace() {
		return aplikace;
	}

	public void setAplikace(String aplikace) {
		this.aplikace = aplikace;
	}

	public Long getAplikaceId() {
		return aplikaceId;
	}

	public void setAplikaceId(Long aplikaceId) {
		this.aplikaceId = aplikaceId;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public Double getCenaRole() {
		return cenaRole;
	}

	public void setCenaRole(Double cenaRole) {
		this.cenaRole = cenaRole;
	}

	public String getKalkulace() {
		return kalkulace;
	}

	public void setKalkulace(String kalkulace) {
		this.kalkulace = kalkulace;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

}
