package cz.dalrotia.dorsavo.s3.sa.controller.abstracts;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * SA pages whose onlyMy is off only for users with "sa-ekonomika" in pagesAdmin.
 */
public abstract class SaEkonomikaAbstractController extends SaAbstractController {

	@Override
	abstract protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception;
	
	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		return super.handleRequestInternal(request, response, "sa-ekonomika");
	}
	
}
