/*
 * Prepares the model for the PDF print of the SLA report. It reads the session user, asks the
 * service for report rows for that user's selection, and returns the jsp2pdf view with the first
 * row and today's formatted date.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.sla;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaDTO;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.util.WebUtils;

/**
 * Controller for print view of SLA
 */

@Controller
public class SaSlaTiskController {

	/**
	 * Servisa application
	 */
	private SaService saService;

	public SaSlaTiskController() {
	}

	/**
	 * Spring injects the service through this setter.
	 */
	@Autowired
	public void setSaService(SaService saService) {
		this.saService = saService;
	}

	@RequestMapping("/slatisk.html")
	public String printReport(HttpServletRequest request, Model model) {

		// The user container is read directly from the "user" session attribute, so the handler
		// relies on the session already holding it.
		UserContainer user = (UserContainer) WebUtils.getSessionAttribute(request, "user");

		List<ReportSaDTO> reportAttributes = saService.findAllReportSaDTO(user.getSa());

		model.addAttribute("format", "pdf");
		// Only the first report row is printed; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		model.addAttribute("report", reportAttributes.get(0));

		// The pattern gives a two-digit day and month separated by dots, then the four-digit year,
		// so day 5 of month 3 prints as 05.03 followed by the year.
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd.MM.yyyy").withLocale(new Locale("cs", "CZ"));
		// LocalDate.now() takes the date in the server's default time zone.
		LocalDate localDate = LocalDate.now();
		model.addAttribute("date", dtf.format(localDate));

		return "jsp2pdf-saSlaTisk";
	}

}
