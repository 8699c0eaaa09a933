/*
 * Form controller that adds or edits a licence measure-out record, using EvLicRegistryDTO and view
 * "ev-measure-edit". At every step, the parent class stores any "iid" parameter as the session's
 * current item. formBackingObject then loads the record named by "rid", or builds a new one for
 * that current item. onSubmit saves through EvService; if the service reports a constraint
 * problem, the form is shown again with an error, otherwise the user is redirected to the item
 * detail.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.ev.dto.EvLicRegistryDTO;
import cz.dalrotia.dorsavo.s3.ev.validator.EvItemsMeasureValidator;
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
 * Zobrazí formulář na přidání/editaci odečtu licence pro konkrétní položku.
 */
public class ResourcesItemMeasureOutController extends ResourceItemFormController {

    public ResourcesItemMeasureOutController() {
        setCommandClass(EvLicRegistryDTO.class);
        setFormView("ev-measure-edit");
        setSuccessView("redirect:resourcesitemdetail.html");
        setValidator(new EvItemsMeasureValidator());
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
        // Read rights suffice to view the form; submitting requires write rights.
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
        // Called only for its side effect: a passed "iid" is stored in the user container before
        // getEvId() is read below. The returned object is discarded.
        super.formBackingObject(request);
        // getLongParameter yields null when "rid" is absent and throws if the value is not a
        // number.
        Long id = ServletRequestUtils.getLongParameter(request, "rid"); // id odečtu licence
        EvLicRegistryDTO dto=evService.findLicRegistryById(id);
        // When no record is found, a fresh DTO is built for the current item, so this one form
        // serves both adding and editing.
        if(dto==null){
            UserContainer userContainer=this.getUserContainer(request);
            dto=evService.getNewEvLicRegistryDTO(userContainer.getEvId());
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
        EvLicRegistryDTO dto = (EvLicRegistryDTO) command;
        // A false result means the service refused the record. A global error (empty field name)
        // "evitems.constraint.error" is then added with the version, the end date (today when none
        // is set) and the name as arguments, and the form is redisplayed.
        if (!evService.saveEvLicRegistry(dto, this.getUserContainer(request).getUser().getUserName())) { // nastavila se chyba registrace
            errors.rejectValue("", "evitems.constraint.error", new Object[]{dto.getVerze(), (dto.getKonec() == null ? new Date() : dto.getKonec()), dto.getNazev()}, null);
            return showForm(request, response, errors);
        }
        // The success redirect is set explicitly, replacing whatever view the superclass returned.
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
        // Only dates need a custom editor here; an empty date field binds as null.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(CalendarUtils.getSimpleDateFormat(this.getMessageSourceAccessor().getMessage("common.simple.date.format")), true));
    }
}
