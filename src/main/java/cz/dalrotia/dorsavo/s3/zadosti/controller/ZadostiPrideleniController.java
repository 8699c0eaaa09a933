/*
 * Shows the overview of requests to grant rights for the logged-in user. It follows the same
 * sorting and rights flow as the removal overview, but calls findAllPrideleniForUser and renders
 * 'zadosti-prideleni'.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controller prehledu zadosti o prideleni prav
 */
public class ZadostiPrideleniController extends BaseSimpleFormController {

	private ZadostiService zadostiService;
	
	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		ModelAndView mv = new ModelAndView("zadosti-prideleni");
    	
    	// Runs before getOrder so the container's order reflects the current request's sorting
    	// parameters.
    	SortingHelper.setOrderAndNavigationParameters(request);
    	UserContainer user = getUserContainer(request);
    	// The order defaults to '-cisloZadosti' under the key 'zadosti'. The 'zadosti-vsechny'
    	// right is the third argument to the service.
    	mv.addObject("zadosti",
    			zadostiService.findAllPrideleniForUser(user.getUser().getUserJid(),
    					user.getOrder("zadosti", "-cisloZadosti"), user.hasRights("zadosti-vsechny")));
    	return mv;
	}

	@Autowired
	public void setZadostiService(ZadostiService zadostiService) {
		this.zadostiService = zadostiService;
	}

}
