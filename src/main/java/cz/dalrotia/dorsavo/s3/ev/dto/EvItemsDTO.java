/*
 * Mutable bean carrying one item's data: scalar fields with getters and setters, child collections
 * of licence registry, licence invoice, version and OS DTOs, an attachment list and an uploaded
 * MultipartFile. The collection fields start empty. An extra overload of setEvItemsVerzeDTOSet
 * fills the version list from a map instead of replacing it. Several fields are public and also
 * have accessors, so they can be read or written either way.
 */
package cz.dalrotia.dorsavo.s3.ev.dto;

import cz.dalrotia.dorsavo.s3.data.dto.PrilohaDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.web.multipart.MultipartFile;

public class EvItemsDTO 
{
	private Long id;
	private Long idTyp;
	private Long idDruh;
	private String typNazev;
	private String druhNazev;
	private String vlastnictviNazev;
	private String name;
	/**
	 * price and cenaExt are boxed Floats and may be null, so code that unboxes them needs a null
	 * check first.
	 */
	private Float price;
	private Integer life;
	private String note;
	private String zosoba;
	private String norma;
	private Date zruseno;
	private Float cenaExt;
	private String verze;
	private String licPolitika; 
	private Integer limita;
	private String schvalovatel;
	
	/**
	 * A Spring MultipartFile, so an upload from a multipart form can bind into this DTO together
	 * with the other fields.
	 */
	private MultipartFile file;
	
	/**
	 * Each collection field starts as an empty instance, so a new DTO returns non-null collections
	 * until a setter replaces one. The setters store the given reference itself, without copying.
	 */
	private List<PrilohaDTO> prilohy = new ArrayList<PrilohaDTO>(0);
	/**
	 * HashSet relies on the element's equals and hashCode. EvLicFakturyDTO, shown below, overrides
	 * neither, so two invoice DTOs with equal field values are both kept.
	 */
	private Set<EvLicRegistryDTO> evLicRegistrieDTOSet = new HashSet<EvLicRegistryDTO>(0);
	private Set<EvLicFakturyDTO> evLicFakturyDTOSet = new HashSet<EvLicFakturyDTO>(0);
	/**
	 * Despite the Set suffix this is a List, so duplicates are kept and insertion order is
	 * preserved.
	 */
	private List<EvItemsVerzeDTO> evItemsVerzeDTOSet = new ArrayList<>(0);
	
	private List<EvItemOSDTO> evItemOSDTOList = new ArrayList<>(0);
	private List<EvOperacniSystemDTO> evOperacniSystemyList = new ArrayList<>(0);
	/**
	 * A primitive boolean, so it reads false until set and can never be null, unlike the boxed
	 * counters below.
	 */
	private boolean standardniSoftware = false;

	
	/**
	 * Boxed counters with no default; each stays null until its setter is called.
	 */
	private Integer nakoupeno;
	private Integer namereno;
	private Integer statis;
	private Integer pujcovneInt;
	
	private String vlozil;
	private Date vlozeno;
	private String zmenil;
	private Date zmeneno;
	/**
	 * narok and the fields from kaprUrl to saSluzba are public yet also have getters and setters,
	 * so callers may reach them either directly or as bean properties.
	 */
	public String narok;
	
	public String kaprUrl;
	public String popis;
	public Long saAplikaceId;
	public Long saSluzbaId;
	public String saAplikace;
	public String saSluzba;
	
