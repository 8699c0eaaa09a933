/*
 * Shows the application permissions held by one looked-up user and, on submit, stores the entered
 * username in the session search state. showForm picks the user from a "jid" request parameter, or
 * else from the username already in the session search. It then lists that user's active
 * permissions and flags each one as standard or not. onSubmit writes the username into the session
 * search, recomputes the matching jid lists and redirects back to the form. So the next GET
 * renders the new user through showForm, and both requests share state only through the session
 * search object.
 */
package cz.dalrotia.dorsavo.s3.sa.controller;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.UsersAppSearchDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class SaUsersAppController extends SaSimpleFormController {
	private JdoService jdoService;
	private StService stService;

	/**
	 * The success view redirects to this same page, so every successful submit ends with a fresh
	 * GET that runs showForm against the updated session search.
	 */
	public SaUsersAppController() {
		setCommandClass(UsersAppSearchDTO.class);
		setFormView("sa-users-app");
		setSuccessView("redirect:sausersapp.html");
	}
	
    @Override
	public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException)
			throws Exception {
		// The rights check comes before super.showForm, so a user without "sa" rights gets
		// noRightsMV and no model is built.
		if (!hasRights(request, "sa"))
		   return noRightsMV;
		ModelAndView mv = super.showForm(request, response, bindException);
		UserContainer user = getUserContainer(request);
		//zobrazeni { -----------------------------------------------------------
		Long jid = StrConvert.toLong(request.getParameter("jid"));
		JdoItem jdoItem = null;
		// A "jid" parameter takes priority: when it resolves to an item, its designation
		// overwrites the session search username, so later requests without "jid" keep showing the
		// same user.
		if (jid != null) {
			jdoItem = jdoService.findJdoItemById(jid);
			if (jdoItem != null)
				user.getSearch().setUzivatel(jdoItem.getOznaceni());
		}
		// Fallback when there is no usable jid: the user is looked up by the username kept in the
		// session search.
		if (jdoItem == null)
			jdoItem = jdoService.findUUByOznaceni(user.getSearch().getUzivatel());
		mv.addObject("guy", jdoItem); 
		// "guyex" is looked up by the session username, whether or not jdoItem was found.
		mv.addObject("guyex", saService.findUsernameInOpravneni(user.getSearch().getUzivatel()));
		// With no resolved user the list is empty and the service is not called, because no jid
		// exists to query by.
		List<SaOpravneni> list = jdoItem == null ? Collections.<SaOpravneni>emptyList() : 
			saService.findAllActiveAplikaceByJid(jdoItem.getJid(), Order.asc("o.username"));
		if (jdoItem != null)
			for (SaOpravneni opravneni : list) {
				// Null entries are skipped and stay in the list as they are.
				if (opravneni == null)
					continue;
				opravneni.setStandard(stService.isStandard(jdoItem.getJid(), opravneni.getSaRole()));
			}
		mv.addObject("list", list); 
		//} zobrazeni -----------------------------------------------------------
		return mv;
	}

    @Override
	public Object formBackingObject(HttpServletRequest request) throws Exception {
		// The result of super is discarded; the call is kept for its side effects, which set the
		// "sluzby" and "aplikaces" request attributes and apply the "sluz"/"app" parameters to the
		// session.
		super.formBackingObject(request);
		UserContainer user = getUserContainer(request);
		// The unit filter is cleared, so onSubmit later passes an empty unit to both jid searches.
		user.getSearch().setUtvar("");
		return new UsersAppSearchDTO(user.getSearch().getUUSerach());
	}

	@Override
	public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object,
			BindException bindException) throws Exception {
		if (!hasRights(request, "sa"))
		   return noRightsMV;
		ModelAndView mv = super.onSubmit(request, response, object, bindException);
		UserContainer user = getUserContainer(request);
		UsersAppSearchDTO dto = (UsersAppSearchDTO)object;	
		// The submitted username becomes the session search username, which drives both jid
		// searches below and the next showForm.
		user.getSearch().setUzivatel(dto.getUsername());
		//naplneni JIDu { -------------------------------------------------------
		user.getSearch().setJids(jdoService.findAllJidsBySearch(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), null));
		// The fixed jid list is filled with the same username, unit and "vse" arguments as the
		// plain list above, so setRozdilVysledkuWarning compares two results from identical
		// criteria.
		user.getSearch().setJidsFixni(jdoService.findAllJidsBySearchFixni(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), null));
		//} naplneni JIDu -------------------------------------------------------
		//zobrazeni warning { ---------------------------------------------------
		BaseMethods.setRozdilVysledkuWarning(user);
		//} zobrazeni warning ---------------------------------------------------
		mv.setViewName(getSuccessView());
		// The view from super.onSubmit is replaced by the redirect success view.
		return mv;
	}

	/**
	 * Both handler methods call jdoService without a null check, so this setter must run before
	 * any request.
	 */
	public void setJdoService(JdoService jdoService) {
		this.jdoService = jdoService;
	}
	
	@Autowired
	public void setStService(StService stService) {
		this.stService = stService;
	}
	
}
