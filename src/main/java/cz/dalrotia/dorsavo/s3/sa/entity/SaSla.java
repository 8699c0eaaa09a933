/*
 * A JPA entity mapped to table SA_SLA, with one row per SaAplikace because both share the ID
 * column. The mapping annotations sit on the getters, so the persistence provider uses property
 * access: it reads each value through its getter and loads it back through the matching setter.
 * Renaming either one of a getter/setter pair therefore changes or breaks the mapping. Most
 * columns come in pairs, a boolean or coded String value plus a free-text companion. Four audit
 * columns record who inserted and changed the row and when, and getKdoKdy() combines them for
 * display without storing anything.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * The entity has no equals or hashCode of its own, so instances compare by object identity. The
 * row's key is never generated; whatever value setId receives is what gets written to ID.
 */
@Entity
@Table(name = "SA_SLA")
public class SaSla implements Serializable {


    //private
    private Long id;
    /**
     * The associated application, read through the same ID column as the key. It is held as a
     * reference and is not written separately.
     */
    private SaAplikace saAplikace;
    /**
     * The primitive boolean fields start as false on a new instance. Their columns are declared
     * not null, so a row always stores a definite value even when a flag was never set.
     */
    private boolean docProvoz;
    private String docProvozText;
    private boolean docUzivatelska;
    private String docUzivatelskaText;
    private boolean docHd;
    private String ctrlKatHd;
    private String ctrlKatHdText;
    private String ctrlZalozeniUzivatele;
    private String ctrlOdezvaProblem;
    private boolean ctrlDen;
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
    private String monReport;
    private String monReportText;
    private String monPchodJmeno1;
    private String monPchodText1;
    private String monPchodJmeno2;
    private String monPchodText2;
    private String monPchodJmeno3;
    private String monPchodText3;
    /**
     * These are Double wrappers rather than primitives, so null means that no value was entered.
     */
    private Double dostupnostVypadky;
    private Double dostupnostOdstavky;
    private String zchPohotovost;
    private String zchPohotovostText;
    private String zchUzivatelCas;
    private String zchUzivatelOmezeni;
    private String ecoSledovaniNakladu;
    private String ecoPlanRozvoje;
    private String tecZajisteniChodu;
    private String tecZajisteniDat;
    private String tecDuvernostDat;
    private String poznamka;
    /**
     * The audit fields: who inserted the row and when are required, while who last changed it and
     * when stay null until a change is recorded.
     */
    private String kdoVlozil;
    private Date kdyVlozil;
    private String kdoZmenil;
    private Date kdyZmenil;
    private boolean sdPristup;
    private String ecoSledovaniNakladuText;
    private String ecoPlanRozvojeText;
    /**
     * A required flag with the same primitive default as the other booleans.
     */
    private boolean spolecna;


