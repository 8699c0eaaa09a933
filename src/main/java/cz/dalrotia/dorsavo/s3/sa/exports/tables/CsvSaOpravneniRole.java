/*
 * Writes a one-column CSV of role names for the application selected in the session. Rows are
 * ordered by the user's saved order for the sa-all-opravneni table, with r.nazev as the default.
 * Nothing is written unless an active application is selected.
 */
package cz.dalrotia.dorsavo.s3.sa.exports.tables;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * sestava Role za sa - Opravneni - role
 */
public class CsvSaOpravneniRole extends BaseCsvReport {

    public CsvSaOpravneniRole(ServletContext ctx) {
        super(ctx);
        setIdent("sa-opravneni-role");
    }

    @Override
    public void makeReport(HttpServletRequest request) throws Exception {
        // The service bean is looked up by name from the application context.
        SaService saService = (SaService) getApplicationContext().getBean("saService");
        UserContainer user = getUserContainer(request);
        SaAplikace app;
        List<SaRole> list;
        
        // Output needs both a selected application id and an active application with that id.
        if (user.getSa().getSaAplikace() != null) {
        // sematko prihlaseny
            app = saService.findSaAplikaceActiveById(user.getSa().getSaAplikace());
            if (app != null) {
                list = saService.findAllSaRoleByApp(app, user.getOrder("sa-all-opravneni", "r.nazev"));

            // zahlavi                
                creator.textResourceEol("entity.saRole");
                for(SaRole item:list) {
                    creator.valueEol(item.getNazev());                        
                }
            }
        }
    }

}
