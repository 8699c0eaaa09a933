/*
 * Second grouping level: a named id owning SaAppAplikaceBriefDTO groups. Callers fill the live
 * list returned by getAplikace.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

import java.util.ArrayList;
import java.util.List;

public class SaAppSluzbaBriefDTO {
    private String sluzbaNazev;
    private Long sluzbaId;
    private List<SaAppAplikaceBriefDTO> aplikace = new ArrayList<>();

    public SaAppSluzbaBriefDTO(String sluzbaNazev, Long sluzbaId) {
        this.sluzbaNazev = sluzbaNazev;
        this.sluzbaId = sluzbaId;
    }

    /**
     * Sums each group's own recomputed total, so the result is always current. An empty list gives
     * 0.
     */
    public int getHodnoceni() {
        return aplikace.stream().mapToInt(r -> r.getHodnoceni()).sum();
    }

    public String getSluzbaNazev() {
        return sluzbaNazev;
    }

    public Long getSluzbaId() {
        return sluzbaId;
    }

    public List<SaAppAplikaceBriefDTO> getAplikace() {
        return aplikace;
    }

}