    //column id
    @Id
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
        // The primary key has no generator, so the caller must assign it before persisting.
        // Because the ID column also links to SaAplikace, the value decides which application this
        // row belongs to.
        return id;
    }

    //column sa_aplikace many2one, shares the ID column
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID", unique = true, nullable = false, insertable = false, updatable = false)
    public SaAplikace getSaAplikace() {
        // The association is marked insertable = false and updatable = false on the shared ID
        // column, so JPA never writes through it; the stored link comes only from getId(). With
        // lazy fetching, a loaded entity may hold a proxy that is initialised on first access,
        // which needs an open persistence context.
        return saAplikace;
    }

    //column doc_provoz
    @Column(name = "DOC_PROVOZ", nullable = false, precision = 1, scale = 0)
    public boolean isDocProvoz() {
        // Boolean columns here are declared as one digit with no decimals, which the provider maps
        // to the Java boolean. The same declaration repeats for every flag below.
        return docProvoz;
    }

    //column doc_provoz_text
    @Column(name = "DOC_PROVOZ_TEXT")
    public String getDocProvozText() {
        // Free text that goes with the flag above. It may be null.
        return docProvozText;
    }

    //column doc_uzivatelska
    @Column(name = "DOC_UZIVATELSKA", nullable = false, precision = 1, scale = 0)
    public boolean isDocUzivatelska() {
        return docUzivatelska;
    }

    //column doc_uzivatelska_text
    @Column(name = "DOC_UZIVATELSKA_TEXT")
    public String getDocUzivatelskaText() {
        return docUzivatelskaText;
    }

    //column doc_hd
    @Column(name = "DOC_HD", nullable = false, precision = 1, scale = 0)
    public boolean isDocHd() {
        return docHd;
    }

    //column ctrl_kat_hd
    @Column(name = "CTRL_KAT_HD")
    public String getCtrlKatHd() {
        // A String value, not a flag, so any code is accepted as is, and null is allowed.
        return ctrlKatHd;
    }

    //column ctrl_kat_hd_text
    @Column(name = "CTRL_KAT_HD_TEXT")
    public String getCtrlKatHdText() {
        return ctrlKatHdText;
    }

    //column ctrl_zalozeni_uzivatele
    @Column(name = "CTRL_ZALOZENI_UZIVATELE")
    public String getCtrlZalozeniUzivatele() {
        return ctrlZalozeniUzivatele;
    }

    //column ctrl_odezva_problem
    @Column(name = "CTRL_ODEZVA_PROBLEM")
    public String getCtrlOdezvaProblem() {
        return ctrlOdezvaProblem;
    }

    //column ctrl_den
    @Column(name = "CTRL_DEN", nullable = false, precision = 1, scale = 0)
    public boolean isCtrlDen() {
        return ctrlDen;
    }

    //column ctrl_den_perioda
    @Column(name = "CTRL_DEN_PERIODA")
    public String getCtrlDenPerioda() {
        // A plain String column. Nothing in the entity checks its format or ties it to the flag
        // above.
        return ctrlDenPerioda;
    }

    //column ctrl_den_text
    @Column(name = "CTRL_DEN_TEXT")
    public String getCtrlDenText() {
        return ctrlDenText;
    }

    //column ctrl_metodik
    @Column(name = "CTRL_METODIK", nullable = false, precision = 1, scale = 0)
    public boolean isCtrlMetodik() {
        return ctrlMetodik;
    }

    //column ctrl_metodik_text
    @Column(name = "CTRL_METODIK_TEXT")
    public String getCtrlMetodikText() {
        return ctrlMetodikText;
    }

    //column ctrl_itadmin
    @Column(name = "CTRL_ITADMIN", nullable = false, precision = 1, scale = 0)
    public boolean isCtrlItadmin() {
        return ctrlItadmin;
    }

    //column ctrl_itadmin_text
    @Column(name = "CTRL_ITADMIN_TEXT")
    public String getCtrlItadminText() {
        return ctrlItadminText;
    }

    //column crt_havarijni_plan
    @Column(name = "CRT_HAVARIJNI_PLAN", nullable = false, precision = 1, scale = 0)
    public boolean isCrtHavarijniPlan() {
        return crtHavarijniPlan;
    }

    //column crt_havarijni_plan_text
    @Column(name = "CRT_HAVARIJNI_PLAN_TEXT")
    public String getCrtHavarijniPlanText() {
        return crtHavarijniPlanText;
    }

    //column crt_evidence_vypadku
    @Column(name = "CRT_EVIDENCE_VYPADKU", nullable = false, precision = 1, scale = 0)
    public boolean isCrtEvidenceVypadku() {
        // This flag has no text column paired with it, unlike its neighbours.
        return crtEvidenceVypadku;
    }

    //column crt_obnova
    @Column(name = "CRT_OBNOVA", nullable = false, precision = 1, scale = 0)
    public boolean isCrtObnova() {
        return crtObnova;
    }

    //column crt_obnova_text
    @Column(name = "CRT_OBNOVA_TEXT")
    public String getCrtObnovaText() {
        return crtObnovaText;
    }

    //column mon_report
    @Column(name = "MON_REPORT")
    public String getMonReport() {
        return monReport;
    }

    //column mon_report_text
    @Column(name = "MON_REPORT_TEXT")
    public String getMonReportText() {
        return monReportText;
    }

    //column mon_pchod_jmeno1
    @Column(name = "MON_PCHOD_JMENO1")
    public String getMonPchodJmeno1() {
        // Three numbered name/text pairs share one pattern. Each pair is independent, and any of
        // them may be null.
        return monPchodJmeno1;
    }

    //column mon_pchod_text1
    @Column(name = "MON_PCHOD_TEXT1")
    public String getMonPchodText1() {
        return monPchodText1;
    }

    //column mon_pchod_jmeno2
    @Column(name = "MON_PCHOD_JMENO2")
    public String getMonPchodJmeno2() {
        return monPchodJmeno2;
    }

    //column mon_pchod_text2
    @Column(name = "MON_PCHOD_TEXT2")
    public String getMonPchodText2() {
        return monPchodText2;
    }

    //column mon_pchod_jmeno3
    @Column(name = "MON_PCHOD_JMENO3")
    public String getMonPchodJmeno3() {
        return monPchodJmeno3;
    }

    //column mon_pchod_text3
    @Column(name = "MON_PCHOD_TEXT3")
    public String getMonPchodText3() {
        return monPchodText3;
    }

    //column dostupnost_vypadky
    @Column(name = "DOSTUPNOST_VYPADKY")
    public Double getDostupnostVypadky() {
        // Nullable Double, returned as stored. It is not checked for range, so callers must handle
        // null before unboxing.
        return dostupnostVypadky;
    }

    //column dostupnost_odstavky
    @Column(name = "DOSTUPNOST_ODSTAVKY")
    public Double getDostupnostOdstavky() {
        return dostupnostOdstavky;
    }

    //column zch_pohotovost
    @Column(name = "ZCH_POHOTOVOST")
    public String getZchPohotovost() {
        return zchPohotovost;
    }

    //column zch_pohotovost_text
    @Column(name = "ZCH_POHOTOVOST_TEXT")
    public String getZchPohotovostText() {
        return zchPohotovostText;
    }

    //column zch_uzivatel_cas
    @Column(name = "ZCH_UZIVATEL_CAS")
    public String getZchUzivatelCas() {
        return zchUzivatelCas;
    }

    //column zch_uzivatel_omezeni
    @Column(name = "ZCH_UZIVATEL_OMEZENI")
    public String getZchUzivatelOmezeni() {
        return zchUzivatelOmezeni;
    }

    //column eco_sledovani_nakladu
    @Column(name = "ECO_SLEDOVANI_NAKLADU")
    public String getEcoSledovaniNakladu() {
        return ecoSledovaniNakladu;
    }

    //column eco_plan_rozvoje
    @Column(name = "ECO_PLAN_ROZVOJE")
    public String getEcoPlanRozvoje() {
        return ecoPlanRozvoje;
    }

    //column tec_zajisteni_chodu
    @Column(name = "TEC_ZAJISTENI_CHODU")
    public String getTecZajisteniChodu() {
        return tecZajisteniChodu;
    }

    //column tec_zajisteni_dat
    @Column(name = "TEC_ZAJISTENI_DAT")
    public String getTecZajisteniDat() {
        return tecZajisteniDat;
    }

    //column tec_duvernost_dat
    @Column(name = "TEC_DUVERNOST_DAT")
    public String getTecDuvernostDat() {
        return tecDuvernostDat;
    }

    //column poznamka
    @Column(name = "POZNAMKA")
    public String getPoznamka() {
        return poznamka;
    }

    //column kdo_vlozil
    @Column(name = "KDO_VLOZIL", nullable = false)
    public String getKdoVlozil() {
        // The column is declared not null, so it must be filled before the entity is flushed or
        // the insert fails.
        return kdoVlozil;
    }

    //column kdy_vlozil
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_VLOZIL", nullable = false)
    public Date getKdyVlozil() {
        // TIMESTAMP keeps both the date and the time of day. This column is also required at
        // insert.
        return kdyVlozil;
    }

    //column kdo_zmenil
    @Column(name = "KDO_ZMENIL")
    public String getKdoZmenil() {
        // This stays null for a row that has never been changed. getKdoKdy() passes it along
        // unchanged.
        return kdoZmenil;
    }

    //column kdy_zmenil
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_ZMENIL")
    public Date getKdyZmenil() {
        // Timestamp of the last change, null until a change is recorded.
        return kdyZmenil;
    }

    //column sd_pristup
    @Column(name = "SD_PRISTUP", nullable = false, precision = 1, scale = 0)
    public boolean isSdPristup() {
        // Another required flag, declared with the same one-digit mapping as the others.
        return sdPristup;
    }

    //column eco_sledovani_nakladu_text
    @Column(name = "ECO_SLEDOVANI_NAKLADU_TEXT")
    public String getEcoSledovaniNakladuText() {
        // This text goes with the plain String value from getEcoSledovaniNakladu(), not with a
        // boolean flag.
        return ecoSledovaniNakladuText;
    }

    //column eco_plan_rozvoje_text
    @Column(name = "ECO_PLAN_ROZVOJE_TEXT")
    public String getEcoPlanRozvojeText() {
        return ecoPlanRozvojeText;
    }

    //column spolecna
    @Column(name = "spolecna", nullable = false, precision = 1, scale = 0)
    public boolean isSpolecna() {
        return spolecna;
    }

    //transient kdo kdy
    @Transient
    public String getKdoKdy() {
        // Marked @Transient, so it has no column and is never written. It is recomputed on every
        // call from the four audit fields by BaseMethods.getKdoKdy. The arguments are passed in
        // the order inserter, insert time, changer, change time.
        return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
    }


    //setters
    public void setId(Long id) {
        // This is the only source of the value written to ID. Since that column also serves as the
        // join to SaAplikace, the id set here decides which application the row is linked to.
        this.id = id;
    }

    public void setSaAplikace(SaAplikace saAplikace) {
        // This only replaces the in-memory reference. The join column is read-only, so calling it
        // without a matching setId leaves the stored link unchanged.
        this.saAplikace = saAplikace;
    }

    /**
     * Under property access the provider calls these setters when it loads a row. Adding checks or
     * side effects here would also run during every load.
     */
    public void setDocProvoz(boolean docProvoz) {
        this.docProvoz = docProvoz;
    }

    public void setDocProvozText(String docProvozText) {
        this.docProvozText = docProvozText;
    }

    public void setDocUzivatelska(boolean docUzivatelska) {
        this.docUzivatelska = docUzivatelska;
    }

    public void setDocUzivatelskaText(String docUzivatelskaText) {
        this.docUzivatelskaText = docUzivatelskaText;
    }

    public void setDocHd(boolean docHd) {
        this.docHd = docHd;
    }

    public void setCtrlKatHd(String ctrlKatHd) {
        this.ctrlKatHd = ctrlKatHd;
    }

    public void setCtrlKatHdText(String ctrlKatHdText) {
        this.ctrlKatHdText = ctrlKatHdText;
    }

    public void setCtrlZalozeniUzivatele(String ctrlZalozeniUzivatele) {
        this.ctrlZalozeniUzivatele = ctrlZalozeniUzivatele;
    }

    public void setCtrlOdezvaProblem(String ctrlOdezvaProblem) {
        this.ctrlOdezvaProblem = ctrlOdezvaProblem;
    }

    public void setCtrlDen(boolean ctrlDen) {
        this.ctrlDen = ctrlDen;
    }

    public void setCtrlDenPerioda(String ctrlDenPerioda) {
        this.ctrlDenPerioda = ctrlDenPerioda;
    }

    public void setCtrlDenText(String ctrlDenText) {
        this.ctrlDenText = ctrlDenText;
    }

    public void setCtrlMetodik(boolean ctrlMetodik) {
        this.ctrlMetodik = ctrlMetodik;
    }

    public void setCtrlMetodikText(String ctrlMetodikText) {
        this.ctrlMetodikText = ctrlMetodikText;
    }

    public void setCtrlItadmin(boolean ctrlItadmin) {
        this.ctrlItadmin = ctrlItadmin;
    }

    public void setCtrlItadminText(String ctrlItadminText) {
        this.ctrlItadminText = ctrlItadminText;
    }

    public void setCrtHavarijniPlan(boolean crtHavarijniPlan) {
        this.crtHavarijniPlan = crtHavarijniPlan;
    }

    public void setCrtHavarijniPlanText(String crtHavarijniPlanText) {
        this.crtHavarijniPlanText = crtHavarijniPlanText;
    }

    public void setCrtEvidenceVypadku(boolean crtEvidenceVypadku) {
        this.crtEvidenceVypadku = crtEvidenceVypadku;
    }

    public void setCrtObnova(boolean crtObnova) {
        this.crtObnova = crtObnova;
    }

    public void setCrtObnovaText(String crtObnovaText) {
        this.crtObnovaText = crtObnovaText;
    }

    public void setMonReport(String monReport) {
        this.monReport = monReport;
    }

    public void setMonReportText(String monReportText) {
        this.monReportText = monReportText;
    }

    public void setMonPchodJmeno1(String monPchodJmeno1) {
        this.monPchodJmeno1 = monPchodJmeno1;
    }

    public void setMonPchodText1(String monPchodText1) {
        this.monPchodText1 = monPchodText1;
    }

    public void setMonPchodJmeno2(String monPchodJmeno2) {
        this.monPchodJmeno2 = monPchodJmeno2;
    }

    public void setMonPchodText2(String monPchodText2) {
        this.monPchodText2 = monPchodText2;
    }

    public void setMonPchodJmeno3(String monPchodJmeno3) {
        this.monPchodJmeno3 = monPchodJmeno3;
    }

    public void setMonPchodText3(String monPchodText3) {
        this.monPchodText3 = monPchodText3;
    }

    public void setDostupnostVypadky(Double dostupnostVypadky) {
        this.dostupnostVypadky = dostupnostVypadky;
    }

    public void setDostupnostOdstavky(Double dostupnostOdstavky) {
        this.dostupnostOdstavky = dostupnostOdstavky;
    }

    public void setZchPohotovost(String zchPohotovost) {
        this.zchPohotovost = zchPohotovost;
    }

    public void setZchPohotovostText(String zchPohotovostText) {
        this.zchPohotovostText = zchPohotovostText;
    }

    public void setZchUzivatelCas(String zchUzivatelCas) {
        this.zchUzivatelCas = zchUzivatelCas;
    }

    public void setZchUzivatelOmezeni(String zchUzivatelOmezeni) {
        this.zchUzivatelOmezeni = zchUzivatelOmezeni;
    }

    public void setEcoSledovaniNakladu(String ecoSledovaniNakladu) {
        this.ecoSledovaniNakladu = ecoSledovaniNakladu;
    }

    public void setEcoPlanRozvoje(String ecoPlanRozvoje) {
        this.ecoPlanRozvoje = ecoPlanRozvoje;
    }

    public void setTecZajisteniChodu(String tecZajisteniChodu) {
        this.tecZajisteniChodu = tecZajisteniChodu;
    }

    public void setTecZajisteniDat(String tecZajisteniDat) {
        this.tecZajisteniDat = tecZajisteniDat;
    }

    public void setTecDuvernostDat(String tecDuvernostDat) {
        this.tecDuvernostDat = tecDuvernostDat;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    /**
     * Required audit value. It must be non-null before the insert is flushed.
     */
    public void setKdoVlozil(String kdoVlozil) {
        this.kdoVlozil = kdoVlozil;
    }

    /**
     * Must be set before the insert is flushed. The Date is stored as given, and nothing here
     * fills it in automatically.
     */
    public void setKdyVlozil(Date kdyVlozil) {
        this.kdyVlozil = kdyVlozil;
    }

    public void setKdoZmenil(String kdoZmenil) {
        this.kdoZmenil = kdoZmenil;
    }

    /**
     * Set together with setKdoZmenil when a change is recorded, so that getKdoKdy() sees both
     * values.
     */
    public void setKdyZmenil(Date kdyZmenil) {
        this.kdyZmenil = kdyZmenil;
    }

    public void setSdPristup(boolean sdPristup) {
        this.sdPristup = sdPristup;
    }

    public void setEcoSledovaniNakladuText(String ecoSledovaniNakladuText) {
        this.ecoSledovaniNakladuText = ecoSledovaniNakladuText;
    }

    public void setEcoPlanRozvojeText(String ecoPlanRozvojeText) {
        this.ecoPlanRozvojeText = ecoPlanRozvojeText;
    }

    /**
     * Maps to the required lower-case column spolecna. A new instance holds false until this is
     * called.
     */
    public void setSpolecna(boolean spolecna) {
        this.spolecna = spolecna;
    }
}
