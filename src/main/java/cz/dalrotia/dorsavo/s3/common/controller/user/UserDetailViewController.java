/*
 * Lists summed measured values for the items and services chosen in the session search, together
 * with graph data, graph colors and statistics. formBackingObject can narrow the session search to
 * one item and one service named by "jid" and "sid" in the URL, and builds the command from that
 * search. showForm recomputes the item lists from the stored search text and the user's rights,
 * handles the service-selector toggle, logs the view and runs the queries. onSubmit sets the table
 * header from the chosen services, passes the command to the session search's tryChange and
 * redirects back.
 */
package cz.dalrotia.dorsavo.s3.common.controller.user;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.TableHeaderDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.UserDetailSearchDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumV;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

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

/**
 * Detail vsetkych nameranych hodnot
 */
public class UserDetailViewController extends BaseSimpleFormController {

    public final Logger log = Logger.getLogger(UserDetailViewController.class);

    private JdoService  jdoService;
    private S3DataService s3DataService;

    public UserDetailViewController() {
        setCommandClass(UserDetailSearchDTO.class);
        setSuccessView("redirect:userdetailview.html");
        setFormView("user-detail");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse, BindException bindException) throws Exception {

        ModelAndView mav = super.showForm(request, httpServletResponse, bindException);
        SortingHelper.setOrderAndNavigationParameters(request);
        UserContainer user = getUserContainer(request);

        // gtype is overwritten only when the parameter is present; otherwise the stored value
        // stays.
        if (request.getParameter("gtype") != null) {
            user.getUcet().setGtype(request.getParameter("gtype"));
        }

        // Both jid lists are recomputed on every display from uzivatel, utvar, vse and rights, so
        // a list set in formBackingObject from a URL jid is replaced here by the search on that
        // item's oznaceni with an empty utvar.
        user.getSearch().setJids(jdoService.findAllJidsBySearch(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));
        user.getSearch().setJidsFixni(jdoService.findAllJidsBySearchFixni(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));

        // zisti a reaguj, ak je rozdiel v jednotlivychvysledkoch uzivatelov
        BaseMethods.setRozdilVysledkuWarning(user);

        SearchDTO dto = user.getSearch();

        // An empty datumOd or datumDo is logged as an empty text.
        ActivityLog.logActivity(request, "activitylog.userdetail", user.getSearch().getUzivatel(), user.getSearch().getUtvar(), CalendarUtils.formatDate(dto.getDatumOd(), "d.M.yyyy"), CalendarUtils.formatDate(dto.getDatumDo(), "d.M.yyyy"));

        // "sel" flips the selector: when it is true all the user's services are selected and it
        // becomes false; when false all sids are removed and it becomes true, so repeated requests
        // alternate select-all and select-none.
        if (request.getParameter("sel") != null) {
            if (dto.getDetail().isSelector()) {
                dto.getDetail().setAllSids(user.getUser().getServices());
            } else {
                dto.getDetail().removeAllSids();
            }

            dto.getDetail().setSelector(!dto.getDetail().isSelector());
        }

        // The stored order for "user-detail" falls back to "utvar".
        List<S3DataSumV> list = s3DataService.findAllS3DataSumV(user.getUser().getRights(), user.getSearch().getJids(), user.getSearch().getTyp(), dto.getDetail().getSids(), dto.getDatumOd(), dto.getDatumDo(), user.getOrder("user-detail", "utvar"), user.getSearch().getJoid());
       
        
        mav.addObject("jdotable", list);
        
        mav.addObject("gcolors", s3DataService.getGcolors());
        mav.addObject("grafData", s3DataService.findAllS3DataGraf(user.getUser().getRights(), user.getSearch().getJids(), user.getSearch().getTyp(), dto.getDetail().getSids(), dto.getDatumOd(), dto.getDatumDo(), user.getSearch().getJoid()));
       
        // The statistics are computed from the same list shown in the table, so they follow its
        // filters exactly.
        mav.addObject("stats", s3DataService.findStatDTO(list));

        mav.addObject("typy", jdoService.findAllJdoItemTypSearch());
        mav.addObject("typysel", jdoService.findAllJdoItemTypById(user.getSearch().getTyp()));

        // popis is true only for more than one selected service; with a null sid list the flag is
        // not added at all.
        if (dto.getDetail().getSids() != null) {
            mav.addObject("popis", dto.getDetail().getSids().size() > 1);
        }

        mav.setViewName("user-detail");
        return mav;

    }

    @Override
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Dates are parsed with the pattern from the message key
        // "common.simple.date.format.detail"; the true flag lets an empty field bind as null.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format.detail")), true));
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {

        UserContainer user = getUserContainer(request);

        // A jid that matches an item replaces the search with that item's oznaceni, an empty utvar
        // and a one-element jid list; a missing or unknown jid leaves the search as it was.
        Long jid = StrConvert.toLong(request.getParameter("jid"));
        JdoItem item = jdoService.findJdoItemById(jid);
        
        if (item != null) {
            user.getSearch().setUzivatel(item.getOznaceni());
            user.getSearch().setUtvar("");
            user.getSearch().setJids(ArrayUtils.getList(jid));
        }

        // A known sid likewise narrows the selected services to that one and sets its table
        // header; an unknown sid changes nothing.
        Long sid = StrConvert.toLong(request.getParameter("sid"));
        if (sid != null) {
            S3Service service = s3DataService.findS3ServiceById(sid);
            if (service != null) {
                user.getSearch().getDetail().setSids(ArrayUtils.getList(sid));
                user.getSearch().getDetail().setTableHeader(new TableHeaderDTO(service));
            }
        }

        // The command is a UserDetailSearchDTO built from the session search; onSubmit hands it to
        // tryChange.
        return new UserDetailSearchDTO(getUserContainer(request).getSearch());
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object, BindException bindException) throws Exception {
        UserContainer user = getUserContainer(request);
        UserDetailSearchDTO dto = (UserDetailSearchDTO) object;
        
        // Only a single chosen service gets its own header; none or several get an empty
        // TableHeaderDTO.
        if (dto.getSids() != null && dto.getSids().size() == 1) {
            user.getSearch().getDetail().setTableHeader(new TableHeaderDTO(s3DataService.findS3ServiceById(dto.getSids().get(0))));
        } else {
            user.getSearch().getDetail().setTableHeader(new TableHeaderDTO());
        }
        user.getSearch().tryChange(dto);
        return new ModelAndView(getSuccessView());
    }

    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

    public void setS3DataService(S3DataService s3DataService) {
        this.s3DataService = s3DataService;
    }
}
