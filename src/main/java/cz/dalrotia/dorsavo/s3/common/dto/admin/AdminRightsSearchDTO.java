/*
 * Holds the uzivatel and utvar filter values taken from a SearchDTO. tryChange writes them back to
 * a SearchDTO and records whether either one differs from what it held before.
 */
package cz.dalrotia.dorsavo.s3.common.dto.admin;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.SearchDTOI;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

public class AdminRightsSearchDTO implements SearchDTOI {

    private String uzivatel;
    private String utvar;

    public AdminRightsSearchDTO(SearchDTO search) {
        uzivatel = search.getUzivatel();
        utvar = search.getUtvar();
    }

    public String getUtvar() {
        return utvar;
    }

    public void setUtvar(String utvar) {
        this.utvar = utvar;
    }

    public String getUzivatel() {
        return uzivatel;
    }

    public void setUzivatel(String uzivatel) {
        this.uzivatel = uzivatel;
    }

    @Override
    public void tryChange(SearchDTO search) {
        // The changed flag is computed before the setters run, because afterwards both pairs would
        // compare equal and the flag would always be false.
        search.setChanged(!StringsUtils.equals(search.getUzivatel(), uzivatel) || !StringsUtils.equals(search.getUtvar(), utvar));
        search.setUzivatel(uzivatel);
        search.setUtvar(utvar);
    }

}
