/*
 * Lets a superadmin edit one system setting. The DTO is loaded by the "setid" parameter and
 * checked by NastaveniDTOValidator. It is then saved under the current user's name, and the
 * browser is redirected to the settings list.
 */
package cz.dalrotia.dorsavo.s3.common.controller.superadmin;

import cz.dalrotia.dorsavo.s3.common.dto.admin.NastaveniDTO;
import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.validator.NastaveniDTOValidator;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controller pro nastaveni systemu v superadministraci
 *
 */
public class SuperAdminSettingsEditController extends BaseSimpleFormController {
    private NastaveniService nastaveniService;
    
    /**
     * Konstruktor SuperAdminSettingsEditController
     */
    public SuperAdminSettingsEditController() {
        setCommandClass(NastaveniDTO.class);
        setFormView("superadmin-settings-edit");
        setSuccessView("redirect:superadminsettingslist.html");
        // Checks the bound setting as part of the inherited form workflow.
        setValidator(new NastaveniDTOValidator());
    }

    /**
     * Vypsani formulare
     * 
     */
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException) throws Exception {
        if(!hasRights(request, "superadmin")) return noRightsMV;
        // Only the rights check is added to the inherited form display.
        return super.showForm(request, response, bindException); 
    }

    /**
     * Odeslani formulare
     * 
     */
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
        if(!hasRights(request, "superadmin")) return noRightsMV;
        // The redirect view is obtained first; the save still runs before that view is returned.
        ModelAndView mv = super.onSubmit(request, response, object, bindException); 
        // The current user's name is passed to the service along with the setting.
        nastaveniService.saveNastaveniDTO((NastaveniDTO)object, getUserContainer(request).getUser().getUserName());
        return mv;
    }

    /**
     * Naplneni daty do formulare
     * 
     */
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        // "setid" is converted with StrConvert.toLong before the lookup.
        return nastaveniService.findNastaveniDTOById(StrConvert.toLong(request.getParameter("setid")));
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
