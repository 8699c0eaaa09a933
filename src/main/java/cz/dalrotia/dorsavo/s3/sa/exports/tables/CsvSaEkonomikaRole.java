/*
 * Writes a CSV of role prices for the application selected in the session: per role, the name,
 * count, monthly price, total price and calculation text. The values come from parallel arrays in
 * SaEkonomikaDTO that share one index. Nothing is written unless an active application is
 * selected.
 */
package cz.dalrotia.dorsavo.s3.sa.exports.tables;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.dto.SaEkonomikaDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * sestava Ekonomika za sa - EV Role
 */
public class CsvSaEkonomikaRole extends BaseCsvReport {

    public CsvSaEkonomikaRole(ServletContext ctx) {
        super(ctx);
        setIdent("sa-ekonomika-role");
    }

    @Override
    public void makeReport(HttpServletRequest request) throws Exception {
        // The service bean is looked up by name from the application context.
        SaService saService = (SaService) getApplicationContext().getBean("saService");
        UserContainer user = getUserContainer(request);
        SaAplikace app;
        SaEkonomikaDTO ekonomika;
        
        // Output needs both a selected application id and an active application with that id.
        if (user.getSa().getSaAplikace() != null) {
        // sematko prihlaseny
            app = saService.findSaAplikaceActiveById(user.getSa().getSaAplikace());
            if (app != null) {
                ekonomika = saService.findSaEkonomikaDTOById(app.getId());

            // zahlavi                
                creator.textResource("entity.saRole.nazev")
                    .textResource("sa.ekonomika.cenarole.pocet")
                    .textResource("sa.ekonomika.cenarole.cmesic")
                    .textResource("entity.saRole.cena")
                    .textResourceEol("entity.saRole.kalkulace");                        
                // The loop length comes from crnazev, so crpocet, crcena and crkalkulace must hold
                // at least as many entries.
                for (int i = 0; i < ekonomika.getCrnazev().length; i++) {
                    // The fourth cell is derived as price times count; for example, price 150.0
                    // with count 4 gives 600.0. It is formatted with the same cenaFormat as the
                    // unit price.
                    creator.value(ekonomika.getCrnazev()[i])
                            .value(ekonomika.getCrpocet()[i].toString())
                            .value(cenaFormat.format(ekonomika.getCrcena()[i]))
                            .value(cenaFormat.format(ekonomika.getCrcena()[i].doubleValue()*ekonomika.getCrpocet()[i].longValue()))
                            .valueEol(ekonomika.getCrkalkulace()[i])
                    ;
                }                  
            }
        }
    }

}
