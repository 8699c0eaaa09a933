/*
 * Form for choosing a user in the superadmin search; tryChange writes that user into the session
 * SearchDTO.
 */
package cz.dalrotia.dorsavo.s3.common.dto.superadmin;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.SearchDTOI;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

public class SuperAdminUserDTO implements SearchDTOI{
	
	private String uzivatel;

	public String getUzivatel() {
		return uzivatel;
	}

	public void setUzivatel(String uzivatel) {
		this.uzivatel = uzivatel;
	}

	@Override
	public void tryChange(SearchDTO search) {
		// Marks the search as changed when the user differs or utvar is not yet empty; for
		// example, the same user with utvar "X" still counts as a change.
		search.setChanged(!StringsUtils.equals(search.getUzivatel(), uzivatel) || !StringsUtils.equals(search.getUtvar(), ""));
		search.setUzivatel(uzivatel);
		search.setUtvar("");
	}

}
