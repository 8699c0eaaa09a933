/*
 * Base for Excel reports: a subclass fills the ExcelCreator in makeReport, and sendOut streams the
 * creator's workbook to the response.
 */
package cz.dalrotia.dorsavo.s3.support.utils.exports;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class BaseExcelReport extends BaseReport {
	protected ExcelCreator creator = new ExcelCreator();
	abstract public void makeReport(HttpServletRequest request) throws Exception;
	
	public BaseExcelReport(ServletContext context) {
		super(context);
		this.setFileFormat(ReportFileType.XLS);
	}

	@Override
	public void sendOut(HttpServletResponse response, String ff) throws Exception {
		fileFormat = ReportFileType.getType(ff);
		// ExcelCreator.getLength always returns -1.
		setUpResponse(response, creator.getLength());

		creator.getWorkbook().write(response.getOutputStream());
	}

	@Override
	public void clear() {
		// Replacing the creator drops all its sheets, cached styles and cursor position.
		creator = new ExcelCreator();
	}
}
