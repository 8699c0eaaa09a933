/*
 * Maps the request parameter "code" to a view of the same name, allowing only the four codes
 * listed; a missing or unlisted code renders the 404 view.
 */
package cz.dalrotia.dorsavo.s3.support.controller;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class ErrorCodeController extends BaseAbstractController {

	private static List<String> codes;
	
	static {
		codes = new ArrayList<String>();
		codes.add("403");
		codes.add("404");
		codes.add("408");
		codes.add("500");
	}
	
	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String code = request.getParameter("code");
		// Example: code=500 renders view "500", while code=501 or no code at all renders "404".
		if (code != null && codes.contains(code)) {
			return new ModelAndView(code);
		}
		return new ModelAndView("404");
	}
}
