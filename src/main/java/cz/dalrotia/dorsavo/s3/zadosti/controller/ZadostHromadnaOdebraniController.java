/*
 * Drives the form for a bulk removal request, bound to a ZadostDTO command. formBackingObject
 * either builds a fresh removal command for the logged-in user or loads a stored request by its
 * id. initBinder lets date fields bind from text, and referenceData adds the lists and flags the
 * view needs. onSubmit saves through ZadostiService and picks a redirect from the submit button
 * that was sent, so each save ends with the browser requesting another page or this same form with
 * the saved id.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.dao.SupportedDB;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostDTO;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;
import cz.dalrotia.dorsavo.s3.zadosti.validator.SaZadostiValidator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

/**
 * Hromadne zadost o odebrani
 */
public class ZadostHromadnaOdebraniController extends BaseSimpleFormController {

    private SaService saService;
    private ZadostiService zadostiService;
    private JdoService jdoService;
    private SaZadostiValidator saZadostiValidator;
	
    public ZadostHromadnaOdebraniController() {
        // The request is bound onto a ZadostDTO, which the view sees under the name "zadost".
        setCommandClass(ZadostDTO.class);
        setSuccessView("redirect:zadostiodebrani.html");
        setCommandName("zadost");
        setFormView("zadosti-zadost-hromadna-odebrani");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request,
            HttpServletResponse response, BindException bindException)
            throws Exception {
        return super.showForm(request, response, bindException);
    }

    @Override
    protected ZadostDTO formBackingObject(HttpServletRequest request) throws Exception {
        super.formBackingObject(request);
        Long id = StrConvert.toLong(request.getParameter("id"));
        if(id == null) {
            ZadostDTO command = zadostiService.createNewOdebraniCommand(getUserContainer(request).getUser().getUserJid(), true);
            command.setOdebratOd(new Date());
            return command;
        }
        return zadostiService.createCommand(id);
    }

    /**
     * The date pattern comes from the message key common.simple.date.format, and allowEmpty is
     * true, so an empty field binds as null instead of causing a binding error.
     */
    @Override
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// formatovani datumu, v pripade chyby se nic nenastavuje
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format")), true));
	}
	
    @Override
    protected Map referenceData(HttpServletRequest request, Object command, Errors errors) throws Exception {
        Map<String, Object> data = new HashMap<String, Object>();
        // Active services, ordered by the query ascending on s.nazev.
        data.put("sluzby", saService.findAllActiveSluzba(null, Order.asc("s.nazev")));
		data.put("isHotline", jdoService.isHotline(getUserContainer(request).getUser().getUserJid()));
		// On any database other than Oracle, the flag is replaced with true, so the hotline lookup
		// only decides the value on Oracle.
		if (!BaseMethods.getDB().equals(SupportedDB.ORACLE)) {
			data.put("isHotline", true);
		}
        // Set only when the parameter has text; onSubmit appends the same parameter to its default
        // redirect, so the flag survives a save.
        if(StringUtils.hasText(request.getParameter("zobrazitZadatDoSD"))) {
            data.put("zobrazitZadatDoSD", true);
        }
        ZadostDTO dto = (ZadostDTO) command;
        Long id = dto.getId();
        // Roles are loaded only when the command already carries an id.
        if(id != null) {
            data.put("pridelene", zadostiService.roleZadostiOdebraniEdit(id));
        }
        return data;
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response,
            Object dto, BindException bindException) throws Exception {
        // The parent runs first, then the request is saved; the returned id is used to build every
        // redirect below except the list redirect.
        super.onSubmit(request, response, dto, bindException);
        UserContainer userContainer = getUserContainer(request);
        Long id = zadostiService.saveZadostOdebrani((ZadostDTO)dto, userContainer.getUser().getUserJid());
        userContainer.addInfo("msg.saved");

        // The buttons are tested in this order, so if several of their names arrive, saveClose
        // wins, then zaevidovatDoStatiis, then importUzivatelu.
        if(StringUtils.hasText(request.getParameter("saveClose"))) {
            return new ModelAndView("redirect:zadostiodebrani.html");
        }
        if (StringUtils.hasText(request.getParameter("zaevidovatDoStatiis"))) {
            return new ModelAndView("redirect:./zadostzaevidovatodebrani.html?id="+id);
        }
        if (StringUtils.hasText(request.getParameter("importUzivatelu"))) {
            return new ModelAndView("redirect:./zadostuserimport.html?id="+id);
        }

        // This is the default: reopen this form for the saved request. For example, id 42 with
        // zobrazitZadatDoSD sent gives
        // redirect:zadosthromadnaodebrani.html?id=42&zobrazitZadatDoSD=true.
        return new ModelAndView("redirect:zadosthromadnaodebrani.html?id="+id+(StringUtils.hasText(request.getParameter("zobrazitZadatDoSD"))?"&zobrazitZadatDoSD=true":""));
    }

    // spring dependency injection
    @Autowired
    public void setSaService(SaService saService) {
        this.saService = saService;
    }
    @Autowired
    public void setZadostiService(ZadostiService zadostiService) {
        this.zadostiService = zadostiService;
    }
    @Autowired
    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }
    @Autowired
    public void setSaZadostiValidator(SaZadostiValidator saZadostiValidator) {
        this.saZadostiValidator = saZadostiValidator;
    }
}
