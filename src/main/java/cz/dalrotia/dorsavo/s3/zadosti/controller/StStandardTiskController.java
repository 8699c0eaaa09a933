/*
 * Prepares the model for printing one standard group. It loads the group, its attachments, the
 * organisational places where the group applies and its roles. It flattens the attachments and the
 * places into newline-separated text and hands the map to the jsp2pdf-standardTisk view. The
 * output format comes from the filetype parameter and defaults to pdf.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.data.entity.Priloha;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupinaMisto;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.WebUtils;

/**
 * controller pro vytisknuti informaci o statniho standardu
 * 
 * 
 */
@Controller
public class StStandardTiskController {

    private AttachmentService       attachmentService;
    private StService               stService;

     /**
      * Spring rejects the request before this method runs if id is missing or not a number,
      * because it is a required Long parameter.
      */
     @RequestMapping("/ststandardtisk.html")
    public ModelAndView printReport(
            HttpServletRequest request,
            @RequestParam(required = true, value = "id") Long idSkupina,
            @RequestParam(required = false, value = "filetype") String filetype) throws Exception {

        UserContainer user = (UserContainer) WebUtils.getSessionAttribute(request, "user");
        
        Map<String, Object> parameters = new HashMap<String, Object>();
        
        // Any value that StringsUtils treats as empty falls back to pdf; any other value is passed
        // on unchanged as format.
        if (StringsUtils.isEmpty(filetype)) {
            filetype = "pdf";
        }
        
        parameters.put("format", filetype);
        
        StSkupina skupina = stService.findStSkupinaById(idSkupina);
        parameters.put("standard", skupina);

        // nacist prilohy
        StringBuilder prilohy = new StringBuilder();
        // Attachments are numbered from 1 in the order the service returns them. For example, A
        // with description x followed by B without a description gives "1 A, x" and "2 B" on
        // separate lines.
        int i = 1;
        for (Priloha p : attachmentService.findAllPrilohaByObjectId("ST_SKUPINA", idSkupina)) {
            if (prilohy.length() > 0) prilohy.append("\n");
            prilohy.append(i++).append(" ").append(p.getNazev());
            if (StringUtils.hasText(p.getPopis())) {
                prilohy.append(", ").append(p.getPopis());
            }
        }
        parameters.put("prilohy", prilohy.toString());

        // načíst organizační složky, kde se standard aplikuje
        StringBuilder mista = new StringBuilder();
        for (StSkupinaMisto misto : stService.findAllStSkupinaMistoBySkupina(idSkupina)) {
            // A newline is added before a place only when the buffer already holds text, so
            // all-blank places at the start leave no empty lines.
            if (mista.length() > 0) mista.append("\n");
            // carka records that a field has already been written, so ", " goes only between
            // fields that are present. For example, a blank unit abbreviation, unit name Sklad and
            // profession abbreviation SK give "Sklad, SK".
            boolean carka = false;
            if (StringUtils.hasText(misto.getUtvarZkratka())) {
                mista.append(misto.getUtvarZkratka());
                carka = true;
            }
            if (StringUtils.hasText(misto.getUtvarNazev())) {
                if (carka) {
                    mista.append(", ");
                }
                mista.append(misto.getUtvarNazev());
                carka = true;
            }
            if (StringUtils.hasText(misto.getProfeseZkratka())) {
                if (carka) {
                    mista.append(", ");
                }
                mista.append(misto.getProfeseZkratka());
                carka = true;
            }
            if (StringUtils.hasText(misto.getProfeseNazev())) {
                if (carka) {
                    mista.append(", ");
                }
                mista.append(misto.getProfeseNazev());
            }
        }
        parameters.put("mista", mista.toString());
        parameters.put("role", stService.findAllStStandard(idSkupina, null));
        
        return new ModelAndView("jsp2pdf-standardTisk", parameters);
    }

     
    @Autowired
    public void setAttachmentService(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }
    
    @Autowired
    public void setStService(StService stService) {
        this.stService = stService;
    }
}
