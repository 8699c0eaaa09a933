/*
 * Turns an attachment into display values: id, nazev, typ, popis, content type, kdoKdy text and a
 * size string, without the stored bytes. It can be built from Priloha, from PrilohaAbstract or
 * from raw values. It also holds a Spring MultipartFile that no constructor sets.
 */
package cz.dalrotia.dorsavo.s3.data.dto;

import cz.dalrotia.dorsavo.s3.data.entity.Priloha;
import cz.dalrotia.dorsavo.s3.data.entity.PrilohaAbstract;

import org.springframework.web.multipart.MultipartFile;

public class PrilohaDTO {

	private long idPriloha;
	private String nazev;
	private String typ;
	private String popis;
	private String velikost;
	private String ctype;
	private String kdoKdy;
	
	private MultipartFile file;

	public PrilohaDTO() {
		
	}

	public PrilohaDTO(long idPriloha, String nazev, String popis, String ctype, String velikost, String kdoKdy, String typ) {
		this.idPriloha = idPriloha;
		this.nazev = nazev;
		this.popis = popis;
		this.ctype = ctype;
		this.kdoKdy = kdoKdy;
		this.typ = typ;
		// The String overload is chosen here, so the size is stored exactly as passed, without
		// formatting.
		setVelikost(velikost);
	}
	
	public PrilohaDTO(Priloha p) {
		// The Long id and Integer size are unboxed here, so an entity whose id or size is still
		// null makes this constructor throw a NullPointerException.
		this.idPriloha = p.getIdPriloha();
		this.nazev = p.getNazev();
		this.typ = p.getTyp();
		this.popis = p.getPopis();
		this.ctype = p.getContentType();
		this.kdoKdy = p.getKdoKdy();
		setVelikost(p.getVelikost());
	}

	public PrilohaDTO(PrilohaAbstract p) {
		this.idPriloha = p.getIdPriloha();
		this.nazev = p.getNazev();
		this.typ = p.getTyp();
		this.popis = p.getPopis();
		this.ctype = p.getContentType();
		this.kdoKdy = p.getKdoKdy();
		setVelikost(p.getVelikost());
	}

	public String getTyp() {
		return typ;
	}

	public void setTyp(String typ) {
		this.typ = typ;
	}

	public String getKdoKdy() {
		return kdoKdy;
	}

	public void setKdoKdy(String kdoKdy) {
		this.kdoKdy = kdoKdy;
	}

	public String getCtype() {
		return ctype;
	}

	public void setCtype(String ctype) {
		this.ctype = ctype;
	}

	public String getPopis() {
		return popis;
	}

	public void setPopis(String popis) {
		this.popis = popis;
	}

	public long getIdPriloha() {
		return idPriloha;
	}

	public void setIdPriloha(long idPriloha) {
		this.idPriloha = idPriloha;
	}

	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

	public String getVelikost() {
		return velikost;
	}

	public void setVelikost(String velikost) {
		this.velikost = velikost;
	}

	/**
	 * Sizes below 1024 stay in bytes; larger ones are truncated to kilobytes by integer division.
	 * For example, 1023 gives "1023 B" and 1536 gives "1 kB".
	 */
	public void setVelikost(long velikost) {
		if( velikost / 1024L < 1L ) {
			this.velikost = String.valueOf(velikost) + " B";
		} else {
			this.velikost = String.valueOf(velikost / 1024L) + " kB";
		}
	}

	public MultipartFile getFile() {
		return file;
	}

	public void setFile(MultipartFile file) {
		this.file = file;
	}

}
