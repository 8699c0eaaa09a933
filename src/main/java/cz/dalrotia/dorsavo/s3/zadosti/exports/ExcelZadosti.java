/*
 * Exports several requests, chosen by the repeated "ids" request parameter, as one table on a
 * sheet named from the "zadosti" text. It writes a header of eleven localized titles, then one
 * eleven-column row per request loaded by zadostiService.findByIds. Usernames, "surname name"
 * pairs and unit names are joined with ", ". Dates go through StrConvert.fromDate, and the last
 * three columns hold only an "X" or an empty flag.
 */
package cz.dalrotia.dorsavo.s3.zadosti.exports;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.zadosti.entity.JdoZadost;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Excelový export vybraných žádostí
 *
 */
public class ExcelZadosti extends BaseExcelReport {

	public ExcelZadosti(ServletContext servletContext) {
		super(servletContext);
		setIdent("zadosti");
	}
	
	@Override
	public void makeReport(HttpServletRequest request) throws Exception {
		// Without any "ids" parameter getParameterValues returns null and the length call throws
		// NullPointerException; a non-numeric id makes new Long throw NumberFormatException.
		String[] idsString = request.getParameterValues("ids");
		List<Long> idZadosti = new ArrayList<Long>(idsString.length);
		for (String id : idsString)
			idZadosti.add(new Long(id));
		
		ZadostiService zadostiService = (ZadostiService)getApplicationContext().getBean("zadostiService");
		getUserContainer(request);
		creator.setSheetName(PropertiesFactory.getText("zadosti"));
		
		creator
			.value(PropertiesFactory.getText("entity.saZadosti.cisloZadosti"))
			.value(PropertiesFactory.getText("entity.saZadosti.stav"))
			.value(PropertiesFactory.getText("entity.saZadosti.zalozena"))
			.value(PropertiesFactory.getText("entity.saZadosti.zalozil"))
			.value(PropertiesFactory.getText("entity.saZadosti.zalozenaPro"))
			.value(PropertiesFactory.getText("entity.saZadosti.uzivatel"))
			.value(PropertiesFactory.getText("entity.saZadosti.utvar"))
			.value(PropertiesFactory.getText("entity.saZadosti.pridelitOdebrat"))
			.value(PropertiesFactory.getText("entity.saZadosti.sluzby"))
			.value(PropertiesFactory.getText("entity.saZadosti.adresare"))
			.valueEol(PropertiesFactory.getText("entity.saZadosti.dalsiPozadavky"));
		
		// Rows appear in the order findByIds returns them.
		List<SaZadosti> zadosti = zadostiService.findByIds(idZadosti);
		for (SaZadosti zadost : zadosti) {
			// Two parallel lists are built in one pass over the same users. Example: users "u1"
			// (jmeno A, prijmeni B) and "u2" (jmeno C, prijmeni D) give "u1, u2" and "B A, D C".
			// The separator is added only after the first item, so there is no leading comma.
			StringBuilder zalozenaPro = new StringBuilder();
			StringBuilder uzivatele = new StringBuilder();
			for (JdoZadost jdoZadost : zadost.getJdoZadostiSerazene()) {
				if (zalozenaPro.length() > 0)
					zalozenaPro.append(", ");
				zalozenaPro.append(jdoZadost.getUsername());
				if (uzivatele.length() > 0)
					uzivatele.append(", ");
				uzivatele.append(jdoZadost.getPrijmeni()).append(" ").append(jdoZadost.getJmeno());
			}
			StringBuilder utvary = new StringBuilder();
			// Unit names are joined with the same ", " rule; no entries give an empty cell.
			for (String utvar : zadost.getUtvaryVypis()) {
				if (utvary.length() > 0)
					utvary.append(", ");
				utvary.append(utvar);
			}
			
			// The services flag looks at the role collection for the request's direction: assigned
			// roles for a grant, removed roles for a removal. It is "X" when that collection is
			// non-empty and blank when it is empty or null, since && binds tighter than ||. The
			// directories and extra-requirements flags are "X" only when the text holds a
			// non-whitespace character.
			creator
				.value(zadost.getCisloZadosti())
				.value(zadost.getZadostiStav().getZkratka())
				.value(StrConvert.fromDate(zadost.getZalozena()))
				.value(zadost.getZalozil().getOznaceni())
				.value(zalozenaPro.toString())
				.value(uzivatele.toString())
				.value(utvary.toString())
				.value(StrConvert.fromDate(zadost.getPridelitOdebrat()))
				.value((zadost.isPrideleni() && CollectionUtils.isEmpty(zadost.getRolePrideleno()) || (!zadost.isPrideleni() && CollectionUtils.isEmpty(zadost.getRoleOdebrano()))) ? "" : "X")
				.value(StringUtils.hasText(zadost.getAdresare()) ? "X" : "")
				.valueEol(StringUtils.hasText(zadost.getDalsiPozadavky()) ? "X" : "");
		}
	}

}
