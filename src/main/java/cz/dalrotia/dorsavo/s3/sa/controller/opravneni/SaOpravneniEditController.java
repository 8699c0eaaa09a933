/*
 * Edits one permission record chosen by the "id" request parameter. formBackingObject loads that
 * record's DTO after the base-class call. showForm adds the entity and the roles of the session's
 * application for display. initBinder parses dates with a pattern taken from the messages. After
 * SaOpravneniValidator passes, onSubmit saves through updateSaOpravneni and returns the
 * superclass's view on success. Otherwise it redisplays the form with an error.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.opravneni;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaOpravneniDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.validator.SaOpravneniValidator;
import cz.dalrotia.dorsavo.s3.support.exception.DuplicateRecordException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

public class SaOpravneniEditController extends SaSimpleFormController {

    public SaOpravneniEditController() {
	super();
	setCommandClass(SaOpravneniDTO.class);
	setFormView("sa-opravneni-edit");
	setSuccessView("redirect:saopravneni.html");
	setValidator(new SaOpravneniValidator());
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException) throws Exception {
	if (!hasRights(request, "sa-oi")) return noRightsMV;
	ModelAndView mv = super.showForm(request, response, bindException);
	UserContainer user = getUserContainer(request);
	// The entity is loaded again by id for display, separately from the bound DTO.
	mv.addObject("saOpravneni", saService.findSaOpravneniById(StrConvert.toLong(request.getParameter("id"))));
	mv.addObject("saRoles", saService.findAllSaRoleByApp(user.getSa().getSaAplikace()));
	return mv;
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
	super.formBackingObject(request, "sa-oi");
	return saService.findSaOpravneniDTOById(StrConvert.toLong(request.getParameter("id")));
    }

    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
	// Because empty values are allowed, empty date fields bind to null. Changing the
	// "common.simple.date.format" message changes which input is accepted.
	binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format")), true));
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
	if (!hasRightsWrite(request, "sa-oi")) return noRightsMV;
	// This view from the superclass is returned only when the save yields a record.
	ModelAndView mv = super.onSubmit(request, response, object, bindException);
	UserContainer user = getUserContainer(request);
	SaOpravneniDTO dto = (SaOpravneniDTO) object;

	try {
	    if (isAppAllowed(request, user.getSa().getSaAplikace())) {
		SaOpravneni o = saService.updateSaOpravneni(dto, user.getUser().getUserName());
		if (o != null) {
		    user.addInfo("msg.saved");
		    return mv;
		}
	    }
	} catch (DuplicateRecordException e) {
	    bindException.addError(commonError("constraint.violation"));
	}
	// This is reached for a disallowed application, a null result or a duplicate.
	user.addError("msg.saved.error");
	return showForm(request, response, bindException);

    }
}
