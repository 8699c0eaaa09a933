/*
 * Exports the fixed items of a user's brief as CSV. makeReport takes the rights and search
 * criteria (fixed-item ids, type, joid) from the session's UserContainer. It asks evService for
 * UserBriefFixDTO rows ordered by typnazev ascending. It then writes six columns, the last two
 * derived from price, count and months.
 */
package cz.dalrotia.dorsavo.s3.common.reports.tables;

import cz.dalrotia.dorsavo.s3.common.dto.user.UserBriefFixDTO;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.hibernate.criterion.Order;

/**
 * Report CSV obsahující tabulku fixních položek v brief-u uživatele.
 */
public class CsvUcetBriefFixni extends BaseCsvReport {

	/**
	 * Instantiates a new csv ucet brief fixni.
	 * 
	 * @param context
	 *            the context
	 */
	public CsvUcetBriefFixni(ServletContext context) {
		super(context);
		setIdent("brief-fixni");
	}

	@Override
	public void makeReport(HttpServletRequest request) throws Exception {
		EvService evService = ((EvService) getApplicationContext().getBean("evService"));
		UserContainer user = getUserContainer(request);
		// The order is fixed here rather than read from the user's stored sort.
		List<UserBriefFixDTO> list = evService.findAllUserBriefFixDTOByJdo(
				user.getUser().getRights(),
				user.getSearch().getJidsFixni(),
				user.getSearch().getTyp(), Order.asc("typnazev"),       
				user.getSearch().getJoid());
		creator
		.textResource("entity.evItems.evItemsTyp")
		.textResource("entity.evItems")
		.textResource("entity.evUserNadstandard.amount")
		.textResource("entity.evItems.priceks")
		.textResource("entity.evItemsTyp.cena")
		.textResourceEol("user.brief.table.fix.mesicne");
		for (UserBriefFixDTO item : list) {
			// The total is unit price times count, and the monthly cell divides that total by the
			// months. For example, price 120, count 3 and 6 months give 360 and 60. Price, count
			// and months must be non-null. Because the division is in float, zero months yields a
			// non-finite value, not an exception.
			creator
			.value(item.getTypnazev())
			.value(item.getItemname())
			.value(StrConvert.fromInt(item.getPocet()))
			.value(cenaFormat.format(item.getItemcena()))
			.value(cenaFormat.format(item.getItemcena().floatValue()*item.getPocet().intValue()))
			.valueEol(cenaFormat.format(item.getItemcena().floatValue()*item.getPocet().intValue()/item.getMesicu().intValue()));
		}
	}
}
