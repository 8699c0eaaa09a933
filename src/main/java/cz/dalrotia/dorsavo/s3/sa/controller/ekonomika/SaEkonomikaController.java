/*
 * Form controller for the economic model of the application selected in the session. showForm
 * renders either that model's detail with its administrators and EK attachments, or the list of
 * models for the service. onSubmit saves the SaEkonomikaDTO and, when the year button was used,
 * adds a year only if it falls in the window from ROK_M years back to ROK_P years ahead. Double
 * fields are bound with a grouped decimal format.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.ekonomika;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaEkonomikaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaPrilohaTypyEnum;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomika;
import cz.dalrotia.dorsavo.s3.sa.validator.SaEkonomikaValidator;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

import java.text.DecimalFormat;
import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.beans.propertyeditors.CustomNumberEditor;
import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

/**
 * <b>SaEkonomikaController</b> - Stránka ekonomické modely dané aplikace nebo seznamu 
 * ekonomické modely dané služby.<br/>
 *  URL: saekonomika.html.
 */
public class SaEkonomikaController extends SaSimpleFormController {

	/**
	 * Injected through setAttachmentService. It is used only for the EK attachment list on the
	 * detail page.
	 */
	private AttachmentService attachmentService;
	
	/** Minulé roky */
	public static final int ROK_M = 2;
	/** Budoucí roky */
	public static final int ROK_P = 3;

	/**
	 * No form view is set here, because showForm sets the view name itself on both of its paths.
	 */
	public SaEkonomikaController() {
		setCommandClass(SaEkonomikaDTO.class);
	    setSuccessView("redirect:saekonomika.html");
	    setValidator(new SaEkonomikaValidator());
	}
	
	@Override
	public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException)
			throws Exception {
		if (!hasRights(request, "sa-ekonomika")) {
			return noRightsMV;
		}
		ModelAndView mv = super.showForm(request, response, bindException);
		
		// Runs before the user.getOrder calls below, so the request's sorting parameters are in
		// place when the attachment and list orders are read.
		SortingHelper.setOrderAndNavigationParameters(request);
		UserContainer user = getUserContainer(request);
		// An allowed application always gets the detail view "sa-ekonomika", even with no model
		// yet. In that case only spolecnaEko is added.
		if(isAppAllowed(request, user.getSa().getSaAplikace())){
			SaEkonomika e = saService.findSaEkonomikaById(user.getSa().getSaAplikace());
			mv.addObject("spolecnaEko", saService.findSaEkonomikaBySpolecna(user.getSa().getSaAplikace()));
			if(e != null){
				mv.addObject("saEkonomika", e);
				int rok = CalendarUtils.getFromCalendar(Calendar.YEAR);
				// The title shows the allowed year range. With current year 2024 it gets 2022 and
				// 2027.
				mv.addObject("rokytitle", PropertiesFactory.getText("sa.ekonomika.rok.title", rok-ROK_M, rok+ROK_P));
				mv.addObject("roknow", rok);
				mv.addObject("spravci", saService.findAllActiveSpravce(null, user.getSa().getSaSluzba(), user.getSa().getSaAplikace(), "I", Order.asc("ut.oznaceni")));
				mv.addObject("prilohy", attachmentService.findAllPrilohaSABySluzbaApp(null, user.getSa().getSaSluzba(), user.getSa().getSaAplikace(), SaPrilohaTypyEnum.EK, user.getOrder("sa-ekonomika-priloha", "p.nazev")));
				// True when the model is not shared, or when the shared model belongs to the
				// selected application. Only the owning application may edit a shared model.
				mv.addObject("spolecnaEdit", !e.isSpolecna() || e.getSaAplikace().getId().equals(user.getSa().getSaAplikace()));
			}
			mv.setViewName("sa-ekonomika");
			return mv;
			
		}
		// Reached when the selected application is missing or disallowed. The list covers the
		// models of the session's service.
		mv.addObject("saEkonomikas", 
				saService.findAllSaEkonomikaBySluzbaApp(null, user.getSa().getSaSluzba(), user.getSa().getSaAplikace(), user.getOrder("sa-all-ekonomika", "s.nazev")));
		mv.setViewName("sa-all-ekonomika");
		return mv;
	}
	  
	/**
	 * Doubles are parsed with the pattern "#,##0.##" using the default locale's separators.
	 * Because allowEmpty is true, an empty field binds to null instead of failing.
	 */
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder)
			throws Exception {
		binder.registerCustomEditor(Double.class, new CustomNumberEditor(Double.class, new DecimalFormat("#,##0.##"), true));
	}
	
 	@Override
	public Object formBackingObject(HttpServletRequest request)
			throws Exception {
		super.formBackingObject(request, "sa-ekonomika");
		SaEkonomikaDTO dto  = new SaEkonomikaDTO();
		UserContainer user = getUserContainer(request);
		// Without an allowed application the form is backed by an empty DTO.
		if(isAppAllowed(request, user.getSa().getSaAplikace())){
			dto  = saService.findSaEkonomikaDTOById(user.getSa().getSaAplikace());
		}
		return dto;
	}
 	
	@Override
	public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException)
			throws Exception {
		if (!hasRightsWrite(request, "sa-ekonomika")) {
			return noRightsMV;
		}
		ModelAndView mv = super.onSubmit(request, response, object, bindException);
		UserContainer user = getUserContainer(request);
		if(isAppAllowed(request, user.getSa().getSaAplikace())){
			SaEkonomikaDTO dto = (SaEkonomikaDTO) object;
			
			// The presence of the "submitrok" parameter marks a year submit.
			if(request.getParameter("submitrok") != null){
				int rok = CalendarUtils.getFromCalendar(Calendar.YEAR);
				// With current year 2024, 2022 through 2027 are accepted. A missing year, 2021 or
				// 2028 is rejected.
				if(dto.getRok() == null || dto.getRok().shortValue() <  rok-ROK_M || dto.getRok().shortValue() > rok+ROK_P){
					String why = PropertiesFactory.getText("sa.ekonomika.rok");
					if(dto.getRok() != null){
						if(dto.getRok().shortValue() <  rok-ROK_M){
							// Builds the lower-bound message from rok-ROK_M-1. For 2024 this is
							// 2021, meaning the year must be greater than 2021.
							why += " - " + PropertiesFactory.getExceptions("typeMismatch.gt", Integer.valueOf(rok-ROK_M-1));
						}
						if(dto.getRok().shortValue() > rok+ROK_P){
							// Builds the upper-bound message from rok+ROK_P+1. For 2024 this is
							// 2028, meaning the year must be less than 2028.
							why += " - " + PropertiesFactory.getExceptions("typeMismatch.lt", Integer.valueOf(rok+ROK_P+1));
						}
					}else{
						why += " - " + PropertiesFactory.getText("required", PropertiesFactory.getText("sa.ekonomika.rok"));
					}
					// A rejected year only adds an error message. The model save below still runs.
					user.addError("msg.saved.error.item", why);
				}else{
					saService.addRok(dto.getId(), dto.getRok(), user.getUser().getUserName());
					user.addInfo("msg.saved.item", PropertiesFactory.getText("sa.ekonomika.rok"));
				}
			}
			// Runs on every allowed submit, including a year submit whose year was rejected.
			saService.saveOrUpdateSaEkonomika(dto, user.getUser().getUserName());
			user.addInfo("msg.saved.item", PropertiesFactory.getText("sa.ekonomika.title"));
		}
		return mv;
	}

	public void setAttachmentService(AttachmentService attachmentService) {
		this.attachmentService = attachmentService;
	}

}
