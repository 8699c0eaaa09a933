/*
 * Shows activity-log statistics to superadmins: per-user and per-page click lists, each with its
 * own stored ordering, plus graph data for the user held in the session search. The form command
 * is built from that session search. A submit merges the command back into the search and
 * redirects to the same page. The "t" and "d" request parameters are passed through so the graph
 * settings survive the redirect.
 */
package cz.dalrotia.dorsavo.s3.common.controller.superadmin;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.superadmin.SuperAdminLogsDTO;
import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controller pro zobrazeni logu aktivit uzivatelu v systemu
 *
 */
public class SuperAdminLogsController extends BaseSimpleFormController {
    private NastaveniService nastaveniService;
    private S3DataService s3DataService;
    
    /**
     * Konstruktor SuperAdminLogsController
     * 
     */
    public SuperAdminLogsController() {
        setCommandClass(SuperAdminLogsDTO.class);
        // Keeps the command object in the session between display and submit.
        setSessionForm(true);
        setFormView("superadmin-logs");
        setSuccessView("redirect:superadminlogs.html");
    }
    

    /**
     * Vypsani formulare
     * 
     */
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse, BindException bindException) throws Exception {
        if(!hasRights(request, "superadmin")) return noRightsMV;
        ModelAndView mv = super.showForm(request, httpServletResponse, bindException);
        UserContainer user = getUserContainer(request);
        
        // Runs before the orderings are read from the user container below.
        SortingHelper.setOrderAndNavigationParameters(request);
        SearchDTO s = getUserContainer(request).getSearch();
        // Both values are read again in onSubmit and carried in the redirect URL.
        Integer type = StrConvert.toInt(request.getParameter("t"));
        Integer data = StrConvert.toInt(request.getParameter("d"));

        mv.addObject("type", type);
        mv.addObject("data", data);
        // Both lists default to the "-kliku" ordering, each stored under its own key.
        mv.addObject("users", nastaveniService.findAllLogInfo(user.getOrder("superadmin-logs-users", "-kliku")));
        mv.addObject("pages", nastaveniService.findAllLogPages(user.getOrder("superadmin-logs-pages", "-kliku")));
        
        mv.addObject("gcolors", s3DataService.getGcolors());
        // Graph data are computed for the user named in the session search and for the chosen
        // type.
        mv.addObject("grafData", nastaveniService.findAllLogInfo(s.getUzivatel(), false, type));
        

        return mv;
    }

    /**
     * Naplneni daty do formulare
     * 
     */
    public Object formBackingObject(HttpServletRequest request) throws Exception {
    	// Built from the session search so the form shows its current values.
    	return new SuperAdminLogsDTO(getUserContainer(request).getSearch());
    }
    

    /**
     * Odeslani formulare
     * 
     */
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object, BindException bindException) throws Exception {
        if(!hasRights(request, "superadmin")) return noRightsMV;
        getUserContainer(request).getSearch().tryChange((SuperAdminLogsDTO)object);
        Integer type = StrConvert.toInt(request.getParameter("t"));
        Integer data = StrConvert.toInt(request.getParameter("d"));
        // For t=2 and d=5, the view becomes "redirect:superadminlogs.html?t=2&d=5".
        return new ModelAndView(getSuccessView()+"?t="+type+"&d="+data);
    }

    /**
     * Setter pro nastaveniService
     * 
     * @param nastaveniService The nastaveniService to set.
     */
    public void setNastaveniService(NastaveniService nastaveniService) {
    	this.nastaveniService = nastaveniService;
    }

    /**
     * Setter pro s3DataService
     * 
     * @param s3DataService The s3DataService to set.
     */
    public void setS3DataService(S3DataService s3DataService) {
    	this.s3DataService = s3DataService;
    }

}
