package cz.dalrotia.dorsavo.s3.data.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A screen of the application that manuals are attached to: a manual (Priloha with tabulka
 * "manualy") holds the screen id in objectId. The manualy tag finds the screen by oznaceni.
 */
@Entity
@Table(name = "OBRAZOVKA")
public class Obrazovka implements Serializable {

	private Long id;
	private String oznaceni;
	private String nazev;

	@Id
	@Column(name = "ID_OBRAZOVKA", unique = true, nullable = false)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "obrazovka_id_sequence")
	@SequenceGenerator(name = "obrazovka_id_sequence", sequenceName = "OBRAZOVKA_ID_OBRAZOVKA_SEQ", allocationSize = 1)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "OZNACENI", unique = true, nullable = false)
	public String getOznaceni() {
		return oznaceni;
	}

	public void setOznaceni(String oznaceni) {
		this.oznaceni = oznaceni;
	}

	@Column(name = "NAZEV", nullable = false)
	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
}
