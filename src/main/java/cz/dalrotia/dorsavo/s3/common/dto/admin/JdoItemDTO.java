/*
 * Single mutable bean shared by several kinds of item, told apart by idJdoItemTyp and itemTyp. It
 * carries identity (jid, oznaceni, extId), a parent reference given both as a String and as a Long
 * id, a validity range from zacatek to konec, organizace, status, a group of heslo-related fields,
 * and three more fields set off by their own comment. All members are plain getters and setters,
 * so the caller alone decides which fields are filled, and any field may be null.
 */
package cz.dalrotia.dorsavo.s3.common.dto.admin;

import java.util.Date;

/**
 * DTO JdoItem - pro utvary, uzivatele a profese
 */

public class JdoItemDTO {

    private Long jid;
    /**
     * The parent appears twice: as text in jdoParentItem and as a Long in jdoParentItemId. The
     * setters keep no link between the two, so a caller that changes one must update the other
     * itself.
     */
    private String jdoParentItem;
    private Long jdoParentItemId;
    private Long idJdoItemTyp;
    private String itemTyp;
    private String oznaceni;
    private String odborName;
    private String extId;
    private String popis;
    /**
     * zacatek and konec are java.util.Date, which is mutable. The getters hand out the stored
     * object itself, so changing a returned Date also changes this bean.
     */
    private Date zacatek;
    private Date konec;
    private String organizace;
    /**
     * heslo and heslo2 are two separate strings, and nothing in this class compares them.
     * hesloNoNeed, md5 and jeHeslo are likewise set independently of them and of each other.
     */
    private String heslo;
    private String heslo2;
    private Boolean hesloNoNeed;
    private String md5;
    /**
     * status is an Integer, so it may be null, and the class attaches no meaning to its values.
     */
    private Integer status;
    private String jeHeslo;

    /*  pro číselník profesí */
    private Long jdoParentId;
    private String idProfeseExt;
    private String note;


    public String getOdborName() {
        return odborName;
    }

    public void setOdborName(String odborName) {
        this.odborName = odborName;
    }

    public Boolean getHesloNoNeed() {
        return hesloNoNeed;
    }

    public void setHesloNoNeed(Boolean hesloNoNeed) {
        this.hesloNoNeed = hesloNoNeed;
    }

    public Date getZacatek() {
        return zacatek;
    }

    public void setZacatek(Date zacatek) {
        this.zacatek = zacatek;
    }

    public String getHeslo() {
        return heslo;
    }

    public void setHeslo(String heslo) {
        this.heslo = heslo;
    }

    public String getHeslo2() {
        return heslo2;
    }

    public void setHeslo2(String heslo2) {
        this.heslo2 = heslo2;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getItemTyp() {
        return itemTyp;
    }

    public void setItemTyp(String itemTyp) {
        this.itemTyp = itemTyp;
    }

    public Long getJid() {
        return jid;
    }

    public void setJid(Long jid) {
        this.jid = jid;
    }

    public String getJdoParentItem() {
        return jdoParentItem;
    }

    public void setJdoParentItem(String jdoParentItem) {
        this.jdoParentItem = jdoParentItem;
    }

    public Long getJdoParentItemId() {
        return jdoParentItemId;
    }

    public void setJdoParentItemId(Long jdoParentItemId) {
        this.jdoParentItemId = jdoParentItemId;
    }

    public Long getIdJdoItemTyp() {
        return idJdoItemTyp;
    }

    public void setIdJdoItemTyp(Long idJdoItemTyp) {
        this.idJdoItemTyp = idJdoItemTyp;
    }

    public String getOznaceni() {
        return oznaceni;
    }

    public void setOznaceni(String oznaceni) {
        this.oznaceni = oznaceni;
    }

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public String getPopis() {
        return popis;
    }

    public void setPopis(String popis) {
        this.popis = popis;
    }

    public Date getKonec() {
        return konec;
    }

    public void setKonec(Date konec) {
        this.konec = konec;
    }

    public String getOrganizace() {
        return organizace;
    }

    public void setOrganizace(String organizace) {
        this.organizace = organizace;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getJeHeslo() {
        return jeHeslo;
    }

    public void setJeHeslo(String jeHeslo) {
        this.jeHeslo = jeHeslo;
    }

    public Long getJdoParentId() {
        return jdoParentId;
    }

    public void setJdoParentId(Long jdoParentId) {
        this.jdoParentId = jdoParentId;
    }

    public String getIdProfeseExt() {
        return idProfeseExt;
    }

    public void setIdProfeseExt(String idProfeseExt) {
        this.idProfeseExt = idProfeseExt;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
