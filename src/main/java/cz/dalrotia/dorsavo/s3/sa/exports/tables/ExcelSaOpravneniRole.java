/*
 * Writes a spreadsheet export of the roles that belong to the application or, when none is chosen,
 * the service selected in the user's session. makeReport resolves the session id to an entity
 * through SaService, loads its roles in the user's stored order, then writes a header row of
 * localized labels followed by one row per role. The header ends with one column per record
 * returned by findAllSaHodnoceni, while each data row ends with the ten values getHodnoceni1 to
 * getHodnoceni10. When neither id is set, or the lookup finds nothing, no rows are written at all.
 */
package cz.dalrotia.dorsavo.s3.sa.exports.tables;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaHodnoceni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

@SuppressWarnings("unchecked")
public class ExcelSaOpravneniRole extends BaseExcelReport {

    public ExcelSaOpravneniRole(final ServletContext servletContext) {
        super(servletContext);

        setIdent("sa-opravneni-role");
    }

    @Override
    public void makeReport(final HttpServletRequest request) throws Exception {
        final SaService saService = (SaService) getApplicationContext().getBean("saService");
        final UserContainer user = getUserContainer(request);

        // The application id takes precedence: the service branch runs only when no application is
        // selected.
        if ((user.getSa().getSaAplikace() != null) || (user.getSa().getSaSluzba() != null)) {
            List<SaRole> list = null;
            if (user.getSa().getSaAplikace() != null) {
                // Only an application found by the active lookup is used; a null result leaves
                // list null, and the method then returns without output.
                final SaAplikace aplikace = saService.findSaAplikaceActiveById(user.getSa().getSaAplikace());
                if (aplikace != null) {
                    // Both branches sort by the user's stored order of the role list on saopravneni.html
                    // ("sa-opravneni"), or "r.nazev" by default.
                    list = saService.findAllSaRoleByApp(aplikace, user.getOrder("sa-opravneni", "r.nazev"), false);
                }
            } else if (user.getSa().getSaSluzba() != null) {
                // The service is looked up by id without an active filter, unlike the application
                // branch above.
                final SaSluzba sluzba = saService.findSaSluzbaById(user.getSa().getSaSluzba());
                if (sluzba != null) {
                    // The false flag is the same value the application branch passes, so both
                    // branches call their queries the same way.
                    list = saService.findAllActiveSaRoleBySluzba(sluzba, user.getOrder("sa-opravneni", "r.nazev"),
                            false);
                }
            }

            // Returning here writes nothing, not even the header row.
            if (list == null) {
                return;
            }

            // The first header cell is prefixed with "#". This statement and the next one both
            // append to the same header row, since no eol is written between them.
            creator.value("#" + PropertiesFactory.getText("entity.saRole.nazev"))
                    .value(PropertiesFactory.getText("entity.saRole.sysname"))
                    .value(PropertiesFactory.getText("entity.saRole.popis"))
                    .value(PropertiesFactory.getText("entity.saRole.schvalovani.sluzba"))
                    .value(PropertiesFactory.getText("entity.saRole.schvalovani.role"));
            // Three application-level service-desk columns come before the three role-level ones,
            // matching the order of the values written per role below.
            creator.value(PropertiesFactory.getText("entity.saRole.povinnost"))
                    .value(PropertiesFactory.getText("entity.saRole.povinnostPc"))
                    .value(PropertiesFactory.getText("entity.saRole.napoveda"))
                    .value(PropertiesFactory.getText("entity.saAplikace.SluzbaSdCategory"))
                    .value(PropertiesFactory.getText("entity.saAplikace.SluzbaSdSlvGrp"))
                    .value(PropertiesFactory.getText("entity.saAplikace.SluzbaSdUser"))
                    .value(PropertiesFactory.getText("entity.saRole.SluzbaSdCategory"))
                    .value(PropertiesFactory.getText("entity.saRole.SluzbaSdSlvGrp"))
                    .value(PropertiesFactory.getText("entity.saRole.SluzbaSdUser"));
            // One header cell per evaluation record, in the order the service returns them; eol
            // after the loop closes the header row.
            for (final SaHodnoceni h : saService.findAllSaHodnoceni()) {
                creator.value(h.getNazev());
            }
            creator.eol();

            // Every role must have an application, because getSaAplikace() is dereferenced for the
            // approval, category, solver group and solver user columns without a null check.
            for (final SaRole item : list) {
                // Flags become "ano" or an empty cell. Service-desk links are written as id, a "|"
                // and the name, for example category 12 named "Hardware" gives "12|Hardware";
                // solver users use the username in place of the id, and a missing link gives an
                // empty cell.
                creator.value(item.getNazev()).value(item.getSysname()).value(item.getPopis())
                        .value(item.getSaAplikace().getSchvaleni()).value(item.getSchvaleni())
                        .value(item.isPovinnost() ? "ano" : "").value(item.isPovinnostPc() ? "ano" : "")
                        .value(item.getNapoveda())
                        .value(item.getSaAplikace().getSdCategory() == null ? "" : item.getSaAplikace().getSdCategory()
                                .getId() + Character.toString('|') + item.getSaAplikace().getSdCategory().getName())
                        .value(item.getSaAplikace().getSdSolverGroup() == null ? "" : item.getSaAplikace()
                                .getSdSolverGroup().getId() + Character.toString('|')
                                + item.getSaAplikace().getSdSolverGroup().getName())
                        .value(item.getSaAplikace().getSdSolverUser() == null ? "" : item.getSaAplikace()
                                .getSdSolverUser().getUsername() + Character.toString('|')
                                + item.getSaAplikace().getSdSolverUser().getName())
                        .value(item.getSdCategory() == null ? "" : item.getSdCategory().getId()
                                + Character.toString('|') + item.getSdCategory().getName())
                        .value(item.getSdSolverGroup() == null ? "" : item.getSdSolverGroup().getId()
                                + Character.toString('|') + item.getSdSolverGroup().getName())
                        .value(item.getSdSolverUser() == null ? "" : item.getSdSolverUser().getUsername()
                                + Character.toString('|') + item.getSdSolverUser().getName())
                        .value(item.getHodnoceni1()).value(item.getHodnoceni2()).value(item.getHodnoceni3())
                        .value(item.getHodnoceni4()).value(item.getHodnoceni5()).value(item.getHodnoceni6())
                        .value(item.getHodnoceni7()).value(item.getHodnoceni8()).value(item.getHodnoceni9())
                        .valueEol(item.getHodnoceni10());
            }
        }
    }

}
