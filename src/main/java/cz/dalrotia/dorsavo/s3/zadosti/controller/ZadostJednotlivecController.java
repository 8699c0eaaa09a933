/*
 * Drives the form for a single-person request that is saved through ZadostiService.saveZadost.
 * formBackingObject creates a new command or loads an existing one by id. referenceData builds the
 * service list re-sorted with CzechPropertyComparator, a hotline flag, a profeseExt list chosen
 * from the first JDO item, and the roles for a saved request. onSubmit saves the request and
 * redirects according to the button pressed. Two request flags, zobrazitZadatDoSD and
 * kontrolaStandardu, pass through the default redirect, so the view settings they switch on
 * persist after saving.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.common.utils.CzechPropertyComparator;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.dao.SupportedDB;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostDTO;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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

public class ZadostJednotlivecController extends BaseSimpleFormController {

    private SaService saService;
    private ZadostiService zadostiService;
    private JdoService jdoService;
    private StService stService;
	
    public ZadostJednotlivecController() {
        // The request is bound onto a ZadostDTO, which is exposed to the view as "zadost".
        setCommandClass(ZadostDTO.class);
        setSuccessView("redirect:zadostiprideleni.html");
        setCommandName("zadost");
        setFormView("zadosti-zadost");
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
            ZadostDTO command = zadostiService.createNewCommand(getUserContainer(request).getUser().getUserJid(), false);
            command.setPridelitOd(new Date());
            return command;
        }
        return zadostiService.createCommand(id);
    }

    /**
     * The date pattern is read from common.simple.date.format, and an empty date field binds as
     * null because allowEmpty is true.
     */
    @Override
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// formatovani datumu, v pripade chyby se nic nenastavuje
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format")), true));
	}
	
    @Override
    protected ModelAndView processFormSubmission(HttpServletRequest request,
            HttpServletResponse response, Object command, BindException errors)
            throws Exception {
        ZadostDTO dto = (ZadostDTO)command;

        if(!errors.hasErrors()) {
        }
        return super.processFormSubmission(request, response, command, errors);
    }

    @Override
    protected Map referenceData(HttpServletRequest request, Object command, Errors errors) throws Exception {
        Map<String, Object> data = new HashMap<String, Object>();
        List<SaSluzba> sluzby = saService.findAllActiveSluzba(null, Order.asc("s.nazev"));
		// The query's s.nazev order is replaced by an in-memory sort with CzechPropertyComparator
		// on the nazev property; the list is sorted in place before it is put in the model.
		Collections.sort(sluzby, new CzechPropertyComparator("nazev"));
        data.put("sluzby", sluzby);
		data.put("isHotline", jdoService.isHotline(getUserContainer(request).getUser().getUserJid()));
		// Any database other than Oracle overwrites the flag with true, so the result of
		// jdoService.isHotline only counts on Oracle.
		if (!BaseMethods.getDB().equals(SupportedDB.ORACLE)) {
			data.put("isHotline", true);
		}
        if(StringUtils.hasText(request.getParameter("zobrazitZadatDoSD"))) {
            data.put("zobrazitZadatDoSD", true);
        }
        // The request parameter is kontrolaStandardu, but the model key is
        // zobrazitKontroluStandardu; the view reads the latter.
        if(StringUtils.hasText(request.getParameter("kontrolaStandardu"))) {
            data.put("zobrazitKontroluStandardu", true);
        }
        ZadostDTO dto = (ZadostDTO) command;
        Long id = dto.getId();
        // Only the first JDO item id is looked up. An external item that has its own profeseExt
        // yields a one-element list. An item that is missing, internal, or external without one
        // yields all profeseExt. When the list is null or empty, no profeseExt key is added at
        // all.
        if(dto.getJdoItems() != null && dto.getJdoItems().size() > 0) {
            JdoItem jdo = jdoService.findJdoItemById(dto.getJdoItems().get(0));
            if (jdo != null && jdo.isExterni()) {
                if (jdo.getProfeseExt() != null) data.put("profeseExt", Collections.singletonList( jdo.getProfeseExt()));
                else data.put("profeseExt", stService.findAllProfeseExt());
            }
            else data.put("profeseExt", stService.findAllProfeseExt());
        }
        // Roles are read with roleZadostiPrideleniEdit, and only when the command has an id.
        if(id!=null) {
            data.put("pridelene", zadostiService.roleZadostiPrideleniEdit(id));
        }
        return data;
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response,
            Object dto, BindException bindException) throws Exception {
        super.onSubmit(request, response, dto, bindException);
        UserContainer userContainer = getUserContainer(request);
        // The id returned by saveZadost is used in each redirect that reopens a page for this
        // request.
        Long id = zadostiService.saveZadost((ZadostDTO)dto, userContainer.getUser().getUserJid());
        userContainer.addInfo("msg.saved");

        // The checks run in this order, so saveClose wins over zaevidovatDoStatiis, which wins
        // over rucniVyberStandardu.
        if(StringUtils.hasText(request.getParameter("saveClose"))) {
            return new ModelAndView("redirect:zadostiprideleni.html");
        }
        if (StringUtils.hasText(request.getParameter("zaevidovatDoStatiis"))) {
            return new ModelAndView("redirect:./zadostzaevidovat.html?id="+id);
        }
        if(StringUtils.hasText(request.getParameter("rucniVyberStandardu"))) {
            // The groups page takes the id under the name idZadosti, not id.
            return new ModelAndView("redirect:./zadostiskupiny.html?idZadosti="+id);
        }
        else {
            // This reopens the form with both flags carried over; for example, id 7 with both
            // parameters sent gives
            // redirect:zadostjednotlivec.html?id=7&zobrazitZadatDoSD=true&kontrolaStandardu=true.
            return new ModelAndView("redirect:zadostjednotlivec.html?id=" + id
                    + (StringUtils.hasText(request.getParameter("zobrazitZadatDoSD")) ? "&zobrazitZadatDoSD=true" : "")
                    + (StringUtils.hasText(request.getParameter("kontrolaStandardu")) ? "&kontrolaStandardu=true" : ""));
        }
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
    public void setStService(StService stService) {
        this.stService = stService;
    }
}
