/*
 * Drives the form for a single-person removal request, sharing the ZadostDTO command with the
 * other request forms. formBackingObject creates a new removal command, passing false where the
 * bulk form passes true, or loads a stored request by id. referenceData adds the active services,
 * a hotline flag, a profeseExt list chosen from the first JDO item, and removal roles for a saved
 * request. onSubmit saves with saveZadostOdebrani and redirects by button, returning to this form
 * with the saved id by default.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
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

public class ZadostJednotlivecOdebraniController extends BaseSimpleFormController {

    private SaService saService;
    private ZadostiService zadostiService;
    private JdoService jdoService;
    private StService stService;
	
    public ZadostJednotlivecOdebraniController() {
        // The request is bound onto a ZadostDTO, which the view sees as "zadost".
        setCommandClass(ZadostDTO.class);
        setSuccessView("redirect:zadostiodebrani.html");
        setCommandName("zadost");
        setFormView("zadosti-zadost-odebrani");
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
            ZadostDTO command = zadostiService.createNewOdebraniCommand(getUserContainer(request).getUser().getUserJid(), false);
            command.setOdebratOd(new Date());
            return command;
        }
        return zadostiService.createCommand(id);
    }

    /**
     * The pattern comes from common.simple.date.format; because allowEmpty is true, a blank date
     * binds as null.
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
        // Active services ordered ascending by s.nazev, with no further sort, unlike the
        // individual assignment form.
        data.put("sluzby", saService.findAllActiveSluzba(null, Order.asc("s.nazev")));
		data.put("isHotline", jdoService.isHotline(getUserContainer(request).getUser().getUserJid()));
		// Outside Oracle, the flag is overwritten with true, so the hotline lookup decides it only
		// on Oracle.
		if (!BaseMethods.getDB().equals(SupportedDB.ORACLE)) {
			data.put("isHotline", true);
		}
        // Added only when the parameter has text; the default redirect in onSubmit sends it back,
        // so the setting persists across saves.
        if(StringUtils.hasText(request.getParameter("zobrazitZadatDoSD"))) {
            data.put("zobrazitZadatDoSD", true);
        }
        ZadostDTO dto = (ZadostDTO) command;
        Long id = dto.getId();
        // Only the first JDO item is examined. An external item with its own profeseExt gives a
        // one-element list; a missing or internal item, or an external one without a value, gives
        // every profeseExt. When the list is null or empty, the key is absent.
        if(dto.getJdoItems() != null && dto.getJdoItems().size() > 0) {
            JdoItem jdo = jdoService.findJdoItemById(dto.getJdoItems().get(0));
            if (jdo != null && jdo.isExterni()) {
                if (jdo.getProfeseExt() != null) data.put("profeseExt", Collections.singletonList( jdo.getProfeseExt()));
                else data.put("profeseExt", stService.findAllProfeseExt());
            }
            else data.put("profeseExt", stService.findAllProfeseExt());
        }
        // Removal roles are read through roleZadostiOdebraniEdit, and only for a command with an
        // id.
        if(id!=null) {
            data.put("pridelene", zadostiService.roleZadostiOdebraniEdit(id));
        }
        return data;
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response,
            Object dto, BindException bindException) throws Exception {
        super.onSubmit(request, response, dto, bindException);
        UserContainer userContainer = getUserContainer(request);
        // The id returned by the save feeds the redirects that reopen pages for this request.
        Long id = zadostiService.saveZadostOdebrani((ZadostDTO)dto, userContainer.getUser().getUserJid());
        userContainer.addInfo("msg.saved");

        // saveClose is tested before zaevidovatDoStatiis, so it wins if both arrive.
        if(StringUtils.hasText(request.getParameter("saveClose"))) {
            return new ModelAndView("redirect:zadostiodebrani.html");
        }
        if (StringUtils.hasText(request.getParameter("zaevidovatDoStatiis"))) {
            return new ModelAndView("redirect:./zadostzaevidovatodebrani.html?id="+id);
        }
        // For example, id 15 with zobrazitZadatDoSD sent redirects to
        // zadostjednotlivecodebrani.html?id=15&zobrazitZadatDoSD=true.
        return new ModelAndView("redirect:zadostjednotlivecodebrani.html?id="+id+(StringUtils.hasText(request.getParameter("zobrazitZadatDoSD"))?"&zobrazitZadatDoSD=true":""));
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
