/*
 * Writes a spreadsheet export of role assignments (SaOpravneni) for the application or, failing
 * that, the service chosen in the user's session. makeReport resolves the selected id to an
 * entity, fetches assignments through one query whose service and application arguments are set
 * according to the branch taken, then writes a five-column header and one five-column row per
 * assignment. If no id is selected or the lookup returns null, nothing is written.
 */
package cz.dalrotia.dorsavo.s3.sa.exports.tables;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

@SuppressWarnings("unchecked")
public class ExcelSaPrideleneRole extends BaseExcelReport {

    public ExcelSaPrideleneRole(final ServletContext servletContext) {
        super(servletContext);

        setIdent("sa-pridelene-role");
    }

    @Override
    public void makeReport(final HttpServletRequest request) throws Exception {
        final SaService saService = (SaService) getApplicationContext().getBean("saService");
        final UserContainer user = getUserContainer(request);

        // When both ids are set, the application wins, as in the role export.
        if ((user.getSa().getSaAplikace() != null) || (user.getSa().getSaSluzba() != null)) {

            List<SaOpravneni> list = null;
            if (user.getSa().getSaAplikace() != null) {
                final SaAplikace aplikace = saService.findSaAplikaceActiveById(user.getSa().getSaAplikace());
                if (aplikace != null) {
                    // The application branch passes only the application id; the service and
                    // permitted-ids arguments are null. Both branches sort by the user's stored
                    // order under "sa-pridelene-role", defaulting to "r.nazev".
                    list = saService.findAllSaOpravneniBySluzbaApp(null, null, aplikace.getId(),
                            user.getOrder("sa-pridelene-role", "r.nazev"));
                }
            } else if (user.getSa().getSaSluzba() != null) {
                final SaSluzba sluzba = saService.findSaSluzbaById(user.getSa().getSaSluzba());
                if (sluzba != null) {
                    // Here the service id fills the second argument and the application argument
                    // stays null, so one query serves both cases.
                    list = saService.findAllSaOpravneniBySluzbaApp(null, sluzba.getId(), null,
                            user.getOrder("sa-pridelene-role", "r.nazev"));
                }
            }

            // A failed lookup returns before the header, leaving the export empty.
            if (list == null) {
                return;
            }

            // Five header cells, the first prefixed with "#", match the five values written per
            // assignment below; eol then closes the header row.
            creator.value("#" + PropertiesFactory.getText("entity.saRole"))
                    .value(PropertiesFactory.getText("entity.saRole.sysname"))
                    .value(PropertiesFactory.getText("entity.jdoItem.username"))
                    .value(PropertiesFactory.getText("entity.jdoItem.jmeno"))
                    .value(PropertiesFactory.getText("entity.jdoItem.utvar"));
            creator.eol();
            for (final SaOpravneni item : list) {
                // Every permission is assumed to have a role. The last column reads the description
                // of the JdoItem's own parent JdoItem, and stays empty when either is missing.
                creator.value(item.getSaRole().getNazev()).value(item.getSaRole().getSysname())
                        .value(item.getUsername())
                        .value(item.getJdoItem() == null ? "" : item.getJdoItem().getPopis())
                        .value(item.getJdoItem() == null || item.getJdoItem().getJdoItem() == null ? ""
                                : item.getJdoItem().getJdoItem().getPopis()).eol();
            }
        }
    }

}
