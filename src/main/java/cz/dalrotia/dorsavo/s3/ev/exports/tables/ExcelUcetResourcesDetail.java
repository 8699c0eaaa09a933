/*
 * Exports the item assignments visible to the current user as one spreadsheet table, with one row
 * per EvUserNadstandard. The filter comes entirely from the session's UserContainer: the user's
 * rights, the search's ids, type, joid and item type, and the session's item id. The order uses
 * the stored "user-resources" sort, with "it.name" as the default column. Rows are appended to the
 * inherited creator after a header row of matching width.
 */
package cz.dalrotia.dorsavo.s3.ev.exports.tables;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.ev.entity.EvUserNadstandard;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class ExcelUcetResourcesDetail extends BaseExcelReport {

	public ExcelUcetResourcesDetail(ServletContext servletContext) {
		super(servletContext);
		setIdent("res_detail"); //Prostredky uzivatelu
	}

	@Override
	public void makeReport(HttpServletRequest request) throws Exception {

		EvService evService = (EvService) getApplicationContext().getBean("evService");
		UserContainer user = this.getUserContainer(request);

		// The ten header cells are in the same order as the ten cells written for each assignment
		// below.
		creator						
				.value(PropertiesFactory.getText("entity.evItems"))
				.value(PropertiesFactory.getText("entity.jdoItem.jdoItem"))
				.value(PropertiesFactory.getText("entity.jdoItem.username"))
				.value(PropertiesFactory.getText("entity.jdoItem.jmeno"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.amount"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.identifikace"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.request"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.kdoSchvalil"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.poznamka"))
				.valueEol(PropertiesFactory.getText("entity.evUserNadstandard.platnostDo"));
		
		List<EvUserNadstandard> list = evService.findAllEvUserNadstandardByEvItem(user.getUser().getRights(), user.getSearch().getJids(), user.getSearch().getTyp(), user.getEvId(), user.getOrder("user-resources", "it.name"), user.getSearch().getJoid(), user.getSearch().getEvTyp());
		
		for (EvUserNadstandard item: list) {
			// Each row reads the linked item, the JdoItem and that JdoItem's parent with no null
			// checks, so every returned assignment needs all three set for its row to be written.
			creator
					.value(item.getEvItems().getName())
					.value(item.getJdoItem().getJdoItem().getOznaceni())
					.value(item.getJdoItem().getOznaceni())
					.value(item.getJdoItem().getPopis())
					.value(StrConvert.fromInt(item.getAmount()))
					.value(item.getIdentifikace())
					.value(item.getRequest())
					.value(item.getSchvalil())
					.value(item.getPoznamka(), false)
					.valueEol(StrConvert.fromDate(item.getPlatnostDo()));
		}

	}
}
