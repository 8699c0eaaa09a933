/*
 * Answers an AJAX lookup of the roles for an external profession as a JSON array of role DTOs,
 * valid on a given date. For a username that resolves to an item in JdoService, roles come from
 * StService for that item's jid. With no username, the jid passed is null. Internal users always
 * get an empty array.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.zadosti.dto.UzivatelUdajeDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.ModelAndView;

/**
 * Nalezeni roli pro externi profesi externiho uzivatele.
 */
public class ZadostiFindProfeseExtRoleAjaxController extends BaseAbstractController {

    private StService stService;
    
    private JdoService jdoService;

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        JSONArray resultObjects = new JSONArray();
        String username = request.getParameter("username");
        String profeseExtId = request.getParameter("profeseExtId");
        // Boolean.parseBoolean treats a missing parameter as false, so a caller that omits
        // 'interni' is handled as external.
        boolean interni = Boolean.parseBoolean(request.getParameter("interni"));
        // The date is parsed with the pattern from the 'common.simple.date.format' message, and
        // defaults to now when absent. A value not matching the pattern throws ParseException out
        // of the handler.
        Date datum = StringUtils.hasText(request.getParameter("datum")) ?
        		new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format"))
        		.parse(request.getParameter("datum")) : new Date();
        if (!interni && StringUtils.hasText(username)) {
        	// The username is lowercased before lookup. If no item is found, the result stays an
        	// empty array.
        	JdoItem jdoItem = jdoService.findFirstJdoByOznaceni(username.toLowerCase());
	        if (jdoItem != null) {
	            List<UzivatelUdajeDTO.RoleDTO> role = stService.findAllRole(profeseExtId, jdoItem.getJid(), true, datum);
	            for (UzivatelUdajeDTO.RoleDTO r : role) {
	                resultObjects.add(r);
	            }
	        }
        } else if (!interni) {
	            // A blank or missing username still returns roles, with a null jid.
	            List<UzivatelUdajeDTO.RoleDTO> role = stService.findAllRole(profeseExtId, null, true, datum);
	            for (UzivatelUdajeDTO.RoleDTO r : role) {
	                resultObjects.add(r);
	            }
        }
        response.setContentType("application/json");
        response.getWriter().print(resultObjects);
        return null;
    }

    @Autowired
    public void setStService(StService stService) {
        this.stService = stService;
    }

    @Autowired
    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

}
