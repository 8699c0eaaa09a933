/*
 * Feeds role catalogue CSV files to the import page and checks the preview statuses, the refusal
 * of faulty rows, and what a confirmation writes to sa_role. upload posts windows-1250 bytes as a
 * multipart file and returns the model of the view it expects; statuses reads the status of each
 * preview row in order. Confirmation takes the rows back as repeated request parameters, one value
 * for each row, with the application from idApp.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.opravneni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.sa.controller.SaDataTestBase;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleImportStatusDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleImportStatusDTO.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/** Role import (saimportroli, saimportrolipotvrzeni): row statuses, refusal, confirmation. */
public class SaImportRoliTest extends SaDataTestBase {

	/** One CSV line: name, sysname, description, -, approval, obligation, PC obligation, help, 6 SD cells, 10 ratings. */
	private static String row(String nazev, String sysname, String sdCategory, String hodnoceni1) {
		// The line has 24 fields: sdCategory lands in field 12, the fourth SD cell, and hodnoceni1
		// in field 15, the first rating; the obligation is always ano.
		return nazev + ";" + sysname + ";popis;;schvaluje vedouci;ano;;napoveda;;;;" + sdCategory + ";;;" + hodnoceni1 + ";;;;;;;;;\r\n";
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> upload(MockHttpSession s, String csv, String view) throws Exception {
		return mvc.perform(MockMvcRequestBuilders.fileUpload("/saimportroli.html").file(new MockMultipartFile("file", "role.csv", "text/csv", csv.getBytes("windows-1250")))
				.servletPath("/saimportroli.html").session(s)).andExpect(view().name(view)).andReturn().getModelAndView().getModel();
	}

	/**
	 * Keeps the order of statusy, since the assertions compare whole lists.
	 */
	private static List<Status> statuses(Map<String, Object> model) {
		List<Status> list = new ArrayList<Status>();
		for (Object o : (List<?>) model.get("statusy")) {
			list.add(((SaRoleImportStatusDTO) o).getStatus());
		}
		return list;
	}

	@Test
	public void roleFileIsPreviewedAndConfirmed() throws Exception {
		long app = newApp();
		long changed = newRole(app, "C" + uniq), old = newRole(app, "O" + uniq);
		MockHttpSession s = login("spravce", "spravce");
		mvc.perform(get("/saimportroli.html?app=" + app).session(s)).andExpect(view().name("sa-import-roli"));

		// The # line yields no status; N is new, C matches an existing role, and role O, absent
		// from the file, is listed last for deletion.
		Map<String, Object> m = upload(s, "# katalog rolí\r\n" + row("Nová role", "N" + uniq, "", "2") + row("Změněná", "C" + uniq, "", ""), "sa-import-roli-potvrzeni");
		assertEquals(Arrays.asList(Status.VLOZENI_NOVE, Status.ZMENA, Status.SMAZANI_STARE), statuses(m));
		assertEquals(false, m.get("errors"));
		assertEquals(app, m.get("idApp"));

		// the hidden fields of the confirmation page, one value a row
		MockHttpServletRequestBuilder confirm = post("/saimportrolipotvrzeni.html").session(s).param("idApp", "" + app)
				.param("sysname", "N" + uniq, "C" + uniq).param("nazev", "Nová role", "Změněná").param("hodnoceni1", "2", "").param("upresneniPovinnost", "ano", "");
		for (String empty : new String[] { "popis", "schvalovani", "hodnoceni2", "hodnoceni3", "hodnoceni4", "hodnoceni5", "hodnoceni6", "hodnoceni7", "hodnoceni8",
				"hodnoceni9", "hodnoceni10", "upresneniPovinnostPc", "upresneniPopis", "aplSdCategoryId", "aplSdSlvGrpId", "aplSdUser", "roleSdCategoryId",
				"roleSdSlvGrpId", "roleSdUser" }) {
			confirm.param(empty, "", "");
		}
		// A successful confirmation forwards to the rights page of the application.
		mvc.perform(confirm).andExpect(forwardedUrl("saopravneni.html?app=" + app));

		Map<String, Object> nova = jdbc().queryForMap("select nazev, hodnoceni1, povinnost, smazano from sa_role where id_app = ? and sysname = ?", app, "N" + uniq);
		assertEquals("Nová role", nova.get("nazev"));
		// hodnoceni1 "2" is stored as the integer 2, and ano in the obligation column becomes
		// povinnost true.
		assertEquals(2, nova.get("hodnoceni1"));
		assertEquals(true, nova.get("povinnost"));
		assertEquals("Změněná", jdbc().queryForObject("select nazev from sa_role where id_role = ?", String.class, changed));
		assertTrue(jdbc().queryForObject("select smazano from sa_role where id_role = ?", Boolean.class, old));
	}

	@Test
	public void faultyRowsAndHeldRolesStopTheImport() throws Exception {
		long app = newApp();
		// Role H is held by a grant with no person, so the import cannot delete it.
		newGrant(newRole(app, "H" + uniq), "h" + uniq, null);
		MockHttpSession s = login("spravce", "spravce");
		mvc.perform(get("/saimportroli.html?app=" + app).session(s));
		StringBuilder longName = new StringBuilder();
		for (int i = 0; i < 130; i++) longName.append('x');

		// In order: a line of two fields, a line of 15 fields, a rating of x, a 130-character
		// name, the name Dvakrat twice, and an SD category 987654321 that has no row.
		Map<String, Object> m = upload(s, "kratky;radek\r\n" + "a;b;c;;e;f;g;h;;;;;;;1\r\n" + row("Spatne hodnoceni", "A" + uniq, "", "x") + row(longName.toString(), "B" + uniq, "", "")
				+ row("Dvakrat", "D1" + uniq, "", "") + row("Dvakrat", "D2" + uniq, "", "") + row("Bez SD", "E" + uniq, "987654321", ""), "sa-import-roli-potvrzeni");
		// The first Dvakrat passes as new and only the second is marked; H, absent from the file
		// but held, closes the list as not deletable.
		assertEquals(Arrays.asList(Status.VADNY_FORMAT_POLE, Status.VADNY_FORMAT_POLE, Status.VADNY_FORMAT_POLE, Status.PRILIS_DLOUHE_POLE, Status.VLOZENI_NOVE,
				Status.DUPLICITNI_NAZEV, Status.NEEXISTUJICI_SD_CATEGORY_IDENTIFIKATOR, Status.SMAZANI_NELZE_PROVEST), statuses(m));
		assertEquals(true, m.get("errors"));

		// A multipart POST without a file returns the import form with errors on command.
		mvc.perform(MockMvcRequestBuilders.fileUpload("/saimportroli.html").servletPath("/saimportroli.html").session(s))
				.andExpect(view().name("sa-import-roli")).andExpect(model().attributeHasErrors("command"));
		// Opening the confirmation by GET redirects back to the import, and no role of the faulty
		// file has been stored.
		mvc.perform(get("/saimportrolipotvrzeni.html").session(s)).andExpect(redirectedUrl("saimportroli.html"));
		assertFalse(jdbc().queryForObject("select count(*) > 0 from sa_role where id_app = ? and sysname = ?", Boolean.class, app, "D1" + uniq));
	}
}
