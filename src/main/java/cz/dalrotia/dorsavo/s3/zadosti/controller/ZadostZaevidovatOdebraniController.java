/*
 * Serves the form for registering a request to remove rights: it loads the request as the command,
 * shows service-desk lists beside it, and on submit saves the command and then registers it or
 * opens a service-desk query, depending on which button was used. The form view gets
 * request-specific data from referenceData and the lists from showForm. Both the success view and
 * onSubmit use redirects that rebuild the page from the request id. The session UserContainer
 * carries messages and, for one page load only, the id of a newly created service-desk request.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ServiceDeskRequestResultDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniOdebraniRoliDTO;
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

public class ZadostZaevidovatOdebraniController extends BaseSimpleFormController {

    /**
     * Supplies the service-desk category, solver group and solver user lists shown beside the
     * form.
     */
    private SaService saService;

    private ZadostiService zadostiService;

    /**
     * Registers the command class, the command name 'zaevidovani', the form view and the list
     * redirect used after a successful registration.
     */
    public ZadostZaevidovatOdebraniController() {
        super();
        setCommandClass(ZadostZaevidovaniDTO.class);
        setSuccessView("redirect:zadostiodebrani.html");
        setCommandName("zaevidovani");
        setFormView("zadosti-zaevidovat-odebrani");
    }

    /**
     * The command comes from the service for the request id in the 'id' parameter, not from the
     * base class. The object the base class returns is discarded.
     */
    @Override
    protected ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO> formBackingObject(
            HttpServletRequest request) throws Exception {
        super.formBackingObject(request);
        Long id = StrConvert.toLong(request.getParameter("id"));
        return zadostiService.createZaevidovaniOdebraniCommand(id);
    }

    /**
     * Every form render, including the one onSubmit builds first, gets the three service-desk
     * lists added to its model.
     */
    @Override
    protected ModelAndView showForm(HttpServletRequest request,
            HttpServletResponse response, BindException errors) throws Exception {
        ModelAndView mv = super.showForm(request, response, errors);
        mv.addObject("sdKategorie", saService.findAllSdCategory(true));
        mv.addObject("sdSkupiny", saService.findAllSdSolverGroup(true));
        mv.addObject("sdUzivatele", saService.findAllSdSolverUser(true));
        return mv;
    }

	@Override
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
    	// The date pattern comes from the 'common.simple.date.format' message. Because allowEmpty
    	// is true, an empty date field binds as null rather than failing.
    	binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format")), true));
	}

	@Override
	protected Map referenceData(HttpServletRequest request, Object command, Errors errors) throws Exception {
		Map<String, Object> data = new HashMap<>();
		Long id = Long.valueOf(request.getParameter("id"));
		if (id != null) {
			SaZadosti zadost = zadostiService.findZadost(id);
			data.put("zadost", zadost);
			// The form is disabled unless the request's current state id equals
			// ZadostStav.ODEBRAT_ID.
			data.put("disabled", zadost.getZadostiStav().getId().longValue() != ZadostStav.ODEBRAT_ID);
			data.put("predmet", zadostiService.getPredmetZadosti(id));
		}
		UserContainer userContainer = getUserContainer(request);
		// The id is stored only when a service-desk query succeeds. It is cleared once read, so
		// the view shows it on the first load after the redirect and not again.
		if (userContainer.getZalozenySdId() != null) {
			data.put("sdId", userContainer.getZalozenySdId());
			userContainer.setZalozenySdId(null);
		}
		return data;
	}

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command,
                                 BindException bindException) throws Exception {
        UserContainer userContainer = getUserContainer(request);
        // The form view is built first so the query branch can still return it with its lists when
        // no redirect is set.
        ModelAndView mav = showForm(request, response, bindException);
        ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO> odebraniDto = (ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO>) command;
        // The command is saved before either button is handled, so edits persist even if
        // registration or the query reports an error.
        zadostiService.saveZaevidovani(odebraniDto);

        if (StringUtils.hasText(odebraniDto.getZaevidovat())) {
            // kliknuto na zaevidovat
            mav = super.onSubmit(request, response, odebraniDto, bindException);
            List<String> nenalezeni = zadostiService.zaevidovatZadostOdebrani(odebraniDto,
            		userContainer.getUser().getUserJid());
            // Unmatched usernames are joined with ', ': for example ['a', 'b'] becomes 'a, b'. The
            // user is then sent to the edit page instead of the list.
            if (!CollectionUtils.isEmpty(nenalezeni)) {
            	StringBuilder sb = new StringBuilder();
            	for (String username: nenalezeni) {
            		if (sb.length() > 0) {
            			sb.append(", ");
            		}
            		sb.append(username);
            	}
                userContainer.addError("zadosti.zaevidovani.nenalezeni", sb.toString());
                mav.setViewName("redirect:zadostedit.html?id=" + odebraniDto.getIdZadosti());
            }
        } else if (odebraniDto.isZalozeniSd()) {
            // kliknuto na zalozit dotaz
            odebraniDto.setOdebrani(true);
        	// A null result leaves the form view and adds no error.
        	ServiceDeskRequestResultDTO result = zadostiService.zadatSd(odebraniDto,
        			userContainer.getUser().getUserJid());
            if (result != null) {
            	if (result.isSuccess()) {
            		// ulozi do session udalost, ktera bude po redirectu zobrazena
                	mav.setViewName("redirect:zadostzaevidovatodebrani.html?id=" + odebraniDto.getIdZadosti());
                	userContainer.setZalozenySdId(result.getIdRequest());
            	} else {
                	userContainer.addError("zadosti.servicedesk.error", result.getErrorMessage());
            	}
            }
        } 

        // Added on every path, including those that have just recorded an error.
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
