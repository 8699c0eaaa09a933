/*
 * Value holder for one person: an id, a number string, a user name, one StRFCUtvarDTO, a list of
 * further StRFCUtvarDTO objects and one StRFCProfeseDTO. It can be filled by the all-argument
 * constructor, or by the no-argument constructor followed by setters; neither path checks or
 * copies anything.
 */
package cz.dalrotia.dorsavo.s3.st.dto;

import java.util.List;

public class StRFC1DTO {
	
	private Long idOsoba;
	private String cislo;
	private String username;
	private StRFCUtvarDTO utvar; 
	private List<StRFCUtvarDTO> utvarNad;
	private StRFCProfeseDTO profese;

	public StRFC1DTO() {
	}
		
	/**
	 * Stores every argument as given, the list included, so later changes the caller makes to that
	 * list show through getUtvarNad.
	 */
	public StRFC1DTO(Long idOsoba, String cislo, String username,
			StRFCUtvarDTO utvar, List<StRFCUtvarDTO> utvarNad, StRFCProfeseDTO profese) {
		this.idOsoba = idOsoba;
		this.cislo = cislo;
		this.username = username;
		this.utvar = utvar;
		this.utvarNad = utvarNad;
		this.profese = profese;
	}



	public Long getIdOsoba() {
		return idOsoba;
	}

	public void setIdOsoba(Long idOsoba) {
		this.idOsoba = idOsoba;
	}

	public String getCislo() {
		return cislo;
	}

	public void setCislo(String cislo) {
		this.cislo = cislo;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public StRFCUtvarDTO getUtvar() {
		return utvar;
	}

	public void setUtvar(StRFCUtvarDTO utvar) {
		this.utvar = utvar;
	}

	public List<StRFCUtvarDTO> getUtvarNad() {
		return utvarNad;
	}

	public void setUtvarNad(List<StRFCUtvarDTO> utvarNad) {
		this.utvarNad = utvarNad;
	}

	public StRFCProfeseDTO getProfese() {
		return profese;
	}

	public void setProfese(StRFCProfeseDTO profese) {
		this.profese = profese;
	}
	
}
