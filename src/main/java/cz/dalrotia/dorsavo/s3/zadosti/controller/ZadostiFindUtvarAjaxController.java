/*
 * Resolves an organisational unit and returns its name and abbreviation as a JSON object. Exactly
 * one criterion is used, in priority order: the unit of the user given in 'uzivatel', then a unit
 * whose description equals 'nazev', then a unit found by the abbreviation in 'zkratka'.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.ModelAndView;

/**
 * Nalezeni organizacniho utvaru uzivatele.
 */
public class ZadostiFindUtvarAjaxController extends BaseAbstractController {

    private JdoService jdoService;

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        String username = request.getParameter("uzivatel");
        String nazev = request.getParameter("nazev");
        String zkratka = request.getParameter("zkratka");
        JdoItem utvar = null;
        if (StringUtils.hasText(username)) {
	        JdoItem uzivatel = jdoService.findFirstJdoByOznaceni(username);
	        if (uzivatel != null) {
	        	// The unit is taken as the item linked from the user's JDO item.
	        	utvar = uzivatel.getJdoItem();
	        }
        } else if (StringUtils.hasText(nazev)) {
        	List<JdoItem> items = jdoService.findAllJdoItemByPopisEq(nazev);
        	// When several items share the description, only the first returned is used.
        	if (items.size() > 0) {
        		utvar = items.get(0);
        	}
        } else if (StringUtils.hasText(zkratka)) {
        	utvar = jdoService.findFirstJdoByOznaceni(zkratka);
        }
		JSONObject result = new JSONObject();
        // If nothing is found, or no criterion is given, both keys are put with null values.
        if (utvar != null) {
        	result.put("nazev", utvar.getPopis());
        	result.put("zkratka", utvar.getOznaceni());
		} else {
			result.put("nazev", null);
			result.put("zkratka", null);
		}

        response.setContentType("application/json");
        response.getWriter().print(result);
        return null;
    }

    @Autowired
    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

}
