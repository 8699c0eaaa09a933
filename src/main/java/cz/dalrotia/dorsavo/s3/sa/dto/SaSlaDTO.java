/*
 * Holds one SLA as flat bean properties: primitive boolean flags, free-text and code String
 * values, two Double figures and a few bare ids, each with one getter and one setter and no logic
 * between them. Values enter only through setters and leave only through getters, so the accessor
 * names and types alone decide what bean copying moves. Nothing is validated, derived or kept in
 * step here, and no field depends on another, so setters may be called in any order.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

/**
 * Form and print model of one SLA. Properties carry the SaSla names, so BeanUtils.copyProperties
 * moves them to and from the entity; the audit fields are left out, so a copy never overwrites
 * them.
 */
public class SaSlaDTO {
    /**
     * Copied like every other property, so a null id here overwrites the id of a target that has
     * one; BeanUtils.copyProperties copies null values too unless the name is passed in its ignore
     * list.
     */
    private Long id;
    /**
     * A bare id, not a loaded object; a copy carries it only if the other side has a property of
     * the same name and an assignable type, and skips it silently otherwise.
     */
    private Long saAplikaceId;
    /**
     * Another bare id, copied under the same rule of matching name and type as saAplikaceId.
     */
    private Long depoId;
    /**
     * Primitive flags start false, so a DTO that was never filled reads as not shared and every
     * other flag as off; there is no unset state distinct from false.
     */
    private boolean spolecna;
    // Název aplikace, od které je společné SLA převzato
    private String spolecnaSluzba;
    /**
     * Each flag has an is-getter; JavaBeans introspection accepts the is prefix only for primitive
     * boolean, so turning a flag into Boolean without renaming its getter to get would drop it
     * from bean copying.
     */
    private boolean docProvoz;
    /**
     * A text field next to a flag is kept whatever the flag says; clearing docProvoz leaves this
     * text in place, and nothing here ties the two together.
     */
    private String docProvozText;
    private boolean docUzivatelska;
    private String docUzivatelskaText;
    private boolean docHd;
    /**
     * Unlike docHd, ctrlKatHd is a String; copyProperties matches on name and assignable type, so
     * if the other side holds a different type under this name the value is skipped, not
     * converted.
     */
    private String ctrlKatHd;
    private String ctrlKatHdText;
    private String ctrlZalozeniUzivatele;
    private String ctrlOdezvaProblem;
    private boolean ctrlDen;
    /**
     * Stored as free text; nothing here parses or checks the period.
     */
    private String ctrlDenPerioda;
    private String ctrlDenText;
    private boolean ctrlMetodik;
    private String ctrlMetodikText;
    private boolean ctrlItadmin;
    private String ctrlItadminText;
    private boolean crtHavarijniPlan;
    private String crtHavarijniPlanText;
    private boolean crtEvidenceVypadku;
    private boolean crtObnova;
    private String crtObnovaText;
    /**
     * A String like ctrlKatHd, not a flag, so an empty value is null or empty text rather than
     * false; the paired monReportText is kept independently.
     */
    private String monReport;
    private String monReportText;
    /**
     * Three fixed name and text slots rather than a list; a fourth needs its own pair of fields
     * and accessors, and unused slots simply stay null.
     */
    private String monPchodJmeno1;
    private String monPchodText1;
    private String monPchodJmeno2;
    private String monPchodText2;
    private String monPchodJmeno3;
    private String monPchodText3;
    /**
     * Double wrappers, so null (never filled) stays distinct from 0.0; unboxing a null into a
     * double, as arithmetic or a double parameter does, throws NullPointerException.
     */
    private Double dostupnostVypadky;
    private Double dostupnostOdstavky;
    /**
     * The zch, eco and tec groups hold only Strings, so none of them has a default; each reads
     * null until set.
     */
    private String zchPohotovost;
    private String zchPohotovostText;
    private String zchUzivatelCas;
    private String zchUzivatelOmezeni;
    private String ecoSledovaniNakladu;
    private String ecoSledovaniNakladuText;
    private String ecoPlanRozvoje;
    private String ecoPlanRozvojeText;
    private String tecZajisteniChodu;
    private String tecZajisteniDat;
    private String tecDuvernostDat;
    private boolean sdPristup;
    /**
     * Free text with no length or content check in this class; a null here overwrites a note on
     * the target during a copy.
     */
    private String poznamka;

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

    public Long getDepoId() {
        return depoId;
    }

    public void setDepoId(Long depoId) {
        this.depoId = depoId;
    }

    /**
     * Returns only the stored flag; nothing keeps spolecnaSluzba in step with it, so a false flag
     * may still come with an application name set earlier.
     */
    public boolean isSpolecna() {
        return spolecna;
    }

    public void setSpolecna(boolean spolecna) {
        this.spolecna = spolecna;
    }

    public String getSpolecnaSluzba() {
        return spolecnaSluzba;
    }

