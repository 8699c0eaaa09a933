/*
 * Admin form for one operating system entry. The "id" parameter selects an existing
 * EvOperacniSystemDTO from EvService, or a new empty one is used. The validator checks the bound
 * values, and onSubmit saves through evService and redirects to the version list. Both display and
 * submit check "admin" rights.
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.ev.dto.EvOperacniSystemDTO;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.ev.validator.EvOperacniSystemValidator;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class AdminOsEditController extends BaseSimpleFormController {
    private EvService evService;

    public AdminOsEditController() {
        setCommandClass(EvOperacniSystemDTO.class);
        // Without session form mode, formBackingObject runs again on submit, so the record is
        // reloaded by id and the posted fields are bound over it.
        setSessionForm(false);
        setSuccessView("redirect:adminosversions.html");
        setFormView("admin-operacni-system-edit");
        setValidator(new EvOperacniSystemValidator());
    }

    @Override
    protected ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException errors) throws Exception {
        if (!hasRights(request, "admin")) return noRightsMV;
        return super.showForm(request, response, errors);
    }

    @Override
    protected EvOperacniSystemDTO formBackingObject(HttpServletRequest request) throws Exception {
        // Its result is discarded; only the object built below is returned.
        super.formBackingObject(request);
        Long id = StrConvert.toLong(request.getParameter("id"));
        EvOperacniSystemDTO command = null;
        if (id != null) {
            command = evService.findEvOperacniSystemById(id);
        }
        // Covers both an id that StrConvert turns into null and an id for which the service finds
        // no entry.
        if (command == null) {
            command = new EvOperacniSystemDTO();
        }
        return command;
    }

    @Override
    protected ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
        if (!hasRights(request, "admin")) return noRightsMV;
        evService.saveEvOperacniSystem((EvOperacniSystemDTO)command);
        UserContainer userContainer = getUserContainer(request);
        userContainer.addInfo("msg.saved");
        return super.onSubmit(request, response, command, errors);
    }

    public void setEvService(EvService evService) {
        this.evService = evService;
    }
}