	private String oprava;
	private String dodani;
	
	
	public String getVlastnictviNazev() {
		return vlastnictviNazev;
	}
	public void setVlastnictviNazev(String vlastnictviNazev) {
		this.vlastnictviNazev = vlastnictviNazev;
	}
	public String getZosoba() {
		return zosoba;
	}
	public void setZosoba(String zosoba) {
		this.zosoba = zosoba;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getIdTyp() {
		return idTyp;
	}
	public void setIdTyp(Long idTyp) {
		this.idTyp = idTyp;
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
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getNorma() {
		return norma;
	}
	public void setNorma(String norma) {
		this.norma = norma;
	}
	public Date getZruseno() {
		return zruseno;
	}
	public void setZruseno(Date zruseno) {
		this.zruseno = zruseno;
	}
	public Float getCenaExt() {
		return cenaExt;
	}
	public void setCenaExt(Float cenaExt) {
		this.cenaExt = cenaExt;
	}
	public String getVerze() {
		return verze;
	}
	public void setVerze(String verze) {
		this.verze = verze;
	}
	public String getLicPolitika() {
		return licPolitika;
	}
	public void setLicPolitika(String licPolitika) {
		this.licPolitika = licPolitika;
	}
	public Integer getLimita() {
		return limita;
	}
	public void setLimita(Integer limita) {
		this.limita = limita;
	}
	public String getTypNazev() {
		return typNazev;
	}
	public void setTypNazev(String typNazev) {
		this.typNazev = typNazev;
	}
	public Set<EvLicRegistryDTO> getEvLicRegistrieDTOSet() {
		return evLicRegistrieDTOSet;
	}
	public void setEvLicRegistrieDTOSet(Set<EvLicRegistryDTO> evLicRegistrieDTOSet) {
		this.evLicRegistrieDTOSet = evLicRegistrieDTOSet;
	}

	public Set<EvLicFakturyDTO> getEvLicFakturyDTOSet() {
		return evLicFakturyDTOSet;
	}
	public void setEvLicFakturyDTOSet(Set<EvLicFakturyDTO> evLicFakturyDTOSet) {
		this.evLicFakturyDTOSet = evLicFakturyDTOSet;
	}
	public Integer getNakoupeno() {
		return nakoupeno;
	}
	public void setNakoupeno(Integer nakoupeno) {
		this.nakoupeno = nakoupeno;
	}
	public Integer getNamereno() {
		return namereno;
	}
	public void setNamereno(Integer namereno) {
		this.namereno = namereno;
	}
	public Integer getStatis() {
		return statis;
	}
	public void setStatis(Integer statis) {
		this.statis = statis;
	}

	public List<EvItemsVerzeDTO> getEvItemsVerzeDTOSet()
	{
		return evItemsVerzeDTOSet;
	}
	public void setEvItemsVerzeDTOSet(List<EvItemsVerzeDTO> evItemsVerzeDTOSet)
	{
		this.evItemsVerzeDTOSet = evItemsVerzeDTOSet;
	}
	/**
	 * Unlike the List overload, this one ignores the keys and appends the map's values to the
	 * current list rather than replacing it. Calling it twice adds each value twice, and the order
	 * follows HashMap iteration, which is unspecified.
	 */
	public void setEvItemsVerzeDTOSet(HashMap<String, EvItemsVerzeDTO> verze)
	{
		for (EvItemsVerzeDTO item : verze.values())
		{
			evItemsVerzeDTOSet.add(item);
		}
	}

	public List<PrilohaDTO> getPrilohy() {
		return prilohy;
	}
	public void setPrilohy(List<PrilohaDTO> prilohy) {
		this.prilohy = prilohy;
	}
	public MultipartFile getFile() {
		return file;
	}
	public void setFile(MultipartFile file) {
		this.file = file;
	}
	public void setIdDruh(Long idDruh) {
		this.idDruh = idDruh;
	}
	public Long getIdDruh() {
		return idDruh;
	}
	public String getDruhNazev() {
		return druhNazev;
	}
	public void setDruhNazev(String druhNazev) {
		this.druhNazev = druhNazev;
	}
	public Integer getPujcovneInt() {
		return pujcovneInt;
	}
	public void setPujcovneInt(Integer pujcovneInt) {
		this.pujcovneInt = pujcovneInt;
	}
	public String getVlozil() {
		return vlozil;
	}
	public void setVlozil(String vlozil) {
		this.vlozil = vlozil;
	}
	public Date getVlozeno() {
		return vlozeno;
	}
	public void setVlozeno(Date vlozeno) {
		this.vlozeno = vlozeno;
	}
	public String getZmenil() {
		return zmenil;
	}
	public void setZmenil(String zmenil) {
		this.zmenil = zmenil;
	}
	public Date getZmeneno() {
		return zmeneno;
	}
	public void setZmeneno(Date zmeneno) {
		this.zmeneno = zmeneno;
	}
	public String getSchvalovatel() {
		return schvalovatel;
	}
	public void setSchvalovatel(String schvalovatel) {
		this.schvalovatel = schvalovatel;
	}
	public String getNarok() {
		return narok;
	}
	public void setNarok(String narok) {
		this.narok = narok;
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
	public String getSaAplikace() {
		return saAplikace;
	}
	public void setSaAplikace(String saAplikace) {
		this.saAplikace = saAplikace;
	}
	public String getSaSluzba() {
		return saSluzba;
	}
	public void setSaSluzba(String saSluzba) {
		this.saSluzba = saSluzba;
	}
	public List<EvItemOSDTO> getEvItemOSDTOList() {
        return evItemOSDTOList;
    }
    public void setEvItemOSDTOList(List<EvItemOSDTO> evItemOSDTOList) {
        this.evItemOSDTOList = evItemOSDTOList;
    }
    public List<EvOperacniSystemDTO> getEvOperacniSystemyList() {
        return evOperacniSystemyList;
    }
    public void setEvOperacniSystemyList(List<EvOperacniSystemDTO> evOperacniSystemyList) {
        this.evOperacniSystemyList = evOperacniSystemyList;
    }
    public boolean isStandardniSoftware() {
        return standardniSoftware;
    }
    public void setStandardniSoftware(boolean standardniSoftware) {
        this.standardniSoftware = standardniSoftware;
    }
	public Long getSaAplikaceId() {
		return saAplikaceId;
	}
	public void setSaAplikaceId(Long saAplikaceId) {
		this.saAplikaceId = saAplikaceId;
	}
	public Long getSaSluzbaId() {
		return saSluzbaId;
	}
	public void setSaSluzbaId(Long saSluzbaId) {
		this.saSluzbaId = saSluzbaId;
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
}