    public void setSpolecnaSluzba(String spolecnaSluzba) {
        this.spolecnaSluzba = spolecnaSluzba;
    }

    public boolean isDocProvoz() {
        return docProvoz;
    }

    public void setDocProvoz(boolean docProvoz) {
        this.docProvoz = docProvoz;
    }

    public String getDocProvozText() {
        return docProvozText;
    }

    public void setDocProvozText(String docProvozText) {
        this.docProvozText = docProvozText;
    }

    public boolean isDocUzivatelska() {
        return docUzivatelska;
    }

    public void setDocUzivatelska(boolean docUzivatelska) {
        this.docUzivatelska = docUzivatelska;
    }

    public String getDocUzivatelskaText() {
        return docUzivatelskaText;
    }

    public void setDocUzivatelskaText(String docUzivatelskaText) {
        this.docUzivatelskaText = docUzivatelskaText;
    }

    public boolean isDocHd() {
        return docHd;
    }

    public void setDocHd(boolean docHd) {
        this.docHd = docHd;
    }

    public String getCtrlKatHd() {
        return ctrlKatHd;
    }

    public void setCtrlKatHd(String ctrlKatHd) {
        this.ctrlKatHd = ctrlKatHd;
    }

    public String getCtrlKatHdText() {
        return ctrlKatHdText;
    }

    public void setCtrlKatHdText(String ctrlKatHdText) {
        this.ctrlKatHdText = ctrlKatHdText;
    }

    public String getCtrlZalozeniUzivatele() {
        return ctrlZalozeniUzivatele;
    }

    public void setCtrlZalozeniUzivatele(String ctrlZalozeniUzivatele) {
        this.ctrlZalozeniUzivatele = ctrlZalozeniUzivatele;
    }

    public String getCtrlOdezvaProblem() {
        return ctrlOdezvaProblem;
    }

    public void setCtrlOdezvaProblem(String ctrlOdezvaProblem) {
        this.ctrlOdezvaProblem = ctrlOdezvaProblem;
    }

    public boolean isCtrlDen() {
        return ctrlDen;
    }

    public void setCtrlDen(boolean ctrlDen) {
        this.ctrlDen = ctrlDen;
    }

    public String getCtrlDenPerioda() {
        return ctrlDenPerioda;
    }

    public void setCtrlDenPerioda(String ctrlDenPerioda) {
        this.ctrlDenPerioda = ctrlDenPerioda;
    }

    public String getCtrlDenText() {
        return ctrlDenText;
    }

    public void setCtrlDenText(String ctrlDenText) {
        this.ctrlDenText = ctrlDenText;
    }

    public boolean isCtrlMetodik() {
        return ctrlMetodik;
    }

    public void setCtrlMetodik(boolean ctrlMetodik) {
        this.ctrlMetodik = ctrlMetodik;
    }

    public String getCtrlMetodikText() {
        return ctrlMetodikText;
    }

    public void setCtrlMetodikText(String ctrlMetodikText) {
        this.ctrlMetodikText = ctrlMetodikText;
    }

    public boolean isCtrlItadmin() {
        return ctrlItadmin;
    }

    public void setCtrlItadmin(boolean ctrlItadmin) {
        this.ctrlItadmin = ctrlItadmin;
    }

    public String getCtrlItadminText() {
        return ctrlItadminText;
    }

    public void setCtrlItadminText(String ctrlItadminText) {
        this.ctrlItadminText = ctrlItadminText;
    }

    public boolean isCrtHavarijniPlan() {
        return crtHavarijniPlan;
    }

    public void setCrtHavarijniPlan(boolean crtHavarijniPlan) {
        this.crtHavarijniPlan = crtHavarijniPlan;
    }

    public String getCrtHavarijniPlanText() {
        return crtHavarijniPlanText;
    }

    public void setCrtHavarijniPlanText(String crtHavarijniPlanText) {
        this.crtHavarijniPlanText = crtHavarijniPlanText;
    }

    public boolean isCrtEvidenceVypadku() {
        return crtEvidenceVypadku;
    }

    public void setCrtEvidenceVypadku(boolean crtEvidenceVypadku) {
        this.crtEvidenceVypadku = crtEvidenceVypadku;
    }

    public boolean isCrtObnova() {
        return crtObnova;
    }

    public void setCrtObnova(boolean crtObnova) {
        this.crtObnova = crtObnova;
    }

    public String getCrtObnovaText() {
        return crtObnovaText;
    }

    public void setCrtObnovaText(String crtObnovaText) {
        this.crtObnovaText = crtObnovaText;
    }

    public String getMonReport() {
        return monReport;
    }

    public void setMonReport(String monReport) {
        this.monReport = monReport;
    }

    public String getMonReportText() {
        return monReportText;
    }

    public void setMonReportText(String monReportText) {
        this.monReportText = monReportText;
    }

