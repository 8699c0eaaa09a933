/*
 * Builds a spreadsheet export for the one item whose id is held in the current user's session. It
 * writes a summary block with the item's name, price, external price and life, then a table with
 * one row per user assignment of that item, showing approval and entry details. The item id comes
 * from the session's UserContainer, and both the assignment list and the item itself are fetched
 * through EvService. Rows are appended to the inherited creator in call order, and each row closes
 * with valueEol. Nothing is written when the session holds no item id.
 */
package cz.dalrotia.dorsavo.s3.ev.exports.tables;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItems;
import cz.dalrotia.dorsavo.s3.ev.entity.EvUserNadstandard;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class ExcelEvUsersDetail extends BaseExcelReport  {

	public ExcelEvUsersDetail(ServletContext servletContext) {
		super(servletContext);
		setIdent("res_users");
	}

	@Override
	public void makeReport(HttpServletRequest request) throws Exception {
		// The service is looked up by bean name from the application context on each call, so this
		// name must match the registered bean.
		EvService evService = (EvService) getApplicationContext().getBean("evService");
		UserContainer user = this.getUserContainer(request);
		Long iid = user.getEvId();
		if (iid != null) {
			// Row order comes from the user's stored sort for the "ev-users" view, with
			// "uz.oznaceni" passed as the default column.
			List<EvUserNadstandard> guys = evService.findAllEvUserNadstandardByEvItem(iid, user.getOrder("ev-users", "uz.oznaceni"));
			EvItems prostredek = evService.findEvItemsById(iid);
			
			// Each summary line pairs a label cell with a value and closes with valueEol. Both
			// prices get the currency label appended, so a price of 150 renders as "150 " followed
			// by that label. The final single-cell row separates the summary from the table below.
			creator
				.value(PropertiesFactory.getText("entity.evItems")).valueEol(prostredek.getName())
				.value(PropertiesFactory.getText("entity.evItems.price")).valueEol(prostredek.getPrice() + " " + PropertiesFactory.getText("currency.kcs"))
				.value(PropertiesFactory.getText("entity.evItems.cenaExt")).valueEol(prostredek.getCenaExt() + " " + PropertiesFactory.getText("currency.kcs"))				
				.value(PropertiesFactory.getText("entity.evItems.life")).valueEol(StrConvert.fromInt(prostredek.getLife()))
				.valueEol( PropertiesFactory.getText("") );

			// The fourteen header cells match, in order, the fourteen cells written for each
			// assignment below, so adding a column means changing both.
			creator
				.value(PropertiesFactory.getText("entity.jdoItem.jdoItem"))
				.value(PropertiesFactory.getText("entity.jdoItem.username"))
				.value(PropertiesFactory.getText("entity.jdoItem.uzivatel"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.identifikace"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.request"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.amount"))
				.value(PropertiesFactory.getText("entity.evItems.price"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.kdySchvalil"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.kdoSchvalil"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.kdoSchvalil2"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.kdyVlozil"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.kdoVlozil"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.poznamka"))
				.valueEol(PropertiesFactory.getText("entity.evUserNadstandard.platnostDo"));
			for (EvUserNadstandard item: guys) {			
				// The first three cells fall back to empty text when the assignment has no linked
				// JdoItem. The seventh cell is the line total, price times amount, so a price of
				// 120.5 with an amount of 3 writes 361.5.
				creator
					.value(item.getJdoItem() == null ? "" : item.getJdoItem().getJdoItem().getOznaceni())
					.value(item.getJdoItem() == null ? "" : item.getJdoItem().getOznaceni())
					.value(item.getJdoItem() == null ? "" : item.getJdoItem().getPopis())
					.value(item.getIdentifikace())
					.value(item.getRequest())
					.value(StrConvert.fromNumber(item.getAmount()))
					.value(StrConvert.fromFloat(item.getEvItems().getPrice() * item.getAmount()))
					.value(StrConvert.fromDate(item.getKdySchvalil()))
					.value(item.getKdoSchvalil())
					.value(item.getKdoSchvalil2())
					.value(StrConvert.fromDate(item.getKdyVlozil()))
					.value(item.getKdoVlozil())
					.value(item.getPoznamka(), false)
					.valueEol(StrConvert.fromDate(item.getPlatnostDo()));
			}
		}
	}
}
