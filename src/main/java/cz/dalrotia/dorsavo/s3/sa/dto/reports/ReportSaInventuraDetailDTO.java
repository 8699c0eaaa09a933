/*
 * Builds one detail block of an inventura report from an SaInventura entity. The constructor
 * copies the entity's id, number and four dates, plus the names of its SaAplikace and that
 * object's SaSluzba. Rows are then appended one SaInventuraDetail at a time through addRow, each
 * wrapped in a ReportSaInventuraDetailRowDTO, and they keep the order in which addRow was called.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventuraDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportSaInventuraDetailDTO {
    private Long id;
    private String aplikace;
    private String sluzba;
    private String cislo;
    private Date zahajeno;
    private Date importovano;
    private Date schvaleno;
    private Date ukonceno;
    private List<ReportSaInventuraDetailRowDTO> rows = new ArrayList<ReportSaInventuraDetailRowDTO>();

    /**
     * There is no null check: inv, its getSaAplikace() and that object's getSaSluzba() must all be
     * non-null, or a NullPointerException is thrown.
     */
    public ReportSaInventuraDetailDTO(SaInventura inv) {
        this.id = inv.getId();
        this.aplikace = inv.getSaAplikace().getNazev();
        this.sluzba = inv.getSaAplikace().getSaSluzba().getNazev();
        this.cislo = inv.getCislo();
        this.zahajeno = inv.getKdyZahajil();
        this.importovano = inv.getKdyImportoval();
        this.schvaleno = inv.getKdySchvalil();
        this.ukonceno = inv.getKdyUkoncil();
    }

    /**
     * Appends a row built only from the entity, leaving its standard flag as the row constructor
     * set it.
     */
    public void addRow(SaInventuraDetail d) {
        rows.add(new ReportSaInventuraDetailRowDTO(d));
    }

    /**
     * Sets standard before adding, so the row is in its final state when it enters the list.
     */
    public void addRow(SaInventuraDetail d, boolean standard) {
        ReportSaInventuraDetailRowDTO dto = new ReportSaInventuraDetailRowDTO(d);
        dto.setStandard(standard);
        rows.add(dto);
    }

    /**
     * Returns the live list, so changes made by a caller alter this block's rows.
     */
    public List<ReportSaInventuraDetailRowDTO> getRows() {
        return rows;
    }

    public void setRows(List<ReportSaInventuraDetailRowDTO> rows) {
        this.rows = rows;
    }

    public String getAplikace() {
        return aplikace;
    }

    public void setAplikace(String aplikace) {
        this.aplikace = aplikace;
    }

    public String getSluzba() {
        return sluzba;
    }

    public void setSluzba(String sluzba) {
        this.sluzba = sluzba;
    }

    public String getCislo() {
        return cislo;
    }

    public void setCislo(String cislo) {
        this.cislo = cislo;
    }

    public Date getZahajeno() {
        return zahajeno;
    }

    public void setZahajeno(Date zahajeno) {
        this.zahajeno = zahajeno;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getImportovano() {
        return importovano;
    }

    public void setImportovano(Date importovano) {
        this.importovano = importovano;
    }

    public Date getSchvaleno() {
        return schvaleno;
    }

    public void setSchvaleno(Date schvaleno) {
        this.schvaleno = schvaleno;
    }

    public Date getUkonceno() {
        return ukonceno;
    }

    public void setUkonceno(Date ukonceno) {
        this.ukonceno = ukonceno;
    }
}
