/*
 * Holds a unit code and a list of item ids as the top-ten part of a search, with plain accessors.
 */
package cz.dalrotia.dorsavo.s3.common.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-ten part of the session search (SearchDTO.topten).
 */
public class SearchTopTenDTO {
    private String utvar;
    /**
     * Starts as an empty mutable list, so getJids can be added to without a null check until
     * setJids replaces it.
     */
    private List<Long> jids = new ArrayList<Long>();

    public String getUtvar() {
        return utvar;
    }
    public void setUtvar(String utvar) {
        this.utvar = utvar;
    }
    public List<Long> getJids() {
        return jids;
    }
    public void setJids(List<Long> jids) {
        this.jids = jids;
    }
}
