/*
 * Groups SaAppsBriefDTO rows under one application. The constructor fixes the name and id, callers
 * append rows through the live list returned by getOpravneni, and getHodnoceni totals those rows
 * on demand.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

import java.util.ArrayList;
import java.util.List;

public class SaAppAplikaceBriefDTO {
    private String aplikaceNazev;
    private Long aplikaceId;
    private List<SaAppsBriefDTO> opravneni = new ArrayList<>();

    public SaAppAplikaceBriefDTO(String aplikaceNazev, Long aplikaceId) {
        this.aplikaceNazev = aplikaceNazev;
        this.aplikaceId = aplikaceId;
    }

    /**
     * Recomputed on each call and returns 0 for an empty list. Each row's Integer is unboxed, so
     * every row needs hodnoceni set.
     */
    public int getHodnoceni() {
        return opravneni.stream().mapToInt(r -> r.getHodnoceni()).sum();
    }

    public String getAplikaceNazev() {
        return aplikaceNazev;
    }

    public Long getAplikaceId() {
        return aplikaceId;
    }

    public List<SaAppsBriefDTO> getOpravneni() {
        return opravneni;
    }

}
