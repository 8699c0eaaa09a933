/*
 * Returns organisational units found by unit number and name to an AJAX view, wrapped in a
 * StRFC2DTO under "vysledek". The source of the list depends on the database type reported by
 * BaseMethods.getDB().
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.st.dto.StRFC2DTO;
import cz.dalrotia.dorsavo.s3.st.dto.StRFCUtvarProfeseDTO;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.dao.SupportedDB;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

public class ZadostiVyhledaniUtvaruAjaxController extends AbstractController {

    //Services
    private StService stService;

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        ModelAndView mv = new ModelAndView("zadosti-vyhledani-utvaru-ajax");
        // On any database other than ORACLE, the result is the fixed list below, and the request
        // parameters are not read.
        if (!BaseMethods.getDB().equals(SupportedDB.ORACLE)) {
        	// Three units, all with id 1L and the remaining three fields null.
        	mv.addObject("vysledek",new StRFC2DTO(Arrays.asList(new StRFCUtvarProfeseDTO[] {
        			new StRFCUtvarProfeseDTO(1L,"G 34 100", "Nazev utvaru 1",null,null,null),
        			new StRFCUtvarProfeseDTO(1L,"G 32 100", "Nazev utvaru 2",null,null,null),
        			new StRFCUtvarProfeseDTO(1L,"G 11 000", "Nazev utvaru 3",null,null,null) })));
        } else {
        	// Only cisloUtvaru and nazevUtvaru come from the request. The other three arguments
        	// are fixed: two empty strings and 1L.
        	mv.addObject("vysledek", stService.findRFC2(request.getParameter("cisloUtvaru"), request.getParameter("nazevUtvaru"),"","",1L));
        }
        return mv;
    }

    //Setters
    @Autowired
    public void setStService(StService stService) {
        this.stService = stService;
    }
}
