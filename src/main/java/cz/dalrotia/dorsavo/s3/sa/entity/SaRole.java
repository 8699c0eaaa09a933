/*
 * JPA entity for a row of SA_ROLE: a role that belongs to one application (SaAplikace), with its
 * name unique within that application, plus audit columns, a price, rating columns, flags and the
 * permissions (SaOpravneni) that refer to it. Persistence uses property access because @Id sits on
 * a getter, so the mapping annotations on the getters decide what is stored. Several derived
 * getters read the owning application as a fallback: the approval text and the service-desk
 * defaults. The application is loaded lazily, so it must still be loadable when those getters or
 * toString run.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.springframework.util.StringUtils;

@Entity
@Table(name = "SA_ROLE", uniqueConstraints = { @UniqueConstraint(columnNames = { "ID_APP", "NAZEV" }) })
public class SaRole implements Serializable {
    // Filled from the sequence SA_ROLE_ID_ROLE_SEQ on insert; it stays null on a new role until it
    // is persisted.
    private Long idRole;
    // Required owner. Together with nazev it forms the unique key (ID_APP, NAZEV), so two roles of
    // one application cannot share a name.
    private SaAplikace saAplikace;
    private String nazev;
    private String poznamka;
    private String kdoVlozil;
    private Date kdyVlozil;
    private String kdoZmenil;
    private Date kdyZmenil;
    private String sysname;
    private String schvaleni;
    private String popis;
    // Mapped to a non-null column but starts as null, so it must be set before the role is
    // persisted.
    private Double cena;
    private String kalkulace;
    // hodnoceni and hodnoceni1 to hodnoceni10 are eleven separate nullable integer columns,
    // HODNOCENI to HODNOCENI10, each with its own getter and setter.
    private Integer hodnoceni;
    private Integer hodnoceni1;
    private Integer hodnoceni2;
    private Integer hodnoceni3;
    private Integer hodnoceni4;
    private Integer hodnoceni5;
    private Integer hodnoceni6;
    private Integer hodnoceni7;
    private Integer hodnoceni8;
    private Integer hodnoceni9;
    private Integer hodnoceni10;
    // Boxed Boolean starting at false, so a new role counts as not deleted. The column is
    // nullable, so a loaded role can hold null here.
    private Boolean smazano = false;
    private boolean povinnost = false;
    private boolean povinnostPc = false;
    private String napoveda;
    // defaultní kategorie Servicedesku - při založení incidentu vazba na aplikaci - při použiti vzb na roli se použije
    // vazba na roli (ale jen celá vazba - ne jen pouze kategorie - u ostatních vazeb se defaultní hodnoty berou z
    // aplikace)
    private SdCategory sdCategory;
    // defaultni skupiny pro vyrizeni - pouziva se jen vzb na roli
    private SdSolverGroup sdSolverGroup;
    // defaultni uzivatel pro vyrizeni - pouziva se jen vzb na roli
    private SdSolverUser sdSolverUser;

    // Starts as an empty set so callers can add permissions to a new role without a null check.
    private Set<SaOpravneni> saOpravneniSet = new HashSet<SaOpravneni>(0);

    // transient
    @Transient
    private int pocetUzivatelu;
    @Transient
    private int miraStandardizace;
    @Transient
    private String standardStatus;

    public SaRole() {
    }

    // The sequence uses allocationSize 1, so each insert takes one value from the database
    // sequence and ids follow it directly.
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saRole_id_sequence")
    @SequenceGenerator(name = "saRole_id_sequence", sequenceName = "SA_ROLE_ID_ROLE_SEQ", allocationSize = 1)
    @Column(name = "ID_ROLE", unique = true, nullable = false)
    public Long getIdRole() {
        return this.idRole;
    }

    public void setIdRole(Long idRole) {
        this.idRole = idRole;
    }

    // Loaded lazily, so reading the application outside an active persistence context may fail
    // with a lazy-loading error.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_APP", nullable = false)
    public SaAplikace getSaAplikace() {
        return this.saAplikace;
    }

    public void setSaAplikace(SaAplikace saAplikace) {
        this.saAplikace = saAplikace;
    }

    @Column(name = "HODNOCENI")
    public Integer getHodnoceni() {
        return this.hodnoceni;
    }

    public void setHodnoceni(Integer hodnoceni) {
        this.hodnoceni = hodnoceni;
    }

    @Column(name = "HODNOCENI1")
    public Integer getHodnoceni1() {
        return this.hodnoceni1;
    }

    public void setHodnoceni1(Integer hodnoceni1) {
        this.hodnoceni1 = hodnoceni1;
    }

    @Column(name = "HODNOCENI2")
    public Integer getHodnoceni2() {
        return this.hodnoceni2;
    }

    public void setHodnoceni2(Integer hodnoceni2) {
        this.hodnoceni2 = hodnoceni2;
    }

    @Column(name = "HODNOCENI3")
    public Integer getHodnoceni3() {
        return this.hodnoceni3;
    }

    public void setHodnoceni3(Integer hodnoceni3) {
        this.hodnoceni3 = hodnoceni3;
    }

    @Column(name = "HODNOCENI4")
    public Integer getHodnoceni4() {
        return this.hodnoceni4;
    }

    public void setHodnoceni4(Integer hodnoceni4) {
        this.hodnoceni4 = hodnoceni4;
    }

    @Column(name = "HODNOCENI5")
    public Integer getHodnoceni5() {
        return this.hodnoceni5;
    }

    public void setHodnoceni5(Integer hodnoceni5) {
        this.hodnoceni5 = hodnoceni5;
    }

    @Column(name = "HODNOCENI6")
    public Integer getHodnoceni6() {
        return this.hodnoceni6;
    }

    public void setHodnoceni6(Integer hodnoceni6) {
        this.hodnoceni6 = hodnoceni6;
    }

    @Column(name = "HODNOCENI7")
    public Integer getHodnoceni7() {
        return this.hodnoceni7;
    }

    public void setHodnoceni7(Integer hodnoceni7) {
        this.hodnoceni7 = hodnoceni7;
    }

    @Column(name = "HODNOCENI8")
    public Integer getHodnoceni8() {
        return this.hodnoceni8;
    }

    public void setHodnoceni8(Integer hodnoceni8) {
        this.hodnoceni8 = hodnoceni8;
    }

    @Column(name = "HODNOCENI9")
    public Integer getHodnoceni9() {
        return this.hodnoceni9;
    }

    public void setHodnoceni9(Integer hodnoceni9) {
        this.hodnoceni9 = hodnoceni9;
    }

    @Column(name = "HODNOCENI10")
    public Integer getHodnoceni10() {
        return this.hodnoceni10;
    }

    public void setHodnoceni10(Integer hodnoceni10) {
        this.hodnoceni10 = hodnoceni10;
    }

    @Column(name = "SCHVALENI")
    public String getSchvaleni() {
        return this.schvaleni;
    }

    public void setSchvaleni(String schvaleni) {
        this.schvaleni = schvaleni;
    }

    @Column(name = "POPIS")
    public String getPopis() {
        return this.popis;
    }

    public void setPopis(String popis) {
        this.popis = popis;
    }

    @Column(name = "NAZEV")
    public String getNazev() {
        return this.nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    @Column(name = "POZNAMKA")
    public String getPoznamka() {
        return this.poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    // Creation audit (who and when) is required; the change audit pair below may stay null until
    // the first update.
    @Column(name = "KDO_VLOZIL", nullable = false)
    public String getKdoVlozil() {
        return this.kdoVlozil;
    }

    public void setKdoVlozil(String kdoVlozil) {
        this.kdoVlozil = kdoVlozil;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_VLOZIL", nullable = false)
    public Date getKdyVlozil() {
        return this.kdyVlozil;
    }

    public void setKdyVlozil(Date kdyVlozil) {
        this.kdyVlozil = kdyVlozil;
    }

    @Column(name = "KDO_ZMENIL")
    public String getKdoZmenil() {
        return this.kdoZmenil;
    }

    public void setKdoZmenil(String kdoZmenil) {
        this.kdoZmenil = kdoZmenil;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_ZMENIL")
    public Date getKdyZmenil() {
        return this.kdyZmenil;
    }

    public void setKdyZmenil(Date kdyZmenil) {
        this.kdyZmenil = kdyZmenil;
    }

    // Mapped as non-null, like KDO_VLOZIL and CENA.
    @Column(name = "SYSNAME", nullable = false)
    public String getSysname() {
        return sysname;
    }

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }

    @Column(name = "CENA", nullable = false)
    public Double getCena() {
        return cena;
    }

    public void setCena(Double cena) {
        this.cena = cena;
    }

    @Column(name = "KALKULACE")
    public String getKalkulace() {
        return kalkulace;
    }

    public void setKalkulace(String kalkulace) {
        this.kalkulace = kalkulace;
    }

    // The foreign key is owned by the saRole property of SaOpravneni, so a permission added here
    // is only linked in the database if its saRole is also set. Cascade ALL passes persist, merge
    // and remove on to the permissions, so removing a role also removes its permissions.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "saRole")
    public Set<SaOpravneni> getSaOpravneniSet() {
        return this.saOpravneniSet;
    }

    public void setSaOpravneniSet(Set<SaOpravneni> saOpravneniSet) {
        this.saOpravneniSet = saOpravneniSet;
    }

    // Returns the boxed value, so callers should expect null as well as true or false.
    @Column(name = "SMAZANO", nullable = true)
    public Boolean isSmazano() {
        return smazano;
    }

    public void setSmazano(Boolean smazano) {
        this.smazano = smazano;
    }

    @Column(name = "POVINNOST", nullable = true)
    public boolean isPovinnost() {
        return povinnost;
    }

    public void setPovinnost(boolean povinnost) {
        this.povinnost = povinnost;
    }

    @Column(name = "NAPOVEDA")
    public String getNapoveda() {
        return napoveda;
    }

    public void setNapoveda(String napoveda) {
        this.napoveda = napoveda;
    }

    @Transient
    public String getKdoKdy() {
        // BaseMethods.getKdoKdy formats the creation and last-change audit pairs into one display
        // string.
        return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
    }

    @Override
    public String toString() {
        // Reads the application's name, so it throws NullPointerException when saAplikace is null
        // and needs the lazy application to be loadable.
        return String.format("SaRole [id=%s, nazev=%s, sysname=%s, cena=%s, app=%s]", idRole, nazev, sysname, cena, saAplikace.getNazev());
    }

    // Returns the role's own approval text if it has any non-whitespace character, otherwise the
    // application's, otherwise an empty string, never null. Example: role "  " and application "A"
    // gives "A".
    @Transient
    public String getSchvaleniRole() {
        if (StringUtils.hasText(getSchvaleni())) {
            return getSchvaleni();
        } else {
            // Reached only when the role has no approval text; this needs the application to be
            // set.
            if (StringUtils.hasText(getSaAplikace().getSchvaleni())) {
                return getSaAplikace().getSchvaleni();
            }
            return "";
        }
    }

    @Transient
    public int getPocetUzivatelu() {
        return pocetUzivatelu;
    }

    public void setPocetUzivatelu(int pocetUzivatelu) {
        this.pocetUzivatelu = pocetUzivatelu;
    }

    @Transient
    public int getMiraStandardizace() {
        return miraStandardizace;
    }

    public void setMiraStandardizace(int miraStandardizace) {
        this.miraStandardizace = miraStandardizace;
    }

    @Transient
    public String getStandardStatus() {
        return standardStatus;
    }

    public void setStandardStatus(String standardStatus) {
        this.standardStatus = standardStatus;
    }

    // Cascade leaves out REMOVE, so deleting a role never deletes the shared category. The same
    // holds for the solver group and solver user below.
    @ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH }, fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SD_CATEGORY", nullable = true)
    public SdCategory getSdCategory() {
        return sdCategory;
    }

    public void setSdCategory(SdCategory sdCategory) {
        this.sdCategory = sdCategory;
    }

    @ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH }, fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SD_SOLVERGROUP", nullable = true)
    public SdSolverGroup getSdSolverGroup() {
        return sdSolverGroup;
    }

    public void setSdSolverGroup(SdSolverGroup sdSolverGroup) {
        this.sdSolverGroup = sdSolverGroup;
    }

    @ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH }, fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SD_SOLVERUSER", nullable = true)
    public SdSolverUser getSdSolverUser() {
        return sdSolverUser;
    }

    public void setSdSolverUser(SdSolverUser sdSolverUser) {
        this.sdSolverUser = sdSolverUser;
    }

    @Column(name = "POVINNOST_PC", nullable = true)
    public boolean isPovinnostPc() {
        return povinnostPc;
    }

    public void setPovinnostPc(boolean povinnostPc) {
        this.povinnostPc = povinnostPc;
    }

    /**
     * Pokud je alespoň jedna nastavená vazba je možno předpokládat, že je optimální brát pouze vazby z role
     */
    @Transient
    public boolean isSdInfoFromRole() {
        // The three links act as one group. Example: only sdSolverGroup set on the role means
        // getDefaultSdCategory returns the role's null category, not the application's category.
        return getSdCategory() != null || getSdSolverUser() != null || getSdSolverGroup() != null;
    }

    @Transient
    public SdCategory getDefaultSdCategory() {
        // Falls back to the application only when the role has none of its three links, so the
        // application must be set in that case.
        return isSdInfoFromRole() ? getSdCategory() : getSaAplikace().getSdCategory();
    }

    @Transient
    public SdSolverGroup getDefaultSdSolverGroup() {
        // Same rule as getDefaultSdCategory: the group comes from whichever side isSdInfoFromRole
        // selects.
        return isSdInfoFromRole() ? getSdSolverGroup() : getSaAplikace().getSdSolverGroup();
    }

    @Transient
    public SdSolverUser getDefaultSdSolverUser() {
        // Same rule for the solver user, so category, group and user always come from one source,
        // never mixed.
        return isSdInfoFromRole() ? getSdSolverUser() : getSaAplikace().getSdSolverUser();
    }

}
