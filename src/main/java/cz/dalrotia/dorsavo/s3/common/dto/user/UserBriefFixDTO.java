/*
 * Holds one summary row of a fixed item for a user: type name and id, item name and id, unit price
 * itemcena, count, price, months, a validity end date and text fields. Uppercase setters such as
 * setTYPNAZEV fill the same fields as the camel-case ones, so a mapper matching setter names to
 * uppercase aliases and one using camel-case names both work. getCenaPrepoctena derives a price
 * from itemcena, scaled by pujcovne when a validity end and pujcovne are both present.
 */
package cz.dalrotia.dorsavo.s3.common.dto.user;

import java.math.BigDecimal;
import java.util.Date;

public class UserBriefFixDTO {
	private String typnazev;
	private Long typid;
	private String itemname;
	private Long itemid;
	private Float itemcena;
	private Integer mesicu;
	private Integer pocet;
	private Double cena;
	private Date platnostDo;
	private String oznaceni;
	private String popis;
	private String identifikace;
	private String alias;
	private String request;
	private BigDecimal pujcovne;

	public UserBriefFixDTO() {
	}

	/**
	 * Same effect as setTypnazev; the uppercase name only changes which property name a
	 * name-matching mapper will find.
	 */
	public void setTYPNAZEV(String typnazev) {
		this.typnazev = typnazev;
	}

	public void setTYPID(Long typid) {
		this.typid = typid;
	}

	public void setITEMNAME(String itemname) {
		this.itemname = itemname;
	}

	public void setPOCET(Integer pocet) {
		this.pocet = pocet;
	}

	public void setCENA(Double cena) {
		this.cena = cena;
	}

	public void setITEMID(Long itemid) {
		this.itemid = itemid;
	}

	public void setITEMCENA(Float itemcena) {
		this.itemcena = itemcena;
	}

	public void setMESICU(Integer mesicu) {
		this.mesicu = mesicu;
	}

	public String getTypnazev() {
		return this.typnazev;
	}

	public void setTypnazev(String typnazev) {
		this.typnazev = typnazev;
	}

	public Long getTypid() {
		return this.typid;
	}

	public void setTypid(Long typid) {
		this.typid = typid;
	}

	public String getItemname() {
		return this.itemname;
	}

	public void setItemname(String itemname) {
		this.itemname = itemname;
	}

	public Integer getPocet() {
		return this.pocet;
	}

	/**
	 * Taking Number rather than Long also lets Integer or BigDecimal values through; intValue
	 * drops any fraction and wraps past Integer.MAX_VALUE.
	 */
	public void setPocet(Number pocet) {
		// Filled by aliasToBean from sum(amount), which Hibernate returns as Long.
		this.pocet = pocet == null ? null : pocet.intValue();
	}

	public Double getCena() {
		return this.cena;
	}

	public void setCena(Double cena) {
		this.cena = cena;
	}

	public Long getItemid() {
		return this.itemid;
	}

	public void setItemid(Long itemid) {
		this.itemid = itemid;
	}

	public Float getItemcena() {
		return this.itemcena;
	}

	public void setItemcena(Float itemcena) {
		this.itemcena = itemcena;
	}

	public Integer getMesicu() {
		return this.mesicu;
	}

	public void setMesicu(Integer mesicu) {
		this.mesicu = mesicu;
	}

	public Date getPlatnostDo() {
		return platnostDo;
	}

	public void setPlatnostDo(Date platnostDo) {
		this.platnostDo = platnostDo;
	}

	public String getOznaceni() {
		return oznaceni;
	}

	public void setOznaceni(String oznaceni) {
		this.oznaceni = oznaceni;
	}

	public String getPopis() {
		return popis;
	}

	public void setPopis(String popis) {
		this.popis = popis;
	}

	public String getIdentifikace() {
		return identifikace;
	}

	public void setIdentifikace(String identifikace) {
		this.identifikace = identifikace;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public BigDecimal getPujcovne() {
		return pujcovne;
	}

	public void setPujcovne(BigDecimal pujcovne) {
		this.pujcovne = pujcovne;
	}

	/**
	 * Returns itemcena as a BigDecimal, multiplied by pujcovne only when platnostDo and pujcovne
	 * are both non-null. Going through Float.toString keeps the decimal the float prints, e.g.
	 * 12.3f becomes 12.3 rather than a long binary expansion; with pujcovne 2 the result is 24.6.
	 * A null itemcena throws NullPointerException in either branch.
	 */
	public BigDecimal getCenaPrepoctena() {
		if (getPlatnostDo() != null && getPujcovne() != null)
			return (getPujcovne().multiply(new BigDecimal(Float.toString(getItemcena().floatValue()))));
		else
			return new BigDecimal(Float.toString(getItemcena().floatValue()));
	}

	@Override
	public String toString() {
		// Only the type, item, count and price fields appear; dates, prices and text fields are
		// left out.
		return String.format("UserBriefFixDTO [typnazev=%s,typid=%s,itemname=%s,itemid=%s,pocet=%s,cena=%s]", typnazev, typid, itemname, itemid, pocet, cena);
	}
}
