/*
 * Exports the quick consumption overview as CSV. It follows the same steps as the detail export
 * but reads the header titles, units and service ids from the search's fast section and sorts
 * under the user-fast key. makeReport writes the header first, then queries findAllS3DataSumV with
 * the session's rights, ids, type, joid and date range, then writes one row per result.
 */
package cz.dalrotia.dorsavo.s3.common.reports.tables;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumV;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StringUtils;

/**
 * Report CSV obsahující tabulku rychlého přehledu spotřeby.
 */
public class CsvUcetFast extends BaseCsvReport {

	/**
	 * Instantiates a new csv ucet fast.
	 * 
	 * @param context
	 *            the context
	 */
	public CsvUcetFast(ServletContext context) {
		super(context);
		setIdent("fast");
	}

	@Override
	public void makeReport(HttpServletRequest request) throws Exception {
		S3DataService s3DataService = ((S3DataService) getApplicationContext()
				.getBean("s3DataService"));
		UserContainer user = getUserContainer(request);
		SearchDTO dto = user.getSearch();
		// Five header cells are resource keys and three are literal titles from the fast table
		// header. The eight header cells match the eight values written per row.
		creator
		.textResource("entity.s3Service")
		.textResource("entity.jdoItem.jdoItem")
		.textResource("entity.jdoItem.username")
		.textResource("entity.jdoItem.jmeno")
		.textResource("entity.s3DataSum.datum")
		.value(dto.getFast().getTableHeader().getHodnota1())
		.value(dto.getFast().getTableHeader().getHodnota2())
		.valueEol(dto.getFast().getTableHeader().getCelkem());
		// The date range is shared with the detail export because both read it from the same
		// SearchDTO; only the service ids differ.
		List<S3DataSumV> list = s3DataService.findAllS3DataSumV(user.getUser().getRights(), user.getSearch().getJids(),
				user.getSearch().getTyp(), dto.getFast().getSids(),dto.getDatumOd(),dto.getDatumDo(),
				user.getOrder("user-fast", "utvar"),user.getSearch().getJoid());
		// The flags are computed once, outside the loop, because the header does not change
		// between rows.
		Boolean jednotka1 = StringUtils.hasLength(dto.getFast().getTableHeader()
				.getJednotka1());
		Boolean jednotka2 = StringUtils.hasLength(dto.getFast().getTableHeader()
				.getJednotka2());
		for (S3DataSumV item : list) {
			// The first value cell is hodnota1 divided by getDivide1NN, and the second is hodnota2
			// divided by getDivide2NN. Each gets its unit after a space when the flag is set. For
			// example, hodnota2 90 with divisor 60 and unit h gives 1.5 as formatted by
			// fromDoubleWithReplace, then " h". The total cell is neither divided nor given a
			// unit.
			creator.value(item.getPopis())
			.value(item.getUtvar())
			.value(item.getUsername())
			.value(item.getUzivatel())
			.value(item.getDatumG())
			.value(StrConvert.fromDoubleWithReplace(
					item.getHodnota1() / item.getDivide1NN())
					+(jednotka1?" "+dto.getFast().getTableHeader().getJednotka1():""))
					.value(StrConvert.fromDoubleWithReplace(
							item.getHodnota2() / item.getDivide2NN())
							+(jednotka2?" "+dto.getFast().getTableHeader().getJednotka2():""))
							.valueEol(StrConvert.fromDoubleWithReplace(item.getCelkem()));
		}
	}

}
