/*
 * Builds the model and view name for printing one request, as PDF by default or in another
 * requested format. The request is loaded once and its roles are split into three lists, which are
 * then sorted. Data from its first JdoZadost is copied in, along with the applicant and a date.
 * For a request that is not bulk, the user data stored in the request is also compared with
 * freshly looked-up data, and the contact person is added. Services arrive through the autowired
 * setters and are only read while a request is handled.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.st.entity.ProfeseExt;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;
import cz.dalrotia.dorsavo.s3.zadosti.dto.UzivatelUdajeDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.UzivatelUdajeDTO.RoleDTO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.JdoZadost;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaPrideleneRole;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.entity.ZadostStav;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.WebUtils;

@Controller
public class ZadostTiskController {

    private ZadostiService zadostiService;
    private JdoService jdoService;
    private StService stService;
    ServletContext context;

    /**
     * Maps /zadosttisk.html; id is required, so Spring rejects a request without it, while
     * filetype may be absent.
     */
    @RequestMapping (value="/zadosttisk.html")
    public ModelAndView printReport(HttpServletRequest request, HttpServletResponse response,
            @RequestParam(required=true, value="id") Long idZadost,
            @RequestParam(required=false, value="filetype") String filetype
            ) throws Exception {
        
        UserContainer user  = (UserContainer) WebUtils.getSessionAttribute(request, "user");
        
        Map<String, Object> parameters = new HashMap<String, Object>();
        //format vystupu; nebude-li vyplneno, defaultne se pouzije pdf
        if (StringsUtils.isEmpty(filetype)) {
            filetype = "pdf";
        }
        // The same defaulted value also drives the view choice at the end, so a blank filetype
        // yields a jsp2pdf- view.
        parameters.put("format", filetype);
        
        SaZadosti zadost = zadostiService.findZadost(idZadost);
        
        parameters.put("zadost", zadost);
        // Uses the first element the JdoZadosti iterator yields; an empty collection makes next()
        // throw NoSuchElementException.
        parameters.put("uzivatel", zadost.getJdoZadosti().iterator().next().getJdoItem());
        
        // roleStandardni collects checked standard roles that are not manually assigned,
        // rucnePridelenyStandard collects checked standard roles flagged as manually assigned, and
        // roleDalsi collects every non-standard role.
        List<RoleDTO> roleStandardni = new ArrayList<RoleDTO>();
        List<RoleDTO> rucnePridelenyStandard = new ArrayList<RoleDTO>();
        List<RoleDTO> roleDalsi = new ArrayList<RoleDTO>();
        
        if (zadost.isPrideleni()) {
            for (SaPrideleneRole pridelenaRole: zadostiService.roleZadostiPrideleni(zadost.getId())) {
                // A standard role that is not zaskrtnuta lands in no list and is left off the
                // print, whereas non-standard roles are kept whether checked or not.
                if (pridelenaRole.isStandardni()) {
                    if (pridelenaRole.isZaskrtnuta()) {
                        if (pridelenaRole.isRucnePridelenyStandard()) {
                            rucnePridelenyStandard.add(new RoleDTO(pridelenaRole));
                        } else {
                            roleStandardni.add(new RoleDTO(pridelenaRole));
                        }
                    }
                } else { //Ne standardni
                    roleDalsi.add(new RoleDTO(pridelenaRole));
                }
            }
        } else { //odebrani
            for (SaPrideleneRole pridelenaRole: zadostiService.roleZadostiOdebrani(zadost.getId())) {
                //Vsechny role jdou do roleDalsi
                roleDalsi.add(new RoleDTO(pridelenaRole));
            }
        }
        
        
        
        //Setridim
        if (zadost.isPrideleni()) {
            // Orders by schvaleniRole in its natural order, with nulls last; for example B, null,
            // A becomes A, B, null.
            Collections.sort(roleDalsi, new Comparator<RoleDTO>() {
    
                @Override
                public int compare(RoleDTO o1, RoleDTO o2) {
                    if (o1.getSchvaleniRole() == null  && o2.getSchvaleniRole() == null) {
                        return 0;
                    }
                    if (o1.getSchvaleniRole() == null) {
                        return 1;
                    }
                    if (o2.getSchvaleniRole() == null) {
                        return -1;
                    }
                    
                    return o1.getSchvaleniRole().compareTo(o2.getSchvaleniRole());
                }
                
            });
        } else {
            // Orders by sluzba, then aplikace, using compareString so nulls go last; for example
            // (S1,null), (null,A1), (S1,A2) becomes (S1,A2), (S1,null), (null,A1).
            Collections.sort(roleDalsi, new Comparator<RoleDTO>() {
                
                @Override
                public int compare(RoleDTO o1, RoleDTO o2) {
                    int i = compareString(o1.getSluzba(), o2.getSluzba());
                    if (i == 0) {
                        return compareString(o1.getAplikace(), o2.getAplikace());
                    }
                    return i;
                }
                
            });
        }
        

        
        
        parameters.put("jdoZadost", zadost.getJdoZadosti().iterator().next());
        parameters.put("roleStandardni", roleStandardni);
        parameters.put("rucnePridelenyStandard", rucnePridelenyStandard);
        parameters.put("roleDalsi", roleDalsi);
        parameters.put("zadatel", zadostiService.getZadatel(zadost));
        
        // A null getHromadna counts as not bulk. Bulk requests skip this block, so the change
        // flags, profeseExt and contact-person keys are absent from their model.
        if (!Boolean.TRUE.equals(zadost.getHromadna())) {
            JdoZadost jdoZadost = zadost.getJdoZadosti().iterator().next();
            List<UzivatelUdajeDTO> najiteUdaje = null;
            
            
            // Current data is looked up only when the stored username has text; otherwise
            // najiteUdaje stays null.
            if (StringUtils.hasText(jdoZadost.getUsername())) {
                najiteUdaje = zadostiService.findUdaje(jdoZadost.getUsername(), jdoZadost.getOsobniCislo(), !jdoZadost.isExterni(), zadost.isPrideleni(), zadost.isPrideleni(), null);
            }
            // With no username or no match, all three change flags are set to true.
            if (CollectionUtils.isEmpty(najiteUdaje)) {
                parameters.put("zmenenyUtvar", true);
                parameters.put("zmenenyNazevUtvaru", true);
                parameters.put("zmenenaProfese", true);
            } else {
                // Only the first match is compared, and each flag is true when the current value
                // differs from the stored one; for example a current utvar "A1" against a stored
                // "A2" gives zmenenyUtvar true.
                UzivatelUdajeDTO udaje = najiteUdaje.get(0);
                parameters.put("zmenenyUtvar", !StringsUtils.equals(udaje.getUtvarZkratkaText(), jdoZadost.getUtvarZkratkaText()));
                parameters.put("zmenenyNazevUtvaru", !StringsUtils.equals(udaje.getUtvarNazevText(), jdoZadost.getUtvarNazevText()));
                parameters.put("zmenenaProfese", !StringsUtils.equals(udaje.getProfese(), jdoZadost.getProfeseNazevText()));
            }
            
            // For an external user, profeseExt holds the name of the external profession, or ""
            // when none is found by that id.
            if (jdoZadost != null && jdoZadost.isExterni()) {
                ProfeseExt profeseExt = stService.findProfeseExtById(jdoZadost.getIdProfeseExt());
                parameters.put("profeseExt", profeseExt == null ? "" : profeseExt.getNazev());
            }
            // The contact person is looked up by the applicant's identifier with the person item
            // type; when nothing is found, both contact keys become "".
            JdoItem kontaktniOsoba = jdoService.findJdoItemByOznaceniTypActual(zadost.getZadatel(), ClientConstants.JDO_ITEM_TYP_OSOBY);
            parameters.put("kontaktniOsoba", kontaktniOsoba == null ? "" : kontaktniOsoba.getPopis());
            parameters.put("kontaktniOsobaUtvar", kontaktniOsoba == null ? "" : kontaktniOsoba.getJdoItem().getOznaceni());
        }
        
        //u odebrane nebo pridelene zadosti posledni datum, jinak pozadovane datum
        if (zadost.getZadostiStav().getId().equals(ZadostStav.ODEBRANO_ID) || zadost.getZadostiStav().getId().equals(ZadostStav.PRIDELENO_ID)) {
            parameters.put("datum", zadostiService.getPosledniDatum(idZadost));
        } else {
            // A request in any other state gets its requested date; for example a removal request
            // not yet ODEBRANO gets odebratOd.
            parameters.put("datum", zadost.isPrideleni() ? zadost.getPridelitOd() : zadost.getOdebratOd());
        }

        
        String viewName;
        
        
        if (zadost.isPrideleni()) {
            // The four combinations of kind and bulk flag give four JSP base names, for example
            // zadostHromadnaOdebraniTisk for a bulk removal.
            viewName = Boolean.TRUE.equals(zadost.getHromadna()) ? "zadostHromadnaTisk" : "zadostTisk";
        } else { //odebrani
            viewName = Boolean.TRUE.equals(zadost.getHromadna()) ? "zadostHromadnaOdebraniTisk" : "zadostOdebraniTisk";
        }
        
        // The comparison is case-sensitive, so "PDF" takes the report branch. For example, a
        // non-bulk removal with pdf gives jsp2pdf-zadostOdebraniTisk, and a bulk assignment with
        // xls gives report-zadost-hromadna-prideleni.
        if (filetype.equals("pdf")) {
            viewName = "jsp2pdf-" + viewName;
        } else {
            viewName = "report-zadost-" + (Boolean.TRUE.equals(zadost.getHromadna()) ? "hromadna" : "jednotlivec") + "-" + (zadost.isPrideleni() ? "prideleni" : "odebrani");
        }
        
        //Toto se prida do modelu!
        return new ModelAndView(viewName, parameters);
        
    }
    @Autowired
    public void setZadostiService(ZadostiService zadostiService) {
        this.zadostiService = zadostiService;
    }
    
    @Autowired
    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }
    
    @Autowired
    public void setStService(StService stService) {
        this.stService = stService;
    }
    
    @Autowired
    public void setContext(ServletContext context) {
        this.context = context;
    }



    /**
     * Null-tolerant comparison that sorts null after any string and otherwise uses
     * String.compareTo, which is case-sensitive; for example compareString(null, "a") returns 1
     * and compareString("a", "b") is negative.
     */
    private static int compareString(String s1, String s2) {
        if (s1 == null && s2 == null) {
            return 0;
        }
        if (s1 == null) {
            return 1;
        }
        if (s2 == null) {
            return -1;
        }
        
        return s1.compareTo(s2);
    }
}