    public String getMonPchodJmeno1() {
        return monPchodJmeno1;
    }

    public void setMonPchodJmeno1(String monPchodJmeno1) {
        this.monPchodJmeno1 = monPchodJmeno1;
    }

    public String getMonPchodText1() {
        return monPchodText1;
    }

    public void setMonPchodText1(String monPchodText1) {
        this.monPchodText1 = monPchodText1;
    }

    public String getMonPchodJmeno2() {
        return monPchodJmeno2;
    }

    public void setMonPchodJmeno2(String monPchodJmeno2) {
        this.monPchodJmeno2 = monPchodJmeno2;
    }

    public String getMonPchodText2() {
        return monPchodText2;
    }

    public void setMonPchodText2(String monPchodText2) {
        this.monPchodText2 = monPchodText2;
    }

    public String getMonPchodJmeno3() {
        return monPchodJmeno3;
    }

    public void setMonPchodJmeno3(String monPchodJmeno3) {
        this.monPchodJmeno3 = monPchodJmeno3;
    }

    public String getMonPchodText3() {
        return monPchodText3;
    }

    public void setMonPchodText3(String monPchodText3) {
        this.monPchodText3 = monPchodText3;
    }

    /**
     * Returns the stored wrapper as is; callers comparing two figures should use equals or
     * compare, since == on Double compares references.
     */
    public Double getDostupnostVypadky() {
        return dostupnostVypadky;
    }

    public void setDostupnostVypadky(Double dostupnostVypadky) {
        this.dostupnostVypadky = dostupnostVypadky;
    }

    public Double getDostupnostOdstavky() {
        return dostupnostOdstavky;
    }

    public void setDostupnostOdstavky(Double dostupnostOdstavky) {
        this.dostupnostOdstavky = dostupnostOdstavky;
    }

    public String getZchPohotovost() {
        return zchPohotovost;
    }

    public void setZchPohotovost(String zchPohotovost) {
        this.zchPohotovost = zchPohotovost;
    }

    public String getZchPohotovostText() {
        return zchPohotovostText;
    }

    public void setZchPohotovostText(String zchPohotovostText) {
        this.zchPohotovostText = zchPohotovostText;
    }

    public String getZchUzivatelCas() {
        return zchUzivatelCas;
    }

    public void setZchUzivatelCas(String zchUzivatelCas) {
        this.zchUzivatelCas = zchUzivatelCas;
    }

    public String getZchUzivatelOmezeni() {
        return zchUzivatelOmezeni;
    }

    public void setZchUzivatelOmezeni(String zchUzivatelOmezeni) {
        this.zchUzivatelOmezeni = zchUzivatelOmezeni;
    }

    public String getEcoSledovaniNakladu() {
        return ecoSledovaniNakladu;
    }

    public void setEcoSledovaniNakladu(String ecoSledovaniNakladu) {
        this.ecoSledovaniNakladu = ecoSledovaniNakladu;
    }

    public String getEcoSledovaniNakladuText() {
        return ecoSledovaniNakladuText;
    }

    public void setEcoSledovaniNakladuText(String ecoSledovaniNakladuText) {
        this.ecoSledovaniNakladuText = ecoSledovaniNakladuText;
    }

    public String getEcoPlanRozvoje() {
        return ecoPlanRozvoje;
    }

    public void setEcoPlanRozvoje(String ecoPlanRozvoje) {
        this.ecoPlanRozvoje = ecoPlanRozvoje;
    }

    public String getEcoPlanRozvojeText() {
        return ecoPlanRozvojeText;
    }

    public void setEcoPlanRozvojeText(String ecoPlanRozvojeText) {
        this.ecoPlanRozvojeText = ecoPlanRozvojeText;
    }

    public String getTecZajisteniChodu() {
        return tecZajisteniChodu;
    }

    public void setTecZajisteniChodu(String tecZajisteniChodu) {
        this.tecZajisteniChodu = tecZajisteniChodu;
    }

    public String getTecZajisteniDat() {
        return tecZajisteniDat;
    }

    public void setTecZajisteniDat(String tecZajisteniDat) {
        this.tecZajisteniDat = tecZajisteniDat;
    }

    public String getTecDuvernostDat() {
        return tecDuvernostDat;
    }

    public void setTecDuvernostDat(String tecDuvernostDat) {
        this.tecDuvernostDat = tecDuvernostDat;
    }

    /**
     * Read by is-getter like the other flags, so it is false unless setSdPristup(true) was called.
     */
    public boolean isSdPristup() {
        return sdPristup;
    }

    public void setSdPristup(boolean sdPristup) {
        this.sdPristup = sdPristup;
    }

    public String getPoznamka() {
        return poznamka;
    }

    /**
     * Setters store the reference as given without trimming, so an empty string stays empty rather
     * than becoming null, and nulls are accepted everywhere.
     */
    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }
}
