/*
 * Builds a spreadsheet report for the single inventory whose id is held in the session user's SA
 * state. makeReport loads the inventory and its detail rows through SaService, then writes through
 * the inherited creator: a block of label/value header rows, one empty row, a column heading row,
 * and one row per detail record. saService and the comment must be set before makeReport runs. The
 * controller in this document creates the report with new, sets both values itself, and then calls
 * clear, makeReport and sendOut in that order.
 */
package cz.dalrotia.dorsavo.s3.sa.exports.pdf;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaInventuraDetailDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaInventuraDetailRowDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.util.WebUtils;

/**
 * sestava Sluzba / Aplikace mnozna pro jednu inventuru
 */
public class ExcelSaInventura extends BaseExcelReport {
    
    /**
     * Source of the inventory and its detail rows. It is injected through the annotated setter
     * below, or set directly by a caller that builds the report with new.
     */
    private SaService saService;
    /**
     * Free text printed in the header block. It stays null unless setKomentar is called before
     * makeReport.
     */
    private String komentar; 

    public ExcelSaInventura(ServletContext ctx) {
        super(ctx);
        // Identifier handed to the base report. makeReport uses the same string as the key for the
        // user's saved order of detail rows.
        setIdent("sa-inventura-detail");
    }

    @Override
    public void makeReport(HttpServletRequest request) throws Exception {
        // zavedu to sem zvlast
        UserContainer user = (UserContainer)WebUtils.getSessionAttribute(request, "user");

        // The inventory id comes from the session, not from the request, so the report follows the
        // inventory the user currently has open. If no inventory is found, nothing at all is
        // written.
        SaInventura inventura = saService.findSaInventuraById(user.getSa().getSaInventura());
        
        if (inventura != null) {
            // Detail rows are ordered by the user's saved order for this report, with nazevRole
            // passed as the default ordering.
            ReportSaInventuraDetailDTO data = saService.findAllReportSaInventuraDetailByInvId(inventura,
                user.getOrder("sa-inventura-detail", "nazevRole")
            );            
            
        // hlavicka
            creator.value(PropertiesFactory.getText("entity.saInventura.cislo")).valueEol(inventura.getId()+" / "+inventura.getIntcis(), false);
            creator.value(PropertiesFactory.getText("entity.saAplikace")).valueEol(inventura.getSaAplikace().getNazev(), false);
            creator.value(PropertiesFactory.getText("entity.saSluzba")).valueEol(inventura.getSaAplikace().getSaSluzba().getNazev(), false);
            creator.value(PropertiesFactory.getText("entity.saInventuraDetail.datumPrideleni")).valueEol(CalendarUtils.formatDate(inventura.getKdyZahajil(), "dd.MM.yyyy"), false);
            creator.value(PropertiesFactory.getText("entity.saInventuraDetail.datumImportovani")).valueEol(CalendarUtils.formatDate(inventura.getKdyImportoval(), "dd.MM.yyyy"), false);
            creator.value(PropertiesFactory.getText("entity.saInventuraDetail.datumSchvaleni")).valueEol(CalendarUtils.formatDate(inventura.getKdySchvalil(), "dd.MM.yyyy"), false);
            creator.value(PropertiesFactory.getText("entity.saInventuraDetail.datumUkonceni")).valueEol(CalendarUtils.formatDate(inventura.getKdyUkoncil(), "dd.MM.yyyy"), false);
            // The user count printed here is the size of the detail row list, so it always matches
            // the number of rows written below.
            creator.value(PropertiesFactory.getText("sa.inventura.detail.uziv")).valueEol(data.getRows().size(), false);
            creator.value(PropertiesFactory.getText("sa.inventura.tisk.komentar")).valueEol(komentar, false);                       
            
         // prazdny radek
            creator.valueEol("");
            
         // vlastni tisk ze stranky, pozor properties dat se x krat vola PropertiesFactory.getText
            creator.value(PropertiesFactory.getText("entity.jdoItem.username"))
                    .value(PropertiesFactory.getText("entity.saRole"))
                    .value(PropertiesFactory.getText("entity.jdoItem.jmeno"))
                    .value(PropertiesFactory.getText("entity.jdoItem.utvar"))
                    .value(PropertiesFactory.getText("entity.saRole.standard"))
                    .value(PropertiesFactory.getText("entity.saInventuraDetail.puvodniStatus"))
                    .value(PropertiesFactory.getText("entity.saInventuraStatus"))
                    .valueEol(PropertiesFactory.getText("entity.saInventuraDetail.popis"));
            
            // Cells must follow the heading order above: username, role, name, unit, standard
            // flag, original status, tick and status name. Adding or moving a column means
            // changing both places.
            for (ReportSaInventuraDetailRowDTO row: data.getRows()) {
                // Standard prints the localized yes text only for Boolean.TRUE, so false and null
                // both give an empty cell. A null original status becomes an empty string. The
                // centred tick appears only when the status code equals OK exactly.
                creator.value(row.getUsername()) 
                    .value(row.getNazevRole()) 
                    .value(row.getUzivatel())
                    .value(row.getUtvar())
                    .value(Boolean.TRUE.equals(row.getStandard()) ? PropertiesFactory.getText("ano") : "")
                    .value(row.getPuvodniStatusNazev() == null ? "" : row.getPuvodniStatusNazev())
                    .value(row.getStatusOznaceni().equals("OK") ? PropertiesFactory.getText("tick") : "", HSSFCellStyle.ALIGN_CENTER)
                    .valueEol(row.getStatusNazev()); 
            }             
        }            
    }

// sety/gety
    public void setKomentar(String komentar) {
        this.komentar = komentar;
    }
    
    /**
     * Setter injection. When the report is created with new, the caller must call this itself,
     * because makeReport reads saService.
     */
    @Autowired
    public void setSaService(SaService saService) {
        this.saService = saService;
    }

}
