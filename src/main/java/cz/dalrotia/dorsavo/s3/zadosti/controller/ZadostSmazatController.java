/*
 * Deletes the request named by the id parameter and then redirects to the assignment or removal
 * list, depending on which kind of request it was. Only a user whose JID passes
 * jdoService.isHotline may delete, and anyone else gets the inherited noRightsMV view.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;

public class ZadostSmazatController extends BaseAbstractController {

    private ZadostiService zadostiService;
    private JdoService jdoService;
    
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        if (!jdoService.isHotline(getUserContainer(request).getUser().getUserJid())) {
            return noRightsMV;
        } 
        
        // Long.valueOf throws NumberFormatException when id is missing or not numeric, so nothing
        // is deleted in that case.
        Long id = Long.valueOf(request.getParameter("id"));
       
        SaZadosti zadost = zadostiService.findZadost(id);
        // The redirect is chosen from the loaded entity before smazatZadost runs; a null result
        // from findZadost fails at isPrideleni, which is still before any deletion.
        ModelAndView mav;
        
        if (zadost.isPrideleni()) {
            mav = new ModelAndView("redirect:zadostiprideleni.html");
        } else {
            mav = new ModelAndView("redirect:zadostiodebrani.html");
        }
        
        zadostiService.smazatZadost(zadost.getId());    
        
        return mav;
    }
    
    @Autowired
    public void setZadostiService(ZadostiService zadostiService) {
        this.zadostiService = zadostiService;
    }
    
    @Autowired
    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

}
