/*
 * Builds the permissions overview and picks one of three views from the application and service
 * held in the user's session. If the application is allowed and active, it lists that
 * application's roles, current permissions and administrators. If no application is selected but
 * the service is allowed, it lists the service's active roles across all its applications.
 * Otherwise it falls back to a sorted, trimmed list of permissions in "sa-all-opravneni". On every
 * path, optional parameters can add the standardization flag and a role search result.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.opravneni;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaInventuraAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.ModelAndView;

public class SaOpravneniController extends SaInventuraAbstractController {

    @Override
    protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
	if (!hasRights(request, "sa-oi")) return noRightsMV;
	ModelAndView mv = new ModelAndView("sa-opravneni");
	UserContainer user = getUserContainer(request);
	SortingHelper.setOrderAndNavigationParameters(request);

	// The flag goes into the model only when the parameter has text. The role queries below parse
	// it anyway, and a missing parameter parses as false.
	if (StringUtils.hasText(request.getParameter("zobrazitMiruStandardizace"))) {
	    mv.addObject("zobrazitMiruStandardizace", Boolean.parseBoolean(request.getParameter("zobrazitMiruStandardizace")));
	}

	if (StringUtils.hasText(request.getParameter("searchRole"))) {
	    String search = request.getParameter("searchRole");
	    mv.addObject("searchRole", search);
	    mv.addObject("nalezeneRole", saService.searchRole(search));
	}

	// An allowed application that is not found as active does not return here. It falls through to
	// the later branches.
	if (isAppAllowed(request, user.getSa().getSaAplikace())) {
	    SaAplikace aplikace = saService.findSaAplikaceActiveById(user.getSa().getSaAplikace());
	    if (aplikace != null) {
		mv.addObject("saRoles", saService.findAllSaRoleByApp(aplikace, user.getOrder("sa-opravneni", "r.nazev"), Boolean.parseBoolean(request.getParameter("zobrazitMiruStandardizace"))));
		mv.addObject("saOpravnenis", saService.findAllSaOpravneniActual(aplikace));
		mv.addObject("spravci", saService.findAllActiveSpravce(null, user.getSa().getSaSluzba(), user.getSa().getSaAplikace(), "U", Order.asc("ut.oznaceni")));
		return mv;
	    }
	}

	// This branch needs no application to be selected. A selected application that is disallowed
	// or inactive skips it and goes straight to the full list.
	if (user.getSa().getSaAplikace() == null && isSluAllowed(request, user.getSa().getSaSluzba())) {
	    SaSluzba sluzba = saService.findSaSluzbaById(user.getSa().getSaSluzba());
	    if (sluzba != null) {
		mv.addObject("saRoles", saService.findAllActiveSaRoleBySluzba(sluzba, user.getOrder("sa-opravneni", "r.nazev"), Boolean.parseBoolean(request.getParameter("zobrazitMiruStandardizace"))));
		mv.addObject("vsechnyAplikace", true);
		return mv;
	    }
	}

	// Ordering uses the "sa-all-opravneni" key with default "a.nazev", while trimming below uses
	// the "sa-opravneni" key.
	List<SaOpravneni> list = saService.findAllSaOpravneniBySluzbaApp(null, user.getSa().getSaSluzba(), user.getSa().getSaAplikace(), user.getOrder("sa-all-opravneni", "a.nazev"));
	mv.addObject("saOpravnenis", SortingHelper.trimResults(list, "sa-opravneni", request));
	// Only the view name changes on this path; the model keys stay the same.
	mv.setViewName("sa-all-opravneni");
	return mv;
    }

}
