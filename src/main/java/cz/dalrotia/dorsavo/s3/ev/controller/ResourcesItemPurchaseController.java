/*
 * Form controller that adds or edits an invoice for an owned item, using EvLicFakturyDTO and view
 * "ev-purchase-edit". As in the measure-out form, the parent class records any "iid" parameter as
 * the session's current item. formBackingObject loads the invoice named by "fid", or creates a new
 * one for the current item. onSubmit saves it under the session user's name and redirects to the
 * item detail. EvItemsPurchaseValidator checks the input before onSubmit runs.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.ev.dto.EvLicFakturyDTO;
import cz.dalrotia.dorsavo.s3.ev.validator.EvItemsPurchaseValidator;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.servlet.ModelAndView;

/**
 * Zobrazí formulář na přidání/editaci faktury pro konkrétní položku.
 */
public class ResourcesItemPurchaseController extends ResourceItemFormController {

    public ResourcesItemPurchaseController() {
        setCommandClass(EvLicFakturyDTO.class);
        setFormView("ev-purchase-edit");
        setSuccessView("redirect:resourcesitemdetail.html");
        setValidator(new EvItemsPurchaseValidator());
    }
    /**
     * Nastavení výchozích hodnot formuláře
     * @param request
     * @param errors
     * @return
     * @throws Exception
     */
    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException errors) throws Exception {
        // Read rights are enough to view the form; onSubmit requires write rights.
        if(!hasRights(request,"resources")) {
            return noRightsMV;
        }
        return super.showForm(request, response, errors);
    }

    /**
     * Načtení existujícího objektu pro kontrolu a editaci
     * @param request
     * @return
     * @throws Exception
     */
    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        // Runs first so that a passed "iid" is stored before getEvId() is read for a new invoice;
        // its returned object is ignored.
        super.formBackingObject(request);
        // getLongParameter yields null when "fid" is absent and throws if the value is not a
        // number.
        Long id = ServletRequestUtils.getLongParameter(request, "fid"); // id faktury
        EvLicFakturyDTO dto=evService.findLicFakturyById(id);
        // A null lookup result turns this into a new invoice tied to the current item, so one form
        // handles both adding and editing.
        if(dto==null){
            UserContainer userContainer=this.getUserContainer(request);
            dto=evService.getNewEvLicFakturyDTO(userContainer.getEvId());
        }
        return dto;
    }

    /**
     * Zpracování odeslaného formuláře
     * @param request
     * @param response
     * @param command
     * @param errors
     * @return
     * @throws Exception
     */
    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
        if(! hasRightsWrite(request,"resources")) {
            return noRightsMV;
        }
        ModelAndView mv = super.onSubmit(request, response, command, errors);
        EvLicFakturyDTO dto = (EvLicFakturyDTO) command;
        // The invoice is saved with the session user's name, and the view is then replaced by the
        // success redirect.
        evService.saveEvLicFaktury(dto,this.getUserContainer(request).getUser().getUserName());
        mv.setViewName(getSuccessView());
        return mv;
    }

    /**
     * Nastavení binderu
     * @param request
     * @param binder
     * @throws ServletException
     */
    @Override
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws ServletException {
        // Uses the same localized date pattern as the other ev forms; an empty date field binds as
        // null.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(CalendarUtils.getSimpleDateFormat(this.getMessageSourceAccessor().getMessage("common.simple.date.format")), true));
    }
}
