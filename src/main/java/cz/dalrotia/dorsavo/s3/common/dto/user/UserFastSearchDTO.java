package cz.dalrotia.dorsavo.s3.common.dto.user;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.SearchDTOI;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO pro uchování seznamu vstupních údajů jednoduchého výběru
 * @see SearchDTO
 */
public class UserFastSearchDTO implements SearchDTOI{
    /** přihlašovací jméno uživatele */
    private String uzivatel;
    /** útvar uživatele */
    private String utvar;
    /** údaj „všechny útvary“ */
    private Boolean vse;
    /** 'Druhy' */
    private List<Long> typ = new ArrayList<>();
    /** typ grafu, výchozí hodnota 'celkem' */
    private String typGraf = "celkem";
    /** označení služby */
    private Long sid;
    /** rok */
    private Integer rok;

    /**
     * Copies the filter from the shared search. s.getFast() must be non-null, or this throws a
     * NullPointerException.
     */
    public UserFastSearchDTO(SearchDTO s) {
        super();
        this.uzivatel = s.getUzivatel();
        this.utvar = s.getUtvar();
        this.vse = s.getVse();
        this.typ = s.getTyp();
        this.typGraf = s.getTypGraf();
        this.sid = s.getFast().getSid();
        this.rok = s.getRok();
    }

    /** nastaví označení služby podle první služby seznamu */
    public void setSidsList(List<S3Service> ss){
        // A null or empty list leaves the current sid unchanged. Only the first service counts, so
        // the order of the list decides the result.
        if ((ss != null) && (ss.size() > 0)){
            this.sid = ss.get(0).getSid();
        }
    }

    public Boolean getVse() {
        return vse;
    }

    public void setVse(Boolean vse) {
        this.vse = vse;
    }

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public String getUzivatel() {
        return uzivatel;
    }

    public void setUzivatel(String uzivatel) {
        this.uzivatel = uzivatel;
    }

    public String getUtvar() {
        return utvar;
    }

    public void setUtvar(String utvar) {
        this.utvar = utvar;
    }

    public String getTypGraf() {
        return typGraf;
    }

    public void setTypGraf(String typGraf) {
        this.typGraf = typGraf;
    }

    public List<Long> getTyp() {
        return typ;
    }

    public void setTyp(List<Long> typ) {
        this.typ = typ;
    }
    public Integer getRok() {
        return rok;
    }

    public void setRok(Integer rok) {
        this.rok = rok;
    }

    @Override
    public void tryChange(SearchDTO search) {
        // The flag is computed before the setters below overwrite search, so it compares against
        // the old values. Only user, unit and "vse" set it. typ, sid, typGraf and rok are written back
        // without marking a change.
        search.setChanged(!StringsUtils.equals(search.getUzivatel(), this.uzivatel) ||
                !StringsUtils.equals(search.getUtvar(), this.utvar) ||
                !StringsUtils.equals(search.getVse(),this.vse));
        search.setUzivatel(this.uzivatel);
        search.setUtvar(this.utvar);
        search.setVse(this.vse);
        search.setTyp(this.typ);
        // getFast() must be non-null here too.
        search.getFast().setSid(this.sid);
        search.setTypGraf(this.typGraf);
        search.setRok(this.rok);
    }

    @Override
    public String toString() {
        return String.format("[uzivatel=%s ,utvar=%s ,sid=%s]", uzivatel,
                utvar, sid);
    }

}
