/*
 * Copies four filter values (uzivatel, utvar, old and typ) out of a SearchDTO when it is
 * constructed, and pushes them back with tryChange. toString prints the first three of these
 * values.
 */
package cz.dalrotia.dorsavo.s3.common.dto.admin;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.SearchDTOI;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.ArrayList;
import java.util.List;

public class AdminSearchDTO implements SearchDTOI {

    private String uzivatel;
    private String utvar;
    private Boolean old;
    private List<Long> typ = new ArrayList<>();

    public AdminSearchDTO(SearchDTO search) {
        uzivatel = search.getUzivatel();
        utvar = search.getUtvar();
        old = search.getOld();
        typ = search.getTyp();
    }

    public List<Long> getTyp() {
        return typ;
    }

    public void setTyp(List<Long> typ) {
        this.typ = typ;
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

    public Boolean getOld() {
        return old;
    }

    public void setOld(Boolean old) {
        this.old = old;
    }

    @Override
    public void tryChange(SearchDTO search) {
        // Only uzivatel and utvar decide the changed flag. A new typ or old value is still written
        // to search, but the flag stays false when both strings match. The flag is set first so
        // the comparison sees the values search held before this call.
        search.setChanged(!StringsUtils.equals(search.getUzivatel(), uzivatel) || !StringsUtils.equals(search.getUtvar(), utvar));
        search.setTyp(typ);
        search.setUzivatel(uzivatel);
        search.setUtvar(utvar);
        search.setOld(old);
    }

    @Override
    public String toString() {
        // typ is left out of this text.
        return String.format("[uzivatel=%s ,utvar=%s, old=%s]", uzivatel, utvar, old);
    }

}
