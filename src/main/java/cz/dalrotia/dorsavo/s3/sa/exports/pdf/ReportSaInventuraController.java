/*
 * Handles both saving the comment and printing for the inventory held in the session user's SA
 * state. With onlySave set, it only stores the comment and redirects back to the detail page.
 * Otherwise it either streams a spreadsheet built by ExcelSaInventura straight into the response,
 * or fills a model for the sainventura view, by default as pdf.
 */
package cz.dalrotia.dorsavo.s3.sa.exports.pdf;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.WebUtils;

/**
 * sestava inventury pro konkretni uzivatele Sluzba / Aplikace
 */
@Controller
public class ReportSaInventuraController {
    
    /**
     * Injected through the setter. It is also handed to ExcelSaInventura, which is built with new
     * and so needs it set by hand.
     */
    private SaService saService;
    
    @RequestMapping(value="/reportsainventura.html")
    public ModelAndView printReport(
            HttpServletRequest request, 
            HttpServletResponse response,
            @RequestParam(required = false, value = "komentar") String komentar,
            @RequestParam(required = false, value = "filetype") String filetype,
            @RequestParam(required = false, value = "onlySave") String onlySave
    ) throws Exception {        
        // zavedu to sem zvlast
        UserContainer user = (UserContainer)WebUtils.getSessionAttribute(request, "user");
        Map<String, Object> parameters = new HashMap<>();

        // As in ExcelSaInventura, the inventory id is taken from the session, so both outputs
        // describe the same inventory.
        SaInventura inventura = saService.findSaInventuraById(user.getSa().getSaInventura());
        // Any non-blank onlySave value selects save mode. It takes effect only when an inventory
        // was found; otherwise the request falls through to the final return.
        if (StringUtils.hasText(onlySave) && inventura != null) {
            saService.saveInventuraPoznamka(inventura.getId(), komentar);
            user.addInfo("msg.saved");
            return new ModelAndView("redirect:sainventuradetail.html?id="+inventura.getId());
        }
        
        if (inventura != null) {
        // dam excel nebo pdf
            if (StringsUtils.isEmpty(filetype)) {
                // A missing or empty filetype defaults to pdf. Any value other than xls also takes
                // the pdf branch and reaches the view under the format key.
                filetype = "pdf";
            }
            if ("xls".equals(filetype)) {
                ExcelSaInventura xls = new ExcelSaInventura(request.getSession().getServletContext());
                xls.setKomentar(komentar);
                xls.setSaService(saService);
                // Both setters run first, then clear, build and send in this order, because
                // makeReport reads saService and komentar.
                xls.clear();
                xls.makeReport(request);
                xls.sendOut(response);
                // Returning null means Spring renders no view, since the spreadsheet has already
                // been written to the response.
                return null;
            } else {
            // pdf, jsp2pdf
                parameters.put("format", filetype);
                // Printing as pdf also stores the comment, so it persists even without a separate
                // save.
                saService.saveInventuraPoznamka(inventura.getId(), komentar);
                parameters.put("komentar", komentar);
                parameters.put("data", saService.findAllReportSaInventuraDetailByInvId(inventura,
                    user.getOrder("sa-inventura-detail", "nazevRole")
                ));          
                return new ModelAndView("sainventura", parameters);
            }
        }            
        // Reached only when no inventory was found; the view then gets an empty model.
        return new ModelAndView("sainventura", parameters);
    }
    
// --- gettery settery ----------------------------------------------------------------------------------------------------------------------------------------------
    @Autowired
    public void setSaService(SaService saService) {
        this.saService = saService;
    }
    
}
