/*
 * Base for the non-form SA controllers: it keeps the selected service and application in the
 * session valid, then runs the subclass handler, then publishes the selection lists. The
 * three-argument handleRequestInternal first sets the "onlyMy" filter flag from the user's admin
 * rights. Both access checks read that flag, so it must be set before the stored selection is
 * re-checked. The "sluz" and "app" request parameters are then applied, and handleInternal is
 * called. Last, the "sluzby" and "aplikaces" request attributes are built from whatever selection
 * remains.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.abstracts;

import cz.dalrotia.dorsavo.s3.common.dto.SelectItemDTO;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.dto.SaFilterAplikaceDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public abstract class SaAbstractController extends BaseAbstractController {
	/**
	 * Set through setSaService and used by both access checks and the lookups in
	 * handleRequestInternal.
	 */
	protected SaService saService;
	
	//abstract methods
	abstract protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception;
	
	//other methods
	public boolean isAppAllowed(HttpServletRequest request, Long idApp) {
		// A null id is never allowed and skips the service call; otherwise the caller's jid, the
		// spravceF flag and the current onlyMy flag decide.
		UserContainer user = getUserContainer(request);
		return idApp == null ? false : saService.isAppAllowed(user.getSa().getJid(), idApp, user.getSa().isSpravceF(), 
				user.getSa().getSafilter().isOnlyMy());
	}
	
	public boolean isSluAllowed(HttpServletRequest request, Long idSlu) {
		// Same as isAppAllowed, except that the spravceF flag is not passed to the service check.
		UserContainer user = getUserContainer(request);
		return idSlu == null ? false : saService.isSluAllowed(user.getSa().getJid(), idSlu, 
				user.getSa().getSafilter().isOnlyMy());
	}
	
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// With no rights key the onlyMy flag is left as an earlier request set it.
		return handleRequestInternal(request, response, null);
	}
	
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response, String rights) throws Exception {
		// If the rights key is missing from pagesAdmin, onlyMy becomes true and access is limited
		// to the user's own items; the stored service and application are then re-checked, and
		// either one is cleared when no longer allowed or when it is null.
		UserContainer user = getUserContainer(request);
		//nastaveni pretizeni ----------------------------------------------------------------
		if (rights != null)
		   user.getSa().getSafilter().setOnlyMy(!user.getUser().getPagesAdmin().contains(rights));
		//kontrola aplikace ------------------------------------------------------------------
		if (!isAppAllowed(request, user.getSa().getSaAplikace()))
			user.getSa().setSaAplikace(null);
		//kontrola sluzby --------------------------------------------------------------------
		if (!isSluAllowed(request, user.getSa().getSaSluzba()))
			user.getSa().setSaSluzba(null);	
		//nastaveni sluzby z requestu --------------------------------------------------------
		String sluzba = request.getParameter("sluz");
		if (sluzba != null) {
			// A numeric service id is kept only if the service exists and is allowed, and the
			// application is always cleared because it may belong to the previous service.
			Long id = StrConvert.toLong(sluzba);
			if (id != null) {
				SaSluzba slu = saService.findSaSluzbaById(id);
				user.getSa().setSaSluzba(slu != null && isSluAllowed(request, id) ? id : null);
				//smazaz aplikaci
				user.getSa().setSaAplikace(null);
			}
			// "all" clears both the service and the application.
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
				// An allowed active application also sets its own service, keeping the pair
				// consistent: app=42 belonging to service 7 gives saSluzba=7 and saAplikace=42,
				// and an unknown or disallowed id clears both.
				SaAplikace aplikace = saService.findSaAplikaceActiveById(id);
				if (aplikace != null && isAppAllowed(request, id)) {
					user.getSa().setSaSluzba(aplikace.getSaSluzba().getId()); //zmenim i sluzbu
					user.getSa().setSaAplikace(id);
				} else {
					user.getSa().setSaSluzba(null); //zmenim i sluzbu
					user.getSa().setSaAplikace(null);
				}
			}
			// "all" for the application clears only the application and keeps the chosen service.
			if (param.equals("all"))
				user.getSa().setSaAplikace(null);
		}			
		//spusteni SA pages -------------------------------------------------------------------
		ModelAndView result = handleInternal(request, response);
		//list sluzeb ------------------------------------------------------------------------
		request.setAttribute("sluzby", user.getSa().getSafilter().isOnlyMy() ? user.getSa().getSafilter().getProvizSluzbyMy() : user.getSa().getSafilter().getProvizSluzby());
		//list aplikaci ----------------------------------------------------------------------
		List<SelectItemDTO> apps = new ArrayList<SelectItemDTO>(); 
		// The lists are built after handleInternal, so they reflect any selection the handler
		// changed; with service 7 selected, only applications whose sluzbaId equals 7 are listed,
		// and with no service every application is listed.
		for (SaFilterAplikaceDTO filterAplikace : (user.getSa().getSafilter().isOnlyMy() ? user.getSa().getSafilter().getProvizAllAplikacesMy() : user.getSa().getSafilter().getProvizAllAplikaces())) {
			if (user.getSa().getSaSluzba() != null && !user.getSa().getSaSluzba().equals(filterAplikace.getSluzbaId()))
				continue;
			// The id becomes the select value as a string, so a null id would appear as "null".
			apps.add(new SelectItemDTO(filterAplikace.getNazev(), "" + filterAplikace.getId()));
		}
		request.setAttribute("aplikaces", apps);
		return result;
	}
	
	//service injections
	public void setSaService(SaService saService) {
		this.saService = saService;
	}
	
}
