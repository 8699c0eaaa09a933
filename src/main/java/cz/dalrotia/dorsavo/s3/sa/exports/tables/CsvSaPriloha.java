/*
 * Writes a CSV of attachments, filtered by the service, application and attachment type selected
 * in the session. Rows are ordered by the user's saved order for sa-all-priloha, with p.nazev as
 * the default. Each row lists the service and application names, then the attachment name,
 * description, type and size.
 */
package cz.dalrotia.dorsavo.s3.sa.exports.tables;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.sa.dto.SaPrilohaDTO;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * sestava Prilohy
 */
public class CsvSaPriloha extends BaseCsvReport {

    public CsvSaPriloha(ServletContext ctx) {
        super(ctx);
        setIdent("sa-priloha");        
    }

    @Override
    public void makeReport(HttpServletRequest request) throws Exception {
        // Attachments come from AttachmentService, looked up by bean name, not from SaService.
        AttachmentService attachmentService = (AttachmentService) getApplicationContext().getBean("attachmentService");
        UserContainer user = getUserContainer(request);
        // The first argument is null; the three session values narrow the list.
        List<SaPrilohaDTO> list = attachmentService.findAllPrilohaSABySluzbaApp(null, 
            user.getSa().getSaSluzba(), 
            user.getSa().getSaAplikace(), 
            user.getSa().getPrilohaTyp(),
            user.getOrder("sa-all-priloha", "p.nazev")
        );
        
       // The service and application columns carry a flag that is true only when that filter is
       // unset. Headers and rows use the same conditions, so the columns stay aligned.
       creator.textResource("entity.saSluzba", user.getSa().getSaSluzba() == null)
                    .textResource("entity.saAplikace", user.getSa().getSaAplikace() == null)
                    .textResource("entity.priloha.nazev")
                    .textResource("entity.priloha.popis")
                    .textResource("entity.priloha.typ")
                    .textResourceEol("entity.priloha.velikost");
        for(SaPrilohaDTO item:list) {
            // Service and application names are read through the DTO's application and its
            // service. Size is passed to valueEol exactly as getVelikost returns it.
            creator.value(item.getSaAplikace().getSaSluzba().getNazev(), user.getSa().getSaSluzba() == null)
                        .value(item.getSaAplikace().getNazev(), user.getSa().getSaAplikace() == null)                        
                        .value(item.getNazev())                    
                        .value(item.getPopis())
                        .value(item.getTyp())
                        .valueEol(item.getVelikost());
        }                    
    }

}
