/*
 * Checks write rights on "sa-oi" and redirects to the permission edit page with no "id" parameter.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.opravneni;

import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaInventuraAbstractController;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class SaOpravneniCreateController extends SaInventuraAbstractController {

    @Override
    protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
	if (!hasRightsWrite(request, "sa-oi")) return noRightsMV;
	return new ModelAndView("redirect:saopravneniedit.html");
    }

}
