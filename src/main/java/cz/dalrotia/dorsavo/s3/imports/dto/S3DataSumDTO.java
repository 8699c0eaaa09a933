/*
 * Plain data holder with three Long identifiers (sid, jid, joid), a text info1, a date and three
 * Double amounts (hodnota1, hodnota2, celkem). It has only getters and setters and keeps no rule
 * between its fields.
 */
package cz.dalrotia.dorsavo.s3.imports.dto;

import java.util.Date;

public class S3DataSumDTO {

    /**
     * Boxed types let null mark a value that was never set, which a primitive zero could not.
     */
    private Long sid;
    private Long jid;
    private Long joid;
    private String info1;
    private Date datum;
    private Double hodnota1;
    private Double hodnota2;
    /**
     * Nothing here derives celkem from hodnota1 and hodnota2; it stays null unless a caller sets
     * it.
     */
    private Double celkem;

    public Double getHodnota1() {
        return hodnota1;
    }

    public void setHodnota1(Double hodnota1) {
        this.hodnota1 = hodnota1;
    }

    public Double getHodnota2() {
        return hodnota2;
    }

    public void setHodnota2(Double hodnota2) {
        this.hodnota2 = hodnota2;
    }

    public Double getCelkem() {
        return celkem;
    }

    public void setCelkem(Double celkem) {
        this.celkem = celkem;
    }

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public Long getJid() {
        return jid;
    }

    public void setJid(Long jid) {
        this.jid = jid;
    }

    public Long getJoid() {
        return joid;
    }

    public void setJoid(Long joid) {
        this.joid = joid;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public Date getDatum() {
        return datum;
    }

    public void setDatum(Date datum) {
        this.datum = datum;
    }

}
