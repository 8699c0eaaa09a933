/*
 * Serves a top-ten page and its actions only to users whose isVedouci is true; for anyone else,
 * both showForm and onSubmit return badUri(). showForm handles the "sel" toggle and recomputes the
 * jid lists without a uzivatel. It then loads up to 10 S3DataSumV rows, fills in their mail from
 * JdoItem, and adds service header values and limit data to the model. onSubmit always applies
 * tryChange first and then picks one action by which button parameter is present: submitsels,
 * submitmail or pridatLimit. processFormSubmission validates a new limit only for pridatLimit,
 * before the superclass decides between redisplaying the form and calling onSubmit.
 */
package cz.dalrotia.dorsavo.s3.common.controller.user;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.S3DataLimitDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.TableHeaderDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.UserTopTenSearchDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumV;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.service.MailService;
import cz.dalrotia.dorsavo.s3.common.service.S3DataLimitService;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.common.validator.S3DataLimitValidator;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

public class UserTopTenController extends BaseSimpleFormController {

    public final Logger log = Logger.getLogger(UserTopTenController.class);

    private JdoService jdoService;

    private S3DataService s3DataService;

    private MailService mailService;

    private S3DataLimitService s3DataLimitService;
    private S3DataLimitValidator s3DataLimitValidator;

    public UserTopTenController() {
        setCommandClass(UserTopTenSearchDTO.class);
        setSuccessView("redirect:usertopten.html");
        setFormView("user-top-ten");
    }

    @Override
    protected ModelAndView processFormSubmission(HttpServletRequest request, HttpServletResponse response,
                                                 Object command, BindException errors) throws Exception {

        // Errors added here make the superclass redisplay the form instead of calling onSubmit. A
        // limit therefore reaches saveLimit only after passing s3DataLimitValidator.
        if (request.getParameter("pridatLimit") != null) {
            final S3DataLimitDTO limitDto = ((UserTopTenSearchDTO) command).getNewLimit();
            s3DataLimitValidator.validate(limitDto, errors);
        }

        return super.processFormSubmission(request, response, command, errors);
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse,
                                 BindException bindException) throws Exception {
        ModelAndView mav = super.showForm(request, httpServletResponse, bindException);
        SortingHelper.setOrderAndNavigationParameters(request);
        UserContainer user = getUserContainer(request);
        // Access check for the display; a user without isVedouci gets badUri() and none of the
        // queries below run.
        if (user.getUser().isVedouci()) {
            SearchDTO dto = user.getSearch();
            // "sel" alternates between selecting all of the user's services and clearing them; the
            // flag is the user's own, in the search detail that the detail view toggles too.
            if (request.getParameter("sel") != null) {
                // The flag is read before it is flipped. With selector true, this press sets all
                // of the user's services as sids and leaves selector false, so the next press
                // removes them all.
                if (dto.getDetail().isSelector()) {
                    dto.getDetail().setAllSids(user.getUser().getServices());
                } else {
                    dto.getDetail().removeAllSids();
                }
                dto.getDetail().setSelector(!dto.getDetail().isSelector());
            }
            // Unlike the resources catalog, uzivatel is passed as null here, so both jid lists
            // depend only on utvar, vse and the user's rights.
            user.getSearch().setJids(jdoService.findAllJidsBySearch(null,
                    user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));

            user.getSearch().setJidsFixni(jdoService.findAllJidsBySearchFixni(null,
                    user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));
            BaseMethods.setRozdilVysledkuWarning(user);

            // The date range is logged in d.M.yyyy form, separately from the format used for form
            // binding in initBinder.
            ActivityLog.logActivity(request, "activitylog.usertopten",
                    user.getSearch().getUtvar(), CalendarUtils.formatDate(dto.getDatumOd(), "d.M.yyyy"), CalendarUtils.formatDate(dto.getDatumDo(), "d.M.yyyy"));

            // The query uses the non-fixni jid list, the selected typ and sids, and the date
            // range, with a row limit of 10 and a sort order taken from the user's stored order
            // for "user-top10", defaulting to "-celkem".
            List<S3DataSumV> list = s3DataService.findAllTopTenS3DataSumV(user.getUser().getRights(),
                    user.getSearch().getJids(), user.getSearch().getTyp(), dto.getDetail().getSids(),
                    dto.getDatumOd(), dto.getDatumDo(), 10,
                    user.getOrder("user-top10", "-celkem"), "o",
                    dto.getUtvar());

            // Each row costs one JdoItem lookup by its jid; a row whose jid finds no item is left
            // without a mail set here.
            for (S3DataSumV v : list) {
                JdoItem i = jdoService.findJdoItemById(v.getJid());
                if (i != null) {
                    v.setMail(i.getMail());
                }
            }

            // Value and unit headers are shown only when exactly one sid is selected. With none or
            // several selected, "hodnoty" and the four header values stay out of the model.
            if (dto.getDetail().getSids() != null && dto.getDetail().getSids().size() == 1) {
                S3Service service = s3DataService.findS3ServiceById(dto.getDetail().getSids().get(0));
                mav.addObject("hodnota1", service.getHodnota1());
                mav.addObject("hodnota2", service.getHodnota2());
                mav.addObject("jednotka1", service.getJednotka1());
                mav.addObject("jednotka2", service.getJednotka2());
                mav.addObject("hodnoty", true);
            }
            mav.addObject("jdotable", list);
            mav.addObject("typy", jdoService.findAllJdoItemTypSearch());
            mav.addObject("typysel", jdoService.findAllJdoItemTypById(user.getSearch().getTyp()));
            mav.addObject("limitObdobi", S3DataLimitDTO.Obdobi.values());
            mav.addObject("limity", s3DataLimitService.findLimity(user.getUser().getUserJid()));
            mav.addObject("limityPodutvary", jdoService.findLimityPodutvary(jdoService.findJdoItemById(user.getUser().getUserJid())));
            mav.addObject("servicesLimity", user.getUser().getServices());
            // "popis" is true for two or more selected sids and false for zero or one. It is not
            // added at all when sids is null.
            if (dto.getDetail().getSids() != null) {
                mav.addObject("popis", dto.getDetail().getSids().size() > 1);
            }
        } else {
            return badUri();
        }

        return mav;
    }

