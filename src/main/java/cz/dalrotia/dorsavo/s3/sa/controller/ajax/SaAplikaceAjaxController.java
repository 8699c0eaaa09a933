/*
 * Returns the active applications for the id in the "id" request parameter as JSON, one object per
 * application with "id" and "nazev", sorted ascending by "a.nazev". The JSON is written straight
 * to the response body, so the handler returns no view.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.ajax;

import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaAplikaceAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.hibernate.criterion.Order;
import org.springframework.web.servlet.ModelAndView;

/**
 * <b>SaAplikaceAjaxController</b> - Výběr aktivních aplikací dané služby (JSON).
 */
public class SaAplikaceAjaxController extends SaAplikaceAbstractController {

	@Override
	protected ModelAndView handleInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		Long id = StrConvert.toLong(request.getParameter("id"));
		JSONArray resultObjects = new JSONArray();
		// The first argument is passed as null and the request id as the second. Results arrive
		// already sorted, so the JSON array keeps the service's order.
		for (SaAplikace i : saService.findAllActiveAplikace(null, id, Order.asc("a.nazev"))) {
			JSONObject json = new JSONObject();
			json.put("id", i.getId());
			json.put("nazev", i.getNazev());
			resultObjects.add(json);
		}
		response.setContentType("application/json");
	    response.getWriter().print(resultObjects);
		// Returning null tells Spring MVC that the response is already complete, so no view is
		// resolved after the JSON is printed.
		return null;
	}
	
}
