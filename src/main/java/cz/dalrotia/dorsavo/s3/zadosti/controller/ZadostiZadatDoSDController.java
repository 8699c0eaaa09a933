/*
 * Builds the page for writing one request into SD, showing either its granted or its removed
 * roles, a flag for bulk mode, and an absolute link to the request's Excel export.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

public class ZadostiZadatDoSDController extends AbstractController {

    private ZadostiService zadostiService;

	@Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		ModelAndView mav = new ModelAndView("zadosti-zapis-do-sd");
		// The id must be present and numeric, because Long.valueOf parses it directly.
		Long id = Long.valueOf(request.getParameter("id"));
		SaZadosti zadost = zadostiService.findZadost(id);
		// isPrideleni picks the role list: roles being granted when true, roles being removed
		// otherwise.
		mav.addObject("pridelene", zadost.isPrideleni() ? zadostiService.roleZadostiPrideleni(id) : zadostiService.roleZadostiOdebrani(id));
		mav.addObject("zadost", zadost);
		// Only the exact text "true" enables bulk mode. "TRUE" or a missing parameter gives false.
		mav.addObject("hromadna", "true".equals(request.getParameter("hromadna")));
		// Port 80 is left out of the link. For http on port 8080 with context /s3 and id 42, the
		// link is scheme, host, ":8080", "/s3/zadostexcel.html?id=42".
		mav.addObject("xlsUrl", request.getScheme()+"://"+request.getServerName()+(request.getServerPort() == 80 ? "" : ":" + request.getServerPort())+request.getContextPath()+"/zadostexcel.html?id="+id);
		return mav;
    }

    @Autowired
    public void setZadostiService(ZadostiService zadostiService) {
        this.zadostiService = zadostiService;
    }
}
