/*
 * Maps zadostexcel.html to a server-side forward to GetTableFile, passing type=zadost and the
 * request id. Spring's parameter binding rejects a missing or non-numeric id.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class ZadostExcelController {

    @RequestMapping("/zadostexcel.html")
    protected ModelAndView handleRequestInternal(@RequestParam("id") Long id) throws Exception {
        
        return new ModelAndView("forward:GetTableFile?type=zadost&id=" + id);
    }
}
