/*
 * Form for choosing which operating-system versions an owned item uses. formBackingObject builds
 * an EvItemsDTO for the item given by "id", holding all active operating systems together with the
 * item's selected versions. onSubmit passes the bound DTO to EvService and queues "msg.saved".
 * Because the form is not kept in the session, the backing object is rebuilt from the service on
 * every request, including the submit, before binding takes place.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.ev.dto.EvItemOSDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvItemsDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvOperacniSystemDTO;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

/**
 * Zobrazí formulář na editaci verzí operačních systémů pro konkrétní položku.
 */
public class ResourcesItemOsController extends ResourcesSimpleFormController {


    public ResourcesItemOsController() {
        setCommandClass(EvItemsDTO.class);
        // The command name is fixed so that the view can refer to the DTO under "evItemsDTO".
        setCommandName("evItemsDTO");
        setSessionForm(false);
        setFormView("ev-edit-os-verze");
        setSuccessView("redirect:resourcesitemdetail.html");
    }

    /**
     * Nastavení výchozích hodnot formuláře
     * @param request
     * @param errors
     * @return
     * @throws Exception
     */

    @Override
    protected ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException errors) throws Exception {
        if (!hasRights(request, "resources")) {
            return noRightsMV;
        }
        // This form reads "id" rather than "iid"; without a usable id there is nothing to edit, so
        // the user is sent back to the item detail.
        if (StrConvert.toLong(request.getParameter("id")) == null) {
            return new ModelAndView("redirect:resourcesitemdetail.html");
        }
        return super.showForm(request, response, errors);
    }


    /**
     * Načtení existujícího objektu pro kontrolu a editaci
     *
     * @param request
     * @return
     * @throws Exception
     */
    @Override
    protected EvItemsDTO formBackingObject(HttpServletRequest request) throws Exception {
        super.formBackingObject(request);
        Long id;
        id = StrConvert.toLong(request.getParameter("id")); // id položky
        EvItemsDTO command = new EvItemsDTO();
        if (id != null) {
            command = new EvItemsDTO();
            // The active systems are fetched once, and that same list is both passed to the lookup
            // of the item's selections and stored in the DTO.
            List<EvOperacniSystemDTO> systemy = evService.findAllEvOperacniSystemAktivni();
            List<EvItemOSDTO> oznacene = evService.findEvItemOsVersions(id, systemy);
            command.setId(id);
            command.setEvItemOSDTOList(oznacene);
            command.setEvOperacniSystemyList(systemy);
        }
        return command;
    }

    /**
     * Zpracování odeslaného formuláře
     *
     * @param request
     * @param response
     * @param command
     * @param errors
     * @return
     * @throws Exception
     */
    @Override
    protected ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
        if (!hasRightsWrite(request, "resources")) {
            return noRightsMV;
        }
        // The save runs before the superclass's onSubmit, whose result is what gets returned; the
        // info message is queued in the session user container, not in the model.
        evService.saveEvItemOsVersions((EvItemsDTO) command);
        UserContainer uc = getUserContainer(request);
        uc.addInfo("msg.saved");

        return super.onSubmit(request, response, command, errors);
    }
}
