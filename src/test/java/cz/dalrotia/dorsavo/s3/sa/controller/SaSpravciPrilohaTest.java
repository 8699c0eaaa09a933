/*
 * Checks the administrator list and its CSV export, the upload of an attachment with its file on
 * disk, its filtering and export, and the lookup and ending of one user's rights. Each test
 * inserts its own data with the uniq suffix, logs in and drives pages through MockMvc. The exports
 * are run as GetTableFile servlets on the same session as the page calls before them, and are read
 * back as Cp1250 text.
 */
package cz.dalrotia.dorsavo.s3.sa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.servlets.GetTableFile;
import cz.dalrotia.dorsavo.s3.sa.dto.SaPrilohaNewDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/** Administrators (saspravci, CSV sa-spravci), attachments (sapriloha*, CSV sa-priloha), one user's rights (sausersapp*). */
public class SaSpravciPrilohaTest extends SaKatalogTestBase {

	@Test
	public void administratorsAreListedAndExportedColumnUnderColumn() throws Exception {
		long app = serviceWithApps("", 1)[1];
		admin(newPerson("r" + uniq), "r" + uniq, app);
		MockHttpSession s = login("spravce", "spravce");
		// The app filter narrows the list to the one administrator inserted above, so count and
		// list size are both 1.
		Map<String, Object> m = page(s, "/saspravci.html?app=" + app, "sa-all-spravci");
		assertEquals(1, m.get("count"));
		assertEquals(1, ((List<?>) m.get("saSpravs")).size());

		// Lines may end in CRLF or LF; lines[0] is the header and lines[1] the first data row.
		String[] lines = servlet(new GetTableFile(), s, "Cp1250", "type", "sa-spravci").split("\r?\n");
		// The -1 limit keeps trailing empty fields, so header and row split into the same number
		// of columns even when their last cells are empty.
		String[] head = lines[0].split(";", -1), row = lines[1].split(";", -1);
		assertEquals(head.length, row.length);
		String unit = jdbc().queryForObject("select oznaceni from jdo_item where jid = 100", String.class);
		// The fourth column holds the oznaceni of the jdo_item row with jid 100, and the last
		// column the note written by admin().
		assertEquals(unit, row[3]);
		assertEquals("pozn " + uniq, row[row.length - 1]);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void attachmentIsUploadedIntoTheAttachmentFolderFilteredAndExported() throws Exception {
		long app = serviceWithApps("", 1)[1];
		MockHttpSession s = login("spravce", "spravce");
		assertEquals("SLA", ((SaPrilohaNewDTO) page(s, "/saprilohanew.html?app=" + app + "&typ=SLA", "sa-priloha-new").get("command")).getTyp());
		// A POST without a file is refused with errors on command and the form is shown again.
		mvc.perform(post("/saprilohanew.html").session(s).param("typ", "SLA"))
				.andExpect(view().name("sa-priloha-new")).andExpect(model().attributeHasErrors("command"));
		String name = "p" + uniq + ".txt";
		// The upload stores a priloha row whose object_id is the application and whose nazev is
		// the file name, then redirects to the list.
		mvc.perform(MockMvcRequestBuilders.fileUpload("/saprilohanew.html").file(new MockMultipartFile("file", name, "text/plain", "SLA".getBytes()))
				.param("typ", "SLA").param("poznamka", "Podklad").servletPath("/saprilohanew.html").session(s))
				.andExpect(redirectedUrl("sapriloha.html"));

		long id = jdbc().queryForObject("select id_priloha from priloha where object_id = ? and nazev = ?", Long.class, app, name);
		NastaveniService nastaveni = (NastaveniService) wac.getBean("nastaveniService");
		// The stored file lies under setup.import.path, then setup.prilohy, the current year and
		// SA_APLIKACE, and is named id-name; delete() checks that it exists and removes it.
		File file = new File(nastaveni.getValue("setup.import.path") + nastaveni.getValue("setup.prilohy")
				+ Calendar.getInstance().get(Calendar.YEAR) + "/SA_APLIKACE/" + id + "-" + name);
		assertTrue(file.delete());
		// The type filter shows the one attachment for SLA and none for EK; the literal value null
		// must still render the list page.
		assertEquals(1, ((List<?>) page(s, "/sapriloha.html?type=SLA", "sa-all-priloha").get("prilohy")).size());
		assertEquals(0, ((List<?>) page(s, "/sapriloha.html?type=EK", "sa-all-priloha").get("prilohy")).size());
		page(s, "/sapriloha.html?type=null", "sa-all-priloha");
		// In the export the file name, the note and the type stand in consecutive columns.
		assertTrue(servlet(new GetTableFile(), s, "Cp1250", "type", "sa-priloha").contains(name + ";Podklad;SLA"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void userRightsAreFoundAndEnded() throws Exception {
		String username = "g" + uniq;
		long role = id("sa_role_id_role_seq");
		// The role is inserted directly for a new application so that a grant can be made to
		// username for it.
		jdbc().update("insert into sa_role (id_role, cena, kdo_vlozil, kdy_vlozil, nazev, sysname, id_app, smazano, povinnost, povinnost_pc) values (?, 0, 'test', now(), ?, ?, ?, false, false, false)",
				role, "Role " + uniq, "R" + uniq, serviceWithApps("", 1)[1]);
		long opr = newGrant(role, username, newPerson(username));
		MockHttpSession s = login("spravce", "spravce");
		// Posting the username redirects back, and the following GET shows the rights found for
		// that user.
		mvc.perform(post("/sausersapp.html").session(s).param("username", username)).andExpect(redirectedUrl("sausersapp.html"));
		Map<String, Object> m = page(s, "/sausersapp.html", "sa-users-app");
		assertEquals(Boolean.TRUE, m.get("guyex"));
		List<SaOpravneni> list = (List<SaOpravneni>) m.get("list");
		assertEquals(1, list.size());
		assertEquals("R" + uniq, list.get(0).getSaRole().getSysname());

		// Ending the grant by its id leaves the list for the same user empty.
		mvc.perform(post("/sausersappdelete.html").session(s).param("opravneni", "" + opr)).andExpect(redirectedUrl("sausersapp.html"));
		assertTrue(((List<?>) page(s, "/sausersapp.html", "sa-users-app").get("list")).isEmpty());
	}
}
