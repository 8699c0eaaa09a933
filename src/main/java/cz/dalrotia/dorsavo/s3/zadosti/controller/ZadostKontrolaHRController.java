/*
 * Answers a lookup with JSON instead of a page. It reads username, osobniCislo, an externi flag
 * and an optional date from the request, then asks ZadostiService.findUdaje for the matching
 * personal data. The first match, or an empty UzivatelUdajeDTO when there is none, is serialised
 * with JSONObject.fromObject and written straight to the response.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.zadosti.dto.UzivatelUdajeDTO;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.ModelAndView;

public class ZadostKontrolaHRController extends BaseAbstractController {

	private ZadostiService zadostiService;

	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String username = request.getParameter("username");
		String osobniCislo = request.getParameter("osobniCislo");
		// Boolean.parseBoolean gives true only for "true" in any letter case; a missing or other
		// value counts as false.
		boolean externi = Boolean.parseBoolean(request.getParameter("externi"));
		Date datum;
		// The date is parsed with the pattern from common.simple.date.format; text that does not
		// parse raises ParseException from the handler. Without the parameter, the current time is
		// used.
		if (StringUtils.hasText(request.getParameter("datum")))
			datum = new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format")).parse(request.getParameter("datum"));
		else datum = new Date();
		// The third argument is the inverse of externi, so a request with externi=true passes
		// false.
		List<UzivatelUdajeDTO> udaje = zadostiService.findUdaje(username, osobniCislo, !externi, false, false, datum);
		UzivatelUdajeDTO udaj;
		// Null or empty results still produce a JSON object, built from a new, empty DTO.
		if (CollectionUtils.isEmpty(udaje)) udaj = new UzivatelUdajeDTO();
		else udaj = udaje.get(0);
		
		JSONObject resultObject = JSONObject.fromObject(udaj);
        response.setContentType("application/json");
        response.getWriter().print(resultObject);
		// Returning null tells Spring MVC that the response is already written and no view should
		// be rendered.
		return null;
	}

	@Autowired
	public void setZadostiService(ZadostiService zadostiService) {
		this.zadostiService = zadostiService;
	}
}
