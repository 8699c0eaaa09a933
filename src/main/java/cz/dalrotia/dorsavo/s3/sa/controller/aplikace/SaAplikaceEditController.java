/*
 * Form controller for creating or editing an application of the session's service, using
 * SaAplikaceDTO as the command. formBackingObject fills the DTO from the selected active
 * application, or leaves it empty for a new one. showForm adds the entity, the service and the
 * status list to the model. processFormSubmission adds length checks before the normal flow.
 * onSubmit saves, stores the resulting id in the session and rebuilds the session filter.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.aplikace;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaAplikaceDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.validator.SaAplikaceValidator;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ValidateUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

/**
 * <b>SaAplikaceEditController</b> - Stránka pro editování aplikace dané služby. <br/>
 *  URL: saaplikaceedit.html.
 */
public class SaAplikaceEditController extends SaSimpleFormController {

	/**
	 * After a successful save the user is redirected to saaplikace.html, which shows the detail of
	 * the application now selected in the session.
	 */
	public SaAplikaceEditController() {
		setCommandClass(SaAplikaceDTO.class);
	    setFormView("sa-aplikace-edit");
	    setSuccessView("redirect:saaplikace.html");
	    setValidator(new SaAplikaceValidator());
	}
	
	@Override
	public ModelAndView showForm(HttpServletRequest request,
			HttpServletResponse response, BindException bindException)
			throws Exception {
		if (!hasRights(request, "sa-sluzba")) {
			return noRightsMV;
		}
		// super.showForm is called first so that the returned model already holds the command
		// object and bind errors before entries are added.
		ModelAndView mv = super.showForm(request, response, bindException);
		
		UserContainer user = getUserContainer(request);
		// An application must belong to a service, so with no service selected the user is sent
		// back to saaplikace.html, which then shows the list.
		if(user.getSa().getSaSluzba() == null){
			return new ModelAndView("redirect:saaplikace.html");
		}
		if(isAppAllowed(request, user.getSa().getSaAplikace())){
			mv.addObject("saAplikace", saService.findSaAplikaceActiveById(user.getSa().getSaAplikace()));
		}
		mv.addObject("saSluzba",  saService.findSaSluzbaById(user.getSa().getSaSluzba()));
		mv.addObject("statusy",  saService.findAllSaAplikaceStatus());
		return mv;
	}
	
	@Override
	public Object formBackingObject(HttpServletRequest request) throws Exception {
		// Called with "sa-sluzba" for the parent's handling of that right. The DTO itself is built
		// below.
		super.formBackingObject(request, "sa-sluzba");
		SaAplikaceDTO dto  = new SaAplikaceDTO();
		
		UserContainer user = getUserContainer(request);
		if(isAppAllowed(request, user.getSa().getSaAplikace())){
			SaAplikace a = saService.findSaAplikaceActiveById(user.getSa().getSaAplikace());
			// Only an active application fills the form. One that is ended or missing leaves the
			// empty DTO, so the form shows blank fields.
			if(a != null){
				dto  = saService.findSaAplikaceDTOById(user.getSa().getSaAplikace());
			}
		}
		return dto;
	}
	  
	@Override
	protected ModelAndView processFormSubmission(HttpServletRequest request,
			HttpServletResponse response, Object command, BindException errors)
			throws Exception {
		SaAplikaceDTO dto = (SaAplikaceDTO) command;
		// The length checks run only when binding and the validator found nothing, so these
		// messages never stack on top of earlier errors.
		if(!errors.hasErrors()){
			// Limits are 256 characters for schvaleni, 512 for poznamka and 30 for nazev. A
			// 31-character name, for example, adds an error on field "nazev".
			ValidateUtils.kontrolaDelky(dto.getSchvaleni(), 256, errors,"schvaleni" , "entity.saAplikace.schvaleni");
			ValidateUtils.kontrolaDelky(dto.getPoznamka(), 512, errors,"poznamka" , "entity.saAplikace.poznamka");
			ValidateUtils.kontrolaDelky(dto.getNazev(), 30, errors,"nazev" , "entity.saAplikace.nazev");
		}
		// Must come after the checks: the parent decides from errors whether to show the form
		// again or to call onSubmit.
		return super.processFormSubmission(request, response, command, errors);
	}

	@Override
	public ModelAndView onSubmit(HttpServletRequest request,
			HttpServletResponse response, Object object, BindException bindException)
			throws Exception {
		if (!hasRightsWrite(request, "sa-sluzba")) {
			return noRightsMV;
		}
		// The parent's result carries the success view, the redirect to saaplikace.html, and is
		// returned even when the save below fails.
		ModelAndView mv = super.onSubmit(request, response, object, bindException);
		
		UserContainer user = getUserContainer(request);
		SaAplikaceDTO dto = (SaAplikaceDTO) object;
		
		// A null selection means a new application, so it bypasses isAppAllowed. An existing
		// application must pass it, or nothing is saved and no message is added.
		if(user.getSa().getSaAplikace() == null || isAppAllowed(request, user.getSa().getSaAplikace())){
			SaAplikace a = saService.updateSaAplikace(user.getSa().getSaAplikace(), user.getSa().getSaSluzba(), dto, user.getUser().getUserName());
			if(a != null){
				// Selecting the returned id makes the redirect show the detail of the new or
				// updated application.
				user.getSa().setSaAplikace(a.getId());
				user.addInfo("msg.saved");
			}else{
				user.addError("msg.saved.error");
			}
		}
		// Runs after every submit, saved or not. It rebuilds the session filter from the user's
		// application rights for the current jid and the isSpravceF flag.
		user.getSa().setSafilter(saService.findSaFilterDTO(saService.findAllAppRightsMy(user.getSa().getJid(), user.getSa().isSpravceF())));
		return mv;
	}
  
}
