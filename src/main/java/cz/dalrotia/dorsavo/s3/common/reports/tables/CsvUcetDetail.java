/*
 * Exports the consumption detail table as CSV. The header mixes fixed resource keys with titles
 * held in the search's detail table header. Rows come from findAllS3DataSumV, filtered by the
 * session's rights, ids, type and joid, the detail's service ids and the search date range, and
 * sorted under the user-detail key.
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
 * Report CSV obsahující tabulku detailů.
 */
public class CsvUcetDetail extends BaseCsvReport {

	/**
	 * Instantiates a new csv ucet detail.
	 * 
	 * @param context
	 *            the context
	 */
	public CsvUcetDetail(ServletContext context) {
		super(context);
		setIdent("detail");
	}

	@Override
	public void makeReport(HttpServletRequest request) throws Exception {
		S3DataService s3DataService = ((S3DataService) getApplicationContext().getBean("s3DataService"));
		UserContainer user = getUserContainer(request);
		SearchDTO dto = user.getSearch();
		// The last three header cells are literal texts from the detail table header, not resource
		// keys.
		creator.textResource("entity.s3Service").textResource("entity.jdoItem.jdoItem").textResource("entity.jdoItem.username").textResource("entity.jdoItem.jmeno").textResource("entity.s3DataSum.datum").value(dto.getDetail().getTableHeader().getHodnota1()).value(dto.getDetail().getTableHeader().getHodnota2()).valueEol(dto.getDetail().getTableHeader().getCelkem());
		List<S3DataSumV> list = s3DataService.findAllS3DataSumV(user.getUser().getRights(), user.getSearch().getJids(), user.getSearch().getTyp(), dto.getDetail().getSids(), dto.getDatumOd(), dto.getDatumDo(), user.getOrder("user-detail", "utvar"),user.getSearch().getJoid());
		// A unit is appended to values only when the header defines one; hasLength is false for
		// both null and empty text.
		Boolean jednotka1 = StringUtils.hasLength(dto.getDetail().getTableHeader().getJednotka1());
		Boolean jednotka2 = StringUtils.hasLength(dto.getDetail().getTableHeader().getJednotka2());
		
		for (S3DataSumV item : list) {
			// Each value is divided by its own divisor before formatting, then a space and the
			// unit are appended. For example, hodnota1 2048 with divisor 1024 and unit MB gives 2
			// as formatted by fromDoubleWithReplace, followed by " MB". The total cell gets no
			// unit and no division.
			creator.value(item.getPopis()).value(item.getUtvar()).value(item.getUsername()).value(item.getUzivatel()).value(item.getDatumG()).value(StrConvert.fromDoubleWithReplace(item.getHodnota1() / item.getDivide1NN()) + (jednotka1?" "+dto.getDetail().getTableHeader().getJednotka1():"")).value(StrConvert.fromDoubleWithReplace(item.getHodnota2() / item.getDivide2NN())+(jednotka2?" "+dto.getDetail().getTableHeader().getJednotka2():"")).valueEol(StrConvert.fromDoubleWithReplace(item.getCelkem()));
		}
	}
}
