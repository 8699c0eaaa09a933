/*
 * Builds a two-sheet workbook for the current user's search. The first sheet lists active
 * application permissions (SaOpravneni) found through SaService. The second lists item assignments
 * found through EvService, using the same query as ExcelUcetResourcesDetail. Filters and sort
 * orders come from the session's UserContainer, and StService marks which permissions are standard
 * before their rows are written. Each sheet gets a header row whose cells match its data rows in
 * order, and the first sheet is made active at the end.
 */
package cz.dalrotia.dorsavo.s3.ev.exports.tables;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.ev.entity.EvUserNadstandard;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.hibernate.criterion.Order;

public class ExcelUcetResourcesSluzbyDetail extends BaseExcelReport {


	public ExcelUcetResourcesSluzbyDetail(ServletContext servletContext) {
		super(servletContext);
		setIdent("res-sluzby");
	}

	@Override
	public void makeReport(HttpServletRequest request) throws Exception {

		SaService saService = (SaService) getApplicationContext().getBean("saService");
		StService stService = (StService) getApplicationContext().getBean("stService");
		EvService evService = (EvService)getApplicationContext().getBean("evService");

		UserContainer user = this.getUserContainer(request);

		// This names the sheet the creator is already writing to, so the permissions table lands
		// on it; the later createSheet call adds the second sheet.
		creator.setSheetName(PropertiesFactory.getText("entity.saAplikaces"));
		creator
				.value(PropertiesFactory.getText("entity.jdoItem.utvar"))
				.value(PropertiesFactory.getText("entity.jdoItem.uzivatel"))
				.value(PropertiesFactory.getText("entity.jdoItem.username"))
				.value(PropertiesFactory.getText("entity.saSluzba"))
				.value(PropertiesFactory.getText("entity.saAplikace"))
				.value(PropertiesFactory.getText("entity.saRole-nazev"))
				.value(PropertiesFactory.getText("entity.saRole-sysname"))
				.value(PropertiesFactory.getText("entity.saRole.doplneni"))
				.value(PropertiesFactory.getText("entity.saRole.standard"))
				.value(PropertiesFactory.getText("entity.saOpravneni.kdoSchvalil1"))
				.value(PropertiesFactory.getText("entity.saOpravneni.kdoSchvalil2"))
				.value(PropertiesFactory.getText("entity.saOpravneni.prirRq"))
				.valueEol(PropertiesFactory.getText("entity.saOpravneni.poznamka"));

		List<SaOpravneni> aplikace;
		boolean sortByStandard = user.getSort("user-app") != null && "standard".equals(user.getSort("user-app").getColumn());  // sort by "standards" can't be done on DB level
		// When the stored "user-app" sort column is "standard", the query is ordered ascending by
		// "jdo2.oznaceni". Otherwise the stored order is used, with that same column passed as the
		// default.
		aplikace = saService.findAllActiveAplikaceByJids(user.getUser().getRights(), user.getSearch().getJids(), user.getSearch().getTyp(), sortByStandard ? Order.asc("jdo2.oznaceni") : user.getOrder("user-app", "jdo2.oznaceni"), user.getSearch().getJoid());
		// This sets the standard flag that isStandard() reads in the loop below, so it must run
		// after the query and before any permission row is written.
		stService.setStandardAttribute(aplikace);
		for (SaOpravneni o: aplikace) {
			// Each permission gets thirteen cells. Only the first two guard against a missing
			// JdoItem; the role, its application and the application's service are read directly.
			// The standard column shows the localized "ano" text for standard permissions and
			// stays blank otherwise.
			creator
					.value(o.getJdoItem()==null ? "" : o.getJdoItem().getJdoItem().getOznaceni())
					.value(o.getJdoItem()==null ? "" : o.getJdoItem().getPopis())
					.value(o.getUsername())
					.value(o.getSaRole().getSaAplikace().getSaSluzba().getOznaceni())
					.value(o.getSaRole().getSaAplikace().getNazev())
					.value(o.getSaRole().getNazev())
					.value(o.getSaRole().getSysname())
					.value(o.getDoplneniRole())
					.value(o.isStandard() ? PropertiesFactory.getText("ano") : "")
					.value(o.getKdoSchvalil1())
					.value(o.getKdoSchvalil2())
					.value(o.getPrirRq())
					.valueEol(o.getPoznamka());
		}

		// prostredky
		creator.createSheet(PropertiesFactory.getText("topmenu.user.resources"));
		// The second sheet's header has nine cells; unlike ExcelUcetResourcesDetail, it has no
		// validity date column, and the rows below match it.
		creator
				.value(PropertiesFactory.getText("entity.evItems"))
				.value(PropertiesFactory.getText("entity.jdoItem.jdoItem"))
				.value(PropertiesFactory.getText("entity.jdoItem.username"))
				.value(PropertiesFactory.getText("entity.jdoItem.jmeno"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.amount"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.identifikace"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.request"))
				.value(PropertiesFactory.getText("entity.evUserNadstandard.kdoSchvalil"))
				.valueEol(PropertiesFactory.getText("entity.evUserNadstandard.poznamka"));

		// The arguments are identical to the single-sheet resources export, so both exports list
		// the same assignments in the same order.
		List<EvUserNadstandard> list = evService.findAllEvUserNadstandardByEvItem(user.getUser().getRights(), user.getSearch().getJids(), user.getSearch().getTyp(), user.getEvId(), user.getOrder("user-resources", "it.name"), user.getSearch().getJoid(), user.getSearch().getEvTyp());

		for (EvUserNadstandard item: list) {
			// Here the note is the last cell of the row, so it goes through valueEol with the same
			// extra false argument used for note cells in the other exports.
			creator
					.value(item.getEvItems().getName())
					.value(item.getJdoItem().getJdoItem().getOznaceni())
					.value(item.getJdoItem().getOznaceni())
					.value(item.getJdoItem().getPopis())
					.value(StrConvert.fromInt(item.getAmount()))
					.value(item.getIdentifikace())
					.value(item.getRequest())
					.value(item.getSchvalil())
					.valueEol(item.getPoznamka(), false);
		}

		// Index 0 is the permissions sheet, so the workbook opens on it rather than on the
		// resources sheet that was written last.
		creator.setActiveSheet(0);

	}
}
