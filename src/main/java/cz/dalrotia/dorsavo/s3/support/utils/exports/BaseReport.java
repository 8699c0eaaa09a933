/*
 * Shared state and plumbing for downloadable reports. A subclass builds its content in makeReport,
 * and sendOut then writes it after setUpResponse has set the file name, content type and cache
 * headers. The format starts as PDF, and the CSV and Excel subclasses change it in their
 * constructors. sendOut(response) passes the current format's extension back as the requested
 * format. The servlet context given to the constructor is the way to Spring beans through
 * getService.
 */
package cz.dalrotia.dorsavo.s3.support.utils.exports;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.exception.SpringContextException;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.springframework.web.util.WebUtils;

public abstract class BaseReport {
	protected String ident = "default";
	protected ReportFileType fileFormat = ReportFileType.PDF;
	protected String fileName = "report";
	/**
	 * Two fixed decimals and no forced integer digit: 0.5 gives ".50" and 12 gives "12.00".
	 */
	protected DecimalFormat cenaFormat = new DecimalFormat("#.00");
	
	protected ServletContext context;
	
	abstract public void makeReport(HttpServletRequest request) throws Exception;
	abstract public void sendOut(HttpServletResponse response, String ff) throws Exception;
	abstract public void clear();
	
	public BaseReport(ServletContext context) {
		this.context = context;
	}

	protected UserContainer getUserContainer(HttpServletRequest request) {
		return (UserContainer) WebUtils.getSessionAttribute(request, "user");
	}
	
	protected ApplicationContext getApplicationContext() throws SpringContextException {
		return WebApplicationContextUtils.getWebApplicationContext(context);
	}

	protected String getImportPath() {
		return PropertiesFactory.getDB("setup.import.path");
	}

	public void sendOut(HttpServletResponse response) throws Exception {
		// Passes the extension string, which the subclass sendOut maps back to a type with
		// ReportFileType.getType.
		sendOut(response, fileFormat.value());
	}

	protected Object getService(String service) throws SpringContextException {
		return this.getApplicationContext().getBean(service);
	}

	protected void setUpResponse(HttpServletResponse response, int size) {
		// The stamp has minute resolution, so two downloads made in the same minute get the same
		// file name.
		String timestamp = new SimpleDateFormat("yyyy-MM-dd_HH:mm").format(new Date());
		response.setHeader("Content-Disposition",
				"attachment; filename=\"" + fileName + "_" + timestamp + "." + fileFormat.value() + "\"");
		response.setContentType(fileFormat.content());
		// A subclass passes the size; the Excel base passes -1 from ExcelCreator.getLength.
		response.setContentLength(size);

		// Expires 0 and max-age=0 mark the download as stale at once, so it is fetched again
		// rather than taken from a cache.
		response.setHeader("Expires", "0");
		response.setHeader("Pragma", "public");
		response.setHeader("Cache-Control", "max-age=0");
	}

	protected void setFileFormat(ReportFileType fileFormat) {
		this.fileFormat = fileFormat;
	}

	protected void setFileName(String fileName) {
		this.fileName = fileName;
	}

	protected void setIdent(String ident) {
		this.ident = ident;
	}
	
	public String getIdent() {
		return ident;
	}
	
}
