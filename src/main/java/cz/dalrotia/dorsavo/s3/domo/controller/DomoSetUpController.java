/*
 * Edits domo settings: the form is bound to a DomoSetUpDTO from DomoService, and a submit saves it
 * under the current user's name, reloads all settings into the static PropertiesFactory.db map,
 * adds a saved message and redirects back to the setup page. Write rights on "domo" gate both
 * display and submit.
 */
package cz.dalrotia.dorsavo.s3.domo.controller;

import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.domo.dto.DomoSetUpDTO;
import cz.dalrotia.dorsavo.s3.domo.service.DomoService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class DomoSetUpController extends BaseSimpleFormController {

    private DomoService domoService;
    /**
     * Used only to reload the settings map after a save.
     */
    private NastaveniService nastaveniService;

    public DomoSetUpController() {
        setCommandClass(DomoSetUpDTO.class);
        setSuccessView("redirect:domosetup.html");
        setFormView("domo-setup");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest req, HttpServletResponse res, BindException err) throws Exception {
        if (!hasRightsWrite(req, "domo")) {
            return noRightsMV;
        }
        return super.showForm(req, res, err);
    }

    @Override
    public Object formBackingObject(HttpServletRequest req) throws Exception {
        // The form starts from the service's current settings, so it shows existing values.
        return domoService.getDomoSetUpDTO();
    }

    public ModelAndView onSubmit(HttpServletRequest req, HttpServletResponse httpServletResponse,
                                 Object comm, BindException error) throws Exception {
        if (!hasRightsWrite(req, "domo")) {
            return noRightsMV;
        }

        ModelAndView mav = super.onSubmit(req, httpServletResponse, comm, error);
        // Saving happens after super.onSubmit has built the redirect; if it throws, the map is not
        // reloaded and no message is added.
        domoService.saveNastaveni((DomoSetUpDTO) comm, getUserContainer(req).getUser().getUserName());
        // Replaces the static map shared by all requests right after the save, so code reading
        // PropertiesFactory.db sees the new values.
        PropertiesFactory.db = nastaveniService.findMapNastaveni();
        getUserContainer(req).addInfo("msg.saved");
        return mav;
    }

    public void setDomoService(DomoService domoService) {
        this.domoService = domoService;
    }

    public void setNastaveniService(NastaveniService nastaveniService) {
        this.nastaveniService = nastaveniService;
    }
}