    @Override
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Date fields bind with the pattern from the "common.simple.date.format.detail" message.
        // The true flag lets an empty field bind as null instead of failing.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat(
                    getMessageSourceAccessor().getMessage("common.simple.date.format.detail")), true));
    }

	@Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        // The form starts from a DTO built from the session search, so the fields show the current
        // filter and date range.
        return new UserTopTenSearchDTO(getUserContainer(request).getSearch());
    }

	@Override
	public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object, BindException bindException) throws Exception {
	    UserTopTenSearchDTO dto = (UserTopTenSearchDTO) object;
        UserContainer user = getUserContainer(request);
        if (user.getUser().isVedouci()) {
            // tryChange runs before the button checks, so every submit, including mail and limit
            // submits, stores the search fields in the session.
            user.getSearch().tryChange(dto);
            if (request.getParameter("submitsels") != null) {
                // With exactly one sid, the table header is built from that S3Service; with none
                // or several, it is an empty TableHeaderDTO. tryChange is then applied a second
                // time after the header is set.
                if (dto.getSids() != null && dto.getSids().size() == 1) {
                    user.getSearch().getDetail().setTableHeader(new TableHeaderDTO(s3DataService.findS3ServiceById(dto.getSids().get(0))));
                } else {
                    user.getSearch().getDetail().setTableHeader(new TableHeaderDTO());
                }
                user.getSearch().tryChange(dto);
            } else if (request.getParameter("submitmail") != null) {
                // One mail is sent per jid whose JdoItem exists and has a non-null mail; other
                // jids are skipped. A jid listed twice gets two mails.
                if (dto.getJdos() != null) {
                    for (Long jid : dto.getJdos()) {
                        JdoItem item = jdoService.findJdoItemById(jid);
                        if (item != null) {
                            String mail = item.getMail();
                            if (mail != null) {
                                mailService.sendMail(mail, dto.getMailSubject(), dto.getMailContent());
                            }
                        }
                    }
                }
            } else if (request.getParameter("pridatLimit") != null) {
                // Reached only after processFormSubmission has validated the same limit. It is
                // stored under the logged-in user's own jid.
                final S3DataLimitDTO limitDto = dto.getNewLimit();
                s3DataLimitService.saveLimit(limitDto, user.getUser().getUserJid());
            }
            // Every branch redirects, including a submit with none of the three button parameters,
            // where only tryChange has been applied.
            return new ModelAndView(getSuccessView());
        } else {
            return badUri();
        }
	}

    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

    public void setS3DataService(S3DataService s3DataService) {
        this.s3DataService = s3DataService;
    }

    public void setMailService(MailService mailService) {
        this.mailService = mailService;
    }

    public void setS3DataLimitValidator(S3DataLimitValidator s3DataLimitValidator) {
        this.s3DataLimitValidator = s3DataLimitValidator;
    }

    public void setS3DataLimitService(S3DataLimitService s3DataLimitService) {
        this.s3DataLimitService = s3DataLimitService;
    }
}
