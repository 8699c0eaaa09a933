/*
 * Serves a downloadable table export chosen by the "type" request parameter. Each GET builds a new
 * list of report objects, each created with the servlet context. It then walks that list, and for
 * every report whose identifier equals the parameter it calls clear, then makeReport with the
 * request, then sendOut with the response. A missing or empty type, or one that matches no
 * identifier, ends the request without writing anything. Failures from any report step reach the
 * container as a ServletException.
 */
package cz.dalrotia.dorsavo.s3.common.servlets;

import cz.dalrotia.dorsavo.s3.common.reports.tables.CsvAdminServices;
import cz.dalrotia.dorsavo.s3.common.reports.tables.CsvAdminServicesKoefs;
import cz.dalrotia.dorsavo.s3.common.reports.tables.CsvAdminUserSearch;
import cz.dalrotia.dorsavo.s3.common.reports.tables.CsvAdminUserSearch2;
import cz.dalrotia.dorsavo.s3.common.reports.tables.CsvUcetBriefFixni;
import cz.dalrotia.dorsavo.s3.common.reports.tables.CsvUcetBriefVar;
import cz.dalrotia.dorsavo.s3.common.reports.tables.CsvUcetDetail;
import cz.dalrotia.dorsavo.s3.common.reports.tables.CsvUcetFast;
import cz.dalrotia.dorsavo.s3.common.reports.tables.CsvUcetSluzby;
import cz.dalrotia.dorsavo.s3.ev.exports.tables.ExcelEvList;
import cz.dalrotia.dorsavo.s3.ev.exports.tables.ExcelEvResources;
import cz.dalrotia.dorsavo.s3.ev.exports.tables.ExcelEvUserDetail;
import cz.dalrotia.dorsavo.s3.ev.exports.tables.ExcelEvUsersDetail;
import cz.dalrotia.dorsavo.s3.ev.exports.tables.ExcelResourcesSearch;
import cz.dalrotia.dorsavo.s3.ev.exports.tables.ExcelUcetResourcesDetail;
import cz.dalrotia.dorsavo.s3.ev.exports.tables.ExcelUcetResourcesSluzbyDetail;
import cz.dalrotia.dorsavo.s3.sa.exports.tables.CsvSaEkonomikaNaklady;
import cz.dalrotia.dorsavo.s3.sa.exports.tables.CsvSaEkonomikaRole;
import cz.dalrotia.dorsavo.s3.sa.exports.tables.CsvSaInventura;
import cz.dalrotia.dorsavo.s3.sa.exports.tables.CsvSaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.exports.tables.CsvSaPriloha;
import cz.dalrotia.dorsavo.s3.sa.exports.tables.CsvSaSpravci;
import cz.dalrotia.dorsavo.s3.sa.exports.tables.ExcelSaOpravneniRole;
import cz.dalrotia.dorsavo.s3.sa.exports.tables.ExcelSaPrideleneRole;
import cz.dalrotia.dorsavo.s3.support.servlets.BaseServlet;
import cz.dalrotia.dorsavo.s3.support.utils.exports.BaseReport;
import cz.dalrotia.dorsavo.s3.zadosti.exports.ExcelStandardy;
import cz.dalrotia.dorsavo.s3.zadosti.exports.ExcelZadost;
import cz.dalrotia.dorsavo.s3.zadosti.exports.ExcelZadosti;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StringUtils;

public class GetTableFile extends BaseServlet {

    public void doGet( HttpServletRequest request, HttpServletResponse response )
	    throws IOException, ServletException {
	// The value is compared exactly, and case-sensitively, with each report's getIdent(). A null
	// or "" value skips the whole lookup through the hasLength check below.
	String reportType = request.getParameter("type");

	// The list is rebuilt on every request, so this servlet shares no report objects between
	// concurrent requests. A new export becomes reachable only once it is constructed and added
	// here with the servlet context.
	List<BaseReport> reports = new ArrayList<BaseReport>();
	reports.add(new CsvSaEkonomikaRole( getServletContext() ));
	reports.add(new CsvSaEkonomikaNaklady( getServletContext() ));
	reports.add(new CsvSaInventura( getServletContext() ));
	reports.add(new CsvSaOpravneni( getServletContext() ));
	reports.add(new ExcelSaOpravneniRole( getServletContext() ));
	reports.add(new ExcelSaPrideleneRole( getServletContext() ));
	reports.add(new CsvSaPriloha( getServletContext() ));
	reports.add(new CsvSaSpravci( getServletContext() ));

	reports.add(new ExcelEvList( getServletContext() ));
	reports.add(new ExcelEvResources( getServletContext() ));
	reports.add(new ExcelEvUserDetail( getServletContext() ));
	reports.add(new ExcelEvUsersDetail( getServletContext() ));
	reports.add(new ExcelUcetResourcesDetail( getServletContext() ));
	reports.add(new ExcelUcetResourcesSluzbyDetail( getServletContext() ));
	reports.add(new ExcelResourcesSearch( getServletContext() ));

	reports.add(new CsvUcetDetail( getServletContext() ));
	reports.add(new CsvUcetFast( getServletContext() ));
	reports.add(new CsvUcetBriefVar( getServletContext() ));
	reports.add(new CsvUcetBriefFixni( getServletContext() ));
	reports.add(new CsvUcetSluzby( getServletContext() ));

	reports.add(new CsvAdminServices( getServletContext() ));
	reports.add(new CsvAdminServicesKoefs( getServletContext() ));
	reports.add(new CsvAdminUserSearch( getServletContext() ));
	reports.add(new CsvAdminUserSearch2( getServletContext() ));

	reports.add( new ExcelStandardy(getServletContext()) );
	reports.add( new ExcelZadosti(getServletContext()) );
	reports.add( new ExcelZadost(getServletContext()) );

	try {
	    if (StringUtils.hasLength(reportType)) {
		for (BaseReport r : reports) {
		    // The loop does not stop at the first match. Every report whose identifier equals the
		    // parameter is built and sent to the same response.
		    if (r.getIdent().equals(reportType)) {
			// Keep these three calls in this order: reset the report, build its content from the
			// request parameters, and only then write it to the response.
			r.clear();
			r.makeReport( request );
			r.sendOut( response );
		    }
		}
	    }
	} catch (Exception e) {
	    // Any failure while building or sending is printed and passed on to the container as an
	    // error.
	    e.printStackTrace();
	    // Wrapping keeps doGet within its declared IOException and ServletException. Checked
	    // exceptions of other types thrown by the reports therefore still reach the container.
	    throw new ServletException( e );
	}
    }

}
