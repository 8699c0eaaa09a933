/*
 * Drives the registration form for a request. The command is built by createZaevidovaniCommand.
 * The form is shown with service-desk categories, solver groups and users, plus reference data for
 * the request itself. Each submit first saves the command. Then it either registers the request,
 * or, if asked, creates a service-desk request. The id of a created service-desk request travels
 * through the session UserContainer to the next form render. Messages for the user are also queued
 * on that container.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ServiceDeskRequestResultDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniRoliDTO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.entity.ZadostStav;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

public class ZadostZaevidovatController extends BaseSimpleFormController {

    private SaService saService;
    private ZadostiService zadostiService;

    /**
     * The configured success view returns to the assignment list, and the command is exposed under
     * the name zaevidovani.
     */
    public ZadostZaevidovatController() {
        setCommandClass(ZadostZaevidovaniDTO.class);
        setSuccessView("redirect:zadostiprideleni.html");
        setCommandName("zaevidovani");
        setFormView("zadosti-zaevidovat");
    }
    
    @Override
    protected ZadostZaevidovaniDTO<ZadostZaevidovaniRoliDTO> formBackingObject(HttpServletRequest request) throws Exception {
        super.formBackingObject(request);
        // The command comes entirely from createZaevidovaniCommand for this id.
        Long id = StrConvert.toLong(request.getParameter("id"));
        
        return zadostiService.createZaevidovaniCommand(id);

    }
    
    @Override
    protected ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException errors) throws Exception {
        // Every render, including redisplay after submit, adds the three service-desk lists to the
        // model.
        ModelAndView mv = super.showForm(request, response, errors);
        mv.addObject("sdKategorie", saService.findAllSdCategory(true));
        mv.addObject("sdSkupiny", saService.findAllSdSolverGroup(true));
        mv.addObject("sdUzivatele", saService.findAllSdSolverUser(true));
        
        return mv;
    }

    @Override
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Date fields are parsed with the pattern stored under common.simple.date.format, and
        // because the editor allows empty values, empty text binds to null.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format")), true));
    }
    
    @SuppressWarnings("rawtypes")
    @Override
    protected Map referenceData(HttpServletRequest request, Object command, Errors errors) throws Exception {
        Map<String, Object> data = new HashMap<String, Object>();
        
        // Long.valueOf throws when id is missing, so the code below only runs with a parsed id.
        Long id = Long.valueOf(request.getParameter("id"));
        if (id != null) {
            SaZadosti zadost = zadostiService.findZadost(id);
            data.put("zadost", zadost);
            
            // The form is disabled whenever the state id is not PRIDELIT_ID; for example a request
            // already PRIDELENO renders disabled.
            data.put("disabled", zadost.getZadostiStav().getId().longValue() != ZadostStav.PRIDELIT_ID);
            
            data.put("predmet", zadostiService.getPredmetZadosti(id));
        }
        
        UserContainer userContainer = getUserContainer(request); 
        // The service-desk id stored by a successful creation in onSubmit is shown once and then
        // cleared, so later renders do not repeat it.
        if (userContainer.getZalozenySdId() != null) {
            data.put("sdId", userContainer.getZalozenySdId());
            
            userContainer.setZalozenySdId(null);
        }
        
        return data;
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object dto,
            BindException bindException) throws Exception {
        @SuppressWarnings("unchecked")
        ZadostZaevidovaniDTO<ZadostZaevidovaniRoliDTO> zaevidovaniDto = (ZadostZaevidovaniDTO<ZadostZaevidovaniRoliDTO>)dto;
        UserContainer userContainer = getUserContainer(request);
        
        // By default the submit redisplays the form; the branches below replace or redirect this
        // view.
        ModelAndView mav = showForm(request, response, bindException);
        
        // Saving runs on every submit, before and regardless of which action was chosen.
        zadostiService.saveZaevidovani(zaevidovaniDto);
        
        // A non-blank zaevidovat value selects registration, which takes its view from the
        // superclass onSubmit instead of the redisplayed form.
        if (StringUtils.hasText(zaevidovaniDto.getZaevidovat())) {
            mav = super.onSubmit(request, response, dto, bindException);
            
            List<String> nenalezeni = zadostiService.zaevidovatZadost(zaevidovaniDto.getIdZadosti(), zaevidovaniDto.getRole(), 
                    userContainer.getUser().getUserJid());
            
            // Usernames that were not found are joined with ", " (for example a and b give "a,
            // b"), and the user is sent to the edit page of this request instead.
            if (!CollectionUtils.isEmpty(nenalezeni)) {
                StringBuilder sb = new StringBuilder();
                for (String username: nenalezeni) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(username);
                }
                userContainer.addError("zadosti.zaevidovani.nenalezeni", sb.toString());
                mav.setViewName("redirect:zadostedit.html?id=" + zaevidovaniDto.getIdZadosti());
            }
        } else if (zaevidovaniDto.isZalozeniSd()) {
            zaevidovaniDto.setOdebrani(false);
            ServiceDeskRequestResultDTO result = zadostiService.zadatSd(zaevidovaniDto, userContainer.getUser().getUserJid());
            if (result != null) {
                if (result.isSuccess()) {
                    mav.setViewName("redirect:zadostzaevidovat.html?id=" + zaevidovaniDto.getIdZadosti());
                    userContainer.setZalozenySdId(result.getIdRequest());
                } else {
                    userContainer.addError("zadosti.servicedesk.error", result.getErrorMessage());
                }
            }
        }
        
        // msg.saved is added in every branch, including failed ones, because the save at the start
        // of the submit has already run.
        userContainer.addInfo("msg.saved");
        
        return mav;
    }
    
    @Autowired
    public void setSaService(SaService saService) {
        this.saService = saService;
    }
    
    @Autowired
    public void setZadostiService(ZadostiService zadostiService) {
        this.zadostiService = zadostiService;
    }
}
