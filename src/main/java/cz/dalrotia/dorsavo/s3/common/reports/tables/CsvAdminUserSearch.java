/*
 * Exports the admin user search result as CSV. makeReport reads the search criteria and stored
 * sort order from the request's UserContainer, so the file contains the same items the user last
 * searched for. It queries jdoService with them and writes an eight-column header, then one row
 * per item.
 */
package cz.dalrotia.dorsavo.s3.common.reports.tables;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Report CSV obsahující výsledek vyhledávání pro správu uživatelů.
 */
public class CsvAdminUserSearch extends BaseCsvReport {

	/**
	 * Instantiates a new csv admin user search.
	 * 
	 * @param context
	 *            the context
	 */
	public CsvAdminUserSearch(ServletContext context) {
		super(context);
		setIdent("admin-user-search");
	}

	@Override
	public void makeReport(HttpServletRequest request) throws Exception {
		JdoService jdoService = ((JdoService) getApplicationContext().getBean("jdoService"));
		UserContainer user = getUserContainer(request);
		// The sort order is read from the user's state under the key admin-user-search, with
		// uz.oznaceni passed as the second argument.
		List<JdoItem> list = jdoService.findAllJdoItemBySearchDTO(user.getSearch(), user.getOrder("admin-user-search", "uz.oznaceni"));
		creator.textResource("entity.jdoItemTyp").textResource("entity.jdoItem.utvar").textResource("entity.jdoItem.organizace").textResource("entity.jdoItem.username").textResource("entity.jdoItem.jmeno").textResource("entity.jdoItem.zacatek").textResource("entity.jdoItem.konec").textResourceEol("entity.jdoItem.status");
		for (JdoItem item : list) {
			// The unit cell is the parent item's code, so every item needs a parent item and a
			// type. The organisation cell uses the two-argument value call. Its flag is true only
			// when the organisation is non-empty and differs from the parent's code. For example,
			// organisation X under a unit coded X gives false.
			creator.
			value(item.getJdoItemTyp().getNazev()).
			value(item.getJdoItem().getOznaceni()).
			value(item.getOrganizace(),!StringsUtils.isEmpty(item.getOrganizace()) && !item.getOrganizace().equals(item.getJdoItem().getOznaceni())).
			value(item.getOznaceni()).
			value(item.getPopis()).
			value(StrConvert.fromDate(item.getZacatek())).
			value(StrConvert.fromDate(item.getKonecN())).
			valueEol(item.getStatusVal());
		}
	}
}
