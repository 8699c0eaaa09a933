/*
 * Returns the roles of the application whose id is in the "id" request parameter as a JSON array.
 * Each object holds "id" (taken from getIdRole), "nazev" and "sysname".
 */
package cz.dalrotia.dorsavo.s3.sa.controller.ajax;

import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaAplikaceAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.web.servlet.ModelAndView;

/**
 * <b>SaRoleAjaxController</b> - Výběr rolí dané aplikace (JSON).
 */
public class SaRoleAjaxController extends SaAplikaceAbstractController {

	@Override
	protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		Long id = StrConvert.toLong(request.getParameter("id"));
		JSONArray resultObjects = new JSONArray();
		// Role order is whatever findAllSaRoleByApp returns, because no sort is applied here.
		for (SaRole i : saService.findAllSaRoleByApp(id)) {
			JSONObject json = new JSONObject();
			json.put("id", i.getIdRole());
			json.put("nazev", i.getNazev());
			json.put("sysname", i.getSysname());
			resultObjects.add(json);
		}
		response.setContentType("application/json");
	    response.getWriter().print(resultObjects);
		// The body is already written, so null stops Spring from rendering a view.
		return null;
	}

}
