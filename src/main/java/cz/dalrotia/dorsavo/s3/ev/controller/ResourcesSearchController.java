/*
 * Searches EV assignments by text. The form starts with the nazev, requestId, identifikace,
 * poznamka and alias flags set and the type vse. On submit the criteria are either forwarded to
 * the GetTableFile export, or searched and shown on the same ev-search view. When searched, the
 * submitted DTO is also passed to the session search through tryChange.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.ev.dto.ResourcesSearchDTO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvUserNadstandard;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.hibernate.criterion.Order;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controller pro vyhledávání v EV.
 *
 */
public class ResourcesSearchController extends ResourcesSimpleFormController {

    private static final Logger log = Logger.getLogger(ResourcesSearchController.class);

    /**
     * Konstruktor s nastavením potřebných hodnot.
     */
    public ResourcesSearchController() {
    	setCommandClass(ResourcesSearchDTO.class);
        setSuccessView("ev-search");
        setFormView("ev-search");
        // The command is exposed under the name search, the same key onSubmit uses to return the
        // submitted criteria.
        setCommandName("search");
    }

    /**
     * Zobrazí vyhledávací formulář ev-search.
     */
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse, BindException bindException) throws Exception {
        if (!hasRights(request, "resources")) return noRightsMV;
        ModelAndView mav = super.showForm(request,httpServletResponse,bindException);
        getUserContainer(request);

        mav.setViewName(getFormView());
        return mav;
    }



    public Object formBackingObject(HttpServletRequest request) throws Exception {
        ResourcesSearchDTO dto = new ResourcesSearchDTO();
        dto.setNazev(true);
        dto.setRequestId(true);
        dto.setIdentifikace(true);
        dto.setPoznamka(true);
        dto.setAlias(true);
        dto.setTyp("vse");
        return dto;
    }

    /**
     * Results are shown on the form view itself rather than through a redirect, so the submitted
     * criteria stay filled in.
     */
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object, BindException bindException) throws Exception {
        if (!hasRights(request, "resources")) return noRightsMV;
        ResourcesSearchDTO dto = (ResourcesSearchDTO)object;
        // For an export, the DTO goes to the forwarded request as the resourcesSearch attribute.
        // No search runs here, and the session search is left as it was.
        if (StringUtils.hasText(request.getParameter("export"))) {
                        request.setAttribute("resourcesSearch",dto);
                        return new ModelAndView("forward:/GetTableFile?type=res_search");
        }
        getUserContainer(request).getSearch().tryChange(dto);
        ModelAndView mav = super.showForm(request,httpServletResponse,bindException);
        // The search runs only when text is entered. With blank text the view shows the form
        // without a resources list and nothing is logged.
        if (StringUtils.hasText(dto.getText())) {
            List<EvUserNadstandard> allEv = evService.findAllEv(dto, Order.asc("e.name"));
            mav.addObject("resources",allEv);
            ActivityLog.logActivity(request, "activitylog.evsearch",dto.getText());
        }
        mav.addObject("search",dto);

        return mav;
    }


}
