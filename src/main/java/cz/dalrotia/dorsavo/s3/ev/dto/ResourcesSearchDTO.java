/*
 * Holds a free-text query plus boolean switches for the fields it should be matched against, and a
 * type filter. Booleans default to false, so a new instance selects no field until a setter turns
 * one on.
 */
package cz.dalrotia.dorsavo.s3.ev.dto;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.SearchDTOI;

public class ResourcesSearchDTO implements SearchDTOI {
	/**
	 * The term to look for; the flags below say which fields it applies to.
	 */
	private String text;
	private boolean nazev;
	private boolean requestId;
	private boolean identifikace;
	private boolean poznamka;
	/**
	 * A separate filter on type, kept apart from the text flags.
	 */
	private String typ;	
	private boolean alias;
	
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public boolean isNazev() {
		return nazev;
	}
	public void setNazev(boolean nazev) {
		this.nazev = nazev;
	}
	public boolean isRequestId() {
		return requestId;
	}
	public void setRequestId(boolean requestId) {
		this.requestId = requestId;
	}
	public boolean isIdentifikace() {
		return identifikace;
	}
	public void setIdentifikace(boolean identifikace) {
		this.identifikace = identifikace;
	}
	public boolean isPoznamka() {
		return poznamka;
	}
	public void setPoznamka(boolean poznamka) {
		this.poznamka = poznamka;
	}
	public String getTyp() {
		return typ;
	}
	public void setTyp(String typ) {
		this.typ = typ;
	}
	/**
	 * Leaves the shared SearchDTO untouched, so applying this search never marks it changed and
	 * never copies text or flags into it.
	 */
	@Override
	public void tryChange(SearchDTO search) {
	}
	public boolean isAlias() {
		return alias;
	}
	public void setAlias(boolean alias) {
		this.alias = alias;
	}	
}
