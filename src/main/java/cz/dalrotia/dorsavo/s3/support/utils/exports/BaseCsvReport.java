/*
 * Base for CSV reports: a subclass fills the shared CSVCreator in makeReport, and sendOut writes
 * the built text to the response encoded as Cp1250.
 */
package cz.dalrotia.dorsavo.s3.support.utils.exports;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class BaseCsvReport extends BaseReport {
	protected CSVCreator creator = new CSVCreator();
	abstract public void makeReport(HttpServletRequest request) throws Exception;
	
	public BaseCsvReport(ServletContext context) {
		super(context);
		this.setFileFormat(ReportFileType.CSV);
	}

	@Override
	public void sendOut(HttpServletResponse response, String ff) throws Exception {
		// A null or unknown format falls back to PDF, which changes the file extension and content
		// type.
		fileFormat = ReportFileType.getType(ff);
		// The character count is used as the content length; it equals the byte count because
		// Cp1250 is a single-byte encoding.
		setUpResponse(response, creator.length());

		response.getOutputStream().write(creator.getBytes("Cp1250"));
	}

	@Override
	public void clear() {
		creator.clear();
	}
	
	protected void setSeparator(String separator) {
		creator.setSeparator(separator);
	}
}
