/*
 * Exports the current coefficient records from findAllActualS3DataKoef as CSV. makeReport looks up
 * s3DataService in the application context and writes a six-column header from resource keys. It
 * then writes one row per record, with cells in exactly the header's order.
 */
package cz.dalrotia.dorsavo.s3.common.reports.tables;

import cz.dalrotia.dorsavo.s3.common.entity.S3DataKoef;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Report CSV obsahující tabulku koeficientů převodu.
 */
public class CsvAdminServicesKoefs extends BaseCsvReport {

	/**
	 * Instantiates a new csv admin services koefs.
	 * 
	 * @param context
	 *            the context
	 */
	public CsvAdminServicesKoefs(ServletContext context) {
		super(context);
		setIdent("admin-koefs");
	}

	@Override
	public void makeReport(HttpServletRequest request) throws Exception {
		S3DataService s3DataService = ((S3DataService) getApplicationContext().getBean("s3DataService"));
		List<S3DataKoef> list = s3DataService.findAllActualS3DataKoef();
		creator.textResource("entity.s3Service").textResource("entity.s3DataKoef.koef1").textResource("entity.s3DataKoef.koef2").textResource("entity.s3DataKoef.info1").textResource("entity.s3DataKoef.info2").textResourceEol("entity.s3DataKoef.zacatek");
		for (S3DataKoef item : list) {
			// The first cell is the description of the record's linked service (getSid), so every
			// record must have one. Both coefficients go through StrConvert.fromFloat and the
			// start date through fromDate.
			creator.value(item.getSid().getPopis()).value(StrConvert.fromFloat(item.getKoef1())).value(StrConvert.fromFloat(item.getKoef2())).value(item.getInfo1()).value(item.getInfo2()).valueEol(StrConvert.fromDate(item.getZacatek()));
		}
	}
}
