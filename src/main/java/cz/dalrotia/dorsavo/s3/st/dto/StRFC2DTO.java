/*
 * Wraps a single list of StRFCUtvarProfeseDTO rows, set through the constructor or setUp; the list
 * stays null until one of them runs.
 */
package cz.dalrotia.dorsavo.s3.st.dto;

import java.util.List;

public class StRFC2DTO {

	private List<StRFCUtvarProfeseDTO> up;
	
	public StRFC2DTO() {
	}

	public StRFC2DTO(List<StRFCUtvarProfeseDTO> up) {
		this.up = up;
	}

	public List<StRFCUtvarProfeseDTO> getUp() {
		return up;
	}

	public void setUp(List<StRFCUtvarProfeseDTO> up) {
		this.up = up;
	}
	
}
