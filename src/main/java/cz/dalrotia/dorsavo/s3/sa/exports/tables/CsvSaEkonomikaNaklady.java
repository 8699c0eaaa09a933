/*
 * Writes a CSV of costs per year for the application selected in the session. SaEkonomikaDTO
 * supplies the data: its year list gives the columns, its cost list gives the rows, and its
 * two-dimensional roky array holds the amounts. Row 0 of roky feeds the totals line, and row i+1
 * feeds cost i. Nothing is written unless an active application is selected.
 */
package cz.dalrotia.dorsavo.s3.sa.exports.tables;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.dto.SaEkonomikaDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * sestava Ekonomika za sa - Ekonomika - naklady
 */
public class CsvSaEkonomikaNaklady extends BaseCsvReport {

    public CsvSaEkonomikaNaklady(ServletContext ctx) {
        super(ctx);
        setIdent("sa-ekonomika-naklady");
    }

    @Override
    public void makeReport(HttpServletRequest request) throws Exception {
        // The service bean is looked up by name from the application context on every call.
        SaService saService = (SaService) getApplicationContext().getBean("saService");
        UserContainer user = getUserContainer(request);
        SaAplikace app;
        SaEkonomikaDTO ekonomika;
        
        // Output needs both a selected application id and an active application with that id;
        // otherwise the CSV stays empty.
        if (user.getSa().getSaAplikace() != null) {
        // sematko prihlaseny
            app = saService.findSaAplikaceActiveById(user.getSa().getSaAplikace());
            if (app != null) {
                ekonomika = saService.findSaEkonomikaDTOById(app.getId());

            // zahlavi                
                creator.textResource("sa.ekonomika.naklady.typ");
                // Every year except the last is written with value, and the last with valueEol, so
                // the line closes after the final year. With years 2022 and 2023 the header reads
                // type, 2022, then 2023 followed by the line break.
                for (int i = 0; i < ekonomika.getRokys().size(); i++) {
                    if ((i+1) < ekonomika.getRokys().size()){
                        creator.value(StrConvert.fromShort(ekonomika.getRokys().get(i)));
                    } else {
                        creator.valueEol(StrConvert.fromShort(ekonomika.getRokys().get(i)));
                    }
                }

            // data
                for (int i = 0; i < ekonomika.getNaklady().size(); i++) {
                    // Each cost row starts with its label, followed by one formatted amount per
                    // year taken from roky[i+1][j]. The offset skips the totals row, so cost 0
                    // reads roky[1].
                    creator.value(ekonomika.getNaklady().get(i).getOznaceni());
                    for (int j = 0; j < ekonomika.getRokys().size(); j++){
                        if ((j+1) < ekonomika.getRokys().size()) {
                            creator.value(cenaFormat.format(ekonomika.getRoky()[i+1][j]));
                        } else {
                            creator.valueEol(cenaFormat.format(ekonomika.getRoky()[i+1][j]));
                        }
                    }
                }

            // spodek            
                creator.textResource("sa.ekonomika.suma");
                for (int i = 0; i < ekonomika.getRokys().size(); i++){
                    if ((i+1) < ekonomika.getRokys().size()) {                    
                        // Totals come from roky[0], with column i matching year i, and are
                        // formatted like the cost rows.
                        creator.value(cenaFormat.format(ekonomika.getRoky()[0][i]));
                    } else {
                        creator.valueEol(cenaFormat.format(ekonomika.getRoky()[0][i]));
                    }
                }                
            }
        }
    }

}
