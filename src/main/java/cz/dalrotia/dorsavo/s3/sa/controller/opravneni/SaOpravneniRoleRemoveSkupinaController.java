/*
 * Form controller that removes one role from a chosen set of groups. showForm and
 * formBackingObject both read the role id from the "id" request parameter, so the form and its
 * command refer to the same role. processFormSubmission records errors for a missing role id, a
 * selection with no non-null group id, or a note over the length limit, and then hands over to the
 * superclass. onSubmit checks write rights, reloads the role, passes it to the group service with
 * the selected group ids and the note, and redirects back to that role's page.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.opravneni;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.validator.ValidationUtils;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleSkupinaRemoveDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controller for removing Role from multiple groups.
 */

public class SaOpravneniRoleRemoveSkupinaController extends SaSimpleFormController {

	/**
	 * Servisa skupin
	 */
	@Autowired
	private StService stService;

	/**
	 * Konstruktor
	 */
	public SaOpravneniRoleRemoveSkupinaController() {
		// The posted form binds into SaRoleSkupinaRemoveDTO; onSubmit returns its own redirect
		// carrying the role id instead of this success view.
		setCommandClass(SaRoleSkupinaRemoveDTO.class);
		setFormView("sa-opravneni-role-skupina-remove");
		setSuccessView("redirect:saopravnenirole.html");
	}

	/**
	 * Set Servisa skupin pres Spring
	 * @param stService Servisa skupin
	 */
	public void setStService(StService stService) {
		this.stService = stService;
	}

	@Override
	public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException) throws Exception {
		if (!hasRights(request, "sa-oi")) {
			return noRightsMV;
		}
		ModelAndView mv = super.showForm(request, response, bindException);
		getUserContainer(request);
		SaRole role = saService.findSaRoleById(StrConvert.toLong(request.getParameter("id")));

		// An id that resolves to no role ends in badUri rather than an empty form.
		if (role != null) {
			mv.addObject("saSkupiny", saService.skupinyForRole(role));
			mv.addObject("saRole", role);
		} else {
			return badUri();
		}

		return mv;
	}

	@Override
	public Object formBackingObject(HttpServletRequest request) throws Exception {
		// The superclass variant with the "sa-oi" key runs first and its result is discarded; the
		// returned command carries only the role id from the request.
		super.formBackingObject(request, "sa-oi");

		return new SaRoleSkupinaRemoveDTO(StrConvert.toLong(request.getParameter("id")));
	}

	@Override
	protected ModelAndView processFormSubmission(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
		SaRoleSkupinaRemoveDTO dto = (SaRoleSkupinaRemoveDTO) command;

		// Errors are only collected here; the superclass call at the end uses them to decide
		// between redisplaying the form and calling onSubmit.
		if (dto.getIdRole() == null) {
			errors.reject("required", new Object[] { "entity.saRole" }, null);
		}

		// At least one non-null group id must be selected. For example, [null, 5] passes, while a
		// null list, [] or [null] adds the global error.
		boolean skupina = false;
		if (dto.getSkupiny() != null) {
			for (Long sId : dto.getSkupiny()) {
				if (sId != null) {
					skupina = true;
				}
			}
			
		}
		if (!skupina) {
			errors.reject("error.saRole.skupina.vybrat");
		}
		
		// The note is length-checked against 100 and any error is reported on the poznamka field.
		ValidationUtils.kontrolaDelky(dto.getPoznamka(), 100, errors, "poznamka", "entity.saRole.poznamka");

		return super.processFormSubmission(request, response, command, errors);
	}

	@Override
	public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
		if (!hasRightsWrite(request, "sa-oi")) {
			return noRightsMV;
		}
		UserContainer user = getUserContainer(request);
		SaRoleSkupinaRemoveDTO dto = (SaRoleSkupinaRemoveDTO) object;
		// The role is looked up again from the command's id, and an id that no longer resolves
		// ends in badUri.
		SaRole role = saService.findSaRoleById(dto.getIdRole());
		if (role == null) {
			return badUri();
		}
		// The list may still hold null entries; validation only ensured that at least one id is
		// non-null.
		stService.removeRoleFromSkupiny(role, dto.getSkupiny(), dto.getPoznamka());
		user.addInfo("msg.removed");

		// The redirect uses the loaded role's id, so the user returns to that role's page.
		return new ModelAndView("redirect:saopravnenirole.html?id=" + role.getIdRole());
	}

}
