package cz.dalrotia.dorsavo.s3.common.dto.user;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.SearchDTOI;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * DTO pro uchování seznamu vstupních údajů tabulkového přehledu
 * @see SearchDTO
 */
public class UserTopTenSearchDTO implements SearchDTOI{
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
    /** pole ids služeb */
    private List<Long> sids = new ArrayList<>();
    /** pole společného jmenovatele evidovaných údajů. */
    private List<Long> jdos = new ArrayList<>();
    /** předmět emailu */
    private String mailSubject;
    /** text emailu */
    private String mailContent;


    /**
     * Nastavení limitů
     */
    private S3DataLimitDTO newLimit = new S3DataLimitDTO();

    /**
     * An empty shared unit (null or empty string) falls back to the unit stored in the top-ten
     * part. The search is then marked changed.
     */
    public UserTopTenSearchDTO(SearchDTO s) {
        super();
        this.utvar = s.getUtvar();
        if (StringsUtils.isEmpty(this.utvar)){
            this.utvar = s.getTopten().getUtvar();
            s.setChanged(true);
        }
        // Writes the resolved unit back to the top-ten part, so tryChange compares against it.
        // s.getTopten() must be non-null.
        s.getTopten().setUtvar(this.utvar);
        this.vse = s.getVse();
        this.datumOd = s.getDatumOd();
        this.datumDo = s.getDatumDo();
        // getDetail() must be non-null. The sids are not narrowed here, unlike in
        // UserLimitsSearchDTO.
        this.sids = s.getDetail().getSids();
        this.typ = s.getTyp();
    }

    /**
     * ss must be non-null. An empty list leaves only the header text. Example: services with
     * descriptions "A" and "B" give text + "\r\n" + "A\n" + "B\n".
     */
    public void setUpMail(List<S3Service> ss){
        this.mailSubject = PropertiesFactory.getDB("statiis.title")+" "+PropertiesFactory.getDB("mail.topTen.subject");
        this.mailContent = PropertiesFactory.getDB("mail.topTen.text")+"\r\n";
        for (S3Service s : ss){
            // Builds the text by repeated String concatenation, one line per service.
            this.mailContent += s.getPopis()+"\n";
        }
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
    public List<Long> getJdos() {
        return jdos;
    }

    /**
     * @param jdos the jdos to set
     */
    public void setJdos(List<Long> jdos) {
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
     * @param vse the vse to set
     */
    public void setVse(Boolean vse) {
        this.vse = vse;
    }
    /**
     * @return the vse
     */
    public Boolean getVse() {
        return vse;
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

    /**
     * @return the newLimit
     */
    public S3DataLimitDTO getNewLimit() {
        return newLimit;
    }

    /**
     * @param newLimit the newLimit to set
     */
    public void setNewLimit(S3DataLimitDTO newLimit) {
        this.newLimit = newLimit;
    }
    @Override
    public void tryChange(SearchDTO search) {
        // The flag is also raised whenever joid is anything but "o". The unit is compared with the
        // top-ten unit, not the shared one.
        search.setChanged(!"o".equals(search.getJoid()) ||
                !StringsUtils.equals(search.getTopten().getUtvar(), this.utvar) ||
                !StringsUtils.equals(search.getVse(),this.vse));
        search.getTopten().setUtvar(this.utvar);
        // Keeps the shared unit and the top-ten unit equal.
        search.setUtvar(this.utvar);
        // Clears the user filter to an empty string rather than null.
        search.setUzivatel("");
        search.setVse(this.vse);
        search.setTyp(this.typ);
        // newLimit, jdos and the mail fields are not written back to search.
        search.getDetail().setSids(this.sids);
        search.setDatumDo(this.datumDo);
        search.setDatumOd(this.datumOd);
    }

    @Override
    public String toString() {
        return String.format("[utvar=%s ,datumOd=%s ,datumDo=%s]", utvar,
                datumOd, datumDo);
    }

}
