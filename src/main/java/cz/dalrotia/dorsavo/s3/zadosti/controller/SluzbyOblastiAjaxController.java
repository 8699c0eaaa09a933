/*
 * Returns the applications that SaService finds for the service id in the sluz parameter, as a
 * JSON array written directly to the response.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.ModelAndView;

public class SluzbyOblastiAjaxController extends BaseAbstractController{

	private SaService saService;
	
	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String sluzba = request.getParameter("sluz");
		
		JSONArray resultObjects = new JSONArray();
		
		// A blank sluz, or one StrConvert turns into null, skips the lookup, so the client
		// receives an empty array [] rather than an error.
		if (StringUtils.hasText(sluzba)) {
			Long id = StrConvert.toLong(sluzba);
			if (id != null) {
				resultObjects.addAll(saService.findAplikaceKeSluzbe(id));
			}
		}
		
		response.setContentType("application/json");
		response.getWriter().print(resultObjects);
		
		// Returning null means no view is rendered after the JSON has been written.
		return null;
	}
	
	@Autowired
	public void setSaService(SaService saService) {
		this.saService = saService;
	}
}
