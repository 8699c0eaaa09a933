/*
 * Maps table SA_TYP_APLIKACE, a lookup of application types keyed by the string oznaceni, with a
 * description, a prenasiSe flag and an integer poradi; it has no logic.
 */
package cz.dalrotia.dorsavo.s3.zadosti.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SA_TYP_APLIKACE")
public class SaTypAplikace {
	
	/**
	 * These are single-letter code strings shared as static fields; no code in this class compares
	 * them with oznaceni.
	 */
	public static String PRODUKCNI = "P";
	public static String TESTOVACI = "T";
	public static String VYVOJOVA = "V";
	
	private String oznaceni;
	private String popis;
	private boolean prenasiSe;
	private int poradi;
	
	@Id
	@Column(name = "OZNACENI", unique = true, nullable = false)
	public String getOznaceni() {
		return oznaceni;
	}
	public void setOznaceni(String oznaceni) {
		this.oznaceni = oznaceni;
	}
		
	@Column(name = "POPIS")
	public String getPopis() {
		return popis;
	}
	public void setPopis(String popis) {
		this.popis = popis;
	}
	
	@Column(name = "PRENASI_SE", nullable = false)
	public boolean isPrenasiSe() {
		return prenasiSe;
	}
	public void setPrenasiSe(boolean prenasiSe) {
		this.prenasiSe = prenasiSe;
	}
	
	@Column(name = "PORADI")
	public int getPoradi() {
		return poradi;
	}
	public void setPoradi(int poradi) {
		this.poradi = poradi;
	}
}
