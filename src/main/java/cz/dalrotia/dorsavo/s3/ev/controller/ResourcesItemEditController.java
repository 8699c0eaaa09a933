/*
 * Form controller that creates or edits an owned item, using EvItemsDTO, view "ev-edit" and
 * EvItemsValidator. formBackingObject loads the item named by "iid", or starts an empty DTO, and
 * records that id as the session's current item. referenceData supplies the lookup lists for the
 * form. onSubmit saves through EvService and stores the saved entity's id, so the detail page that
 * the success view redirects to shows the item just saved. initBinder converts uploaded files to
 * byte arrays and parses dates with the localized pattern.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.ev.dto.EvItemsDTO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItems;
import cz.dalrotia.dorsavo.s3.ev.validator.EvItemsValidator;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.multipart.support.ByteArrayMultipartFileEditor;
import org.springframework.web.servlet.ModelAndView;

/**
 * Vlastní načtení a modifikace položky
 */
public class ResourcesItemEditController extends ResourcesSimpleFormController {
    /**
     * Supplies the service and application lists for the form; it is set through setSaService.
     */
    protected SaService saService;

    public ResourcesItemEditController() {
        setCommandClass(EvItemsDTO.class);
        setFormView("ev-edit");
        setSuccessView("redirect:resourcesitemdetail.html");
        setValidator(new EvItemsValidator());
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
        // Read rights are enough to open the form; onSubmit checks write rights separately before
        // saving.
        if(!hasRights(request,"resources")) {
            return noRightsMV;
        }
        return super.showForm(request, response, errors);
    }


    /**
     * Odkazovaná data
     * @param request
     * @param command
     * @param errors
     * @return
     * @throws Exception
     */
    protected Map referenceData(HttpServletRequest request, Object command, Errors errors) throws Exception {
        Map<String, Object> map = new HashMap<String, Object>();
        EvItemsDTO dto=(EvItemsDTO)command;
        Long iid = StrConvert.toLong(request.getParameter("iid")); // id položky
        // True only when "iid" converts to an id, which lets the view tell editing from creating;
        // for example, iid=42 gives true and a missing iid gives false.
        map.put("edit",iid != null); // jestli jde o editaci nebo novou
        map.put("typ_reflist", evService.findAllEvItemsTyp());
        map.put("druhy", evService.findAllEvItemsDruh());
        map.put("sluzby",saService.findAllActiveSluzba(null, Order.asc("s.nazev")));
        // The application list depends on the chosen service, so "aplikace" is added only once the
        // DTO carries a service id; a new form without a service gets no such entry.
        if (dto != null && dto.getSaSluzbaId() != null) {
            map.put("aplikace",saService.findAllActiveAplikace(null,dto.getSaSluzbaId(), Order.asc("a.nazev")));
        }
        return map;
    }

    /**
     * Načtení existujícího objektu pro kontrolu a editaci
     * @param request
     * @return
     * @throws Exception
     */
    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        Long iid=StrConvert.toLong(request.getParameter("iid")); // id položky
        UserContainer userContainer=this.getUserContainer(request);
        // This is set even when iid is null, so opening the form for a new item sets the session's
        // current item to null.
        userContainer.setEvId(iid); // nastavime aktualni
        EvItemsDTO dto = new EvItemsDTO();
        if (iid != null) {
            dto = evService.findEvItemsDTOById(iid);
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
        ModelAndView mv;
        // The superclass result is taken before saving, and this same ModelAndView is returned
        // when the save succeeds.
        mv = super.onSubmit(request, response, command, errors);
        try {
            UserContainer userContainer=this.getUserContainer(request);
            EvItems evItems = evService.saveEvItems((EvItemsDTO) command, userContainer.getUser().getUserName());
            ActivityLog.logActivityBeans(request, "activitylog.evsave",command);
            userContainer=this.getUserContainer(request);
            // After saving, the current item points at the persisted id, so a newly created item
            // becomes the one the detail redirect shows.
            userContainer.setEvId(evItems.getId());

        } catch (UnsupportedDBException e) {
            e.printStackTrace();
            errors.addError(commonError("save.error", e.getMessage()));
            return showForm(request, response, errors);
        }
        UserContainer userContainer=this.getUserContainer(request);
        userContainer.addInfo("msg.saved");
        return mv;
    }

    /**
     * Nastavení binderu pro konverzi binárního obsahu souboru
     * @param request
     * @param binder
     * @throws ServletException
     */
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws ServletException {
        // Lets byte[] fields be bound directly from multipart file uploads.
        binder.registerCustomEditor(byte[].class,
                new ByteArrayMultipartFileEditor());
        // Dates are parsed with the pattern under message key "common.simple.date.format"; the
        // true flag makes an empty field bind as null instead of failing.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(CalendarUtils.getSimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format")), true));
    }

    public void setSaService(SaService saService) {
        this.saService = saService;
    }
}
