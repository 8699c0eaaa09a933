/*
 * Writes a CSV of the permissions held under one role, chosen by the idRole request parameter.
 * Each row holds the role name and sysname, the username, the linked item's description, and the
 * oznaceni of the item nested inside it.
 */
package cz.dalrotia.dorsavo.s3.sa.exports.tables;

import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * sestava Opravneni za roli
 */
public class CsvSaOpravneni extends BaseCsvReport {

    public CsvSaOpravneni(ServletContext ctx) {
        super(ctx);
        setIdent("sa-opravneni");        
    }

    @Override
    public void makeReport(HttpServletRequest request) throws Exception {
        // The service bean is looked up by name from the application context.
        SaService saService = (SaService) getApplicationContext().getBean("saService");
        getUserContainer(request);
        SaRole role;
        List<SaOpravneni> list;

        // idRole must be present and numeric. Otherwise Long.valueOf throws NumberFormatException
        // before any output is written.
        role = saService.findSaRoleById(Long.valueOf(request.getParameter("idRole")));
        list = saService.findAllSaOpravneniByRole(role);

        creator.textResource("entity.saRole-nazev")
            .textResource("entity.saRole-sysname")                
            .textResource("entity.jdoItem.username")
            .textResource("entity.jdoItem.jmeno")
            .textResourceEol("entity.jdoItem.utvar");

        for(SaOpravneni item:list) {
            creator.value(item.getSaRole().getNazev())
                .value(item.getSaRole().getSysname())
                .value(item.getUsername())
                .value(item.getJdoItem() == null ? "" : item.getJdoItem().getPopis())                    
                .valueEol(item.getJdoItem() == null || item.getJdoItem().getJdoItem() == null ? "" : item.getJdoItem().getJdoItem().getOznaceni());
        }
    }

}
