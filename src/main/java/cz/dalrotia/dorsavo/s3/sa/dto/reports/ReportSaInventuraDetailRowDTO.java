/*
 * Flattens one SaInventuraDetail into a row of plain values for a report. The constructor copies
 * the entity's own fields and pulls display strings from its linked item, from that item's parent,
 * and from its current and previous status. When those links are missing, most derived fields
 * become empty strings, but the previous-status pair stays null. getPuvodniStatusZnamenko turns
 * the previous status code into a one-character sign for the row.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import cz.dalrotia.dorsavo.s3.sa.entity.SaInventuraDetail;

import java.util.Date;

import org.springframework.util.StringUtils;

public class ReportSaInventuraDetailRowDTO {

	 private String nazevRole;
	 private String username;
	 private String uzivatel;
	 private String utvar;
	 private Date datumPrideleni;
	 private Long id;
	 private String statusOznaceni;
	 private String statusNazev;
	 private String puvodniStatusOznaceni;
	 private String puvodniStatusNazev;
	 private String popis;
	 /**
	  * Starts false and the constructor never sets it, so only setStandard can make it anything
	  * else.
	  */
	 private Boolean standard = false;
	
	 public ReportSaInventuraDetailRowDTO(SaInventuraDetail d) {
		 // When d.getJdoItem() is missing, both utvar and uzivatel become ""; utvar also when the
		 // item has no parent unit.
		 utvar = d.getJdoItem()!=null&&d.getJdoItem().getJdoItem()!=null?d.getJdoItem().getJdoItem().getOznaceni():"";
		 username = d.getUsername();
		 uzivatel = d.getJdoItem()!=null?d.getJdoItem().getPopis():"";
		 nazevRole = d.getNazevRole();
		 datumPrideleni = d.getDatumPrideleni();
		 id = d.getId();
		 // With no status, both statusNazev and statusOznaceni become "". A missing previous
		 // status is handled differently below and leaves its fields null.
		 statusNazev = d.getSaInventuraStatus()!=null?d.getSaInventuraStatus().getNazev():"";
		 statusOznaceni = d.getSaInventuraStatus()!=null?d.getSaInventuraStatus().getOznaceni():"";
		 popis = d.getPopis();
 		 // Without a previous status, puvodniStatusOznaceni and puvodniStatusNazev stay null, and
 		 // getPuvodniStatusZnamenko then returns "".
 		 if(d.getPuvodniStatus()!=null) {
 			puvodniStatusOznaceni = d.getPuvodniStatus().getOznaceni();
 			puvodniStatusNazev = d.getPuvodniStatus().getNazev();
			 }
	 }
	 
	public String getNazevRole() {
		return nazevRole;
	}
	public void setNazevRole(String nazevRole) {
		this.nazevRole = nazevRole;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUzivatel() {
		return uzivatel;
	}
	public void setUzivatel(String uzivatel) {
		this.uzivatel = uzivatel;
	}
	public String getUtvar() {
		return utvar;
	}
	public void setUtvar(String utvar) {
		this.utvar = utvar;
	}
	public Date getDatumPrideleni() {
		return datumPrideleni;
	}
	public void setDatumPrideleni(Date datumPrideleni) {
		this.datumPrideleni = datumPrideleni;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getStatusOznaceni() {
		return statusOznaceni;
	}
	public void setStatusOznaceni(String statusOznaceni) {
		this.statusOznaceni = statusOznaceni;
	}
	public String getStatusNazev() {
		return statusNazev;
	}
	public void setStatusNazev(String statusNazev) {
		this.statusNazev = statusNazev;
	}
	public String getPopis() {
		return popis;
	}
	public void setPopis(String popis) {
		this.popis = popis;
	}

	public Boolean getStandard() {
		return standard;
	}

	public void setStandard(Boolean standard) {
		this.standard = standard;
	}

	public String getPuvodniStatusOznaceni() {
		return puvodniStatusOznaceni;
	}

	public void setPuvodniStatusOznaceni(String puvodniStatusOznaceni) {
		this.puvodniStatusOznaceni = puvodniStatusOznaceni;
	}

	public String getPuvodniStatusNazev() {
		return puvodniStatusNazev;
	}
	
	/**
	 * Maps the previous status code to a sign: "ADD" gives "+", "DEL" gives "-", and any other
	 * code, null, empty or blank value gives "". Matching is exact and case-sensitive, so "add"
	 * also yields "".
	 */
	public String getPuvodniStatusZnamenko() {
		// hasText rejects null and blank values first, so the equals calls below never run on
		// null.
		if (StringUtils.hasText(getPuvodniStatusOznaceni())) {
			if (getPuvodniStatusOznaceni().equals("ADD"))
				return "+";
			if (getPuvodniStatusOznaceni().equals("DEL"))
				return "-";
		}
		return "";
	}

	public void setPuvodniStatusNazev(String puvodniStatusNazev) {
		this.puvodniStatusNazev = puvodniStatusNazev;
	}

}
