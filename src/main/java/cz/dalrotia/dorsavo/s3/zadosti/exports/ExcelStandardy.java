/*
 * Builds a three-column sheet that lists StSkupina groups. It writes one header row of localized
 * titles in a centred, bottom-bordered style, then one left-aligned row per group with its name,
 * status name and an internal/external label. The groups come from the stService bean in the
 * Spring application context, sorted and filtered by the order and search values kept in the
 * requesting user's UserContainer under the "st-skupiny" key.
 */
package cz.dalrotia.dorsavo.s3.zadosti.exports;

import cz.dalrotia.dorsavo.s3.support.utils.exports.ExcelCreator;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;

public class ExcelStandardy extends BaseExcelReport {

	public ExcelStandardy(ServletContext servletContext) {
		super(servletContext);
		setIdent("st-standardy");
	}
	
	@Override
	public void makeReport(HttpServletRequest request) throws Exception {
		StService stService = (StService)getApplicationContext().getBean("stService");
		UserContainer user = getUserContainer(request);
		
		// Both styles are created once per report and reused for every cell, because each
		// createCellStyle call adds a new style to the HSSF workbook, which caps how many styles
		// it can hold.
		HSSFCellStyle hlavicka = creator.getWorkbook().createCellStyle();
		hlavicka.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		hlavicka.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		
		HSSFCellStyle normalni = creator.getWorkbook().createCellStyle();
		normalni.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		
		creator
			.value(PropertiesFactory.getText("entity.stSkupina.nazev")).setCellStyle(hlavicka)
			.value(PropertiesFactory.getText("entity.stSkupina.status")).setCellStyle(hlavicka)
			.valueEol(PropertiesFactory.getText("entity.stSkupina.druh")).setCellStyle(hlavicka);
		
		// Every group needs a status, since getStatus().getNazev() is called without a null check;
		// a null getExterni() counts as false and prints "interní".
		for (StSkupina skupina : stService.findAllStSkupina(user.getOrder("st-skupiny", "sk.nazev"), user.getSkupinaSearch(), false)) 
			creator
				.value(skupina.getNazev(), ExcelCreator.ALIGN_LEFT).setCellStyle(normalni)
				.value(skupina.getStatus().getNazev(), ExcelCreator.ALIGN_LEFT).setCellStyle(normalni)
				.valueEol(Boolean.TRUE.equals(skupina.getExterni()) ? "externí" : "interní", ExcelCreator.ALIGN_LEFT).setCellStyle(normalni);
	}
	
}
