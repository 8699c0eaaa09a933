/*
 * Plain value holder with paired getters and setters and no logic of its own; each getter returns
 * exactly what its setter last stored, and every field starts as null. The wrapper types let
 * absent values stay null instead of defaulting to zero.
 */
package cz.dalrotia.dorsavo.s3.common.entity.view;

import java.util.Date;

public class EvUserNadstandardV {
	private String name;
	private Long id;
	private String request;
	private Long itemid;
	private String poznamka;
	/**
	 * Integer here, so an amount above Integer.MAX_VALUE cannot be held, unlike the Long amount in
	 * EvItemsV.
	 */
	private Integer amount;
	private String kdos;
	private Date kdys;
	private Long userjid;
	private String username;
	private String uzivatel;

	/**
	 * These three fields carry the unit data beside the user data above; nothing here keeps the
	 * two groups consistent, so callers set both.
	 */
	private Long utvarjid;
	private String utvar;
	private String utvarname;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getRequest() {
		return request;
	}
	public void setRequest(String request) {
		this.request = request;
	}
	public Long getItemid() {
		return itemid;
	}
	public void setItemid(Long itemid) {
		this.itemid = itemid;
	}
	public String getPoznamka() {
		return poznamka;
	}
	public void setPoznamka(String poznamka) {
		this.poznamka = poznamka;
	}
	public Integer getAmount() {
		return amount;
	}
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
	public String getKdos() {
		return kdos;
	}
	public void setKdos(String kdos) {
		this.kdos = kdos;
	}
	public Date getKdys() {
		return kdys;
	}
	public void setKdys(Date kdys) {
		this.kdys = kdys;
	}
	public Long getUserjid() {
		return userjid;
	}
	public void setUserjid(Long userjid) {
		this.userjid = userjid;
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

	public Long getUtvarjid() {
		return utvarjid;
	}

	public void setUtvarjid(Long utvarjid) {
		this.utvarjid = utvarjid;
	}

	public String getUtvar() {
		return utvar;
	}

	public void setUtvar(String utvar) {
		this.utvar = utvar;
	}

	public String getUtvarname() {
		return utvarname;
	}

	public void setUtvarname(String utvarname) {
		this.utvarname = utvarname;
	}
}
