/*
 * Lists JDO items matching the search criteria kept in the user's session container. The form is
 * prefilled from that search. A submit merges the entered criteria into it and redirects back to
 * this page, where showForm queries again with the updated search and the stored order.
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminSearchDTO;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controller pro vypis uzivatelu na konve podle vyhledavacich kriteriu ze session
 * 
 */
public class AdminUserSearchController extends BaseSimpleFormController {
	public final Logger log = Logger.getLogger(AdminUserSearchController.class);
	private JdoService jdoService;
	
	/**
	 * Konstruktor AdminUserSearchController
	 */
	public AdminUserSearchController() {
		setCommandClass(AdminSearchDTO.class);
		setSuccessView("redirect:adminusersearch.html");
		setFormView("admin-user-search");
	}
	
	/**
	 * Vypsani formulare
	 * 
	 */
	public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse, BindException bindException) throws Exception {
		if(!hasRights(request, "admin")) return noRightsMV;
		ModelAndView mav = super.showForm(request, httpServletResponse, bindException);
		// Runs before the order is read from the user container below.
		SortingHelper.setOrderAndNavigationParameters(request);
        UserContainer user = getUserContainer(request);
		
        mav.addObject("typy", jdoService.findAllJdoItemTyp());
        // The ordering is stored under the "admin-user-search" key and defaults to "uz.oznaceni".
        mav.addObject("guys", jdoService.findAllJdoItemBySearchDTO(user.getSearch(), user.getOrder("admin-user-search", "uz.oznaceni")));
		
		return mav;
	}


	/**
	 * Naplneni daty do formulare
	 * 
	 */
	public Object formBackingObject(HttpServletRequest request) throws Exception {
		// Each request builds a fresh DTO from the session search, so the form shows the current
		// criteria.
		return new AdminSearchDTO(getUserContainer(request).getSearch());
	}
	
	/**
	 * Odeslani formulare
	 * 
	 */
	public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object, BindException bindException) throws Exception {
		if(!hasRights(request, "admin")) return noRightsMV;
		UserContainer user = getUserContainer(request);
		AdminSearchDTO dto = ((AdminSearchDTO)object);
		// Merges the submitted criteria into the session search that showForm reads.
		user.getSearch().tryChange(dto);
		// The inherited submit returns the success view, a redirect to adminusersearch.html.
		return super.onSubmit(request, httpServletResponse, object, bindException);  
	}
	
	
	/**
	 * Setter pro jdoService
	 * 
	 * @param jdoService The jdoService to set.
	 */
	public void setJdoService(JdoService jdoService) {
		this.jdoService = jdoService;
	}
}
