/*
 * Shows the EV assignments of one person record. The record comes from the jid parameter if it
 * resolves, otherwise from a lookup of the identifier held in the session search. onSubmit passes
 * the submitted identifier to that search and redirects back, so showForm does the lookup.
 * showForm also clears the session resource id, so the resource-assignment list redirects here
 * while it stays null.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.ev.dto.ResourcesUserSearchDTO;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.hibernate.criterion.Order;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controller pro přehled konkrétního uživatele ev - tj.
 * u něho je uložený seznam majetků.
 */
public class ResourcesUserController extends ResourcesSimpleFormController {

    public final Logger log = Logger.getLogger(ResourcesUserController.class);
    /**
     * Set through setJdoService; resolves jid and identifiers to JdoItem records.
     */
    private JdoService jdoService;

    public ResourcesUserController() {
        setCommandClass(ResourcesUserSearchDTO.class);
        setSuccessView("redirect:resourcesuser.html");
        setFormView("ev-user");
    }

    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse, BindException bindException) throws Exception {
        if (!hasRights(request, "resources")) return noRightsMV;
        ModelAndView mav = super.showForm(request,httpServletResponse,bindException);
        UserContainer user = getUserContainer(request);
        Long jid = StrConvert.toLong(request.getParameter("jid"));
        JdoItem ja  = null;
        if (jid!=null) {
            ja = jdoService.findJdoItemById(jid);
            if (ja!=null) {
                // Storing the identifier in the session search lets later requests without jid
                // show the same record.
                user.getSearch().setUzivatel(ja.getOznaceni());
            }
        }
        if (ja==null) {
            // Used when jid is missing or unknown. The identifier is passed with the types in the
            // order osoby, externi, zakazka, alias, mistnost.
            ja = jdoService.findJdoItemByOznaceniEQInOrder(user.getSearch().getUzivatel(), ClientConstants.JDO_ITEM_TYP_OSOBY,
                     ClientConstants.JDO_ITEM_TYP_EXTERNI, ClientConstants.JDO_ITEM_TYP_ZAKAZKA, ClientConstants.JDO_ITEM_TYP_ALIAS,
                     ClientConstants.JDO_ITEM_TYP_MISTNOST);
            }
        // guy may be null when nothing matched. The assignments and the activity log entry are
        // added only for a found record.
        mav.addObject("guy",ja);
        if (ja!=null) {
            // Assignments are looked up by the record's jid and ordered by e.name.
            mav.addObject("guyRes",evService.findAllEvUserNadstandardByJdo(ja.getJid(),Order.asc("e.name")));
            ActivityLog.logActivity(request, "activitylog.evuser",ja.getOznaceni());
        }
        mav.setViewName(getFormView());
        // Clearing the resource id means the assignment pages no longer point at a previously
        // viewed resource.
        user.setEvId(null);
        return mav;
    }

    public Object formBackingObject(HttpServletRequest request) throws Exception {
        return new ResourcesUserSearchDTO(getUserContainer(request).getSearch());
    }

    /**
     * The redirect to the success view means the record is resolved again by showForm, from the
     * session search.
     */
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object, BindException bindException) throws Exception {
        if (!hasRights(request, "resources")) return noRightsMV;
        getUserContainer(request).getSearch().tryChange((ResourcesUserSearchDTO)object);
        return new ModelAndView(getSuccessView());
    }

    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }
}
