/*
 * Exports the same admin user search as CsvAdminUserSearch but with a different set of columns. It
 * adds unit name and code plus department name and code, and omits organisation and dates. Search
 * and sort state come from the UserContainer, sharing the admin-user-search sort key with that
 * report, and rows come from jdoService with one per item.
 */
package cz.dalrotia.dorsavo.s3.common.reports.tables;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Report CSV obsahující výsledek vyhledávání pro správu uživatelů, rozšířený
 * o údaje odboru.
 */
public class CsvAdminUserSearch2 extends BaseCsvReport {

	/**
	 * Instantiates a new csv admin user search2.
	 * 
	 * @param context
	 *            the context
	 */
	public CsvAdminUserSearch2(ServletContext context) {
		super(context);
		setIdent("admin-user-search2");
	}

	@Override
	public void makeReport(HttpServletRequest request) throws Exception {
		JdoService jdoService = ((JdoService) getApplicationContext().getBean("jdoService"));
		UserContainer user = getUserContainer(request);
		// The sort key and default are identical to the other admin search export, so both files
		// come out in the same order.
		List<JdoItem> list = jdoService.findAllJdoItemBySearchDTO(user.getSearch(), user.getOrder("admin-user-search", "uz.oznaceni"));
		creator
					.textResource("entity.jdoItemTyp")
					.textResource("entity.jdoItem.utvar")
					.textResource("entity.jdoItem.utvar.zkr")
					.textResource("entity.jdoItem.odbor")
					.textResource("entity.jdoItem.odbor.zkr")
					.textResource("entity.jdoItem.username")
					.textResource("entity.jdoItem.jmeno")
					.textResourceEol("entity.jdoItem.status");
		// Whichever item is consulted for the department, a missing department gives empty strings
		// rather than null cells. For example, a non-unit item whose parent has no department gets
		// two blank department columns. Name and code use the same branch, so they always describe
		// the same department.
		for (JdoItem item : list) {
			// odbor se bere z položky samotné, je-li to útvar, jinak z nadřazené položky
			creator
			.value(item.getJdoItemTyp().getNazev())
			.value(item.getJdoItem().getPopis())
			.value(item.getJdoItem().getOznaceni())
			.value(
					item.isUtvar()
						? item.getOdbor() != null ? item.getOdbor().getPopis() : ""
						: (item.getJdoItem().getOdbor() != null ? item.getJdoItem().getOdbor().getPopis() : "")
					)
			.value(
					item.isUtvar()
						? item.getOdbor() != null ? item.getOdbor().getOznaceni() : ""
						: (item.getJdoItem().getOdbor() != null ? item.getJdoItem().getOdbor().getOznaceni() : "")
					)
			.value(item.getOznaceni())
			.value(item.getPopis())
			.valueEol(item.getStatusVal());
		}
	}
}
