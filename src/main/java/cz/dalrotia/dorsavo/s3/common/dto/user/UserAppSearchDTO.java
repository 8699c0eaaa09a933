/*
 * Snapshot of the uzivatel, utvar, vse and typ filters taken from a shared SearchDTO. A form edits
 * this copy, then tryChange pushes all four back and marks the search changed when a compared
 * field differs.
 */
package cz.dalrotia.dorsavo.s3.common.dto.user;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.SearchDTOI;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.ArrayList;
import java.util.List;

public class UserAppSearchDTO implements SearchDTOI {

	private String uzivatel;
	private String utvar;
	private Boolean vse;
	/**
	 * The constructor replaces this empty list with whatever search.getTyp() returns, so typ can
	 * end up null.
	 */
	private List<Long> typ = new ArrayList<>();

	public UserAppSearchDTO(SearchDTO search) {
		this.uzivatel = search.getUzivatel();
		this.utvar = search.getUtvar();
		this.typ = search.getTyp();
		this.vse = search.getVse();
	}

	public Boolean getVse() {
		return vse;
	}

	public void setVse(Boolean vse) {
		this.vse = vse;
	}

	public List<Long> getTyp() {
		return typ;
	}

	public void setTyp(List<Long> typ) {
		this.typ = typ;
	}

	public String getUzivatel() {
		return uzivatel;
	}

	public void setUzivatel(String uzivatel) {
		this.uzivatel = uzivatel;
	}

	public String getUtvar() {
		return utvar;
	}

	public void setUtvar(String utvar) {
		this.utvar = utvar;
	}

	@Override
	public void tryChange(SearchDTO search) {
		// typ is written back but not compared, so a change only to typ leaves changed false.
		search.setChanged(!StringsUtils.equals(search.getUzivatel(), uzivatel) || !StringsUtils.equals(search.getUtvar(), utvar) || !StringsUtils.equals(search.getVse(), vse));
		search.setUzivatel(uzivatel);
		search.setUtvar(utvar);
		search.setVse(vse);
		search.setTyp(typ);
	}

	@Override
	public String toString() {
		return String.format("[uzivatel=%s ,utvar=%s]", uzivatel, utvar);
	}
}
