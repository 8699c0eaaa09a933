package cz.dalrotia.dorsavo.s3.common.controller.superadmin;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.superadmin.SuperAdminUserDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controller pro zobrazeni osobnich udaju v superadministraci
 * 
 */
public class SuperAdminUserController extends BaseSimpleFormController {
	private JdoService jdoService;
	private S3DataService s3DataService;
	private SaService saService;
	private EvService evService;
	

	/**
	 * Konstruktor SuperAdminUserController
	 */
	public SuperAdminUserController() {
		setCommandClass(SearchDTO.class);
		// The session search serves as the command and is kept in the session between requests.
		setSessionForm(true);
		setFormView("superadmin-user");
		setSuccessView("redirect:superadminuser.html");
	}
	
	/**
	 * Vypsani formulare
	 * 
	 */
	public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse, BindException bindException) throws Exception {
		if(!hasRights(request, "superadmin")) return noRightsMV;
		ModelAndView mv = super.showForm(request, httpServletResponse, bindException); 
	
		// The session search object is changed in place, so changes made here last for later
		// requests.
		SearchDTO userDTO = getUserContainer(request).getSearch(); 
	    Long jid = StrConvert.toLong(request.getParameter("jid"));
        
		// A jid parameter selects one item. It is stored in the session and the page redirects, so
		// reloading shows the item without the parameter, and the base form is dropped.
		if(jid != null){
			userDTO.setJids(ArrayUtils.getList(jid));
			return new ModelAndView(getSuccessView());
		}
		
	    else if(userDTO.getJids() != null && !userDTO.getJids().isEmpty()) {
			// Only the first selected jid is shown in detail.
			JdoItem jdo = jdoService.findJdoItemById(userDTO.getJids().get(0));
			
			mv.addObject("guy", jdo);
			mv.addObject("jdoItem", jdo.getJdoItemSet());
			mv.addObject("jdoLimit", jdo.getLimitSet());
			mv.addObject("jdoOpravneniKdo", jdo.getKdoSet());	
			mv.addObject("jdoOpravneniKoho",  jdo.getKohoSet());
			mv.addObject("jdoRolesRole", jdo.getRolesSet());
			mv.addObject("jdoRolesJdo", jdo.getRoleUsersSet());
			mv.addObject("s3DataDetail", s3DataService.findS3DataDetailCount(jdo));
			mv.addObject("s3DataSum", s3DataService.findS3DataSumCount(jdo));
			
			mv.addObject("saOpravneni", saService.findAllSaOpravneniByJdo(jdo));
			mv.addObject("saSpravce", saService.findAllSaSpravce(jdo));
			
			// Above-standard entries are ordered by e.name, ascending.
			mv.addObject("evUserNadstandard", evService.findAllEvUserNadstandardByJdo(jdo.getJid(), Order.asc("e.name")));
		
		} else {
			// With no jid selected, the search goes by designation across all types. One match
			// shows a detail, several show a list, and none shows neither.
			List<JdoItem> list = jdoService.findAllJdoItemByOznaceniEQAllType(userDTO.getUzivatel());
			if(list.size() > 0) {
				if(list.size() == 1) {
					mv.addObject("guy", list.get(0));
				} else {
					mv.addObject("guys", list);
				}
			}
		}
		return mv;
	}
	
	/**
	 * Naplneni daty do formulare
	 * 
	 */
	public Object formBackingObject(HttpServletRequest request) throws Exception {
		// The session object itself is returned, so binding writes straight into it.
		return getUserContainer(request).getSearch();
	}

	/**
	 * Odeslani formulare
	 * 
	 */
	public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object, BindException bindException) throws Exception {
        if(!hasRights(request, "superadmin")) return noRightsMV;
		// Submitted criteria are merged into the session search, then the base class redirects to
		// the success view. The command is the session SearchDTO itself; the jids of an earlier
		// pick are cleared so that showForm searches by the new designation.
		SuperAdminUserDTO dto = new SuperAdminUserDTO();
		dto.setUzivatel(((SearchDTO) object).getUzivatel());
		getUserContainer(request).getSearch().tryChange(dto);
		getUserContainer(request).getSearch().setJids(new ArrayList<Long>());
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

	/**
	 * Setter pro s3DataService
	 * 
	 * @param s3DataService The s3DataService to set.
	 */
	public void setS3DataService(S3DataService s3DataService) {
		this.s3DataService = s3DataService;
	}

	/**
	 * Setter pro saService
	 * 
	 * @param saService The saService to set.
	 */
	public void setSaService(SaService saService) {
		this.saService = saService;
	}

	/**
	 * Setter pro evService
	 * 
	 * @param evService The evService to set.
	 */
	public void setEvService(EvService evService) {
		this.evService = evService;
	}
}
