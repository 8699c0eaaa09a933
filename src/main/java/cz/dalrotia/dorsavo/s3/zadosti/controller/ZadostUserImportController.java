/*
 * Handles uploading a file of users into a bulk request. The form view receives the request id. On
 * submit the code checks that a file is present, passes it to importUzivatelu, and turns the
 * returned status into error and info messages on the session UserContainer. It then redirects to
 * the bulk assignment or bulk removal page chosen by the request's kind.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.common.dto.FileDTO;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostUserImportStatusDTO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class ZadostUserImportController extends BaseSimpleFormController {

    private ZadostiService zadostiService;
    private ZadostHromadnaController zadostHromadnaController;

    public ZadostUserImportController() {
        setCommandClass(FileDTO.class);
        setFormView("zadosti-import-uzivatelu");
    }
    
    @Override
    protected Map referenceData(HttpServletRequest request) throws Exception {
        Map<String, Object> data = new HashMap<String, Object>();
        
        // Copies the raw id parameter, which may be null, into the model as idZadosti.
        data.put("idZadosti", request.getParameter("id"));
        
        return data;
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
        UserContainer user = getUserContainer(request);
        // Replaces the info list with an empty one, so only this import's messages are collected
        // from here on.
        user.setInfo(new ArrayList<>());
        FileDTO dto = (FileDTO) object;
        
        // A missing or empty upload adds the global error nofile.selected and redisplays the form
        // without calling the service.
        if (dto.getFile() == null || dto.getFile().isEmpty()) {
            bindException.reject("nofile.selected");
            return showForm(request, response, bindException);
        }
        
        // id is parsed only after the file check; a missing or non-numeric value throws
        // NumberFormatException.
        Long idZadost = Long.valueOf(request.getParameter("id"));
        
        ZadostUserImportStatusDTO status = zadostiService.importUzivatelu(idZadost, dto.getFile());
        
        // On a bad file format the code adds the error and a count of 0, then skips the saved
        // message and the username report.
        if (status.isSpatnyFormatSouboru()) {
            user.addError("zadosti.import.chybnyFormat");
            user.addInfo("zadosti.import.pocetImportovanych", 0);
            return new ModelAndView((zadostiService.findZadost(idZadost).isPrideleni() ? "redirect:/zadosthromadna.html?id=" : "redirect:/zadosthromadnaodebrani.html?id=") + idZadost); 
        }
        
        // Rejected usernames are joined with ", " (for example a and b give "a, b"), but the
        // import is still reported as saved with its count.
        if (!CollectionUtils.isEmpty(status.getChybnaUsername())) {
            user.addError("zadosti.import.chybnaUsername", StringUtils.join(status.getChybnaUsername().iterator(), ", "));
        }
        
        user.addInfo("msg.saved");
        user.addInfo("zadosti.import.pocetImportovanych", status.getPocetImportovanych());
        
        // The request is reloaded here only to pick the redirect, using the same rule as the
        // format-error branch.
        SaZadosti zadost = zadostiService.findZadost(idZadost);
        
        if (zadost.isPrideleni()) {
            return new ModelAndView("redirect:/zadosthromadna.html?id=" + idZadost); 
        } else {
            return new ModelAndView("redirect:/zadosthromadnaodebrani.html?id=" + idZadost);    
        }
    }

    @Autowired
    public void setZadostiService(ZadostiService zadostiService) {
        this.zadostiService = zadostiService;
    }
    
    @Autowired
    public void setZadostHromadnaController(ZadostHromadnaController zadostHromadnaController) {
        this.zadostHromadnaController = zadostHromadnaController;
    }
    
}
