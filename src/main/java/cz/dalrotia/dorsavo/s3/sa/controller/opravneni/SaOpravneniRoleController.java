/*
 * Shows and saves one role of an application, chosen by the "id" parameter. showForm loads the
 * role, its permissions and its groups. It also switches the session's selected application and
 * service to the role's own, so the save acts on that application. processFormSubmission adds
 * length checks and non-negative rating checks before handing over to the superclass's processing.
 * onSubmit checks write rights, saves through updateSaRole and redirects back to this page for the
 * saved role.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.opravneni;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaHodnoceni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.support.exception.DuplicateRecordException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

public class SaOpravneniRoleController extends SaSimpleFormController {

    public SaOpravneniRoleController() {
	super();
	setCommandClass(SaRoleDTO.class);
	setFormView("sa-opravneni-role");
	setSuccessView("redirect:saopravneni.html");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException) throws Exception {
	if (!hasRights(request, "sa-oi")) return noRightsMV;
	ModelAndView mv = super.showForm(request, response, bindException);
	UserContainer user = getUserContainer(request);
	SaRole role = saService.findSaRoleById(StrConvert.toLong(request.getParameter("id")));
	if (role != null) {
	    // After this, the rest of showForm and any later onSubmit use the role's application, not
	    // the one selected before.
	    user.getSa().setSaAplikace(role.getSaAplikace().getId());
	    user.getSa().setSaSluzba(role.getSaAplikace().getSaSluzba().getId());
	    mv.addObject("saRole", role);
	    mv.addObject("saOpravnenis", saService.findAllSaOpravneniByRole(role));
	    mv.addObject("saSkupiny", saService.skupinyForRole(role));
	}
	// Ratings and the session's application are added even when no role is found, so the view
	// always has them.
	mv.addObject("hodnoceni", saService.findAllSaHodnoceni());
	mv.addObject("saAplikace", saService.findSaAplikaceById(user.getSa().getSaAplikace()));
	return mv;
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
	super.formBackingObject(request, "sa-oi");
	return saService.findSaRoleDTOById(StrConvert.toLong(request.getParameter("id")));
    }

    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
	// Empty date input binds to null. The pattern is read from the "common.simple.date.format"
	// message.
	binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format")), true));
    }

    /**
     * Validace zadaneho hodnoceni.<br>
     *
     * Hodnoceni musi byt nezaporne cele cislo alebo null.
     */
    private void validateHodnoceni(BindException errors, Integer hv, Long id) {
	// Only a negative value that is present is rejected; null and zero both pass. For example,
	// hv=-1 with id 3 rejects field "hodnoceni3` with the rating's name and bound 0. If no rating
	// 3 exists, the name shown is "hodnoceni3".
	if (hv != null && hv < 0) {
	    SaHodnoceni h = saService.findSaHodnoceniById(id);
	    String nazev = h != null ? h.getNazev() : "hodnoceni" + id;
	    errors.rejectValue("hodnoceni" + id, "typeMismatch.number.gt", new Object[] { nazev, 0 }, null);
	}
    }

    /**
     * Formularova validazia.
     */
    @Override
    protected ModelAndView processFormSubmission(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
	SaRoleDTO dto = (SaRoleDTO) command;
	// These checks run only when binding produced no errors, so binding type errors are reported
	// on their own.
	if (!errors.hasErrors()) {
	    // schvaleni
	    if (StringsUtils.notEmpty(dto.getSchvaleni()) && dto.getSchvaleni().length() > 255) {
		errors.rejectValue("schvaleni", "typeMismatch.value.max", new Object[] { PropertiesFactory.getText("entity.saRole.schvaleni"), 255 }, null);
	    }
	    // popis
	    if (StringsUtils.notEmpty(dto.getPopis()) && dto.getPopis().length() > 512) {
		errors.rejectValue("popis", "typeMismatch.value.max", new Object[] { PropertiesFactory.getText("entity.saRole.popis"), 512 }, null);
	    }
	    // hodnoceni
	    validateHodnoceni(errors, dto.getHodnoceni1(), 1l);
	    validateHodnoceni(errors, dto.getHodnoceni2(), 2l);
	    validateHodnoceni(errors, dto.getHodnoceni3(), 3l);
	    validateHodnoceni(errors, dto.getHodnoceni4(), 4l);
	    validateHodnoceni(errors, dto.getHodnoceni5(), 5l);
	    validateHodnoceni(errors, dto.getHodnoceni6(), 6l);
	    validateHodnoceni(errors, dto.getHodnoceni7(), 7l);
	    validateHodnoceni(errors, dto.getHodnoceni8(), 8l);
	    validateHodnoceni(errors, dto.getHodnoceni9(), 9l);
	    validateHodnoceni(errors, dto.getHodnoceni10(), 10l);
	}

	// The errors added above reach the superclass's processing together with any binding errors.
	return super.processFormSubmission(request, response, command, errors);
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
	if (!hasRightsWrite(request, "sa-oi")) return noRightsMV;
	UserContainer user = getUserContainer(request);
	try {
	    if (isAppAllowed(request, user.getSa().getSaAplikace())) {
		// The application comes from the session, which showForm set to the role's own
		// application.
		SaRole r = saService.updateSaRole(user.getSa().getSaAplikace(), (SaRoleDTO) object, user.getUser().getUserName());
		// "msg.saved" is added only when the update returns a role.
		if (r != null) {
		    user.addInfo("msg.saved");
		    // The redirect uses the returned role's id, not the id from the request.
		    return new ModelAndView("redirect:saopravnenirole.html?id=" + r.getIdRole());
		}
	    }
	} catch (DuplicateRecordException e) {
	    // A duplicate goes straight back to the form with only the constraint error.
	    bindException.addError(commonError("constraint.violation"));
	    return showForm(request, response, bindException);
	}

	// A disallowed application or a null result ends here and redisplays with an error through
	// this class's showForm, which reloads the role, rating and application objects.
	bindException.addError(commonError("save.error"));
	return showForm(request, response, bindException);
    }

}
