/*
 * Plain getter/setter carrier for one S3DataKoef row: its id, the service id sid, the info1/info2
 * pair the coefficients belong to, two coefficients, and who inserted the row and when.
 */
package cz.dalrotia.dorsavo.s3.common.dto.admin;

import java.util.Date;

/**
 * DTO S3DataKoef - koeficienty sluzby (sid) pro dvojici info1/info2
 */
public class AdminS3DataKoefDTO {

    private Long id;
    private Long sid;
    private String info1;
    private String info2;
    /**
     * Float rather than float, so a missing coefficient stays null instead of reading as 0.
     */
    private Float koef1;
    private Float koef2;
    private String kdoVlozil;
    /**
     * A mutable java.util.Date; the getter and setter pass the same instance, so a caller's change
     * to it shows here too.
     */
    private Date kdyVlozil;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public Float getKoef1() {
        return koef1;
    }

    public void setKoef1(Float koef1) {
        this.koef1 = koef1;
    }

    public Float getKoef2() {
        return koef2;
    }

    public void setKoef2(Float koef2) {
        this.koef2 = koef2;
    }

    public String getKdoVlozil() {
        return kdoVlozil;
    }

    public void setKdoVlozil(String kdoVlozil) {
        this.kdoVlozil = kdoVlozil;
    }

    public Date getKdyVlozil() {
        return kdyVlozil;
    }

    public void setKdyVlozil(Date kdyVlozil) {
        this.kdyVlozil = kdyVlozil;
    }
}
