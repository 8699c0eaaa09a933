/*
 * Shows one StSkupina's standards and handles the form that adds or updates them. The session-kept
 * command is built in formBackingObject from the "id" parameter, and showForm fills its choice
 * lists and defaults. processFormSubmission adds checks before Spring's normal flow, and onSubmit
 * then saves through stService and redirects back. A "ststandardrem" session flag, set here and by
 * the delete controller, lets the next form build reuse the DTO stored with setLastStandard.
 */
package cz.dalrotia.dorsavo.s3.st.controller.standard;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.st.controller.StSimpleFormController;
import cz.dalrotia.dorsavo.s3.st.dto.StStandardDTO;
import cz.dalrotia.dorsavo.s3.st.dto.StStandardRowDTO;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ValidateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.ModelAndViewDefiningException;

public class StStandardDetailController extends StSimpleFormController
{
    /**
     * It is injected through setSaService and used only by showForm to load the choice lists.
     */
    protected SaService saService;


    public StStandardDetailController()
    {
        setCommandClass(StStandardDTO.class);
        setFormView("st-standard");
        // With a session form, Spring keeps the command object in the session between displaying
        // the form and submitting it.
        setSessionForm(true);
        setSuccessView("redirect:ststandarddetail.html");
    }

	public ModelAndView showForm(HttpServletRequest request,
            HttpServletResponse response, BindException bindException) throws Exception
    {
        if(!hasRights(request, "st"))
        {
            return noRightsMV;
        }

        // The parent builds the model first. The code below then adds the lists and fills the
        // command's oblast and sluzba only where they are still null.
        ModelAndView mv = super.showForm(request, response, bindException);
        SortingHelper.setOrderAndNavigationParameters(request);

        StStandardDTO dto = (StStandardDTO) getCommand(request);
        List<SaSluzba> sluzby = saService.findAllSaSluzbaByApps(null);
        mv.addObject("foblasti", sluzby);

        // For example, with no oblast chosen and services whose ids are 5 and 7, oblast becomes 5.
        // The applications below are then loaded for 5.
        if(dto.getOblast() == null && !sluzby.isEmpty())
        {
            dto.setOblast(sluzby.get(0).getId());
        }

        List<SaAplikace> aplikace = saService.findAllActiveAplikace(
                null, dto.getOblast(), Order.asc("a.nazev"));
        mv.addObject("fsluzby", aplikace);

        // The default is the id of the first listed application. Roles are then loaded
        // for it.
        if(dto.getSluzba() == null && !aplikace.isEmpty())
        {
            dto.setSluzba(aplikace.get(0).getId());
        }
        // If there are no applications, sluzba stays null and that null is passed to the role
        // lookup.
        mv.addObject("frole", saService.findAllSaRoleByApp(dto.getSluzba()));

        // Both lookups use idSkupina, which formBackingObject set.
        mv.addObject("skupina", stService.findStSkupinaById(dto.getIdSkupina()));
        mv.addObject("standardy", stService.findAllStStandard(dto.getIdSkupina(), null));

        return mv;
    }

    protected Object formBackingObject(HttpServletRequest request) throws Exception
    {
        Long id = StrConvert.toLong(request.getParameter("id"));
        // Reading the flag and then clearing it makes the restore one-shot. Only the first form
        // build after a save or a delete reuses the last DTO.
        boolean rem = request.getSession().getAttribute("ststandardrem") != null;
        request.getSession().setAttribute("ststandardrem", null);

        UserContainer user = getUserContainer(request);
        StStandardDTO dto = user.getSa().getLastStandard();
        if(dto == null || !rem)
        {
            dto = new StStandardDTO(id);
        }

        // The "id" parameter is treated as a StSkupina id here. An unknown id throws
        // ModelAndViewDefiningException with badUriMV, which aborts the page.
        StSkupina s = stService.findStSkupinaById(id);
        if(s != null)
        {
            dto.setIdSkupina(s.getId());
            // The id is cleared on both new and restored DTOs, while idSkupina keeps the StSkupina
            // id.
            dto.setId(null);

            // Rows are always reloaded for the StSkupina, so a restored DTO does not keep stale
            // rows.
            dto.setRows(stService.findAllStStandardRowDTO(s.getId()));

            return dto;
        }
        else
        {
            throw new ModelAndViewDefiningException(badUriMV);
        }
    }

