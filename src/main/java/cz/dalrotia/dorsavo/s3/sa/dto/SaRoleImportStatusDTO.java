/*
 * Holds the outcome of importing one role row: a Status, optionally the offending field contents,
 * and the row's values. It is built either from imported values through the value constructors, or
 * from a stored SaRole entity, which turns missing texts into empty strings. equalsRole compares
 * two instances field by field and ignores status and chybnePoleObsah, so an imported row and a
 * stored role can be matched on content alone. Because equalsRole tells null apart from "", a row
 * built from import values matches an entity-built one only if it also uses "" for the texts the
 * entity side turns into "".
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;

public class SaRoleImportStatusDTO {

    /**
     * Status.isError splits these constants into error results and non-error results.
     */
    public enum Status {
        OK,
        VLOZENI_NOVE,
        SMAZANI_STARE,
        ZMENA,
        PRILIS_DLOUHE_POLE,
         VADNY_FORMAT_POLE,
        SMAZANI_NELZE_PROVEST,
        DUPLICITNI_NAZEV,
        NEEXISTUJICI_SD_CATEGORY_IDENTIFIKATOR,
        NEEXISTUJICI_SD_SOLVERGROUP_IDENTIFIKATOR,
        NEEXISTUJICI_SD_USER_IDENTIFIKATOR;

        /**
         * Returns true for the seven constants from PRILIS_DLOUHE_POLE to
         * NEEXISTUJICI_SD_USER_IDENTIFIKATOR, and false for OK, VLOZENI_NOVE, SMAZANI_STARE and
         * ZMENA. A constant added later counts as non-error until it is added to this chain.
         */
        public boolean isError() {
            return this == PRILIS_DLOUHE_POLE || this == VADNY_FORMAT_POLE || this == SMAZANI_NELZE_PROVEST || this ==DUPLICITNI_NAZEV || this == NEEXISTUJICI_SD_CATEGORY_IDENTIFIKATOR || this == NEEXISTUJICI_SD_SOLVERGROUP_IDENTIFIKATOR || this == NEEXISTUJICI_SD_USER_IDENTIFIKATOR ;
        }
    }
    /**
     * Set only by the constructors that take it or by the setter, and null otherwise; the array
     * reference is stored as passed. equalsRole ignores it.
     */
    private String [] chybnePoleObsah;
    private Status status;

    /**
     * These fields together with the upresneni and Sd fields below are the content that equalsRole
     * compares.
     */
    private String sysname;
    private String nazev;
    private String popis;
    private String schvalovani;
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

    /**
     * upresneniPovinnostPc is filled only by the SaRole constructor or its setter; the value
     * constructors leave it null.
     */
    private String upresneniPovinnost;
    private String upresneniPovinnostPc;
    private String upresneniPopis;
    /**
     * The apl fields come from the role's SaAplikace and the role fields from the role itself;
     * only the SaRole constructor or the setters fill them, and the value constructors leave all
     * six null.
     */
    private Long aplSdCategoryId;
    private Long aplSdSlvGrpId;
    private String aplSdUser;

    private Long roleSdCategoryId;
    private Long roleSdSlvGrpId;
    private String roleSdUser;

    /**
     * Delegates all row values to the plain value constructor, then adds the status and the error
     * contents.
     */
    public SaRoleImportStatusDTO( Status status, String[] chybnePoleObsah, String sysname, String nazev, String popis, String schvalovani, Integer hodnoceni1, Integer hodnoceni2, Integer hodnoceni3, Integer hodnoceni4, Integer hodnoceni5, Integer hodnoceni6, Integer hodnoceni7, Integer hodnoceni8, Integer hodnoceni9, Integer hodnoceni10, String upresneniPovinnost, String upresneniPopis) {
        this(sysname, nazev, popis, schvalovani, hodnoceni1, hodnoceni2, hodnoceni3, hodnoceni4, hodnoceni5, hodnoceni6, hodnoceni7, hodnoceni8, hodnoceni9, hodnoceni10, upresneniPovinnost, upresneniPopis);
        this.status = status;
        this.chybnePoleObsah = chybnePoleObsah;
    }

    /**
     * Same as the constructor above but leaves chybnePoleObsah null.
     */
    public SaRoleImportStatusDTO(Status status, String sysname, String nazev, String popis, String schvalovani, Integer hodnoceni1, Integer hodnoceni2, Integer hodnoceni3, Integer hodnoceni4, Integer hodnoceni5, Integer hodnoceni6, Integer hodnoceni7, Integer hodnoceni8, Integer hodnoceni9, Integer hodnoceni10, String upresneniPovinnost, String upresneniPopis) {
        this(sysname, nazev, popis, schvalovani, hodnoceni1, hodnoceni2, hodnoceni3, hodnoceni4, hodnoceni5, hodnoceni6, hodnoceni7, hodnoceni8, hodnoceni9, hodnoceni10, upresneniPovinnost, upresneniPopis);
        this.status = status;
    }

    /**
     * Leaves status, chybnePoleObsah, upresneniPovinnostPc and the six Sd fields null, and stores
     * texts as given without turning null into "".
     */
    public SaRoleImportStatusDTO(String sysname, String nazev, String popis, String schvalovani, Integer hodnoceni1, Integer hodnoceni2, Integer hodnoceni3, Integer hodnoceni4, Integer hodnoceni5, Integer hodnoceni6, Integer hodnoceni7, Integer hodnoceni8, Integer hodnoceni9, Integer hodnoceni10, String upresneniPovinnost, String upresneniPopis) {
        this.sysname = sysname;
        this.nazev = nazev;
        this.popis = popis;
        this.schvalovani = schvalovani;
        this.hodnoceni1 = hodnoceni1;
        this.hodnoceni2 = hodnoceni2;
        this.hodnoceni3 = hodnoceni3;
        this.hodnoceni4 = hodnoceni4;
        this.hodnoceni5 = hodnoceni5;
        this.hodnoceni6 = hodnoceni6;
        this.hodnoceni7 = hodnoceni7;
        this.hodnoceni8 = hodnoceni8;
        this.hodnoceni9 = hodnoceni9;
        this.hodnoceni10 = hodnoceni10;
        this.upresneniPovinnost = upresneniPovinnost;
        this.upresneniPopis = upresneniPopis;
    }

    /**
     * Sets only status and error contents, so every compared field stays null and equalsRole
     * matches only another instance whose compared fields are all null.
     */
    public SaRoleImportStatusDTO( Status status, String[] chybnePoleObsah) {
        this.chybnePoleObsah = chybnePoleObsah;
        this.status = status;
    }

    public SaRoleImportStatusDTO(Status status) {
        this.status = status;
    }

    /**
     * this(role) must run first, as the language requires; status is then set on top of the copied
     * values.
     */
    public SaRoleImportStatusDTO(Status status, SaRole role) {
        this(role);
        this.status = status;
    }

    /**
     * Requires role and role.getSaAplikace() to be non-null, since both are dereferenced without
     * checks. sysname and upresneniPopis are copied as is and may be null, while nazev, popis and
     * schvalovani become "" when null; for example getNazev() returning null gives nazev "". The
     * two boolean flags become "ano" when true and "" when false. status stays null unless set
     * afterwards.
     */
    public SaRoleImportStatusDTO(SaRole role) {
        this.sysname = role.getSysname();
        this.nazev = role.getNazev() == null ? "" : role.getNazev();
        this.popis = role.getPopis() == null ? "" : role.getPopis();
        this.schvalovani = role.getSchvaleni() == null ? "" : role.getSchvaleni();
        this.hodnoceni1 = role.getHodnoceni1();
        this.hodnoceni2 = role.getHodnoceni2();
        this.hodnoceni3 = role.getHodnoceni3();
        this.hodnoceni4 = role.getHodnoceni4();
        this.hodnoceni5 = role.getHodnoceni5();
        this.hodnoceni6 = role.getHodnoceni6();
        this.hodnoceni7 = role.getHodnoceni7();
        this.hodnoceni8 = role.getHodnoceni8();
        this.hodnoceni9 = role.getHodnoceni9();
        this.hodnoceni10 = role.getHodnoceni10();
        this.upresneniPopis = role.getNapoveda();
        this.upresneniPovinnost = role.isPovinnost() ? "ano" : "";
        this.upresneniPovinnostPc = role.isPovinnostPc() ? "ano" : "";

        // Missing category and solver group leave the ids null, but a missing solver user gives an
        // empty name; equalsRole therefore sees null ids and "" user names for absent links.
        this.aplSdCategoryId = role.getSaAplikace().getSdCategory() == null ? null : role.getSaAplikace().getSdCategory().getId();
        this.aplSdSlvGrpId = role.getSaAplikace().getSdSolverGroup() == null ? null : role.getSaAplikace().getSdSolverGroup().getId();
        this.aplSdUser = role.getSaAplikace().getSdSolverUser() == null ? "" : role.getSaAplikace().getSdSolverUser().getName();

        // Same rules as for the application links, applied to the role's own links.
        this.roleSdCategoryId = role.getSdCategory() == null ? null : role.getSdCategory().getId();
        this.roleSdSlvGrpId = role.getSdSolverGroup() == null ? null : role.getSdSolverGroup().getId();
        this.roleSdUser = role.getSdSolverUser() == null ? "" : role.getSdSolverUser().getName();
    }

    public String[] getChybnePoleObsah() {
        return chybnePoleObsah;
    }

    public Status getStatus() {
        return status;
    }

    public String getSysname() {
        return sysname;
    }

    public String getNazev() {
        return nazev;
    }

    public String getPopis() {
        return popis;
    }

    public String getSchvalovani() {
        return schvalovani;
    }

    public Integer getHodnoceni1() {
        return hodnoceni1;
    }

    public Integer getHodnoceni2() {
        return hodnoceni2;
    }

    public Integer getHodnoceni3() {
        return hodnoceni3;
    }

    public Integer getHodnoceni4() {
        return hodnoceni4;
    }

    public Integer getHodnoceni5() {
        return hodnoceni5;
    }

    public Integer getHodnoceni6() {
        return hodnoceni6;
    }

    public Integer getHodnoceni7() {
        return hodnoceni7;
    }

    public Integer getHodnoceni8() {
        return hodnoceni8;
    }

    public Integer getHodnoceni9() {
        return hodnoceni9;
    }

    public Integer getHodnoceni10() {
        return hodnoceni10;
    }

    public String getUpresneniPovinnost() {
        return upresneniPovinnost;
    }

    public void setUpresneniPovinnost(String upresneniPovinnost) {
        this.upresneniPovinnost = upresneniPovinnost;
    }

    public String getUpresneniPopis() {
        return upresneniPopis;
    }

    public void setUpresneniPopis(String upresneniPopis) {
        this.upresneniPopis = upresneniPopis;
    }

    public String getUpresneniPovinnostPc() {
        return upresneniPovinnostPc;
    }

    public void setUpresneniPovinnostPc(String upresneniPovinnostPc) {
        this.upresneniPovinnostPc = upresneniPovinnostPc;
    }

    public String getAplSdUser() {
        return aplSdUser;
    }

    public void setAplSdUser(String aplSdUser) {
        this.aplSdUser = aplSdUser;
    }

    public Long getAplSdCategoryId() {
        return aplSdCategoryId;
    }

    public void setAplSdCategoryId(Long aplSdCategoryId) {
        this.aplSdCategoryId = aplSdCategoryId;
    }

    public Long getAplSdSlvGrpId() {
        return aplSdSlvGrpId;
    }

    public void setAplSdSlvGrpId(Long aplSdSlvGrpId) {
        this.aplSdSlvGrpId = aplSdSlvGrpId;
    }

    public Long getRoleSdCategoryId() {
        return roleSdCategoryId;
    }

    public void setRoleSdCategoryId(Long roleSdCategoryId) {
        this.roleSdCategoryId = roleSdCategoryId;
    }

    public Long getRoleSdSlvGrpId() {
        return roleSdSlvGrpId;
    }

    public void setRoleSdSlvGrpId(Long roleSdSlvGrpId) {
        this.roleSdSlvGrpId = roleSdSlvGrpId;
    }

    public String getRoleSdUser() {
        return roleSdUser;
    }

    public void setRoleSdUser(String roleSdUser) {
        this.roleSdUser = roleSdUser;
    }

    /**
     * Returns true when o is this same object, or when all 23 content fields match: the ten
     * hodnoceni fields, sysname, nazev, popis, schvalovani, the three upresneni fields and the six
     * Sd fields. status and chybnePoleObsah are not compared. This is a separate method rather
     * than an override of equals, so collections and Object.equals still use identity.
     */
    public boolean equalsRole(SaRoleImportStatusDTO o) {
        if (this == o) {
            return true;
        }
        // A null argument gives false, and so does an instance of a subclass, since the classes
        // must be identical.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SaRoleImportStatusDTO that = (SaRoleImportStatusDTO) o;

        // Each check treats two nulls as equal and one null as unequal: hodnoceni1 null against 0
        // returns false, null against null goes on to the next field. The fields are compared in
        // an order different from their declaration, which does not affect the result.
        if (hodnoceni1 != null ? !hodnoceni1.equals(that.hodnoceni1) : that.hodnoceni1 != null)
            return false;
        if (hodnoceni10 != null ? !hodnoceni10.equals(that.hodnoceni10) : that.hodnoceni10 != null)
            return false;
        if (hodnoceni2 != null ? !hodnoceni2.equals(that.hodnoceni2) : that.hodnoceni2 != null)
            return false;
        if (hodnoceni3 != null ? !hodnoceni3.equals(that.hodnoceni3) : that.hodnoceni3 != null)
            return false;
        if (hodnoceni4 != null ? !hodnoceni4.equals(that.hodnoceni4) : that.hodnoceni4 != null)
            return false;
        if (hodnoceni5 != null ? !hodnoceni5.equals(that.hodnoceni5) : that.hodnoceni5 != null)
            return false;
        if (hodnoceni6 != null ? !hodnoceni6.equals(that.hodnoceni6) : that.hodnoceni6 != null)
            return false;
        if (hodnoceni7 != null ? !hodnoceni7.equals(that.hodnoceni7) : that.hodnoceni7 != null)
            return false;
        if (hodnoceni8 != null ? !hodnoceni8.equals(that.hodnoceni8) : that.hodnoceni8 != null)
            return false;
        if (hodnoceni9 != null ? !hodnoceni9.equals(that.hodnoceni9) : that.hodnoceni9 != null)
            return false;
        // Strings are compared with equals, so case and surrounding spaces count: "Role" and "role
        // " differ.
        if (nazev != null ? !nazev.equals(that.nazev) : that.nazev != null) return false;
        if (popis != null ? !popis.equals(that.popis) : that.popis != null) return false;
        if (schvalovani != null ? !schvalovani.equals(that.schvalovani) : that.schvalovani != null)
            return false;
        if (sysname != null ? !sysname.equals(that.sysname) : that.sysname != null) return false;
        if (upresneniPopis != null ? !upresneniPopis.equals(that.upresneniPopis) : that.upresneniPopis != null)
            return false;
        if (upresneniPovinnost != null ? !upresneniPovinnost.equals(that.upresneniPovinnost) : that.upresneniPovinnost != null)
            return false;
        if (upresneniPovinnostPc != null ? !upresneniPovinnostPc.equals(that.upresneniPovinnostPc) : that.upresneniPovinnostPc != null)
            return false;
        // Long and Integer values are compared by value through equals, not by reference, so equal
        // numbers boxed separately still match.
        if (aplSdCategoryId != null ? !aplSdCategoryId.equals(that.aplSdCategoryId) : that.aplSdCategoryId != null)
            return false;
        if (aplSdSlvGrpId != null ? !aplSdSlvGrpId.equals(that.aplSdSlvGrpId) : that.aplSdSlvGrpId != null)
            return false;
        if (aplSdUser != null ? !aplSdUser.equals(that.aplSdUser) : that.aplSdUser != null)
            return false;
        if (roleSdCategoryId != null ? !roleSdCategoryId.equals(that.roleSdCategoryId) : that.roleSdCategoryId != null)
            return false;
        if (roleSdSlvGrpId != null ? !roleSdSlvGrpId.equals(that.roleSdSlvGrpId) : that.roleSdSlvGrpId != null)
            return false;
        if (roleSdUser != null ? !roleSdUser.equals(that.roleSdUser) : that.roleSdUser != null)
            return false;
        // Reached only when none of the field checks above found a difference.
        return true;
    }

    /**
     * Changing status after construction never changes what equalsRole returns.
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Like the constructor, stores the array reference as passed; it plays no part in equalsRole.
     */
    public void setChybnePoleObsah(String[] chybnePoleObsah) {
        this.chybnePoleObsah = chybnePoleObsah;
    }

}
