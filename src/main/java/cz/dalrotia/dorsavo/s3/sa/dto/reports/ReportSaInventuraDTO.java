/*
 * Mutable holder for one inventura record: an id, a status text, four when/who pairs (zahajil,
 * ukoncil, schvalil, importoval), an intcis number and a list of ReportSaInventuraDetailDTO
 * blocks. There is no constructor logic, so every value comes from the setters, and detail blocks
 * are built separately and appended to the list.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportSaInventuraDTO {
    private Long id;
    /**
     * Kept as free text rather than a code or object, so any value, null included, is accepted.
     */
    private String status;
    /**
     * Each step has a Date and a user string that are set independently; nothing here ensures that
     * both or neither is filled.
     */
    private Date kdyZahajil;
    private String kdoZahajil;
    private Date kdyUkoncil;
    private String kdoUkoncil;
    private Date kdySchvalil;
    private String kdoSchvalil;
    private Date kdyImportoval;
    private String kdoImportoval;
    private Long intcis;
    /**
     * Starts as an empty list, so getDetail returns null only after setDetail was given null;
     * blocks can be appended to the returned live list.
     */
    private List<ReportSaInventuraDetailDTO> detail = new ArrayList<ReportSaInventuraDetailDTO>();

    public List<ReportSaInventuraDetailDTO> getDetail() {
        return detail;
    }

    public void setDetail(List<ReportSaInventuraDetailDTO> detail) {
        this.detail = detail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getKdyZahajil() {
        return kdyZahajil;
    }

    public void setKdyZahajil(Date kdyZahajil) {
        this.kdyZahajil = kdyZahajil;
    }

    public String getKdoZahajil() {
        return kdoZahajil;
    }

    public void setKdoZahajil(String kdoZahajil) {
        this.kdoZahajil = kdoZahajil;
    }

    public Date getKdyUkoncil() {
        return kdyUkoncil;
    }

    public void setKdyUkoncil(Date kdyUkoncil) {
        this.kdyUkoncil = kdyUkoncil;
    }

    public String getKdoUkoncil() {
        return kdoUkoncil;
    }

    public void setKdoUkoncil(String kdoUkoncil) {
        this.kdoUkoncil = kdoUkoncil;
    }

    public Date getKdySchvalil() {
        return kdySchvalil;
    }

    public void setKdySchvalil(Date kdySchvalil) {
        this.kdySchvalil = kdySchvalil;
    }

    public String getKdoSchvalil() {
        return kdoSchvalil;
    }

    public void setKdoSchvalil(String kdoSchvalil) {
        this.kdoSchvalil = kdoSchvalil;
    }

    public Date getKdyImportoval() {
        return kdyImportoval;
    }

    public void setKdyImportoval(Date kdyImportoval) {
        this.kdyImportoval = kdyImportoval;
    }

    public String getKdoImportoval() {
        return kdoImportoval;
    }

    public void setKdoImportoval(String kdoImportoval) {
        this.kdoImportoval = kdoImportoval;
    }

    public Long getIntcis() {
        return intcis;
    }

    public void setIntcis(Long intcis) {
        this.intcis = intcis;
    }
}
