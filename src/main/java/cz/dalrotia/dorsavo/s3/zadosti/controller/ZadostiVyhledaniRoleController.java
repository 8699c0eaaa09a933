/*
 * Returns matching roles as a JSON array for a search term passed in the "search" parameter.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

public class ZadostiVyhledaniRoleController extends AbstractController {

    //Services
    private ZadostiService zadostiService;

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        String search = request.getParameter("search");
        JSONArray resultObjects = new JSONArray();
        // A missing or blank term skips the service and yields an empty array "[]".
        if(StringUtils.hasText(search)) {
            resultObjects.addAll(zadostiService.searchRole(search));
        }
        response.setContentType("application/json");
        response.getWriter().print(resultObjects);
        // The response body has already been written, so returning null tells Spring not to render
        // any view.
        return null;
    }

    //Setters
    @Autowired
    public void setZadostiService(ZadostiService zadostiService) {
        this.zadostiService = zadostiService;
    }
}
