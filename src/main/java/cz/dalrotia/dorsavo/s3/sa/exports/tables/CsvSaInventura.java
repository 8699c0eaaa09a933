/*
 * Writes a CSV of inventories, filtered by the service and application selected in the session and
 * ordered by the user's saved order for the sa-all-inventura table. Each row holds the service and
 * application names, the internal number, the combined id / internal number, and the status name.
 * It then adds four who/when pairs, with the dates converted by StrConvert.
 */
package cz.dalrotia.dorsavo.s3.sa.exports.tables;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * sestava Inventury
 */
public class CsvSaInventura extends BaseCsvReport {

    public CsvSaInventura(ServletContext ctx) {
        super(ctx);
        setIdent("sa-inventura");        
    }

    @Override
    public void makeReport(HttpServletRequest request) throws Exception {
        // The service bean is looked up by name from the application context.
        SaService saService = (SaService) getApplicationContext().getBean("saService");
        UserContainer user = getUserContainer(request);
        // The first argument is passed as null. The session's service and application ids are
        // passed as filters, and s.nazev as the default ordering.
        List<SaInventura> list = saService.findAllSaInventuraBySluzbaApp(null, 
            user.getSa().getSaSluzba(), 
            user.getSa().getSaAplikace(), 
            user.getOrder("sa-all-inventura", "s.nazev")
        );
        
        // The flag on the service and application columns is true only when that filter is unset
        // in the session. Header and rows pass the same conditions, so their columns line up.
        creator.textResource("entity.saSluzba", user.getSa().getSaSluzba() == null)
            .textResource("entity.saAplikace", user.getSa().getSaAplikace() == null)
            .textResource("entity.saInventura.intcis")                    
            .textResource("entity.saInventura.cislo")                    
            .textResource("entity.saInventuraStatus")
            .textResource("entity.saInventura.kdoZahajil")
            .textResource("entity.saInventura.kdyZahajil")
            .textResource("entity.saInventura.kdoUkoncil")
            .textResource("entity.saInventura.kdyUkoncil")
            .textResource("entity.saInventura.kdoSchvalil")
            .textResource("entity.saInventura.kdySchvalil")
            .textResource("entity.saInventura.kdoImportoval")
            .textResourceEol("entity.saInventura.kdyImportoval");                        
        for(SaInventura item:list) {
            creator.value(item.getSaAplikace().getSaSluzba().getNazev(), user.getSa().getSaSluzba() == null)
                .value(item.getSaAplikace().getNazev(), user.getSa().getSaAplikace() == null)                        
                .value(item.getIntcis().toString())
                .value(String.format("%s / %s", item.getId(), item.getIntcis()))
                .value(item.getSaInventuraStatus().getNazev())
                .value(item.getKdoZahajil())
                .value(StrConvert.fromDate(item.getKdyZahajil()))
                .value(item.getKdoUkoncil())
                .value(StrConvert.fromDate(item.getKdyUkoncil()))
                .value(item.getKdoSchvalil())                    
                .value(StrConvert.fromDate(item.getKdySchvalil()))
                .value(item.getKdoImportoval())                    
                .valueEol(StrConvert.fromDate(item.getKdyImportoval()));
        }
    }

}
