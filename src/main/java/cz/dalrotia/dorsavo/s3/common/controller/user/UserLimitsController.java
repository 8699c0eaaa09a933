/*
 * Lists report counts per item against limits for the session search, showing only services that
 * have limits, and can mail chosen items a text filled from their row values. showForm recomputes
 * the item lists, logs the view, queries the limit sums and fills each row's mail address from its
 * item. onSubmit handles two actions picked by request parameter: "submitsels" narrows the
 * selected services to limit services and updates the search, "submitmail" sends one mail per
 * selected entry. Every post, with either action or none, redirects back to this page.
 */
package cz.dalrotia.dorsavo.s3.common.controller.user;

import cz.dalrotia.dorsavo.s3.common.dto.user.TableHeaderDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.UserLimitsSearchDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumLimitsV;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.service.MailService;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * Limity - vypis poctu hlaseni
 */
public class UserLimitsController extends BaseSimpleFormController {

    public final Logger log = Logger.getLogger(UserAppController.class);

    private JdoService jdoService;
    private S3DataService s3DataService;
    private MailService mailService;

    public UserLimitsController() {
        setCommandClass(UserLimitsSearchDTO.class);
        setSuccessView("redirect:userlimits.html");
        setFormView("user-limits");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse, BindException bindException) throws Exception {
        ModelAndView mav = super.showForm(request, httpServletResponse, bindException);

        UserContainer user = getUserContainer(request);
        user.getSearch().setJids(jdoService.findAllJidsBySearch(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));
        user.getSearch().setJidsFixni(jdoService.findAllJidsBySearchFixni(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));
        
        ActivityLog.logActivity(request, "activitylog.userlimits", user.getSearch().getUzivatel(), user.getSearch().getUtvar(), CalendarUtils.formatDate(user.getSearch().getDatumOd(), "d.M.yyyy"), CalendarUtils.formatDate(user.getSearch().getDatumDo(), "d.M.yyyy"));
        // The stored order for "user-limits" falls back to "j.jid".
        List<S3DataSumLimitsV> list = s3DataService.findAllS3DataSumLimitsV(user.getUser().getRights(), user.getSearch().getJids(), user.getSearch().getTyp(), user.getSearch().getDetail().getSids(), user.getSearch().getDatumOd(), user.getSearch().getDatumDo(), user.getOrder("user-limits", "j.jid"), user.getSearch().getJoid());
        
        // Each row costs one item lookup; rows whose jid has no item are left as the query
        // returned them.
        for (S3DataSumLimitsV item:list) {
        	JdoItem jdo = jdoService.findJdoItemById(item.getJid());
        	if (jdo != null) {
        		item.setMail( jdo.getMail()); 
        	}
        }

        // popis sekci v hlavicke tabulky podla limitov
        List<Long> ll = jdoService.findAllLimitSids();
        // The user's services keep their own order and are filtered to limit sids; user sids 1, 2,
        // 3 with limit sids 3, 1 give header columns 1 then 3.
        List<S3Service> sl = new ArrayList<S3Service>();

        for (S3Service s : user.getUser().getServices()) {
        	if (ll.contains(s.getSid())) {
        		sl.add(s);
        	}
        }
        
        mav.addObject("typy", jdoService.findAllJdoItemTypSearch());
        mav.addObject("typysel", jdoService.findAllJdoItemTypById(user.getSearch().getTyp()));
        mav.addObject("services", sl);

        mav.addObject("list", list);
        mav.setViewName(getFormView());

        return mav;
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        // The command gets the limit sids along with the session search.
        return new UserLimitsSearchDTO(getUserContainer(request).getSearch(), jdoService.findAllLimitSids());
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
        UserContainer user = getUserContainer(request);
        UserLimitsSearchDTO dto = ((UserLimitsSearchDTO) object);

        // The stored selection is trimmed in place to limit sids before tryChange, so services
        // without limits drop out of it.
        if (request.getParameter("submitsels") != null) {
        	List<Long> ll = jdoService.findAllLimitSids();
        	
        	if (user.getSearch().getDetail().getSids() != null) {
        		user.getSearch().getDetail().getSids().retainAll(ll);
        	}
        	
            // Only a single chosen service gets its own header; a null or longer list gets an
            // empty one.
            if (dto.getSids() != null && dto.getSids().size() == 1) {
            	user.getSearch().getDetail().setTableHeader(new TableHeaderDTO(s3DataService.findS3ServiceById(dto.getSids().get(0))));
            } else if (dto.getSids() == null) {
            	user.getSearch().getDetail().setTableHeader(new TableHeaderDTO());
            } else {
            	user.getSearch().getDetail().setTableHeader(new TableHeaderDTO());
            }

			user.getSearch().tryChange(dto);
		} else if (request.getParameter("submitmail") != null) {
			// Each entry is space-separated: a jid followed by three values. Entries with fewer
			// than four parts are skipped, a non-numeric first part makes Long.valueOf throw, and
			// a jid outside the current search jids is skipped, so only items in the present list
			// can be mailed.
			if (dto.getJdos() != null) {
				for (String entry : dto.getJdos()) {
					String[] items = entry.split(" ");
					
					if (items.length >= 4) {
						Long itemJid = Long.valueOf(items[0]);
						if (user.getSearch().getJids() == null || !user.getSearch().getJids().contains(itemJid)) {
							continue;
						}
						JdoItem item = jdoService.findJdoItemById(itemJid);
						
						if (item != null) {
							String mail = item.getMail();
							
							if (mail != null) {
								String content = dto.getMailContent();
								// replaceAll takes regular expressions and runs in order: entry
								// "42 5 10 3" turns ":0 of :1" into "5 of 10". A value put in for
								// :0 that holds ":1" is replaced again by the next step.
								content = content.replaceAll(":0", items[1]).replaceAll(":1", items[2]).replaceAll(":2", items[3]);
								
								// Every mail uses the same subject; items without a mail address
								// are skipped silently.
								mailService.sendMail(mail, dto.getMailSubject(), content);
							}
						}
					}
				}
			}
		}

        return new ModelAndView(getSuccessView());
    }

    @Override
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Same date binding as the detail page: pattern from "common.simple.date.format.detail",
        // empty field binds as null.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format.detail")), true));
    }

    public void setMailService(MailService mailService) {
        this.mailService = mailService;
    }

    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

    public void setS3DataService(S3DataService s3DataService) {
        this.s3DataService = s3DataService;
    }
}
