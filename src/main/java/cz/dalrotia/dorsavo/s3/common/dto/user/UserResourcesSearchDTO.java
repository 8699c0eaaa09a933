package cz.dalrotia.dorsavo.s3.common.dto.user;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.SearchDTOI;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO pro uchování seznamu vstupních údajů prohlížení evidovaných údajů
 * @see SearchDTO
 */
public class UserResourcesSearchDTO implements SearchDTOI{
    /** přihlašovací jméno uživatele */
    private String uzivatel;
    /** útvar uživatele */
    private String utvar;
    /** údaj „všechny útvary“ */
    private Boolean vse;
    /** 'Druhy' */
    private List<Long> typ = new ArrayList<>();
    /** typy evidovaných údajů */
    private List<Long> evTyp = new ArrayList<>();
    /** 'Osoby údajů' */
    private List<Long> evOs = new ArrayList<>();
    /** Druh evidovaných údajů */
    private List<Long> evDruh = new ArrayList<>();

    /** Hledaný text */
    private String text;

    /**
     * Copies every filter from the shared search. The lists are taken as returned, with no null
     * check.
     */
    public UserResourcesSearchDTO(SearchDTO s) {
        super();
        this.uzivatel = s.getUzivatel();
        this.utvar = s.getUtvar();
        this.vse = s.getVse();
        this.typ = s.getTyp();
        this.evTyp = s.getEvTyp();
        this.evOs = s.getEvOs();
        this.text = s.getText();
        this.evDruh = s.getEvDruh();
    }

    /**
     * @return the evTyp
     */
    public List<Long> getEvTyp() {
        return evTyp;
    }
    /**
     * @param evTyp the evTyp to set
     */
    public void setEvTyp(List<Long> evTyp) {
        this.evTyp = evTyp;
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
     * @return the evOs
     */
    public List<Long> getEvOs() {
        return evOs;
    }
    /**
     * @param evOs the evOs to set
     */
    public void setEvOs(List<Long> evOs) {
        this.evOs = evOs;
    }
    /**
     * @return the text
     */
    public String getText() {
        return text;
    }
    /**
     * @param text the text to set
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * @return the evDruh
     */
    public List<Long> getEvDruh() {
        return evDruh;
    }
    /**
     * @param evDruh the evDruh to set
     */
    public void setEvDruh(List<Long> evDruh) {
        this.evDruh = evDruh;
    }

    @Override
    public void tryChange(SearchDTO search) {
        // Only user, unit and "vse" mark the search changed. The evidence filters and the search
        // text are written back without raising the flag. The flag is computed first, while search
        // still holds the old values.
        search.setChanged(!StringsUtils.equals(search.getUzivatel(), this.uzivatel) ||
                !StringsUtils.equals(search.getUtvar(), this.utvar) ||
                !StringsUtils.equals(search.getVse(),this.vse));
        search.setTyp(this.typ);
        search.setEvTyp(this.evTyp);
        search.setUzivatel(this.uzivatel);
        search.setUtvar(this.utvar);
        search.setVse(this.vse);
        search.setEvOs(this.evOs);
        search.setText(this.text);
        search.setEvDruh(this.evDruh);
    }

    @Override
    public String toString() {
        // Lists and search text are left out, so two instances can print the same while filtering
        // differently.
        return String.format("[uzivatel=%s ,utvar=%s]", uzivatel,
                utvar);
    }
}
