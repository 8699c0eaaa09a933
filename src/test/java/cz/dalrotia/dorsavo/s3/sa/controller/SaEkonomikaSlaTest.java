/*
 * Each test builds a service with two applications through serviceWithApps. The returned array
 * holds the service id first and the application ids after it. page requests a view and returns
 * its model. Requesting a page with ?app= selects that application in the session, and requests
 * without the parameter act on the application last selected.
 */
package cz.dalrotia.dorsavo.s3.sa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.servlets.GetTableFile;
import cz.dalrotia.dorsavo.s3.sa.controller.sla.SaSlaTiskController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaEkonomikaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomika;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSla;

import java.io.File;
import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.ui.ExtendedModelMap;

/** Economics (saekonomika*, CSV exports), SLA (sasla*) and their sharing in a service; both PDF prints. */
public class SaEkonomikaSlaTest extends SaKatalogTestBase {

	private SaEkonomikaDTO ekonomika(MockHttpSession s) throws Exception {
		return (SaEkonomikaDTO) page(s, "/saekonomika.html", "sa-ekonomika").get("command");
	}

	@Test
	public void economicsModelIsFilledSharedInTheServiceAndExported() throws Exception {
		// Index 0 is the service, and indexes 1 and 2 are its applications.
		long[] ids = serviceWithApps("", 2);
		MockHttpSession s = login("spravce", "spravce");
		assertNull(page(s, "/saekonomika.html?app=" + ids[1], "sa-ekonomika").get("saEkonomika"));
		// Creating the economics model leads on to creating a contract, which redirects back to
		// the economics page; an asset is created the same way.
		mvc.perform(get("/saekonomikacreate.html").session(s)).andExpect(redirectedUrl("saekonomikazakazkacreate.html"));
		mvc.perform(get("/saekonomikazakazkacreate.html").session(s)).andExpect(redirectedUrl("saekonomika.html"));
		mvc.perform(get("/saekonomikamajetekcreate.html").session(s)).andExpect(redirectedUrl("saekonomika.html"));
		SaEkonomikaDTO dto = ekonomika(s);
		assertEquals(1, dto.getZakazkaId().length);
		assertEquals(1, dto.getMajetekId().length);

		// a year is added only within now-2 .. now+3
		int rok = Calendar.getInstance().get(Calendar.YEAR);
		// A year four ahead is refused: the session user collects one error, and no year is added.
		mvc.perform(post("/saekonomika.html").session(s).param("rok", "" + (rok + 4)).param("submitrok", "x"));
		assertEquals(1, user(s).getErrors().size());
		assertTrue(ekonomika(s).getRokys().isEmpty());
		mvc.perform(post("/saekonomika.html").session(s).param("rok", "" + rok).param("submitrok", "x"));
		// With the current year added, the costs hold 4 rows.
		assertEquals(4, ekonomika(s).getNaklady().size());

		// "20,5" is written with a decimal comma. Together with 100 in row 1, it gives 120.5 in
		// row 0 of the first column.
		mvc.perform(post("/saekonomika.html").session(s).param("smlouva", "SML " + uniq).param("zakazkaId[0]", "" + dto.getZakazkaId()[0])
				.param("zakazkaNazev[0]", "Zak " + uniq).param("roky[1][0]", "100").param("roky[2][0]", "20,5"))
				.andExpect(redirectedUrl("saekonomika.html"));
		dto = ekonomika(s);
		assertEquals("SML " + uniq, dto.getSmlouva());
		assertEquals("Zak " + uniq, dto.getZakazkaNazev()[0]);
		assertEquals(120.5, dto.getRoky()[0][0], 0.001);
		// The cost export is read as Cp1250 and holds the added year followed by CRLF.
		assertTrue(servlet(new GetTableFile(), s, "Cp1250", "type", "sa-ekonomika-naklady").contains(rok + "\r\n"));

		// the contract and the asset stay when the other application is the selected one
		page(s, "/saekonomika.html?app=" + ids[2], "sa-ekonomika");
		// With the second application selected, neither delete removes anything; the asset is
		// still there once the first application is selected again.
		mvc.perform(get("/saekonomikazakazkadelete.html?id=" + dto.getZakazkaId()[0]).session(s));
		mvc.perform(get("/saekonomikamajetekdelete.html?id=" + dto.getMajetekId()[0]).session(s));
		page(s, "/saekonomika.html?app=" + ids[1], "sa-ekonomika");
		assertEquals(1, ekonomika(s).getMajetekId().length);
		// The contract is removed when its own application is selected.
		mvc.perform(get("/saekonomikazakazkadelete.html?id=" + dto.getZakazkaId()[0]).session(s)).andExpect(redirectedUrl("saekonomika.html"));
		assertEquals(0, ekonomika(s).getZakazkaId().length);

		// shared: the other application of the service sees the model, but may not save it there
		mvc.perform(get("/saekonomikacreatespolecna.html").session(s)).andExpect(redirectedUrl("saekonomika.html"));
		Map<String, Object> m = page(s, "/saekonomika.html?app=" + ids[2], "sa-ekonomika");
		// The shared model shown for the second application belongs to the first, and the
		// spolecnaEdit flag is false.
		assertEquals(ids[1], ((SaEkonomika) m.get("saEkonomika")).getSaAplikace().getId().longValue());
		assertEquals(Boolean.FALSE, m.get("spolecnaEdit"));
		page(s, "/saekonomika.html?app=" + ids[1], "sa-ekonomika");
		// Deleting the shared model from the first application also removes it from the second.
		mvc.perform(get("/saekonomikadeletespolecna.html").session(s)).andExpect(redirectedUrl("saekonomika.html"));
		assertNull(page(s, "/saekonomika.html?app=" + ids[2], "sa-ekonomika").get("saEkonomika"));
		// With sluz, the service-wide overview view is rendered.
		page(s, "/saekonomika.html?sluz=" + ids[0], "sa-all-ekonomika");
	}

