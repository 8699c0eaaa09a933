/*
 * Builds a one-sheet Excel report of active application roles for the units and users in the
 * session's search, even though the class is named like the CSV reports. makeReport loads the
 * roles from saService with the user's rights and search criteria. It then lets stService set the
 * standard attribute on the list, names the sheet, and writes a header of translated titles
 * followed by one row per role.
 */
package cz.dalrotia.dorsavo.s3.common.reports.tables;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.hibernate.criterion.Order;

/**
 * Report Excel obsahující tabulku dotahovaných rolí v účtu uživatele.
 */
public class CsvUcetSluzby extends BaseExcelReport {

	/**
	 * Instantiates a new csv ucet sluzby.
	 * 
	 * @param context
	 *            the context
	 */
	public CsvUcetSluzby(ServletContext context) {
		super(context);
		setIdent("sluzby");
	}

	@Override
	public void makeReport(HttpServletRequest request) throws Exception {
		SaService saService = ((SaService) getApplicationContext().getBean("saService"));
		StService stService = ((StService) getApplicationContext().getBean("stService"));
		UserContainer user = getUserContainer(request);
		// The null check stops getColumn being called when no user-app sort is stored. When the
		// stored sort is on the standard column, the query gets ascending jdo2.oznaceni instead of
		// the stored order.
		boolean sortByStandard = (user.getSort("user-app") != null) && "standard".equals(user.getSort("user-app").getColumn());
		List<SaOpravneni> list = saService.findAllActiveAplikaceByJids(user.getUser().getRights(),user.getSearch().getJids(), user.getSearch().getTyp(),sortByStandard?Order.asc("jdo2.oznaceni"):user.getOrder("user-app", "jdo2.oznaceni"),user.getSearch().getJoid());
		// This is called on the whole list before the loop, which reads isStandard to fill the
		// standard column.
		stService.setStandardAttribute(list);
		
		// The sheet takes its name from the entity.saAplikaces text and is set before any cell is
		// written.
		creator.setSheetName(PropertiesFactory.getText("entity.saAplikaces"));
		// Unlike the CSV reports, the header is built from PropertiesFactory.getText with plain
		// value calls. It gives 13 columns that must line up one-to-one with the 13 cells of each
		// row below.
		creator.value(PropertiesFactory.getText("entity.jdoItem.utvar"))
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
		for (SaOpravneni item : list) {
			// A role without a linked user item gets empty unit and user cells. Otherwise the unit
			// cell is the parent item's code. The standard cell holds the translated ano text or
			// stays empty. The role, its application and its service must all be non-null, or the
			// row fails.
			creator
				.value(item.getJdoItem() == null ? "" : item.getJdoItem().getJdoItem().getOznaceni())
				.value(item.getJdoItem() == null ? "" : item.getJdoItem().getPopis())
				.value(item.getUsername())
				.value(item.getSaRole().getSaAplikace().getSaSluzba().getNazev())
				.value(item.getSaRole().getSaAplikace().getNazev())
				.value(item.getSaRole().getNazev())
				.value(item.getSaRole().getSysname())
				.value(item.getDoplneniRole())
				.value(item.isStandard() ? PropertiesFactory.getText("ano") : "")
				.value(item.getKdoSchvalil1())
				.value(item.getKdoSchvalil2())
				.value(item.getPrirRq())
				.valueEol(item.getPoznamka());
		}
	}
}
