/*
 * Mutable bean carrying a group id, a list of e-mail addresses, a free-text string of further
 * addresses and a Boolean flag; it has only getters and setters.
 */
package cz.dalrotia.dorsavo.s3.st.dto;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class StNotifikacniEmailDTO {
	
	private Long idSkupina;
	/**
	 * Starts as an empty list, not null, so callers can add addresses to getEmaily() on a fresh
	 * instance; setEmaily can still replace it with null.
	 */
	private List<String> emaily = new ArrayList<String>();
	private String dalsiEmaily;
	private Boolean dalsi;
	
	public Long getIdSkupina() {
		return idSkupina;
	}
	public void setIdSkupina(Long idSkupina) {
		this.idSkupina = idSkupina;
	}
	public List<String> getEmaily() {
		return emaily;
	}
	public void setEmaily(List<String> emaily) {
		this.emaily = emaily;
	}
	public String getDalsiEmaily() {
		return dalsiEmaily;
	}
	public void setDalsiEmaily(String dalsiEmaily) {
		this.dalsiEmaily = dalsiEmaily;
	}
	public Boolean getDalsi() {
		return dalsi;
	}
	public void setDalsi(Boolean dalsi) {
		this.dalsi = dalsi;
	}

}
