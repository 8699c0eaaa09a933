package cz.dalrotia.dorsavo.s3.sa.dto;

import java.util.List;

/**
 * Ids of the grants (SaOpravneni) selected for removal. Null when none was posted.
 */
public class UsersAppsListDTO {

    private List<Long> opravneni;

    public List<Long> getOpravneni() {
        return opravneni;
    }

    public void setOpravneni(List<Long> opravneni) {
        this.opravneni = opravneni;
    }

}
