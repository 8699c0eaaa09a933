/*
 * Carries the values of an admin rights edit form as a mutable bean: an item jid, three groups of
 * fields with the prefixes addsl, addst and addp, each holding an Integer opravneni and a String
 * popis, plus a list of role ids. It holds no logic. Every getter returns the stored reference and
 * every setter replaces it, so nothing is validated and any field may stay null until it is set.
 */
package cz.dalrotia.dorsavo.s3.common.dto.admin;

import java.util.List;

public class AdminRightsEditDTO {

    private Long jid;
    /**
     * Only the addsl group names its target by a Long id. The addst and addp groups use the
     * Strings addstKoho and addpMisto instead.
     */
    private Long addslService;
    private Integer addslOpravneni;
    private String addslPopis;
    private String addstKoho;
    private Integer addstOpravneni;
    private String addstPopis;
    private String addpMisto;
    private Integer addpOpravneni;
    private String addpPopis;
    /**
     * Role ids as a list of Longs. setRole stores the given list itself, so later changes the
     * caller makes to that list show through getRole.
     */
    private List<Long> role;

    public Long getJid() {
        return jid;
    }

    public void setJid(Long jid) {
        this.jid = jid;
    }

    public List<Long> getRole() {
        return role;
    }

    public void setRole(List<Long> role) {
        this.role = role;
    }

    public String getAddpPopis() {
        return addpPopis;
    }

    public void setAddpPopis(String addpPopis) {
        this.addpPopis = addpPopis;
    }

    public String getAddpMisto() {
        return addpMisto;
    }

    public void setAddpMisto(String addpMisto) {
        this.addpMisto = addpMisto;
    }

    public Long getAddslService() {
        return addslService;
    }

    public void setAddslService(Long addslService) {
        this.addslService = addslService;
    }

    public Integer getAddslOpravneni() {
        return addslOpravneni;
    }

    public void setAddslOpravneni(Integer addslOpravneni) {
        this.addslOpravneni = addslOpravneni;
    }

    public String getAddslPopis() {
        return addslPopis;
    }

    public void setAddslPopis(String addslPopis) {
        this.addslPopis = addslPopis;
    }

    public String getAddstKoho() {
        return addstKoho;
    }

    public void setAddstKoho(String addstKoho) {
        this.addstKoho = addstKoho;
    }

    public Integer getAddstOpravneni() {
        return addstOpravneni;
    }

    public void setAddstOpravneni(Integer addstOpravneni) {
        this.addstOpravneni = addstOpravneni;
    }

    public String getAddstPopis() {
        return addstPopis;
    }

    public void setAddstPopis(String addstPopis) {
        this.addstPopis = addstPopis;
    }

    public Integer getAddpOpravneni() {
        return addpOpravneni;
    }

    public void setAddpOpravneni(Integer addpOpravneni) {
        this.addpOpravneni = addpOpravneni;
    }

}
