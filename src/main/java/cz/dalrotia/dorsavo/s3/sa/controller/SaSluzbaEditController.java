/*
 * Edit form for a service, also used to create one when no allowed service is selected.
 * formBackingObject picks the service from the id parameter or the session, clears the selected
 * application and copies the service's fields into an SaSluzbaDTO; showForm adds the entity itself
 * for display. Showing needs the sa-oblast right and saving needs its write variant. A save
 * updates the session's selected service and rebuilds its filter lists, then redirects to
 * sasluzba.html.
 */
package cz.dalrotia.dorsavo.s3.sa.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaSluzbaDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.sa.validator.SaSluzbaValidator;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class SaSluzbaEditController extends SaSimpleFormController {

    @SuppressWarnings("unchecked")
    public SaSluzbaEditController() {

        // No form view is set here; showForm assigns sa-sluzba-edit after the superclass has built
        // the model.
        setCommandClass(SaSluzbaDTO.class);
        setSuccessView("redirect:sasluzba.html");

        // SaSluzbaValidator checks the bound DTO, so a form that fails validation goes back to the
        // form instead of reaching onSubmit.
        setValidator(new SaSluzbaValidator());

    }

    @Override
    public ModelAndView showForm(final HttpServletRequest request, final HttpServletResponse response,
            final BindException bindException) throws Exception {
        if (!hasRights(request, "sa-oblast"))
            return noRightsMV;

        final ModelAndView mv = super.showForm(request, response, bindException);

        final UserContainer user = getUserContainer(request);

        if (isSluAllowed(request, user.getSa().getSaSluzba()))
            mv.addObject("saSluzba", saService.findSaSluzbaById(user.getSa().getSaSluzba()));

        mv.setViewName("sa-sluzba-edit");
        return mv;
    }

    @Override
    public Object formBackingObject(final HttpServletRequest request) throws Exception {
        super.formBackingObject(request, "sa-oblast");

        final SaSluzbaDTO dto = new SaSluzbaDTO();

        final UserContainer user = getUserContainer(request);

        // initialize service to the selected one if given
        final Long id = StrConvert.toLong(request.getParameter("id"));
        // When id yields null, the previously selected service is kept.
        if (id != null)
            user.getSa().setSaSluzba(id);

        // Opening the form always clears the selected application, even when the service stays the
        // same.
        user.getSa().setSaAplikace(null);

        // If the service is not allowed or not found, the DTO stays empty with a null id, which
        // onSubmit treats as a new service.
        if (isSluAllowed(request, user.getSa().getSaSluzba())) {
            final SaSluzba sluzba = saService.findSaSluzbaById(user.getSa().getSaSluzba());

            if (sluzba != null) {
                dto.setId(sluzba.getId());
                dto.setDepoId(sluzba.getDepoId());
                dto.setNazev(sluzba.getNazev());
                dto.setOznaceni(sluzba.getOznaceni());
                dto.setPoznamka(sluzba.getPoznamka());
                return dto;
            }
        }
        return dto;
    }

    @Override
    public ModelAndView onSubmit(final HttpServletRequest request, final HttpServletResponse response, final Object object,
            final BindException bindException) throws Exception {
        if (!hasRightsWrite(request, "sa-oblast"))
            return noRightsMV;

        // The superclass submit runs first and its ModelAndView is reused with a new view name.
        final ModelAndView mv = super.onSubmit(request, response, object, bindException);
        final UserContainer user = getUserContainer(request);
        final SaSluzbaDTO dto = (SaSluzbaDTO) object;

        // A null id means a new service and skips the isSluAllowed check. An existing id must be
        // allowed; otherwise nothing is saved, no message is added and the filter lists stay as
        // they were.
        if (dto.getId() == null || isSluAllowed(request, dto.getId())) {
            // Only a non-null result from updateSaSluzba replaces the session's selected service.
            final SaSluzba sluzba = saService.updateSaSluzba(dto, user.getUser().getUserName());

            // select the updated service
            if (sluzba != null)
                user.getSa().setSaSluzba(sluzba.getId());
            // update filter lists, "my" lists as at login
            user.getSa().setSafilter(saService.findSaFilterDTO(saService.findAllAppRightsMy(user.getSa().getJid(), user.getSa().isSpravceF())));

            user.addInfo("msg.saved");
        }

        // The redirect is set on every path, including the one where the id was not allowed.
        mv.setViewName("redirect:sasluzba.html");
        return mv;

    }
}
