/*
 * Plain holder pairing a Long sid with a Date sumdatum. Either may be null, and toString prints
 * them as [sid, sumdatum].
 */
package cz.dalrotia.dorsavo.s3.imports.dto;

import java.util.Date;

public class ImportSidDateDTO {

    private Long sid;
    private Date sumdatum;

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public Date getSumdatum() {
        return sumdatum;
    }

    public void setSumdatum(Date sumdatum) {
        this.sumdatum = sumdatum;
    }

    @Override
    public String toString() {
        return String.format("ImportSidDateDTO [%s, %s]", sid, sumdatum);
    }

}
