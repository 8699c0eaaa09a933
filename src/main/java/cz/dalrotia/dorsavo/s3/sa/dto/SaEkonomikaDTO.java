/*
 * Bean holding one economics record as groups of arrays that share a prefix (zakazka, majetek,
 * cr), plus single values and two lists. Setters keep the caller's array or list and getters hand
 * back that same object, with no copying, so a change through either side changes the bean.
 * Nothing here checks that arrays within a group have equal length or that any are non-null. Code
 * that walks a group by a shared index must check lengths itself. Wrapper element types let any
 * slot be null.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaNakladyTypy;

import java.util.List;

public class SaEkonomikaDTO {

    private Long id;

    private Long saAplikaceId;

    /**
     * The zakazka arrays are separate fields. Index i refers to the same entry only if the filler
     * keeps them aligned, for example by giving all seven arrays length 3.
     */
    private Long[] zakazkaId;

    private String[] zakazkaInhw;

    private String[] zakazkaInsw;

    private String[] zakazkaInv;

    private String[] zakazkaPn;

    private String[] zakazkaNazev;

    private String[] zakazkaAKey;

    /**
     * Same alignment rule for the three majetek arrays.
     */
    private Long[] majetekId;

    private String[] majetekIm;

    private String[] majetekPoznamka;

    private String smlouva;

    private String poznamka;

    /**
     * A single year as Short, distinct from the list in rokys and from the two-dimensional roky.
     */
    private Short rok;

    /**
     * Jagged array: each inner row may have its own length or be null, and no dimension is tied to
     * rokys or rok here.
     */
    private Double[][] roky;

    private Long[] nakladId;

    /**
     * Five cr arrays, cr names through cr kalkulace, that likewise stay aligned only by
     * convention. crpocet and crRoleId are Long while crcena is Double.
     */
    private String[] crnazev;

    private Long[] crpocet;

    private Long[] crRoleId;

    private Double[] crcena;

    private String[] crkalkulace;

    // Pole let pro které lze zadávat úhrady
    private List<Short> rokys;

    /**
     * List of cost-type entities, stored by reference like the arrays.
     */
    private List<SaEkonomikaNakladyTypy> naklady;

    /**
     * Declaring the id constructor removes Java's implicit no-argument one, so this explicit
     * constructor is what still allows new SaEkonomikaDTO() with every field null.
     */
    public SaEkonomikaDTO() {
    }

    public Long[] getCrRoleId() {
        return crRoleId;
    }

    public void setCrRoleId(Long[] crRoleId) {
        this.crRoleId = crRoleId;
    }

    public String[] getCrnazev() {
        return crnazev;
    }

    public void setCrnazev(String[] crnazev) {
        this.crnazev = crnazev;
    }

    public Long[] getCrpocet() {
        return crpocet;
    }

    public void setCrpocet(Long[] crpocet) {
        this.crpocet = crpocet;
    }

    public Double[] getCrcena() {
        return crcena;
    }

    public void setCrcena(Double[] crcena) {
        this.crcena = crcena;
    }

    public String[] getCrkalkulace() {
        return crkalkulace;
    }

    public void setCrkalkulace(String[] crkalkulace) {
        this.crkalkulace = crkalkulace;
    }

    /**
     * Sets only id and leaves every array and list null.
     */
    public SaEkonomikaDTO(Long id) {
        this.id = id;
    }

    public Long[] getNakladId() {
        return nakladId;
    }

    public void setNakladId(Long[] nakladId) {
        this.nakladId = nakladId;
    }

    /**
     * Returns the stored list itself, so adding years through it alters the bean.
     */
    public List<Short> getRokys() {
        return rokys;
    }

    public void setRokys(List<Short> rokys) {
        this.rokys = rokys;
    }

    public List<SaEkonomikaNakladyTypy> getNaklady() {
        return naklady;
    }

    public void setNaklady(List<SaEkonomikaNakladyTypy> naklady) {
        this.naklady = naklady;
    }

    public Double[][] getRoky() {
        return roky;
    }

    public void setRoky(Double[][] roky) {
        this.roky = roky;
    }

    public Short getRok() {
        return rok;
    }

    public void setRok(Short rok) {
        this.rok = rok;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSaAplikaceId() {
        return saAplikaceId;
    }

    public void setSaAplikaceId(Long saAplikaceId) {
        this.saAplikaceId = saAplikaceId;
    }

    public String[] getZakazkaInhw() {
        return zakazkaInhw;
    }

    public void setZakazkaInhw(String[] zakazkaInhw) {
        this.zakazkaInhw = zakazkaInhw;
    }

    public Long[] getZakazkaId() {
        return zakazkaId;
    }

    public void setZakazkaId(Long[] zakazkaId) {
        this.zakazkaId = zakazkaId;
    }

    public String[] getZakazkaInsw() {
        return zakazkaInsw;
    }

    public void setZakazkaInsw(String[] zakazkaInsw) {
        this.zakazkaInsw = zakazkaInsw;
    }

    public String[] getZakazkaInv() {
        return zakazkaInv;
    }

    public void setZakazkaInv(String[] zakazkaInv) {
        this.zakazkaInv = zakazkaInv;
    }

    public String[] getZakazkaPn() {
        return zakazkaPn;
    }

    public void setZakazkaPn(String[] zakazkaPn) {
        this.zakazkaPn = zakazkaPn;
    }

    public String[] getZakazkaNazev() {
        return zakazkaNazev;
    }

    public void setZakazkaNazev(String[] zakazkaNazev) {
        this.zakazkaNazev = zakazkaNazev;
    }

    public String[] getZakazkaAKey() {
        return zakazkaAKey;
    }

    public void setZakazkaAKey(String[] zakazkaAKey) {
        this.zakazkaAKey = zakazkaAKey;
    }

    public String getSmlouva() {
        return smlouva;
    }

    public void setSmlouva(String smlouva) {
        this.smlouva = smlouva;
    }

    public String getPoznamka() {
        return poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    public Long[] getMajetekId() {
        return majetekId;
    }

    public void setMajetekId(Long[] majetekId) {
        this.majetekId = majetekId;
    }

    public String[] getMajetekIm() {
        return majetekIm;
    }

    public void setMajetekIm(String[] majetekIm) {
        this.majetekIm = majetekIm;
    }

    public String[] getMajetekPoznamka() {
        return majetekPoznamka;
    }

    public void setMajetekPoznamka(String[] majetekPoznamka) {
        this.majetekPoznamka = majetekPoznamka;
    }

}
