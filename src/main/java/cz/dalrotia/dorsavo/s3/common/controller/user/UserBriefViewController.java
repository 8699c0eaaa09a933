/*
 * Builds the brief overview page for the user's current search, and accepts changes to that
 * search. showForm refreshes the jid lists held in the session UserContainer. It then fills the
 * model with several summaries: variable data for the plain jids, and fixed items and active
 * applications for the fixed jids. It also adds texts, main attachments, links and type lists that
 * do not depend on the search. onSubmit only applies the submitted criteria to the session and
 * redirects, so all loading happens on the following GET.
 */
package cz.dalrotia.dorsavo.s3.common.controller.user;

import cz.dalrotia.dorsavo.s3.common.dto.user.UserBriefSearchDTO;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.common.utils.tags.nav.Sorting;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.data.service.DataService;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.hibernate.criterion.Order;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class UserBriefViewController extends BaseSimpleFormController {

    public final Logger log = Logger.getLogger(UserBriefViewController.class);

    private JdoService jdoService;
    private S3DataService s3DataService;
    private EvService evService;
    private DataService dataService;
    private SaService saService;
    private AttachmentService attachmentService;

    public UserBriefViewController() {
        setCommandClass(UserBriefSearchDTO.class);
        setSuccessView("redirect:userbriefview.html");
        setFormView("user-brief");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse,
            BindException bindException) throws Exception {
        ModelAndView mav = super.showForm(request, httpServletResponse, bindException);
        SortingHelper.setOrderAndNavigationParameters(request);
        UserContainer user = getUserContainer(request);
        // This list is stored in the session search and also used right here to detect a single
        // match.
        List<Long> jids = jdoService.findAllJidsBySearch(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights());

        user.getSearch().setJids(jids);
        // Only an exact single match selects that item in the session. With zero or several
        // matches the previously selected item is left untouched, not cleared.
        if (jids != null && jids.size() == 1) {
            user.setJdoItem(jdoService.findJdoItemById(jids.get(0)));
        }

        // The fixed jid list is computed separately, and the fixed and application summaries below
        // use it instead of the plain jids.
        user.getSearch().setJidsFixni(jdoService.findAllJidsBySearchFixni(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));
        BaseMethods.setRozdilVysledkuWarning(user);
        ActivityLog.logActivity(request, "activitylog.userbrief", user.getSearch().getUzivatel(), user.getSearch().getUtvar());
        // "now" and "nowmsix" give the view a range. The second goes back six months and then
        // moves to day 1, so a mid-August now yields the first of February, keeping the time of
        // day.
        Calendar c = Calendar.getInstance();
        mav.addObject("now", c.getTime());
        c.add(Calendar.MONTH, -6);
        c.set(Calendar.DATE, 1);
        mav.addObject("nowmsix", c.getTime());
        // The sort keys "user-brief-var" and "user-brief-fix" are separate, so each table keeps
        // its own user-chosen order, falling back to popis and typnazev.
        mav.addObject("souhrnvar", s3DataService.findAllS3DataSouhrnV(user.getUser().getRights(), user.getSearch().getJids(), user.getSearch().getTyp(),
                user.getOrder("user-brief-var", "popis"), user.getSearch().getJoid()));
        mav.addObject("souhrnfix", evService.findAllUserBriefFixDTOByJdo(user.getUser().getRights(), user.getSearch().getJidsFixni(), user.getSearch().getTyp(),
                user.getOrder("user-brief-fix", "typnazev"), user.getSearch().getJoid()));
        // The application summary ignores user sorting and is always ordered by s.nazev ascending.
        mav.addObject("souhrnapp", saService.findAllActiveByJdoBrief(user.getUser().getRights(), user.getSearch().getJidsFixni(), user.getSearch().getTyp(),
                Order.asc("s.nazev"), user.getSearch().getJoid()));
        // Texts and links are ordered by nazev descending and are not filtered by the search.
        mav.addObject("text", dataService.findAllText(Order.desc("nazev")));
        mav.addObject("priloha", attachmentService.findAllMain());
        mav.addObject("odkaz", dataService.findAllOdkazParsed(Order.desc("nazev")));
        mav.addObject("typy", jdoService.findAllJdoItemTypSearch());
        mav.addObject("typysel", jdoService.findAllJdoItemTypById(user.getSearch().getTyp()));
        String typNazvu = StringUtils.hasText(request.getParameter("typNazvu")) ? request.getParameter("typNazvu") : "sysname";
        mav.addObject("typNazvu", typNazvu);
        // The view is told whether grouping of the fixed table may be folded, which depends on
        // that table's current sort.
        mav.addObject("enableFolding", isFoldingEnabled(user));
        mav.setViewName("user-brief");
        return mav;
    }
    
    /**
     * Folding is allowed when the fixed table has no explicit sort or is sorted by typnazev, its
     * default column.
     */
    private static boolean isFoldingEnabled(UserContainer user) {
    	Sorting fixTableSort = user.getSort("user-brief-fix");
    	return fixTableSort == null || fixTableSort.getColumn().equals("typnazev");
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        return new UserBriefSearchDTO(getUserContainer(request).getSearch());
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object,
            BindException bindException) throws Exception {
        // The submitted DTO is merged into the session search, and the redirect lets showForm
        // reload everything with the new criteria.
        getUserContainer(request).getSearch().tryChange((UserBriefSearchDTO) object);
        return new ModelAndView(getSuccessView());
    }

    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

    public void setS3DataService(S3DataService s3DataService) {
        this.s3DataService = s3DataService;
    }

    public void setEvService(EvService evService) {
        this.evService = evService;
    }

    public void setDataService(DataService dataService) {
        this.dataService = dataService;
    }

    public void setAttachmentService(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }

    public void setSaService(SaService saService) {
        this.saService = saService;
    }

}
