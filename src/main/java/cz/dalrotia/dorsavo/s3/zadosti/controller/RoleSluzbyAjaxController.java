/*
 * Answers an AJAX request with a JSON array of roles, chosen either by application id (apl) or,
 * when apl is blank, by service id (sluz). The roles are sorted on their nazev property with a
 * Czech-aware comparator. The array is written straight to the response, so no view is rendered.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.utils.CzechPropertyComparator;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleDTO;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.ModelAndView;

public class RoleSluzbyAjaxController extends BaseAbstractController{

	private SaService saService;

	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String aplikace = request.getParameter("apl");
		String sluzba = request.getParameter("sluz");
		
		List<SaRoleDTO> role = new ArrayList<SaRoleDTO>();
		
		// apl wins when both parameters are present. An id that StrConvert turns into null, or two
		// blank parameters, leaves the list empty, and the client gets [].
		if (StringUtils.hasText(aplikace)) {
			Long id = StrConvert.toLong(aplikace);
			if (id != null) {
				role.addAll(saService.findRoleKAplikaci(id));
			}
			
		} else if (StringUtils.hasText(sluzba)) {
			Long id = StrConvert.toLong(sluzba);
			if (id != null) {
				role.addAll(saService.findRoleKeSluzbe(id));
			}
		}
		
		Collections.sort(role, new CzechPropertyComparator("nazev"));
		
		JSONArray resultObjects = new JSONArray();
		resultObjects.addAll(role);
		
		
		response.setContentType("application/json");
		response.getWriter().print(resultObjects);
		
		// Returning null tells Spring MVC that the response is already complete.
		return null;
	}
	
	@Autowired
	public void setSaService(SaService saService) {
		this.saService = saService;
	}
}
