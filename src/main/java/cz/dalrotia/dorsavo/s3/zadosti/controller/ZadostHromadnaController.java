/*
 * Form controller for creating and editing a bulk request through a ZadostDTO command. The backing
 * object is loaded from an existing request, derived from a removal request, or created new for
 * the logged-in user. referenceData adds the service list, the hotline flag and the roles already
 * assigned for the form. onSubmit saves the DTO and picks the next page from the button that was
 * pressed.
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

public class ZadostHromadnaController extends BaseSimpleFormController {

	private SaService saService;
	private ZadostiService zadostiService;
	private JdoService jdoService;
	private SaZadostiValidator saZadostiValidator;
	
	/**
	 * These settings tie the command to the name zadost in the zadosti-zadost-hromadna view. The
	 * success view is not reached from onSubmit, which always returns its own redirect.
	 */
	public ZadostHromadnaController() {
		setCommandClass(ZadostDTO.class);
		setSuccessView("redirect:zadostiprideleni.html");
		setCommandName("zadost");
		setFormView("zadosti-zadost-hromadna");
	}
	
	@Override
	public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException)
			throws Exception {
		return super.showForm(request, response, bindException);
	}

	@Override
	protected ZadostDTO formBackingObject(HttpServletRequest request) throws Exception {
		
		super.formBackingObject(request);
		
		// The branch order gives id precedence: when both id and idOdebrani are present, the
		// existing request is loaded and idOdebrani is ignored.
		Long id = StrConvert.toLong(request.getParameter("id"));
        Long idOdebrani = StrConvert.toLong(request.getParameter("idOdebrani"));
        
        if(id != null) {
        	return zadostiService.createCommand(id);
        } else if(idOdebrani != null) {
        	return zadostiService.createCommandZOdebrani(idOdebrani);
        } else {
        	// With neither id present, a new command is created for the current user's userJid,
        	// with true passed to createNewCommand as given.
        	return zadostiService.createNewCommand(getUserContainer(request).getUser().getUserJid(), true);
        }
       
	}
	
	@Override
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// Dates are parsed with the pattern stored under common.simple.date.format, and the true
		// flag lets an empty field bind as null instead of failing.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format")), true));
	}
	
	@Override
	protected ModelAndView processFormSubmission(HttpServletRequest request, HttpServletResponse response, Object command,
			BindException errors) throws Exception {
		
		ZadostDTO dto = (ZadostDTO) command;
		if(!errors.hasErrors()) {
		}
		
		return super.processFormSubmission(request, response, command, errors);
	}
	
	@Override
	protected Map referenceData(HttpServletRequest request, Object command, Errors errors) throws Exception {
		
		Map data = new HashMap();
		
		data.put("sluzby", saService.findAllActiveSluzba(null, Order.asc("s.nazev")));
		data.put("isHotline", jdoService.isHotline(getUserContainer(request).getUser().getUserJid()));
		
		// mimo ORACLE se hotline povoluje vždy
		if (!BaseMethods.getDB().equals(SupportedDB.ORACLE)) {
			data.put("isHotline", true);
		}
		
		// These two display flags are set only when their parameter has text; otherwise they are
		// absent from the map rather than false.
		if (StringUtils.hasText(request.getParameter("zobrazitZadatDoSD"))) {
			data.put("zobrazitZadatDoSD", true);
		}
		
		if (StringUtils.hasText(request.getParameter("zobrazitKontroluStandardu"))) {
			data.put("zobrazitKontroluStandardu", true);
		}
		
		ZadostDTO dto = (ZadostDTO) command;
		Long id = dto.getId();
		
		// A new, unsaved command has no id, so assigned roles are loaded only when an existing
		// request is being edited.
		if (id != null) {
			data.put("pridelene", zadostiService.roleZadostiPrideleniEdit(id));
		}
		
		return data;
	}
	
	@Override
	public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object dto, BindException bindException)
			throws Exception {
		super.onSubmit(request, response, dto, bindException);
		
		UserContainer userContainer = getUserContainer(request);
		// The returned id feeds the redirects below, which matters for a new request that had no
		// id before it was saved.
		Long id = zadostiService.saveZadost((ZadostDTO)dto, userContainer.getUser().getUserJid());
		
		userContainer.addInfo("msg.saved");
		
		// Buttons are checked in the order saveClose, zaevidovatDoStatiis, importUzivatelu. With
		// none of them pressed the form reopens; for example, id 42 with zobrazitZadatDoSD set
		// gives redirect:zadosthromadna.html?id=42&zobrazitZadatDoSD=true. Redirecting after the
		// save means a browser reload does not post the form again.
		if (StringUtils.hasText(request.getParameter("saveClose"))) {
			return new ModelAndView("redirect:zadostiprideleni.html");
			
		} else if (StringUtils.hasText(request.getParameter("zaevidovatDoStatiis"))) {
			return new ModelAndView("redirect:./zadostzaevidovat.html?id=" + id);
		} else if (StringUtils.hasText(request.getParameter("importUzivatelu"))) {
			return new ModelAndView("redirect:./zadostuserimport.html?id=" + id);
		} else {
			return new ModelAndView("redirect:zadosthromadna.html?id=" + id + (StringUtils.hasText(request.getParameter("zobrazitZadatDoSD")) ? "&zobrazitZadatDoSD=true" : ""));
		}
	}
	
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
