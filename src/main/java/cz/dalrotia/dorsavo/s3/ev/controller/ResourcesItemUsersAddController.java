/*
 * Serves a form that assigns an EV resource item to a person record, either as a new assignment,
 * an edit of the record named by uid, or a copy of the record named by copyfrom. formBackingObject
 * builds the EvUserNadstandardDTO, showForm adds the select lists, and onSubmit resolves the typed
 * identifier to a JdoItem before saving through evService. The current resource id is shared
 * through the session user container: it is read with getEvId when the DTO is built and written
 * with setEvId after an edit is opened or a save succeeds. After a save requested with
 * ukoncitANovy, the form is opened again as a copy of the saved record.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.ev.dto.EvUserNadstandardDTO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvUserNadstandard;
import cz.dalrotia.dorsavo.s3.ev.validator.EvUserNadstandardValidator;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

/**
 * Přiřazení EV prostředku uživateli.
 */
public class ResourcesItemUsersAddController extends ResourcesSimpleFormController {



    /**
     * Set through setJdoService; used to turn the jid parameter and the typed identifier into
     * JdoItem records.
     */
    private JdoService jdoService;

    /**
     * In Spring's SimpleFormController, validator errors send the user back to the form without
     * calling onSubmit, so the checks in onSubmit only see input that passed
     * EvUserNadstandardValidator.
     */
    public ResourcesItemUsersAddController() {
        setCommandClass(EvUserNadstandardDTO.class);
        setFormView("ev-users-add");
        setSuccessView("redirect:resourcesitemusers.html");
        setValidator(new EvUserNadstandardValidator());
    }


