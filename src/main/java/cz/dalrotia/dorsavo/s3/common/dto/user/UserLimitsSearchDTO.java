package cz.dalrotia.dorsavo.s3.common.dto.user;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.SearchDTOI;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * DTO pro uchování seznamu výstupních údajů stránky nastavení limitů
 * @see SearchDTO
 */
public class UserLimitsSearchDTO implements SearchDTOI{
    /** přihlašovací jméno uživatele */
    private String uzivatel;
    /** útvar uživatele */
    private String utvar;
    /** údaj „všechny útvary“ */
    private Boolean vse;
    /** 'Druhy' */
    private List<Long> typ = new ArrayList<>();
    /** datum od */
    private Date datumOd;
    /** datum do */
    private Date datumDo;
    /** pole označení sluzeb */
    private List<Long> sids = new ArrayList<>();
    /** pole společného jmenovatele evidovaných údajů. */
    private List<String> jdos = new ArrayList<>();
    /** předmět emailu */
    private String mailSubject;
    /** text emailu */
    private String mailContent;

    /**
     * The sids argument is the allowed set. The detail selection taken from s is narrowed to it.
     */
    public UserLimitsSearchDTO(SearchDTO s, List<Long> sids) {
        super();
        this.uzivatel = s.getUzivatel();
        this.utvar = s.getUtvar();
        this.datumOd = s.getDatumOd();
        this.datumDo = s.getDatumDo();
        this.vse = s.getVse();
        this.sids = s.getDetail().getSids();
        this.typ = s.getTyp();
        // A null detail selection stays null and is not narrowed. If it is non-null, the sids
        // argument must be non-null for retainAll.
        if (this.sids != null){
            // retainAll changes this list object itself. Any other holder of the same list sees
            // the narrowed contents. Example: detail [1, 2, 3] with allowed [2, 3, 4] leaves [2,
            // 3].
            this.sids.retainAll(sids);
        }
        // The subject is the title property, a space, then the limits subject. Both are read
        // through PropertiesFactory.getDB on every construction.
        this.mailSubject = PropertiesFactory.getDB("statiis.title")+" "+PropertiesFactory.getDB("mail.limits.subject");
        // Text written later is appended after the "\r\n" ending this line.
        this.mailContent = PropertiesFactory.getDB("mail.limits.text")+"\r\n";
    }

    /**
     * Leaves mail fields, dates and identity fields null, and the lists empty.
     */
    public UserLimitsSearchDTO(){}

    /**
     * @return the uzivatel
     */
    public String getUzivatel() {
        return uzivatel;
    }

    /**
     * @param uzivatel the uzivatel to set
     */
    public void setUzivatel(String uzivatel) {
        this.uzivatel = uzivatel;
    }

    /**
     * @return the utvar
     */
    public String getUtvar() {
        return utvar;
    }

    /**
     * @param utvar the utvar to set
     */
    public void setUtvar(String utvar) {
        this.utvar = utvar;
    }

    /**
     * @return the datumOd
     */
    public Date getDatumOd() {
        return datumOd;
    }

    /**
     * @param datumOd the datumOd to set
     */
    public void setDatumOd(Date datumOd) {
        this.datumOd = datumOd;
    }

    /**
     * @return the datumDo
     */
    public Date getDatumDo() {
        return datumDo;
    }

    /**
     * @param datumDo the datumDo to set
     */
    public void setDatumDo(Date datumDo) {
        this.datumDo = datumDo;
    }

    /**
     * @return the vse
     */
    public Boolean getVse() {
        return vse;
    }

    /**
     * @param vse the vse to set
     */
    public void setVse(Boolean vse) {
        this.vse = vse;
    }

    /**
     * @return the sids
     */
    public List<Long> getSids() {
        return sids;
    }

    /**
     * @param sids the sids to set
     */
    public void setSids(List<Long> sids) {
        this.sids = sids;
    }

    /**
     * @return the jdos
     */
    public List<String> getJdos() {
        return jdos;
    }

    /**
     * @param jdos the jdos to set
     */
    public void setJdos(List<String> jdos) {
        this.jdos = jdos;
    }

    /**
     * @return the mailSubject
     */
    public String getMailSubject() {
        return mailSubject;
    }

    /**
     * @param mailSubject the mailSubject to set
     */
    public void setMailSubject(String mailSubject) {
        this.mailSubject = mailSubject;
    }

    /**
     * @return the mailContent
     */
    public String getMailContent() {
        return mailContent;
    }

    /**
     * @param mailContent the mailContent to set
     */
    public void setMailContent(String mailContent) {
        this.mailContent = mailContent;
    }

    /**
     * @return the typ
     */
    public List<Long> getTyp() {
        return typ;
    }

    /**
     * @param typ the typ to set
     */
    public void setTyp(List<Long> typ) {
        this.typ = typ;
    }

    @Override
    public void tryChange(SearchDTO search) {
        // Only user, unit and "vse" decide the changed flag. It is computed before they are
        // overwritten. jdos and the mail fields are never written back to search.
        search.setChanged(!StringsUtils.equals(search.getUzivatel(), this.uzivatel) ||
                !StringsUtils.equals(search.getUtvar(), this.utvar) ||
                !StringsUtils.equals(search.getVse(),this.vse));
        search.setUzivatel(this.uzivatel);
        search.setUtvar(this.utvar);
        search.setVse(this.vse);
        search.setTyp(this.typ);
        // getDetail() must be non-null.
        search.getDetail().setSids(this.sids);
        search.setDatumDo(this.datumDo);
        search.setDatumOd(this.datumOd);
    }

}
