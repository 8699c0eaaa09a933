/*
 * Finds users by username or personal number and returns their data as a JSON array for the
 * request forms. Each user DTO from ZadostiService can first get the rights already granted to it
 * from SaService, with standard attributes added by StService. It is then converted to JSON. For
 * external lookups, a profession field is added: a single object when the user has one, otherwise
 * the full list of options. When nothing is found for an external lookup, one object carrying only
 * the profession options is returned, so the form can still offer the choice.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.st.entity.ProfeseExt;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.zadosti.dto.UzivatelUdajeDTO;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.hibernate.criterion.Order;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.ModelAndView;

/**
 * Vyhledani udaju uzivatele pro zadosti.
 */
public class ZadostiFindUserAjaxController extends BaseAbstractController {

    private ZadostiService zadostiService;

    private SaService saService;

    private JdoService jdoService;

    private StService stService;

    @Override
    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        JSONArray resultObjects = new JSONArray();
        String username = request.getParameter("username");
        String osobniCislo = request.getParameter("osobniCislo");
        boolean interni = Boolean.parseBoolean(request.getParameter("interni"));
        boolean jenSap = Boolean.parseBoolean(request.getParameter("jenSap"));
        boolean prideleni = Boolean.parseBoolean(request.getParameter("prideleni"));
        getUserContainer(request);
        // Uses the date pattern from the 'common.simple.date.format' message and defaults to now
        // when the parameter is blank. A value that does not match throws ParseException.
        Date datum = StringUtils.hasText(request.getParameter("datum")) ?
        		new SimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format"))
        		.parse(request.getParameter("datum")) : new Date();
        List<UzivatelUdajeDTO> udajeList = zadostiService.findUdaje(username, osobniCislo,
                interni, jenSap, prideleni, datum);

        for (UzivatelUdajeDTO udaje: udajeList) {
        	// najdi opravneni jiz pridelena uzivateli
            if ("true".equals(request.getParameter("najitPridelene"))) {
                List<SaOpravneni> pridelene = saService.findAllActiveAplikaceByJid(udaje.getJid(),
                		Order.asc("o.username"));
                // Runs on the SaOpravneni list before wrapping, so each RoleDTO is built from
                // rights that already carry their standard attribute.
                stService.setStandardAttribute(pridelene);
                List<UzivatelUdajeDTO.RoleDTO> dtos = new ArrayList<UzivatelUdajeDTO.RoleDTO>();
                for (SaOpravneni opravneni: pridelene) {
                    dtos.add(new UzivatelUdajeDTO.RoleDTO(opravneni));
                }
                udaje.setJizPridelene(dtos);
            }
            JSONObject udajeJson = JSONObject.fromObject(udaje);
            // For a user without a jid, the converted 'jid' entry is replaced through put with
            // null.
            if (udaje.getJid() == null) {
                udajeJson.put("jid", null);
            }
            if (!interni) {
                String profese = udaje.getProfeseExtId();
                // With no profession stored, all options are attached and hasProfeseExt is false,
                // so the client offers a choice.
                if (profese == null) {
                    JSONArray allProfeseExt = new JSONArray();
                    for (ProfeseExt prof: stService.findAllProfeseExt()) {
                        JSONObject obj = new JSONObject();
                        obj.put("value", prof.getIdProfeseExt());
                        obj.put("name", prof.getNazev());
                        allProfeseExt.add(obj);
                    }
                    udajeJson.put("hasProfeseExt", false);
                    udajeJson.put("profeseExt", allProfeseExt);
                } else {
                    ProfeseExt prof = stService.findProfeseExtById(profese);
                    // An unknown profession id adds neither hasProfeseExt nor profeseExt to the
                    // object.
                    if (prof != null) {
                        JSONObject obj = new JSONObject();
                        obj.put("value", prof.getIdProfeseExt());
                        obj.put("name", prof.getNazev());
                        udajeJson.put("hasProfeseExt", true);
                        udajeJson.put("profeseExt", obj);
                    }
                }
            }
            resultObjects.add(udajeJson);
        }
        // For example, an external lookup with no match returns [{hasProfeseExt: false,
        // profeseExt: [all options]}], whereas an internal lookup with no match returns [].
        if (udajeList.isEmpty() && !interni) {
        	// externi uzivatel, i kdyz ho nemuzeme naimportovat, musime v nem vybrat profesi externi
            JSONObject udajeJson = new JSONObject();
            JSONArray allProfeseExt = new JSONArray();
            for (ProfeseExt prof: stService.findAllProfeseExt()) {
                JSONObject obj = new JSONObject();
                obj.put("value", prof.getIdProfeseExt());
                obj.put("name", prof.getNazev());
                allProfeseExt.add(obj);
            }
            udajeJson.put("hasProfeseExt", false);
            udajeJson.put("profeseExt", allProfeseExt);
            resultObjects.add(udajeJson);
        }
        response.setContentType("application/json");
        response.getWriter().print(resultObjects);
        return null;
    }

    @Autowired
    public void setZadostiService(ZadostiService zadostiService) {
        this.zadostiService = zadostiService;
    }

    @Autowired
    public void setSaService(SaService saService) {
        this.saService = saService;
    }

    @Autowired
    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

    @Autowired
    public void setStService(StService stService) {
        this.stService = stService;
    }

}