    /**
     * Checks read rights before building the model, then adds the resource items and ownership
     * references that the form's select boxes need.
     */
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException) throws Exception {
        if (!hasRights(request, "resources")) return noRightsMV;
        ModelAndView mv = super.showForm(request, response, bindException);
        // A uid that converts to a number means an existing assignment is edited; without one the
        // form is for a new assignment.
        Long evUserId = StrConvert.toLong(request.getParameter("uid"));
        if (evUserId != null) { //pokud existuje tak jde o update
            EvUserNadstandard un = evService.findEvUserNadstandardById(evUserId);
            // Remembers the edited record's resource in the session, so the DTO and the return
            // link point to that resource.
            getUserContainer(request).setEvId(un.getEvItems().getId());
            mv.addObject("evUserN", un);
        }
        mv.addObject("prostredky",evService.findAllEvItems(Order.asc("i.name")));
        mv.addObject("vlastnictvi_reflist",evService.findAllEvVlastnictvi());
        return mv;
    }


    /**
     * With copyfrom, the DTO is filled from that record, and its id, validity end, removal date,
     * approval date and person are cleared, so saving creates a new record. Otherwise uid may be
     * null for a new record.
     */
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        if (StringUtils.hasText(request.getParameter("copyfrom"))) {
            evService.findEvUserNadstandardById(Long.valueOf(request.getParameter("copyfrom")));
            EvUserNadstandardDTO dto = evService.getEvUserNadstandardDTO(Long.valueOf(request.getParameter("copyfrom")),getUserContainer(request).getEvId());
            dto.setEvUserNadstandardId(null);
            dto.setPlatnostDo(null);
            dto.setOdebrano(null);
            dto.setKdySchvalil(null);
            dto.setJdoItemId(null);
            dto.setJdoItemId(null);
            return dto;
        } else {
            Long evUserId = StrConvert.toLong(request.getParameter("uid"));
            Long usr = StrConvert.toLong(request.getParameter("jid"));
            EvUserNadstandardDTO dto = evService.getEvUserNadstandardDTO(evUserId,getUserContainer(request).getEvId());
            // When jid names an existing JdoItem, its oznaceni is put into jdoItemId, the field
            // the user types the person identifier into.
            JdoItem i = jdoService.findJdoItemById(usr);
            if (i!=null) {
                dto.setJdoItemId(i.getOznaceni());
            }
            return dto;
        }
    }



    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
        if (!hasRightsWrite(request, "resources")) return noRightsMV;
        ModelAndView mv = super.onSubmit(request, response, object, bindException);
        EvUserNadstandardDTO dto = (EvUserNadstandardDTO) object;
        //kontrola jestli uzivatel(jsou) v nasem adresari, musi tam byt a unikatni
        if ( ( StringsUtils.notEmpty(dto.getJdoItemId())) &&( dto.getJdoItemId().length()>12)) {
            bindException.rejectValue("jdoItemId","resources.useradd.maxlength");
        }
        // A missing or zero amount is saved as 1.
        if (dto.getAmount()==null || dto.getAmount()==0) {
            dto.setAmount(1);
        }
        // The lookup tries the person type first, then the external type, then all types. The last
        // step accepts only a single hit: with no hit the error is joid0; with two records of
        // other types sharing the identifier, the error is joid2.
        JdoItem o = jdoService.findJdoItemByOznaceniTypActual(dto.getJdoItemId(), ClientConstants.JDO_ITEM_TYP_OSOBY);
        if (o==null) {  //byla nasla osoba EXTERNI?
            o = jdoService.findJdoItemByOznaceniTypActual(dto.getJdoItemId(), ClientConstants.JDO_ITEM_TYP_EXTERNI);
        }

        if (o == null) {
            List<JdoItem> s = jdoService.findAllJdoItemByOznaceniEQAllTypeActual(dto.getJdoItemId()); //pokusim se najit asdpoň někoho
            if (s.size()!=1) {
                if (s.isEmpty()) {
                    bindException.rejectValue("jdoItemId", "resources.useradd.joid0");
                } else { //vice nez jeden
                    bindException.rejectValue("jdoItemId", "resources.useradd.joid2");
                }
            } else {
                o = s.get(0);
            }
        }

        // Any error shows the form again with the messages and skips the save, so o is never null
        // past this point.
        if (bindException.hasErrors())
            return showForm(request, response, bindException);

        // When the user chose to end the record and start a new one without entering platnostDo,
        // the record is marked removed as of now.
        if (StringUtils.hasText(request.getParameter("ukoncitANovy")) && (dto.getPlatnostDo()==null)) { //vybrano ukončit a nový formulář, ale platnost do není zadaná, tak odebráno dneska
             dto.setOdebrano(new Date());
        }

        // Only UnsupportedDBException is turned into a save.error form message; other exceptions
        // propagate.
        try {
            evService.saveEvUserNadstandard(dto,o,getUserContainer(request).getUser().getUserName());
            ActivityLog.logActivityBeans(request, "activitylog.evadd",dto);
            getUserContainer(request).setEvId(dto.getEvItemsId());      //pro navrat na detail prostredku
        } catch (UnsupportedDBException e) {
            e.printStackTrace();
            bindException.addError(commonError("save.error",e.getMessage()));
            return showForm(request, response, bindException);
        }

        getUserContainer(request).addInfo("msg.saved");        //ulozil jsem
        // Redirects to this form in copy mode, so the next assignment starts with the values just
        // saved.
        if (StringUtils.hasText(request.getParameter("ukoncitANovy"))) { //vybrano ukoncit a novy formular pri tom kopirovat hodnoty stavajiciho
            return new ModelAndView("redirect:resourcesitemusersadd.html?copyfrom="+dto.getEvUserNadstandardId());
        }

            // For resource item 42 the view becomes redirect:resourcesitemusers.html?iid=42.
            mv.setViewName(getSuccessView() + "?iid=" + dto.getEvItemsId());
          return mv ;

    }


    /** Přidá nastavení formátu data pokud je datum vyplněno. Jinak se převede na null. */
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws ServletException {

        // The date pattern is read from the message key common.simple.date.format. The true flag
        // lets empty text bind as null.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(
                CalendarUtils.getSimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format")),true));
    }


    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }
}
