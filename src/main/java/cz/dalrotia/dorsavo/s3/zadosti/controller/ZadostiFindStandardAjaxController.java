/*
 * Returns the IT standards for a set of users, given by their jids, as a JSON array. The jids come
 * from the repeated 'jdoItems[]' request parameter.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.ModelAndView;

/**
 * Nalezeni IT standardu pro vybrane uzivatele.
 */
public class ZadostiFindStandardAjaxController extends BaseAbstractController {

    private ZadostiService zadostiService;

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        JSONArray resultObjects = new JSONArray();
        List<Long> jids = new ArrayList<Long>();
        // The bracketed name is how array parameters arrive. getParameterValues returns null when
        // none are sent.
        String[] values = request.getParameterValues("jdoItems[]");
        if (values != null) {
            for (String s: values) {
                // Blank entries are skipped, but a non-numeric entry makes Long.valueOf throw
                // NumberFormatException.
                if (StringUtils.hasText(s)) {
                    jids.add(Long.valueOf(s));
                }
            }
        }
        // An empty jid list is still passed to the service.
        resultObjects.addAll(zadostiService.findStandardForUsers(jids));
        response.setContentType("application/json");
        response.getWriter().print(resultObjects);
        return null;
    }

    @Autowired
    public void setZadostiService(ZadostiService zadostiService) {
        this.zadostiService = zadostiService;
    }

}
