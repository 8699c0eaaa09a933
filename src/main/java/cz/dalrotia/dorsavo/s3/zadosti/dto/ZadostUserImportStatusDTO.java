/*
 * Reports the outcome of importing users from a file: either a count of imported users with the
 * usernames that failed, or only a flag that the file format was wrong.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dto;

import java.util.Set;

/**
 * DTO pro import uzivatelu ze souboru.
 */
public class ZadostUserImportStatusDTO {
	private Set<String> chybnaUsername;
	private int pocetImportovanych;
	private boolean spatnyFormatSouboru;

	public ZadostUserImportStatusDTO(Set<String> chybnaUsername, int pocetImportovanych) {
		this.chybnaUsername = chybnaUsername;
		this.pocetImportovanych = pocetImportovanych;
		this.spatnyFormatSouboru = false;
	}

	/**
	 * Leaves chybnaUsername null and pocetImportovanych zero.
	 */
	public ZadostUserImportStatusDTO(boolean spatnyFormatSouboru) {
		this.spatnyFormatSouboru = spatnyFormatSouboru;
	}

	public Set<String> getChybnaUsername() {
		return chybnaUsername;
	}

	public int getPocetImportovanych() {
		return pocetImportovanych;
	}

	public boolean isSpatnyFormatSouboru() {
		return spatnyFormatSouboru;
	}
}
