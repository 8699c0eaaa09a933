/*
 * Carries one row of item data with no persistence annotations, so it is filled only through its
 * setters by whatever code reads the rows. Most members just store and return a value. A few
 * getters derive output: a shortened note, a computation text built from a resource pattern, and a
 * recalculated price that switches on platnostDo and pujcovne. The upper-case setters such as
 * setID and setNAME write the same fields as their camel-case twins, so either spelling fills the
 * object.
 */
package cz.dalrotia.dorsavo.s3.common.entity.view;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Date;

public class EvItemsV {

	private Long id;
    private  String name;
    private  String typNazev;
    private  String druhNazev;
    private  Float price;
    private  Integer life;
    private  Long amount;
    private  Double celkem;
    private  Double mesic;
    private  String norma;
    private  String note;
    private  String licPolitika;
	private  String schvalovatel;
	private  Date platnostDo;
	private  BigDecimal pujcovne;
	/**
	 * Primitive boolean, so it reads false until set and can never be null, unlike the
	 * wrapper-typed fields.
	 */
	private  boolean pridelenoUzivateli;
	private  String kaprUrl;
	private  String popis;
	private  String narok;
	private  String oprava;
	private  String dodani;
	private  String utvar;
	private  String uzivatel;
	private  String username;
	private String identifikace;
	private String alias;
	private String requestId;

	private String kdoSchvalil;
	private String kdoSchvalil2;

	public String getDruhNazev() {
		return druhNazev;
	}

	public void setDruhNazev(String druhNazev) {
		this.druhNazev = druhNazev;
	}

	public String getTypNazev() {
		return typNazev;
	}

	public void setTypNazev(String typNazev) {
		this.typNazev = typNazev;
	}

	/**
	 * The upper-case setters down to setNORMA duplicate setId, setName, setPrice, setLife,
	 * setAmount, setCelkem, setMesic and setNorma; each writes the same field as its twin, so
	 * whichever is called last wins.
	 */
	public void setID(Long id) {
		this.id = id;
	}
    
    public void setNAME(String name) {
		this.name = name;
	}
    
    public void setPRICE(Float price) {
		this.price = price;
	}
    
    public void setLIFE(Integer life) {
		this.life = life;
	}
    
    public void setAMOUNT(Long amount) {
		this.amount = amount;
	}
    
    public void setCELKEM(Double celkem) {
		this.celkem = celkem;
	}
    
    public void setMESIC(Double mesic) {
		this.mesic = mesic;
	}
    
    public void setNORMA(String norma) {
		this.norma = norma;
	}
    
    
    public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Float getPrice() {
		return price;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public Integer getLife() {
		return life;
	}

	public void setLife(Integer life) {
		this.life = life;
	}

	public Long getAmount() {
		return amount;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public Double getCelkem() {
		return celkem;
	}

	public void setCelkem(Double celkem) {
		this.celkem = celkem;
	}

	public Double getMesic() {
		return mesic;
	}

	public void setMesic(Double mesic) {
		this.mesic = mesic;
	}

	public String getNorma() {
		return norma;
	}

	public void setNorma(String norma) {
		this.norma = norma;
	}

	public String getNote() {
		return note;
	}

	public String getLicPolitika() {
		return licPolitika;
	}

	public void setLicPolitika(String licPolitika) {
		this.licPolitika = licPolitika;
	}

	/**
	 * Passes note and a limit of 25 to StringsUtils.cutToLengthWithDots; how a null note is
	 * handled is left to that method.
	 */
	public String getNoteShort() {
		return StringsUtils.cutToLengthWithDots(note, 25);
	}

	public boolean isPridelenoUzivateli() {
		return pridelenoUzivateli;
	}

	public void setPridelenoUzivateli(boolean pridelenoUzivateli) {
		this.pridelenoUzivateli = pridelenoUzivateli;
	}

	public String getSchvalovatel() {
		return schvalovatel;
	}

	public void setSchvalovatel(String schvalovatel) {
		this.schvalovatel = schvalovatel;
	}



	/**
	 * Looks up the pattern under key user.resources.table.compute and fills its placeholders 0, 1
	 * and 2 with price, amount and life in that order; MessageFormat writes a null argument as the
	 * text null and formats numbers for the default locale.
	 */
	public String getCompute() {
		return MessageFormat.format(PropertiesFactory.getText("user.resources.table.compute"), getPrice(), getAmount(), getLife());
	}

	public void setNote(String note) {
		this.note = note;
	}

	public Date getPlatnostDo() {
		return platnostDo;
	}

	public void setPlatnostDo(Date platnostDo) {
		this.platnostDo = platnostDo;
	}

	public BigDecimal getPujcovne() {
		return pujcovne;
	}

	public void setPujcovne(BigDecimal pujcovne) {
		this.pujcovne = pujcovne;
	}

	public String getKaprUrl() {
		return kaprUrl;
	}

	public void setKaprUrl(String kaprUrl) {
		this.kaprUrl = kaprUrl;
	}

	public String getPopis() {
		return popis;
	}

	public void setPopis(String popis) {
		this.popis = popis;
	}

	/**
	 * Multiplies pujcovne by celkem only when both platnostDo and pujcovne are set, otherwise
	 * returns celkem alone: pujcovne 2.5 with celkem 4.0 gives 10.00, while a null platnostDo
	 * gives 4.0 whatever pujcovne holds. celkem is unboxed in both branches, so it must be
	 * non-null.
	 */
	public BigDecimal getCenaPrepoctena() {
		if (getPlatnostDo() != null && getPujcovne() != null) {
			// BigDecimal.valueOf(double) goes through the double's decimal text, so 4.0 has scale
			// 1 and the product's scale is the sum of both operands' scales.
			return getPujcovne().multiply(BigDecimal.valueOf(getCelkem()));
		}
		return BigDecimal.valueOf(getCelkem());
	}

	public String getNarok() {
		return narok;
	}

	public void setNarok(String narok) {
		this.narok = narok;
	}

	public String getOprava() {
		return oprava;
	}

	public void setOprava(String oprava) {
		this.oprava = oprava;
	}

	public String getDodani() {
		return dodani;
	}

	public void setDodani(String dodani) {
		this.dodani = dodani;
	}

	public String getUtvar() {
		return utvar;
	}

	public void setUtvar(String utvar) {
		this.utvar = utvar;
	}

	public String getUzivatel() {
		return uzivatel;
	}

	public void setUzivatel(String uzivatel) {
		this.uzivatel = uzivatel;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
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

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getKdoSchvalil() {
		return kdoSchvalil;
	}

	public void setKdoSchvalil(String kdoSchvalil) {
		this.kdoSchvalil = kdoSchvalil;
	}

	public String getKdoSchvalil2() {
		return kdoSchvalil2;
	}

	public void setKdoSchvalil2(String kdoSchvalil2) {
		this.kdoSchvalil2 = kdoSchvalil2;
	}
}
