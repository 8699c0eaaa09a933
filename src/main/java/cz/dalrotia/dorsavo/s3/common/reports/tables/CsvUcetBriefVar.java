/*
 * Exports the variable charges of a user's brief as CSV. makeReport queries s3DataService with the
 * session user's rights, ids, type and joid, sorted under the user-brief-var key with popis as the
 * second argument. It writes service, count, total and monthly columns.
 */
package cz.dalrotia.dorsavo.s3.common.reports.tables;

import cz.dalrotia.dorsavo.s3.common.entity.S3DataSouhrnVPK;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseCsvReport;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Report CSV obsahující tabulku proměnných poplatků v brief-u uživatele.
 */
public class CsvUcetBriefVar extends BaseCsvReport { 

	/**
	 * Instantiates a new csv ucet brief var.
	 * 
	 * @param context
	 *            the context
	 */
	public CsvUcetBriefVar(ServletContext context) {
		super(context);
		setIdent("brief-var");
	}

	@Override
	public void makeReport(HttpServletRequest request) throws Exception {
		S3DataService s3DataService = ((S3DataService) getApplicationContext().getBean("s3DataService"));
		UserContainer user = getUserContainer(request);
		List<S3DataSouhrnVPK> list = s3DataService.findAllS3DataSouhrnV(user.getUser().getRights(), user.getSearch().getJids(), user.getSearch().getTyp(), user.getOrder("user-brief-var", "popis"),user.getSearch().getJoid());
		creator.textResource("entity.s3Service").textResource("entity.s3DataSouhrn.pocet").textResource("entity.s3DataSouhrn.celkem").textResourceEol("entity.s3DataSouhrn.mesicne");
		for (S3DataSouhrnVPK item : list) {
			// The count cell is hodnota1 divided by getDivide1NN, formatted with the inherited
			// cenaFormat. For example, hodnota1 300 with divisor 100 shows 3. Total and monthly
			// values are formatted as stored, without division.
			creator.value(item.getPopis()).value(cenaFormat.format(item.getHodnota1() / item.getDivide1NN())).value(cenaFormat.format(item.getCelkem())).valueEol(cenaFormat.format(item.getMesicne()));
		}
	}
}
