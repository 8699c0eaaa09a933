/*
 * Shows per-day detail rows for one service, one item (jid, joid) and one date, plus the day notes
 * when typ picks the default view. showForm stores sid, jid, joid and sdatum from the request in
 * the session-held UserDaysParamsDTO when all four are given, then always reads the stored set
 * back, so the page also works with no parameters. The service's maxdetail decides whether
 * anything is shown, and the user's rights sids decide whether data is queried and the visit
 * logged. Form posts bind into the session's UserDaysDTO and redirect back to this page, which
 * rebuilds from that session state.
 */
package cz.dalrotia.dorsavo.s3.common.controller.user;

import cz.dalrotia.dorsavo.s3.common.dto.user.TableHeaderDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.UserDaysDTO;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.hibernate.criterion.Order;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

/**
 * Detail utvaru za jednotlive dny (zobrazuje realne poznamky pro jednotlive dny)
 */
public class UserDataDaysViewController extends BaseSimpleFormController {

    public final Logger log = Logger.getLogger(UserDataDaysViewController.class);

    /**
     * Both services are set through the setters at the end of the class; showForm needs both
     * before it can load data.
     */
    private S3DataService s3DataService;
    private JdoService jdoService;
    
    /**
     * Posts bind to UserDaysDTO and end in a redirect to userdatadaysview.html, so the page is
     * then drawn again by showForm with the stored parameters.
     */
    public UserDataDaysViewController() {
        setCommandClass(UserDaysDTO.class);
        setSuccessView("redirect:userdatadaysview.html");
        setFormView("user-data-days");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse, BindException bindException) throws Exception {
        ModelAndView mv = super.showForm(request, httpServletResponse, bindException);
        
        SortingHelper.setOrderAndNavigationParameters(request);
        UserContainer user = getUserContainer(request);

        Long p_sid = StrConvert.toLong(request.getParameter("sid"));
        Long p_jid = StrConvert.toLong(request.getParameter("jid"));
        Long p_joid = StrConvert.toLong(request.getParameter("joid"));
        Date p_sdatum = StrConvert.toDate(request.getParameter("sdatum"), "yyyy-MM-dd");
        // The request values replace the stored ones only as a full set: a request with sid and
        // jid but no sdatum, for example, leaves all four stored values unchanged.
        if (p_sid != null && p_jid != null && p_joid != null && p_sdatum != null) {
            user.getUcet().getUserDaysParamsDTO().setSid(p_sid);
            user.getUcet().getUserDaysParamsDTO().setJid(p_jid);
            user.getUcet().getUserDaysParamsDTO().setJoid(p_joid);
            user.getUcet().getUserDaysParamsDTO().setSdatum(p_sdatum);
        }

        // Reading back from the session lets the redirect after a submit, which carries no
        // parameters, show the same day again.
        Long sid = user.getUcet().getUserDaysParamsDTO().getSid();
        Long jid = user.getUcet().getUserDaysParamsDTO().getJid();
        Long joid = user.getUcet().getUserDaysParamsDTO().getJoid();
        Date sdatum = user.getUcet().getUserDaysParamsDTO().getSdatum();
        // typ comes from the bound form DTO, not from the parameter set; it selects both the query
        // and the column a "var" sort maps to.
        Integer typ = user.getUcet().getUserDaysDTO().getTyp();

        if (sid != null && jid != null && joid != null && sdatum != null) {
            S3Service s = s3DataService.findS3ServiceById(sid);
            // The header goes into the session, not the model, and is set even when s is null,
            // before the maxdetail check.
            request.getSession().setAttribute("tableHeader", new TableHeaderDTO(s));

            // With no service or a maxdetail of zero or less, the model gets neither maxdetail,
            // sdatum nor any table, only what super.showForm added.
            if (s == null || s.getMaxdetail().intValue() <= 0) {
            	// blokujeme nezobrazovanie
            } else {
            	// povoleno zobrazit
            	mv.addObject("maxdetail", s.getMaxdetail());
            	
                mv.addObject("sdatum", sdatum);
        
                // Without the sid in the user's rights, the page gets maxdetail and sdatum but no
                // rows, and no activity is logged.
                if (user.getUser().getRights().getSids().contains(sid)) {
                    // The stored order for "user-data-days" falls back to "utvar" when none was
                    // chosen.
                    Order order = user.getOrder("user-data-days", "utvar");
                    // A stored sort on "var" (Order text "var asc" or "var desc") is
                    // mapped to the column for typ: 2 to info1, 3 to info2, anything else to
                    // datum. Any other sort key is used as stored.
                    if (user.getOrder("user-data-days", "utvar").toString().equals("var asc")) {
                        switch (typ) {
                            case 2:
                                order = Order.asc("info1");
                                break;
                            case 3:
                                order = Order.asc("info2");
                                break;
                            default:
                                order = Order.asc("datum");
                                break;
                        }
                    } else if (user.getOrder("user-data-days", "utvar").toString().equals("var desc")) {
                        switch (typ) {
                            case 2:
                                order = Order.desc("info1");
                                break;
                            case 3:
                                order = Order.desc("info2");
                                break;
                            default:
                                order = Order.desc("datum");
                                break;
                        }
                    }

                    // typ 2 and 3 load the info1 and info2 detail views; any other value loads the
                    // plain day view and also the day notes under "poznamky".
                    switch (typ) {
                        case 2:
                            mv.addObject("jdotable", s3DataService.findAllS3DataDetailDaysInfo1V(user.getUser().getRights(), jid, joid, sid, sdatum, order));
                            break;
                        case 3:
                            mv.addObject("jdotable", s3DataService.findAllS3DataDetailDaysInfo2V(user.getUser().getRights(), jid, joid, sid, sdatum, order));
                            break;
                        default:
                            mv.addObject("poznamky", s3DataService.findAllS3DataDenPoznamka(jid, joid, sid, sdatum));
                            mv.addObject("jdotable", s3DataService.findAllS3DataDetailDaysV(user.getUser().getRights(), jid, joid, sid, sdatum, order));
                            break;
                    }
        
                    // Calendar months are zero-based, so a date whose MONTH field is 2 is logged
                    // as "3/" followed by its year.
                    Calendar c = new GregorianCalendar();
                    c.setTime(sdatum);
        
                    // Logged only after the data was loaded, with the item's oznaceni, the service
                    // popis and the month/year text.
                    ActivityLog.logActivity(request, "activitylog.userdays", jdoService.findJdoItemById(jid).getOznaceni(), s.getPopis(), (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR));
                }
            }

        }

        return mv;
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        // Hands back the session's own UserDaysDTO, so values bound on submit, typ among them, are
        // what the next showForm reads.
        return getUserContainer(request).getUcet().getUserDaysDTO();
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
        ModelAndView mv = super.onSubmit(request, response, object, bindException);

        // The view name is overwritten on whatever super.onSubmit returned, so every post ends in
        // the redirect.
        mv.setViewName(getSuccessView());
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
