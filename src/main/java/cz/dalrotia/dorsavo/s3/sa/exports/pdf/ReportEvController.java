/*
 * Serves the printable detail of one record loaded by EvService, chosen by the id request
 * parameter. printReport copies the record's fields into a model map, along with three derived
 * differences and three nested sets. It then hands the map to the jsp2pdf-evTisk view for
 * rendering.
 */
package cz.dalrotia.dorsavo.s3.sa.exports.pdf;

import cz.dalrotia.dorsavo.s3.ev.dto.EvItemsDTO;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

/**
 * tlacova sestava ev itemu pro tisk
 */
@Controller
public class ReportEvController {
    
    /**
     * Injected through the setter at the end of the class; only printReport uses it.
     */
    private EvService evService;
    
    /**
     * The id parameter is required and bound to a primitive long, so Spring rejects a request
     * without it before this method runs.
     */
    @RequestMapping(value="/reportev.html")
    public ModelAndView printReport(
            @RequestParam("id") long id
    ) {        
        // najdu za ev itemu
        EvItemsDTO evItem = evService.findDetailEvItemsDTOById(id);
        // An unknown id aborts with a runtime exception instead of rendering an empty page.
        if (evItem == null) throw new RuntimeException("prostředek ID="+id+" nenalezen");
        // The map keys are the names the jsp2pdf-evTisk view receives, so renaming a key here also
        // means changing the view.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("evItemName", evItem.getName());
        parameters.put("evItemTyp", evItem.getTypNazev());
        parameters.put("evItemDruh", evItem.getDruhNazev());
        parameters.put("evItemPrice", evItem.getPrice());
        parameters.put("evItemPriceLic", evItem.getCenaExt());
        parameters.put("evItemLimit", evItem.getLimita());
        parameters.put("evItemLife", evItem.getLife());
        parameters.put("evItemZosoba", evItem.getZosoba());        
        parameters.put("evItemPodporovanaVerze", evItem.getVerze());
        parameters.put("nakoupeno", evItem.getNakoupeno());
        parameters.put("namereno", evItem.getNamereno());
        parameters.put("statiis", evItem.getStatis());
        // Three differences between nakoupeno, namereno and statis, each computed from intValue so
        // any fractional part is dropped. For example, nakoupeno 10, statis 7 and namereno 12 give
        // ns 3, nn -2 and sn -5.
        parameters.put("ns", evItem.getNakoupeno().intValue() - evItem.getStatis().intValue());
        parameters.put("nn", evItem.getNakoupeno().intValue() - evItem.getNamereno().intValue());
        parameters.put("sn", evItem.getStatis().intValue() -  evItem.getNamereno().intValue());        
        parameters.put("evItem-licencniPolitika", evItem.getLicPolitika());
        parameters.put("evItem-note", evItem.getNote());                
        // The nested DTO sets are passed unchanged, each under its own key.
        parameters.put("verzeSet", evItem.getEvItemsVerzeDTOSet());
        parameters.put("nakoupenoSet", evItem.getEvLicFakturyDTOSet());
        parameters.put("namerenoSet", evItem.getEvLicRegistrieDTOSet());
        

        
        return new ModelAndView("jsp2pdf-evTisk", parameters);
    }

// --- gettery settery ----------------------------------------------------------------------------------------------------------------------------------------------
    @Autowired
    public void setEvService(EvService evService) {
        this.evService = evService;
    }
    
}
