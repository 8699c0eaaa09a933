/*
 * Session form for editing one standard in a skill group, where the group id comes from the "id"
 * parameter. formBackingObject builds the command either by reusing the user's last standard (only
 * when the session flag is set) or by creating a new one, then attaches the group's rows. showForm
 * fills three dependent lists in order: areas, then the active applications of the chosen area,
 * then the roles of the chosen application. An empty selection defaults to the first entry of its
 * list. Dates bind using the date format from the message source.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.st.controller.StSimpleFormController;
import cz.dalrotia.dorsavo.s3.st.dto.StStandardDTO;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.ModelAndViewDefiningException;

public class ZadostiStandardDetailController extends StSimpleFormController {

	protected SaService saService;
	
    public ZadostiStandardDetailController() {
        setCommandClass(StStandardDTO.class);
        setFormView("zadosti-standard");
        // Because this is a session form, the command object stays in the HTTP session between
        // showing the form and submitting it.
        setSessionForm(true);
        setSuccessView("redirect:zadostistandarddetail.html");
    }
    
    @Override
    public ModelAndView showForm(HttpServletRequest request,
    		HttpServletResponse response, BindException bindException)
    		throws Exception {
    	ModelAndView mv = super.showForm(request, response, bindException);
        SortingHelper.setOrderAndNavigationParameters(request);
        Long id = StrConvert.toLong(request.getParameter("id"));
        // The bound command is the same DTO that formBackingObject built. The group id, cleared id
        // and rows are applied again here so the rows are reloaded on every display.
        StStandardDTO dto = (StStandardDTO) bindException.getTarget();
		StSkupina s = stService.findStSkupinaById(id);
		if (s != null) {
			dto.setIdSkupina(s.getId());
			dto.setId(null);
			dto.setRows(stService.findAllStStandardRowDTO(s.getId()));
		}
		List<SaSluzba> sluzby = saService.findAllSaSluzbaByApps(null);
		mv.addObject("foblasti", sluzby);
		// For example, with no area chosen and services [A, B], the area becomes A's id. If the
		// list is empty, the area stays null.
		if (dto.getOblast() == null && !sluzby.isEmpty()) {
			dto.setOblast(sluzby.get(0).getId());
		}
		// This must follow the area default, because the applications are filtered by
		// dto.getOblast().
		List<SaAplikace> aplikace = saService.findAllActiveAplikace(null, dto.getOblast(), Order.asc("a.nazev"));
		mv.addObject("fsluzby", aplikace);
		if (dto.getSluzba() == null && !aplikace.isEmpty()) {
			dto.setSluzba(aplikace.get(0).getId());
		}        
        // The roles depend on the application chosen just above, so this must come after the
        // defaulting step.
        mv.addObject("frole", saService.findAllSaRoleByApp(dto.getSluzba()));
        mv.addObject("skupina", stService.findStSkupinaById(dto.getIdSkupina()));
		mv.addObject("standardy", stService.findAllStStandard(dto.getIdSkupina(), null));
		mv.addObject("zadosti", true);
        return mv;
    }

	@Override
	protected Object formBackingObject(HttpServletRequest request) throws Exception {
		Long id = StrConvert.toLong(request.getParameter("id"));
		// The flag is read and then cleared at once, so the remembered DTO is reused for a single
		// request only.
		boolean rem = request.getSession().getAttribute("ststandardrem") != null;
		request.getSession().setAttribute("ststandardrem", null);
    	UserContainer user = getUserContainer(request);
        StStandardDTO dto = user.getSa().getLastStandard();
        // Any group id in the session DTO is overwritten below by the looked-up group.
        if (dto == null || !rem) {
        	dto = new StStandardDTO(id);
        }
		StSkupina s = stService.findStSkupinaById(id);
		if (s != null) {
			dto.setIdSkupina(s.getId());
			dto.setId(null);
			dto.setRows(stService.findAllStStandardRowDTO(s.getId()));
			return dto;
		} else {
			// If the group is unknown, the exception carries badUriMV, so that view is rendered
			// instead of the form.
			throw new ModelAndViewDefiningException(badUriMV);
		}
	}
	
    @Override
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception{
        // The editor's second argument, true, lets an empty date field bind as null.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format")), true));
    }
	
    public void setSaService(SaService saService) {
		this.saService = saService;
	}
}
