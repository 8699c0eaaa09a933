/*
 * Shows superadmins all system settings, sorted by name, in the "superadmin-settings" view.
 */
package cz.dalrotia.dorsavo.s3.common.controller.superadmin;

import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.web.servlet.ModelAndView;

/**
 * Vypis aktualniho nastaveni systemu
 *
 */
public class SuperAdminSettingsListController extends BaseAbstractController {
    private NastaveniService nastaveniService;
    
    /**
     * Konstrutor SuperAdminSettingsListController
     * 
     */
    public SuperAdminSettingsListController() {
    }

    /**
     * Vypis celeho systemu
     * 
     */
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Without "superadmin" rights, the no-rights view is returned and nothing is loaded.
        if(!hasRights(request, "superadmin")) return noRightsMV;
        ModelAndView mv = new ModelAndView("superadmin-settings");  
        // Settings are listed in ascending order of the "nazev" property.
        mv.addObject("list", nastaveniService.findAll(Order.asc("nazev")));
        return mv;
    }

    /**
     * Setter pro nastaveniService
     * 
     * @param nastaveniService The nastaveniService to set.
     */
    public void setNastaveniService(NastaveniService nastaveniService) {
        this.nastaveniService = nastaveniService;
    }

}