	@Test
	public void slaIsSavedSharedInTheServiceAndDeletedOnlyByItsApplication() throws Exception {
		long[] ids = serviceWithApps("", 2);
		MockHttpSession s = login("spravce", "spravce");
		assertNull(page(s, "/sasla.html?app=" + ids[1], "sa-sla").get("saSla"));
		mvc.perform(get("/saslacreate.html").session(s)).andExpect(redirectedUrl("sasla.html"));
		// A 31-character operating-document text fails validation on that field.
		mvc.perform(post("/sasla.html").session(s).param("docProvozText", "0123456789012345678901234567890"))
				.andExpect(view().name("sa-sla")).andExpect(model().attributeHasFieldErrors("command", "docProvozText"));
		// Here the availability is posted with a decimal point and read back as 99.5.
		mvc.perform(post("/sasla.html").session(s).param("docProvoz", "true").param("docProvozText", "Příručka " + uniq).param("dostupnostVypadky", "99.5"))
				.andExpect(redirectedUrl("sasla.html"));
		SaSla sla = (SaSla) page(s, "/sasla.html", "sa-sla").get("saSla");
		assertTrue(sla.isDocProvoz());
		assertEquals(99.5, sla.getDostupnostVypadky(), 0.001);

		mvc.perform(get("/saslacreatespolecna.html").session(s)).andExpect(redirectedUrl("sasla.html"));
		Map<String, Object> m = page(s, "/sasla.html?app=" + ids[2], "sa-sla");
		assertEquals(ids[1], ((SaSla) m.get("saSla")).getSaAplikace().getId().longValue());
		assertEquals(Boolean.FALSE, m.get("spolecnaEdit"));
		// While the second application is selected, deleting the first one's SLA redirects to
		// norights.html; once the first is selected again, the delete succeeds.
		mvc.perform(get("/sasladelete.html?id=" + ids[1]).session(s)).andExpect(redirectedUrl("norights.html"));
		page(s, "/sasla.html?app=" + ids[1], "sa-sla");
		mvc.perform(get("/sasladelete.html?id=" + ids[1]).session(s)).andExpect(redirectedUrl("sasla.html"));
		assertNull(page(s, "/sasla.html?app=" + ids[2], "sa-sla").get("saSla"));
		page(s, "/sasla.html?sluz=" + ids[0], "sa-all-sla");
	}

	@Test
	public void printsGetTheSelectedApplicationAndTheFontsAreInPlace() throws Exception {
		long[] ids = serviceWithApps("", 2);
		MockHttpSession s = login("spravce", "spravce");
		// The second application is selected, and an SLA with a user-time text is created and
		// saved for it.
		page(s, "/sasla.html?app=" + ids[2], "sa-sla");
		mvc.perform(get("/saslacreate.html").session(s));
		mvc.perform(post("/sasla.html").session(s).param("zchUzivatelCas", "Po-Pá " + uniq));

		// Both print controllers are called directly with a request that carries the test's
		// session, so they see the selected application.
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setSession(s);
		ExtendedModelMap model = new ExtendedModelMap();
		assertEquals("jsp2pdf-saSlaTisk", wac.getBean(SaSlaTiskController.class).printReport(request, model));
		ReportSaDTO report = (ReportSaDTO) model.get("report");
		// The report names the second application and holds the SLA text just saved.
		assertEquals("Apl " + uniq + "2", report.getAplikace().getNazev());
		assertEquals("Po-Pá " + uniq, report.getSla().getZchUzivatelCas());
		assertEquals("jsp2pdf-saTisk", wac.getBean(SaTiskController.class).printReport(request, model));
		// The service print reports the service designation "S<uniq>".
		assertEquals("S" + uniq, ((ReportSaDTO) model.get("report")).getSluzba().getOznaceni());

		// Each of the four font files must exist as a file in the folder named by
		// reports.font.path.
		String fonts = ((NastaveniService) wac.getBean("nastaveniService")).getValue("reports.font.path");
		for (String f : new String[] { "verdana.ttf", "verdanab.ttf", "verdanai.ttf", "verdanaz.ttf" }) {
			assertTrue(f, new File(fonts, f).isFile());
		}
	}
}
