/*
 * Exports one request (SaZadosti), chosen by the "id" request parameter, as a printable sheet. The
 * sheet has a bold title and the affected user or users, then a table of roles with their
 * registration details, then the free-text extra requirements and directories. The request and
 * each role's SaZadostiZaevidovani record are loaded through the zadostiService bean, one lookup
 * per listed role. One bold and one normal style are built once and shared by all cells. The
 * layout branches on two flags, hromadna (bulk) and isPrideleni (grant or removal), and the header
 * columns must stay in step with the data columns in each branch.
 */
package cz.dalrotia.dorsavo.s3.zadosti.exports;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseExcelReport;
import cz.dalrotia.dorsavo.s3.zadosti.entity.JdoZadost;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaPrideleneRole;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadostiZaevidovani;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;

/**
 * Excelový export konkrétní žádosti
 *
 */
public class ExcelZadost extends BaseExcelReport {

	public ExcelZadost(ServletContext servletContext) {
		super(servletContext);
		setIdent("zadost");
	}
	
	@Override
	public void makeReport(HttpServletRequest request) throws Exception {
		ZadostiService zadostiService = (ZadostiService)getApplicationContext().getBean("zadostiService");
		// A missing or non-numeric "id" makes Long.valueOf throw NumberFormatException before
		// anything is written.
		SaZadosti zadost = zadostiService.findZadost(Long.valueOf(request.getParameter("id")));
		// A null getHromadna() counts as a single-user request.
		boolean hromadna = Boolean.TRUE.equals(zadost.getHromadna());
		getUserContainer(request);
		
		HSSFFont boldFont = creator.getWorkbook().createFont(); 
		boldFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD); 
		HSSFFont normalFont = creator.getWorkbook().createFont(); 
		normalFont.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL); 
		
		HSSFCellStyle normalni = creator.getWorkbook().createCellStyle();
		normalni.setFont(normalFont);
		
		HSSFCellStyle bold = creator.getWorkbook().createCellStyle();
		bold.setFont(boldFont);
		
		// The pattern comes from the system properties and formats pridelitOd, schvaleno and
		// odebrano below.
		DateFormat df = new SimpleDateFormat(PropertiesFactory.getSystem("common.simple.date.format"));
		
		String nadpis;
		// Picks one of four title keys: bulk grant, bulk removal, single grant or single removal.
		if (hromadna)
			nadpis = PropertiesFactory.getText(zadost.isPrideleni() ? "zadosti.excel.nadpis.hromadna" : "zadosti.excel.nadpis.odebrani.hromadna");
		else
			nadpis = PropertiesFactory.getText(zadost.isPrideleni() ? "zadosti.excel.nadpis.jednotlivec" : "zadosti.excel.nadpis.odebrani.jednotlivec");
		
		creator
			.valueEol(nadpis).setCellStyle(bold);
		
		// An empty valueEol writes a blank separator row; the same idiom recurs below.
		creator
			.valueEol("");
		
		if (hromadna) {
			creator.valueEol(PropertiesFactory.getText("zadosti.excel.uzivatele")).setCellStyle(bold);
			// Bulk requests get one six-column row per user, in the order getJdoZadostiSerazene
			// returns, with no unit name or workplace address.
			for (JdoZadost jdoZadost : zadost.getJdoZadostiSerazene()) {
				creator
					.value(jdoZadost.getUsername()).setCellStyle(normalni)
					.value(jdoZadost.getJmeno() + " " + jdoZadost.getPrijmeni()).setCellStyle(normalni)
					.value(jdoZadost.getUtvarZkratkaText()).setCellStyle(normalni)
					.value(jdoZadost.getProfeseNazevText()).setCellStyle(normalni)
					.value(jdoZadost.getNazevPc()).setCellStyle(normalni)
					.valueEol(jdoZadost.getVyrCisloPc()).setCellStyle(normalni);
			}
		} else {
			creator.valueEol(PropertiesFactory.getText("zadosti.excel.uzivatel")).setCellStyle(bold);
			// Single requests take the first JdoZadost only; an empty collection throws
			// NoSuchElementException here.
			JdoZadost jdoZadost = zadost.getJdoZadosti().iterator().next();
			creator
				.value(jdoZadost.getUsername()).setCellStyle(normalni)
				.value(jdoZadost.getJmeno() + " " + jdoZadost.getPrijmeni()).setCellStyle(normalni)
				.valueEol(jdoZadost.getProfeseNazevText()).setCellStyle(normalni);
			creator.value(jdoZadost.getUtvarZkratkaText()).setCellStyle(normalni)
				.value(jdoZadost.getUtvarNazevText()).setCellStyle(normalni)
				.valueEol(jdoZadost.getAdresaPracoviste()).setCellStyle(normalni);
			creator
				.value(PropertiesFactory.getText("zadosti.excel.pc")).setCellStyle(bold)
				.value(jdoZadost.getNazevPc()).setCellStyle(normalni)
				.valueEol(jdoZadost.getVyrCisloPc()).setCellStyle(normalni);
			// A null pridelitOd prints an empty cell instead of failing in df.format.
			creator
				.value(PropertiesFactory.getText("zadosti.excel.pridelitOd")).setCellStyle(bold)
				.valueEol(zadost.getPridelitOd() == null ? "" : df.format(zadost.getPridelitOd())).setCellStyle(normalni);
		}
		
		creator
			.valueEol("");
		creator
			.valueEol("");
		// Seven common columns come first. The header for grants then adds five more (12 columns),
		// and the header for removals adds three more (10 columns). The data rows below must match
		// this.
		creator
			.value(PropertiesFactory.getText("zadosti.excel.oblast")).setCellStyle(bold)
			.value(PropertiesFactory.getText("zadosti.excel.sluzba")).setCellStyle(bold)
			.value(PropertiesFactory.getText("zadosti.excel.role.sysname")).setCellStyle(bold)
			.value(PropertiesFactory.getText("zadosti.excel.role.name")).setCellStyle(bold)
			.value(PropertiesFactory.getText("zadosti.excel.upresneniRole")).setCellStyle(bold)
			.value(PropertiesFactory.getText("zadosti.excel.typSystemu")).setCellStyle(bold)
			.value(PropertiesFactory.getText("zadosti.excel.standard")).setCellStyle(bold);
		if (zadost.isPrideleni())
			creator
				.value(PropertiesFactory.getText("zadosti.excel.requestId")).setCellStyle(bold)
				.value(PropertiesFactory.getText("zadosti.excel.priradil")).setCellStyle(bold)
				.value(PropertiesFactory.getText("zadosti.excel.schvaleno")).setCellStyle(bold)
				.value(PropertiesFactory.getText("zadosti.excel.schvalil1")).setCellStyle(bold)
				.valueEol(PropertiesFactory.getText("zadosti.excel.schvalil2")).setCellStyle(bold);
		else
			creator
				.value(PropertiesFactory.getText("zadosti.excel.requestId")).setCellStyle(bold)
				.value(PropertiesFactory.getText("zadosti.excel.odebrano")).setCellStyle(bold)
				.valueEol(PropertiesFactory.getText("zadosti.excel.odebral")).setCellStyle(bold);		
		Collection<SaPrideleneRole> prideleneRole = zadost.isPrideleni() ? zadost.getRolePrideleno() : zadost.getRoleOdebrano();
		for (SaPrideleneRole role : prideleneRole) {
			// For a grant, a role is skipped only when it is both unchecked and standard, so
			// checked roles and non-standard roles are listed. For a removal, only checked roles
			// are listed. Example: a grant role with isStandardni=true and isZaskrtnuta=false
			// makes the inner test true, its negation false, and the role is skipped.
			if (!(zadost.isPrideleni() ? (!role.isZaskrtnuta() && role.isStandardni()) : !role.isZaskrtnuta())) {
				creator
					.value(role.getSaRole().getSaAplikace().getSaSluzba().getNazev()).setCellStyle(normalni)
					.value(role.getSaRole().getSaAplikace().getNazev()).setCellStyle(normalni)
					.value(role.getSaRole().getSysname()).setCellStyle(normalni)
					.value(role.getSaRole().getNazev()).setCellStyle(normalni)
					.value(role.getDoplneniRole()).setCellStyle(normalni)
					.value(role.getTypAplikace().getPopis()).setCellStyle(normalni)
					.value(role.isStandardni() ? PropertiesFactory.getText("ano") : PropertiesFactory.getText("ne")).setCellStyle(normalni);
					
				// One service call per listed role, keyed by the request id and the role id; a
				// null result means no registration record exists.
				SaZadostiZaevidovani zaevidovani = zadostiService.getZaevidovani(zadost.getId(), role.getSaRole().getIdRole());
				if (zaevidovani != null) {
					if (zadost.isPrideleni())
						creator
							.value(zaevidovani.getRequestId()).setCellStyle(normalni)
							.value(zaevidovani.getPriradil()).setCellStyle(bold).setCellStyle(normalni)
							.value(zaevidovani.getSchvaleno() == null ? "" : df.format(zaevidovani.getSchvaleno())).setCellStyle(normalni)
							.value(zaevidovani.getSchvalil1()).setCellStyle(normalni)
							.valueEol(zaevidovani.getSchvalil2()).setCellStyle(normalni);
					else
						creator
							.value(zaevidovani.getRequestId()).setCellStyle(normalni)
							.value(zaevidovani.getOdebrano() == null ? "" : df.format(zaevidovani.getOdebrano())).setCellStyle(normalni)
							.valueEol(zaevidovani.getOdebral()).setCellStyle(normalni);
				} else {
					// Without a registration record the row ends after the seven common columns.
					creator
					.valueEol("");
				}
			}
		}
		
		creator
			.valueEol("");
		// The extra requirements and the directories each get their own row under a bold label.
		creator
			.valueEol(PropertiesFactory.getText("zadosti.excel.dalsiPozadavky")).setCellStyle(bold)
			.valueEol(zadost.getDalsiPozadavky()).setCellStyle(normalni)
			.valueEol("").setCellStyle(normalni)
			.valueEol(PropertiesFactory.getText("zadosti.excel.adresare")).setCellStyle(bold).setCellStyle(normalni)
			.valueEol(zadost.getAdresare()).setCellStyle(normalni).setCellStyle(normalni);
		
		// POI measures column width in 1/256 of a character, so 256 * 40 = 10240 gives about 40
		// characters; only the first column is widened.
		creator.setColumnWidth(0, 256 * 40); // 40 znaků
	}

}