    public void initBinder(HttpServletRequest request,
            ServletRequestDataBinder binder) throws Exception
    {
        // Dates bind using the pattern from message key "common.simple.date.format". The true flag
        // lets an empty field bind as null.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(
                new SimpleDateFormat(getMessageSourceAccessor().
                        getMessage("common.simple.date.format")), true));
    }

    protected ModelAndView processFormSubmission(HttpServletRequest request,
            HttpServletResponse response, Object command,
            BindException errors) throws Exception
    {
        StStandardDTO dto = (StStandardDTO) command;
        // These checks run only when binding produced no errors.
        if(!errors.hasErrors())
        {
            // A role is required only when "standardUpdate" has no text, which is the add path.
            if (!StringUtils.hasText(request.getParameter("standardUpdate"))
                   && dto.getRole() == null)
            {
                errors.rejectValue("role", "required",
                        new Object[]{PropertiesFactory.getText("entity.saRole")},
                        null);
            }

            ValidateUtils.kontrolaDelky(dto.getKdoSchvalil1(), 100, errors,
                    "kdoSchvalil1", "entity.stStandard.kdoSchvalil1");
            ValidateUtils.kontrolaDelky(dto.getKdoSchvalil2(), 100,	errors,
                    "kdoSchvalil2", "entity.stStandard.kdoSchvalil2");
            // Every row's approver fields get the same 100-character limit. Their errors are all
            // reported on the "rows" field, not on a specific row.
            for (StStandardRowDTO row : dto.getRows())
            {
                ValidateUtils.kontrolaDelky(row.getKdoSchvalil1(), 100, errors,
                        "rows", "entity.stStandard.kdoSchvalil1");
                ValidateUtils.kontrolaDelky(row.getKdoSchvalil2(), 100, errors,
                        "rows", "entity.stStandard.kdoSchvalil2");
            }

        }
        // The parent re-shows the form if any errors were collected, and calls onSubmit otherwise.
        return super.processFormSubmission(request, response, command, errors);
    }

    public ModelAndView onSubmit(HttpServletRequest request,
            HttpServletResponse response, Object object,
            BindException bindException) throws Exception
    {
        if(!hasRights(request, "st"))
        {
            return noRightsMV;
        }
        // The parent's success view is used only as a carrier. Its view name is replaced below.
        ModelAndView mv = super.onSubmit(request, response, object, bindException);

        UserContainer user = getUserContainer(request);
        StStandardDTO dto = (StStandardDTO) object;
        Long idSkupina = dto.getIdSkupina();

        // The update path keeps idSkupina from the DTO, while the add path takes it from the saved
        // standard's StSkupina.
        if (request.getParameter("standardUpdate") != null)
        {
            stService.saveStStandardUpdate(dto, user.getUser().getUserName());
        }
        else
        {
            StStandard st = stService.saveStStandardAdd(dto,  user.getUser().getUserName());

            idSkupina = st.getStSkupina().getId();
        }
        // Storing the DTO and setting the flag lets the next formBackingObject restore what the
        // user just entered.
        user.getSa().setLastStandard(dto);

        request.getSession().setAttribute("ststandardrem", true);

        // A null idSkupina produces "msg.saved.error" and a redirect to the stskupiny list.
        if(idSkupina != null)
        {
            user.addInfo("msg.saved");
            mv.setViewName("redirect:ststandarddetail.html?id=" + idSkupina);
        }
        else
        {
            user.addError("msg.saved.error");
            mv.setViewName("redirect:stskupiny.html");
        }
        return mv;
    }

    public void setSaService(SaService saService)
    {
        this.saService = saService;
    }


}
