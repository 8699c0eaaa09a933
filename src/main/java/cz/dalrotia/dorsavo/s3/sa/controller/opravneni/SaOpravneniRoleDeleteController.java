/*
 * Deletes a role only when nothing still refers to it. It first requires write rights, a role id
 * and an allowed application. It refuses if the role has any assignments or any standard groups,
 * and in that case redirects back to the role page. Otherwise it removes the role and goes to the
 * permissions overview.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.opravneni;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaInventuraAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.CollectionUtils;
import org.springframework.web.servlet.ModelAndView;

public class SaOpravneniRoleDeleteController extends SaInventuraAbstractController {

    @Override
    protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
	if (!hasRightsWrite(request, "sa-oi")) return noRightsMV;
	UserContainer user = getUserContainer(request);
	Long idRole = StrConvert.toLong(request.getParameter("id"));
	if (idRole != null && isAppAllowed(request, user.getSa().getSaAplikace())) {
	    List<SaOpravneni> prirazeni = saService.getPrirazeni(idRole);
	    if (!CollectionUtils.isEmpty(prirazeni)) {
		// Only the first assignment is named in the message. Its item label is used if it has an
		// item, and the user name otherwise.
		user.addError("msg.saRoleRemoved.maUzivatel", prirazeni.get(0).getJdoItem() != null ? prirazeni.get(0).getJdoItem().getOznaceni(): prirazeni.get(0).getUsername());
		return new ModelAndView("redirect:saopravnenirole.html?id=" + idRole);
	    }
	    List<StStandard> skupiny = saService.getSkupiny(idRole);
	    if (!CollectionUtils.isEmpty(skupiny)) {
		user.addError("msg.saRoleRemoved.maStandard");
		return new ModelAndView("redirect:saopravnenirole.html?id=" + idRole);
	    }
	    saService.removeSaRole(idRole);
	    user.addInfo("msg.removed");
	    return new ModelAndView("redirect:saopravneni.html");
	} else {
	    user.addError("msg.removed.error");
	    // With a null id, the redirect becomes "id=null".
	    return new ModelAndView("redirect:saopravnenirole.html?id=" + idRole);
	}
    }

}
