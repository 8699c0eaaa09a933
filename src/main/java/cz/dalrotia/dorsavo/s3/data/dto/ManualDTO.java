/*
 * Attachment DTO that also carries an Obrazovka and a separate idObrazovka. The copying
 * constructor fills the attachment fields and the Obrazovka, but leaves idObrazovka null until
 * setIdObrazovka is called.
 */
package cz.dalrotia.dorsavo.s3.data.dto;

import cz.dalrotia.dorsavo.s3.data.entity.Obrazovka;
import cz.dalrotia.dorsavo.s3.data.entity.Priloha;

public class ManualDTO extends PrilohaDTO {

	private Long idObrazovka;
	private Obrazovka obrazovka;

	public ManualDTO(Priloha p, Obrazovka obrazovka) {
		super(p);
		this.obrazovka = obrazovka;
	}

	public ManualDTO() {
	}

	public Long getIdObrazovka() {
		return idObrazovka;
	}

	public void setIdObrazovka(Long idObrazovka) {
		this.idObrazovka = idObrazovka;
	}

	public Obrazovka getObrazovka() {
		return obrazovka;
	}

	public void setObrazovka(Obrazovka obrazovka) {
		this.obrazovka = obrazovka;
	}

}
