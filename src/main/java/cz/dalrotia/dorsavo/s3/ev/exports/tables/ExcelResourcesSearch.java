/*
 * Exports search results over user item assignments as a single spreadsheet table: a header row,
 * then one row per EvUserNadstandard that EvService returns. The search criteria come from the
 * request's "resourcesSearch" attribute, and results are ordered ascending by "e.name". Cells
 * drawn from linked entities (JdoItem, EvItems, EvVlastnictvi) fall back to empty text when the
 * link is missing.
 */
package cz.dalrotia.dorsavo.s3.ev.exports.tables;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.ev.dto.ResourcesSearchDTO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvUserNadstandard;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.hibernate.criterion.Order;

public class ExcelResourcesSearch extends BaseExcelReport {

	public ExcelResourcesSearch(ServletContext servletContext) {
		super(servletContext);
		setIdent("res_search");
	}

	@Override
	public void makeReport(HttpServletRequest request) throws Exception {

		EvService evService = (EvService) getApplicationContext().getBean("evService");

		this.getUserContainer(request);
		// The DTO must already be on the request when makeReport runs; it is passed unchanged to
		// findAllEv as the filter.
		ResourcesSearchDTO dto = (ResourcesSearchDTO) request.getAttribute("resourcesSearch");

		// The ten header cells match, in order, the ten cells of each data row below.
		creator
				.value(PropertiesFactory.getText("entity.evItems.user"))
				.value(PropertiesFactory.getText("entity.evItems.name"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.identifikace"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.request"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.vlastnictvi"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.amount"))
				.value(PropertiesFactory.getText("entity.evItems.price"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.celkovaCena"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.kdoSchvalil"))
				.valueEol(PropertiesFactory.getText("entity.evUserNadstandard.poznamka"));


		List<EvUserNadstandard> results = evService.findAllEv(dto, Order.asc("e.name"));

		for (EvUserNadstandard item: results) {
			// The unit price is written only when the linked item exists. The total also needs the
			// price and the amount, so a price of 200 with an amount of 2 writes 400, while a
			// missing amount leaves the total blank.
			creator
					.value(item.getJdoItem() == null ? "" : item.getJdoItem().getOznaceni())
					.value(item.getEvItems() == null ? "" : item.getEvItems().getName())
					.value(item.getIdentifikace())
					.value(item.getRequest())
					.value(item.getEvVlastnictvi() == null ? "" : item.getEvVlastnictvi().getNazev())
					.value(StrConvert.fromInt(item.getAmount()))
					.value(item.getEvItems() == null ? "" : StrConvert.fromFloat(item.getEvItems().getPrice()) )
					.value( (item.getEvItems() == null || item.getEvItems().getPrice() == null || item.getAmount() == null) ? "" : StrConvert.fromFloat(item.getEvItems().getPrice() * item.getAmount() ))
					.value(item.getSchvalilShort())
					.valueEol(item.getPoznamka());
		}
	}
}
