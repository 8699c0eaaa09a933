/*
 * Triggers ImportService.exportNulyzP5 for a year and month taken from the "y" and "m" request
 * parameters, then redirects to the welcome page.
 */
package cz.dalrotia.dorsavo.s3.common.controller;

import cz.dalrotia.dorsavo.s3.imports.service.ImportService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseAbstractController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;

public class NulyP5Controller extends BaseAbstractController {
    public final Logger log = Logger.getLogger(NulyP5Controller.class);
    private ImportService importService;

    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Integer year = StrConvert.toInt(request.getParameter("y"));
        Integer month = StrConvert.toInt(request.getParameter("m"));
        // Each value falls back on its own to the current calendar field from CalendarUtils when
        // StrConvert yields null, so a request that gives only "y" uses that year with the current
        // month field.
        if (year == null) {
            year = CalendarUtils.getFromCalendar(Calendar.YEAR);
        }
        if (month == null) {
            month = CalendarUtils.getFromCalendar(Calendar.MONTH);
        }
        // The export runs within the request, so the redirect is returned only after it finishes,
        // and any exception it throws leaves the handler.
        importService.exportNulyzP5(year, month);
        return new ModelAndView("redirect:welcome.html");
    }

    public void setImportService(ImportService importService) {
        this.importService = importService;
    }
}
