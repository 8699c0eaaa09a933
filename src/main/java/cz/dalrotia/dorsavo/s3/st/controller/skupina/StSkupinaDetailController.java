/*
 * Edits one group (StSkupina) through a StSkupinaDTO form held in the session. formBackingObject
 * loads the DTO for the id request parameter, or an empty one for a new group. showForm then adds
 * the group's places, attachments and lookup lists to the view. On submit, processFormSubmission
 * adds length checks and a required-name check before the parent decides between redisplaying the
 * form and calling onSubmit. onSubmit saves the DTO and redirects to the saved group's detail.
 */
package cz.dalrotia.dorsavo.s3.st.controller.skupina;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.st.controller.StSimpleFormController;
import cz.dalrotia.dorsavo.s3.st.dto.StSkupinaDTO;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ValidateUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class StSkupinaDetailController extends StSimpleFormController {

    /**
     * Injected by setAttachmentService and used only in showForm, to list the group's attachments
     * under the object type ST_SKUPINA.
     */
    private AttachmentService attachmentService;

    /**
     * With setSessionForm(true) the command object is kept in the HTTP session between showing and
     * submitting the form. The success view set here is replaced in onSubmit by a redirect that
     * carries the saved id.
     */
    public StSkupinaDetailController() {
        setCommandClass(StSkupinaDTO.class);
        setFormView("st-skupina");
        setSessionForm(true);
        setSuccessView("redirect:stskupinadetail.html");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException) throws Exception {
        if (!hasRights(request, "st")) {
            return noRightsMV;
        }
        ModelAndView mv = super.showForm(request, response, bindException);
        SortingHelper.setOrderAndNavigationParameters(request);
        StSkupinaDTO dto = (StSkupinaDTO)getCommand(request);
        StSkupina s = stService.findStSkupinaById(dto.getIdSkupina());
        // When the lookup returns null, for example for a new group, the places and attachments
        // are left out and stSkupina goes into the model as null.
        if (s != null) {
            mv.addObject("skupinyMista", stService.findAllStSkupinaMistoBySkupina(s.getId()));
            mv.addObject("prilohy", attachmentService.findAllPrilohaByObjectId("ST_SKUPINA", s.getId()));
        }
        mv.addObject("stSkupina", s);
        mv.addObject("stSkupinaStatusy", stService.findAllStSkupinaStatus());
        mv.addObject("profeseExt", stService.findAllProfeseExtBezSkupiny());
        return mv;
    }

    @Override
    protected Object formBackingObject(HttpServletRequest request) throws Exception {
        super.formBackingObject(request);
        // StrConvert.toLong parses the id parameter. The existence check chooses between loading
        // the filled DTO and starting an empty one, so an unknown id behaves like creating a new
        // group.
        Long id = StrConvert.toLong(request.getParameter("id"));
        StSkupina s = stService.findStSkupinaById(id);
        if (s != null) {
            return stService.findStSkupinaDTOById(id);
        }
        return new StSkupinaDTO();
    }

    @Override
    protected ModelAndView processFormSubmission(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
        StSkupinaDTO dto = (StSkupinaDTO)command;
        // The extra checks run only when binding succeeded. The limits are 5000 characters for
        // poznamka and 126 for nazev.
        if (!errors.hasErrors()) {
            ValidateUtils.kontrolaDelky(dto.getPoznamka(), 5000, errors, "poznamka", "entity.stSkupina.poznamka");
            ValidateUtils.kontrolaDelky(dto.getNazev(), 126, errors, "nazev", "entity.stSkupina.nazev");

            if (StringsUtils.isEmpty(dto.getNazev())) {
                errors.rejectValue("nazev", "required", new Object[]{PropertiesFactory.getText("entity.stSkupina.nazev")}, null);
            }
        }
        // The parent sees any errors added above and then redisplays the form instead of calling
        // onSubmit.
        return super.processFormSubmission(request, response, command, errors);
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
        if (!hasRightsWrite(request, "st")) {
            return noRightsMV;
        }

        // Only the parent's ModelAndView object is reused; its view name is always overwritten
        // below.
        ModelAndView mv = super.onSubmit(request, response, object, bindException);
        UserContainer user = getUserContainer(request);
        StSkupinaDTO dto = (StSkupinaDTO)object;
        // A null result counts as a failed save: the user gets an error message and is sent to the
        // group list instead of the detail.
        StSkupina s = stService.saveStSkupina(dto, user.getUser().getUserName());
        if (s != null) {
            user.addInfo("msg.saved");
            mv.setViewName("redirect:stskupinadetail.html?id="+s.getId());
        } else {
            user.addError("msg.saved.error");
            mv.setViewName("redirect:stskupiny.html");
        }

        return mv;
    }

    @Autowired
    public void setAttachmentService(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }
}
