/*
 * Serves the domo list form: a GET renders domo-list with a command object from DomoService plus a
 * sorted list of new log entries, and a submit has DomoService send mails for the bound
 * DomoListDTO before redirecting back to the list. Both display and submit require write rights on
 * "domo" and otherwise return noRightsMV.
 */
package cz.dalrotia.dorsavo.s3.domo.controller;

import cz.dalrotia.dorsavo.s3.domo.dto.DomoListDTO;
import cz.dalrotia.dorsavo.s3.domo.service.DomoService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class DomoListController extends BaseSimpleFormController {

    private DomoService domoService;

    /**
     * Success redirects to domolist.html, so after sending mails the browser reloads this same
     * page.
     */
    public DomoListController() {
        setCommandClass(DomoListDTO.class);
        setSuccessView("redirect:domolist.html");
        setFormView("domo-list");
    }

    public ModelAndView showForm(HttpServletRequest req, HttpServletResponse res, BindException err) throws Exception {
        if (!hasRightsWrite(req, "domo")) {
            return noRightsMV;
        }

        ModelAndView mav = super.showForm(req, res, err);
        SortingHelper.setOrderAndNavigationParameters(req);
        // The list is ordered by whatever the user container returns for the domo-list key, with
        // jmeno passed as the column argument.
        mav.addObject("list", domoService.findAllNewDomoLog(getUserContainer(req).getOrder("domo-list","jmeno")));

        return mav;
    }

    @Override
    public Object formBackingObject(HttpServletRequest req) throws Exception {
        // The form is bound to the object the service supplies, not to a new empty DTO.
        return domoService.getDomoListDTO();
    }

    public ModelAndView onSubmit(HttpServletRequest req, HttpServletResponse httpServletResponse,
                                 Object comm, BindException error) throws Exception {
        if (!hasRightsWrite(req, "domo")) {
            return noRightsMV;
        }

        ModelAndView mav = super.onSubmit(req, httpServletResponse, comm, error);
        // Mails are sent after the base onSubmit has built the redirect view and are attributed to
        // the current user's name; if sending throws, no info message is added and the exception
        // propagates.
        domoService.sendMails((DomoListDTO) comm, getUserContainer(req).getUser().getUserName());
        getUserContainer(req).addInfo("msg.mail.send");
        return mav;
    }

    public void setDomoService(DomoService domoService) {
        this.domoService = domoService;
    }
}
