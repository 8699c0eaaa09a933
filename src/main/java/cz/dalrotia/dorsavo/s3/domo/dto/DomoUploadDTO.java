/*
 * Bean that pairs an obdobi string with an uploaded Spring MultipartFile; both stay null until
 * their setters are called.
 */
package cz.dalrotia.dorsavo.s3.domo.dto;

import org.springframework.web.multipart.MultipartFile;

public class DomoUploadDTO {
	private String obdobi;
	private MultipartFile soubor;

	public DomoUploadDTO() {	}

	public String getObdobi() {
		return obdobi;
	}

	public void setObdobi(String obdobi) {
		this.obdobi = obdobi;
	}

	public MultipartFile getSoubor() {
		return soubor;
	}

	public void setSoubor(MultipartFile soubor) {
		this.soubor = soubor;
	}
}
