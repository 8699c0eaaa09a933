/*
 * Builds a CSV list of all S3 services. makeReport takes the s3DataService bean from the
 * application context and writes one header row from resource keys through the inherited creator.
 * It then writes one row per service in the same four-column order, so header and row calls must
 * stay aligned.
 */
package cz.dalrotia.dorsavo.s3.common.reports.tables;

import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Report CSV obsahující seznamu podporovaných služeb.
 */
public class CsvAdminServices extends BaseCsvReport {

	/**
	 * Instantiates a new csv admin services.
	 * 
	 * @param context
	 *            the context
	 */
	public CsvAdminServices(ServletContext context) {
		super(context);
		setIdent("admin-services");
	}

	@Override
	public void makeReport(HttpServletRequest request) throws Exception {
		S3DataService s3DataService = ((S3DataService) getApplicationContext().getBean("s3DataService"));
		List<S3Service> list = s3DataService.findAllS3Service();
		creator.textResource("entity.s3Service.popis").textResource("entity.s3Service.popisSum").textResource("entity.s3Service.importDir").textResourceEol("entity.s3Service.lastImport");
		for (S3Service item : list) {
			// The last import date is turned into text by StrConvert.fromDate, and valueEol closes
			// the row.
			creator.value(item.getPopis()).value(item.getPopisSum()).value(item.getImportDir()).valueEol(StrConvert.fromDate(item.getLastImport()));
		}
	}
}
