/*
 * Shows the detail rows of one service for a single day, or for one info1 or info2 value, and lets
 * the user save a note for that day. Service, jid and joid come from the "days" parameters stored
 * in the session account. The day, info1 and info2 filters come from the request, or from the
 * "day" parameters remembered in the session. formBackingObject merges these into a
 * DataDayPoznamkaDTO, which the controller keeps as a session form. showForm picks the filter and
 * queries the detail table. On submit, processFormSubmission checks the note length, onSubmit
 * saves the note if the user holds rights to the service, and the redirect carries the key values
 * back to the GET.
 */
package cz.dalrotia.dorsavo.s3.common.controller.user;

import cz.dalrotia.dorsavo.s3.common.dto.user.DataDayPoznamkaDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.TableHeaderDTO;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataDenPoznamka;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.URLUTF8Encoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

public class UserDataDayViewController extends BaseSimpleFormController {
    
    public final Logger log = Logger.getLogger(UserDataDayViewController.class);

    private S3DataService s3DataService;
    /**
     * These are the request parameter names that formBackingObject reads the day filters from.
     */
    public static final String P_DATUM = "datum";
    public static final String P_INFO1 = "info1";
    public static final String P_INFO2 = "info2";
    
    private JdoService jdoService;

    public UserDataDayViewController() {
        setCommandClass(DataDayPoznamkaDTO.class);
        // With a session form, the command built in formBackingObject is kept between the GET and
        // the POST, so sid, jid and joid survive without being posted.
        setSessionForm(true);
        setSuccessView("redirect:userdatadayview.html");
        setFormView("user-data-day");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse,
            BindException bindException) throws Exception {
        ModelAndView mav = super.showForm(request, httpServletResponse, bindException);
        DataDayPoznamkaDTO dto = ((DataDayPoznamkaDTO) getCommand(request));
        Date p_datum = dto.getDatum();
        String p_info1 = dto.getInfo1();
        String p_info2 = dto.getInfo2();

        UserContainer user = getUserContainer(request);
        Long sid = dto.getSid();
        Long jid = dto.getJid();
        Long joid = dto.getJoid();
        // sdatum is taken from the "days" parameters, not from the command, and is passed to every
        // detail query and to the activity log.
        Date sdatum = user.getUcet().getUserDaysParamsDTO().getSdatum();
        // With no filter at all, the page renders without a detail table and nothing is logged.
        if (p_datum != null || p_info1 != null || p_info2 != null) {
            SortingHelper.setOrderAndNavigationParameters(request);

            S3Service s = s3DataService.findS3ServiceById(sid);
            // The table header is stored in the session before the rights check, so it is set even
            // when the service is missing or not allowed.
            request.getSession().setAttribute("tableHeader", new TableHeaderDTO(s));
            
            // Detail is shown only when the service exists, allows detail (maxdetail above zero)
            // and is among the user's permitted sids.
            if (s != null && s.getMaxdetail() > 0 && user.getUser().getRights().getSids().contains(sid)) {
                
                // The filters are taken in priority order: the date wins over info1, and info1
                // over info2. Only the date case sets typ 1 and loads the existing note.
                if (p_datum != null) {
                    mav.addObject("typ", 1);
                    mav.addObject("poznamka", s3DataService.findS3DataDenPoznamkaByPK(jid, joid, sid, p_datum));
                    mav.addObject("jdotable", s3DataService.findAllS3DataDetailDayV(user.getUser().getRights(), jid, joid, sid, "datum", p_datum, sdatum,
                            user.getOrder("user-data-day", "utvar")));
                } else if (p_info1 != null) {
                    // info values arrive URL-escaped in the stored parameters and are unescaped
                    // before being used as query values.
                    mav.addObject("jdotable", s3DataService.findAllS3DataDetailDayV(user.getUser().getRights(), jid, joid, sid, "info1", URLUTF8Encoder
                            .unescape(p_info1), sdatum, user.getOrder("user-data-day", "utvar")));
                } else {
                    mav.addObject("jdotable", s3DataService.findAllS3DataDetailDayV(user.getUser().getRights(), jid, joid, sid, "info2", URLUTF8Encoder
                            .unescape(p_info2), sdatum, user.getOrder("user-data-day", "utvar")));
                }
                // The log entry records the item label, the service description and sdatum
                // formatted as day.month.year without leading zeros.
                ActivityLog.logActivity(request, "activitylog.userday", jdoService.findJdoItemById(jid).getOznaceni(), s.getPopis(), new SimpleDateFormat("d.M.yyyy").format(sdatum));
            }
        }        
        return mav;
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {

    	// The date parameter uses the yyyy-MM-dd pattern, which is the same pattern onSubmit
    	// writes into its redirect URL.
    	Date p_datum = StrConvert.toDate(request.getParameter(P_DATUM), "yyyy-MM-dd");
    	String p_info1 = request.getParameter(P_INFO1);
    	String p_info2 = request.getParameter(P_INFO2);
    	
        UserContainer user = getUserContainer(request);
        // The stored day filters are replaced only when at least one parameter is present. Then
        // all three are overwritten, so sending only datum clears info1 and info2, while a request
        // with none reuses the last stored values.
        if (p_datum != null || p_info1 != null || p_info2 != null) {
        	user.getUcet().getUserDayParamsDTO().setDatum(p_datum);
        	user.getUcet().getUserDayParamsDTO().setInfo1(p_info1);
        	user.getUcet().getUserDayParamsDTO().setInfo2(p_info2);
        }
        
    	// The service, jid and joid never come from this request; they are read from the
    	// separately stored "days" parameters.
    	Long sid = user.getUcet().getUserDaysParamsDTO().getSid();
    	Long jid = user.getUcet().getUserDaysParamsDTO().getJid();
    	Long joid = user.getUcet().getUserDaysParamsDTO().getJoid();
    	p_datum = user.getUcet().getUserDayParamsDTO().getDatum();
    	p_info1 = user.getUcet().getUserDayParamsDTO().getInfo1();
    	p_info2 = user.getUcet().getUserDayParamsDTO().getInfo2();
    	
        DataDayPoznamkaDTO dto = new DataDayPoznamkaDTO(jid, joid, sid, p_datum, p_info1, p_info2);

        // An existing note is preloaded only for a date filter, because notes are keyed by jid,
        // joid, sid and day.
        if (p_datum != null) {
            S3DataDenPoznamka p = s3DataService.findS3DataDenPoznamkaByPK(jid, joid, sid, p_datum);
            if (p != null) dto.setPoznamka(p.getPoznamka());
        }
        
        return dto;
    }

        
    
    
    /**
     * Posted Date fields are parsed with the pattern from the "common.simple.date.format" message,
     * not yyyy-MM-dd. The true flag lets an empty value bind as null.
     */
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat(getMessageSourceAccessor()
                .getMessage("common.simple.date.format")), true));
    }

    
    
    @Override
    protected ModelAndView processFormSubmission(HttpServletRequest request, HttpServletResponse response, Object command,
    		BindException errors) throws Exception {

    	 DataDayPoznamkaDTO dto = (DataDayPoznamkaDTO)command;
         // The 512-character limit is checked only when binding produced no errors. It runs before
         // the super call so that a rejection makes the form show again instead of reaching
         // onSubmit.
         if (!errors.hasErrors() && StringsUtils.notEmpty(dto.getPoznamka()) && dto.getPoznamka().length() > 512) {
             // The message arguments are the localized entity name and the limit 512.
             errors.rejectValue("poznamka", "typeMismatch.value.max", new Object[] {PropertiesFactory.getText("entity.s3DataDenPoznamka"), 512}, null);
         }

    	return super.processFormSubmission(request, response, command, errors);
    }
    
    
    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object, BindException bindException) throws Exception {
        // The super call only provides the ModelAndView; its view name is replaced below.
        ModelAndView mv = super.onSubmit(request, httpServletResponse, object, bindException);
        UserContainer user = getUserContainer(request);
        DataDayPoznamkaDTO dto = (DataDayPoznamkaDTO) object;

        // The rights check comes first, so without the sid right the update is never called. The
        // saved message appears only when the update returns a non-null result.
        if (user.getUser().getRights().getSids().contains(dto.getSid())
                && s3DataService.updateS3DataDenPoznamka(dto, user.getUser().getUserName()) != null) 
            user.addInfo("msg.saved");

        // The redirect puts the date in yyyy-MM-dd form, so the next GET's formBackingObject
        // parses it and shows the same day again.
        mv.setViewName(getSuccessView() + "?datum=" + StrConvert.fromDate(dto.getDatum(), "yyyy-MM-dd") + "&jid=" + dto.getJid() + "&joid=" + dto.getJoid() + "&sid=" + dto.getSid());

        return mv;

    }

    public void setS3DataService(S3DataService s3DataService) {
        this.s3DataService = s3DataService;
    }

    @Autowired
    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

}
