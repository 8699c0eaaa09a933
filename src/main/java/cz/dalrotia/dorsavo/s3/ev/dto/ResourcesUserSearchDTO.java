/*
 * Narrows a shared search to one user: it takes the user from a SearchDTO at construction and
 * writes it back in tryChange.
 */
package cz.dalrotia.dorsavo.s3.ev.dto;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.SearchDTOI;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

public class ResourcesUserSearchDTO implements SearchDTOI {
	private String username;

	/**
	 * Reads uzivatel from search, so search must not be null.
	 */
	public ResourcesUserSearchDTO(SearchDTO search) {
		this.username = search.getUzivatel();
	}
	
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	@Override
	public void tryChange(SearchDTO search) {
		// The comparison must run before setUzivatel, or the names would always match; e.g. joid
		// "o" with the same user gives changed false, and any other joid gives true.
		search.setChanged(!"o".equals(search.getJoid()) || !StringsUtils.equals(search.getUzivatel(), username));
		search.setUzivatel(username);
		// Clears the unit so only the user filter stays in force.
		search.setUtvar("");
	}
}
