/*
 * Form-controller version of the SA selection handling. formBackingObject optionally sets the
 * onlyMy flag from a rights key and applies the "sluz" and "app" request parameters to the session
 * selection. It then publishes the "sluzby" and "aplikaces" request attributes and only after that
 * creates the command object through the base class. Unlike SaAbstractController, it does not
 * re-check the stored selection before applying parameters, and the lists are built before the
 * base class runs rather than after a handler.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.abstracts;

import cz.dalrotia.dorsavo.s3.common.dto.SelectItemDTO;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.dto.SaFilterAplikaceDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public abstract class SaSimpleFormController extends BaseSimpleFormController {

	/**
	 * Used by both access checks and the lookups in formBackingObject; set through setSaService.
	 */
	protected SaService saService;
	
	public boolean isAppAllowed(HttpServletRequest request, Long idApp) {
		UserContainer user = getUserContainer(request);
		// A null id is never allowed; otherwise the jid, spravceF and onlyMy values from the
		// session decide.
		return idApp == null ? false : saService.isAppAllowed(user.getSa().getJid(), idApp, user.getSa().isSpravceF(), 
				user.getSa().getSafilter().isOnlyMy());
	}
	
	public boolean isSluAllowed(HttpServletRequest request, Long idSlu) {
		UserContainer user = getUserContainer(request);
		// Like isAppAllowed, but the service check gets no spravceF flag.
		return idSlu == null ? false : saService.isSluAllowed(user.getSa().getJid(), idSlu,  
				user.getSa().getSafilter().isOnlyMy());
	}
	
	@Override
	protected Object formBackingObject(HttpServletRequest request) throws Exception {
		// No rights key is passed, so the onlyMy flag keeps the value from an earlier request;
		// SaUsersAppController reaches this path through super.
		return formBackingObject(request, null);
	}
	
	protected Object formBackingObject(HttpServletRequest request, String rights) throws Exception {
		// When a rights key is given and it is missing from pagesAdmin, onlyMy becomes true before
		// any access check below runs.
		UserContainer user = getUserContainer(request);
		//nastaveni pretizeni ----------------------------------------------------------------
		if (rights != null)
		   user.getSa().getSafilter().setOnlyMy(!user.getUser().getPagesAdmin().contains(rights));
	    //nastaveni sluzby z requestu --------------------------------------------------------
		String sluzba = request.getParameter("sluz");
		if (sluzba != null) {
			// A numeric service id is kept only if the service exists and is allowed, and the
			// application is always cleared.
			Long id = StrConvert.toLong(sluzba);
			if (id != null) {
				SaSluzba slu = saService.findSaSluzbaById(id);
				user.getSa().setSaSluzba(slu != null && isSluAllowed(request, id) ? id : null);
				//smazaz aplikaci
				user.getSa().setSaAplikace(null);
			}
			// "all" resets both the service and the application selection.
			if (sluzba.equals("all")) {
				user.getSa().setSaSluzba(null);
				//smazaz aplikaci
				user.getSa().setSaAplikace(null);
			}
		}
		//nastaveni aplikace z requestu ------------------------------------------------------
		String param = request.getParameter("app");
		if (param != null) {
			Long id = StrConvert.toLong(param);
			if (id != null) {
				// An allowed active application also selects its service: app=42 under service 7
				// gives saSluzba=7 and saAplikace=42, and a failed check clears both.
				SaAplikace aplikace = saService.findSaAplikaceActiveById(id);
				if (aplikace != null && isAppAllowed(request, id)) {
					user.getSa().setSaSluzba(aplikace.getSaSluzba().getId()); //zmenim i sluzbu 
					user.getSa().setSaAplikace(id);
				} else {
					user.getSa().setSaSluzba(null); //zmenim i sluzbu 
					user.getSa().setSaAplikace(null);
				}
			}
			// "all" for the application keeps the service and clears only the application.
			if (param.equals("all"))
				user.getSa().setSaAplikace(null);
		}
		//list sluzeb ------------------------------------------------------------------------
		request.setAttribute("sluzby", user.getSa().getSafilter().isOnlyMy() ? user.getSa().getSafilter().getProvizSluzbyMy() : user.getSa().getSafilter().getProvizSluzby());
		//list aplikaci ----------------------------------------------------------------------
		List<SelectItemDTO> apps = new ArrayList<SelectItemDTO>(); 
		// When a service is selected, only applications whose sluzbaId equals it are offered; with
		// no service selected, all are offered.
		for (SaFilterAplikaceDTO filterAplikace : (user.getSa().getSafilter().isOnlyMy() ? user.getSa().getSafilter().getProvizAllAplikacesMy() : user.getSa().getSafilter().getProvizAllAplikaces())) {
			if (user.getSa().getSaSluzba() != null && !user.getSa().getSaSluzba().equals(filterAplikace.getSluzbaId()))
				continue;
			apps.add(new SelectItemDTO(filterAplikace.getNazev(), "" + filterAplikace.getId()));
		}
		request.setAttribute("aplikaces", apps);
		// The attributes are set before the base command object is created, so they are present
		// even when a caller discards the returned object.
		return super.formBackingObject(request);
	}
	
	//service injections
	public void setSaService(SaService saService) {
		this.saService = saService;
	}
	
}
