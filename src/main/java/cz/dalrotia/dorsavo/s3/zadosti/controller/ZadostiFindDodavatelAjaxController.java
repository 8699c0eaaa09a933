/*
 * Returns supply organisational units matching a name from the 'search' parameter as a JSON array
 * written straight to the response. Each unit becomes an object with popis, oznaceni, ic and
 * adresaSidla.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.sa.entity.CduUtvar;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;

/**
 * Vyhledani dodavatelu podle nazvu.
 */
public class ZadostiFindDodavatelAjaxController extends BaseAbstractController {

    private ZadostiService zadostiService;

    /**
     * Returning null tells Spring the response is already complete. No content type is set here.
     */
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        JSONArray resultObjects = new JSONArray();
        String nazev = request.getParameter("search");
        // Only the exact string 'true' turns on full matching; a missing or other value gives
        // false.
        boolean fullMatch = "true".equals(request.getParameter("fullMatch"));
        List<CduUtvar> utvary = zadostiService.findAllDodavatele(nazev, fullMatch);
        for (CduUtvar u: utvary) {
            JSONObject obj = new JSONObject();
            obj.put("popis", u.getNazev());
            obj.put("oznaceni", u.getZkratka());
            obj.put("ic", u.getIc());
            // adresaSidla is filled from the unit's poznamka field.
            obj.put("adresaSidla", u.getPoznamka());
            resultObjects.add(obj);
        }
        response.getWriter().print(resultObjects);
        return null;
    }

    @Autowired
	public void setZadostiService(ZadostiService zadostiService) {
		this.zadostiService = zadostiService;
	}
    
}
