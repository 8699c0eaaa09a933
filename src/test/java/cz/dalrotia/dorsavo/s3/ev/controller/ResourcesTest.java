/*
 * Tests the owned-items pages through MockMvc with a signed-in session. newItem posts the edit
 * form, which makes the saved item the session's current one. The purchase, reading, OS and holder
 * pages then act on that item, and detail reads it back. Exports are fetched with tableFile and
 * turned into plain text by POI's ExcelExtractor, so a test can check that a name appears in them.
 */
package cz.dalrotia.dorsavo.s3.ev.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.WebTestBase;
import cz.dalrotia.dorsavo.s3.common.servlets.GetTableFile;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.ev.dto.EvItemsDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvLicFakturyDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvUserNadstandardDTO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItems;
import cz.dalrotia.dorsavo.s3.ev.entity.EvUserNadstandard;
import cz.dalrotia.dorsavo.s3.sa.exports.pdf.ReportEvController;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.validation.BindingResult;

/**
 * Owned items: an item with an invoice, a reading, OS versions and a holder; search, lists, exports and the print.
 * Names carry a run stamp, as the database is shared.
 */
public class ResourcesTest extends WebTestBase {

	/**
	 * A millisecond timestamp with an "ev" prefix, shared by every test in one run. Each test
	 * appends its own suffix, so items from different tests do not share a name.
	 */
	private static final String RUN = "ev" + System.currentTimeMillis();

	@Autowired
	private DataSource dataSource;

	/** Creates a software item of the kind through the edit form; the saved item becomes the current one. */
	private Long newItem(MockHttpSession s, String name, String druh) throws Exception {
		// The item is saved with type 2, price 100, external price 50, life 36 and an empty
		// zruseno. A redirect to the detail page is the only sign that the save succeeded.
		mvc.perform(post("/resourcesitemedit.html").session(s).param("name", name).param("idTyp", "2").param("idDruh", druh).param("price", "100")
				.param("cenaExt", "50").param("life", "36").param("zruseno", ""))
				.andExpect(redirectedUrl("resourcesitemdetail.html"));
		// The new item's id is read from the UserContainer stored in the session under "user".
		return ((UserContainer) s.getAttribute("user")).getEvId();
	}

	private static BindingResult errors(MvcResult r, String command) {
		// Spring keeps a form's errors in the model under BindingResult.MODEL_KEY_PREFIX followed
		// by the command name.
		return (BindingResult) r.getModelAndView().getModel().get(BindingResult.MODEL_KEY_PREFIX + command);
	}

	private EvItemsDTO detail(MockHttpSession s) throws Exception {
		// Fails unless the detail page renders the ev-detail view, and returns its "item" model
		// entry.
		return (EvItemsDTO) mvc.perform(get("/resourcesitemdetail.html").session(s)).andExpect(view().name("ev-detail")).andReturn()
				.getModelAndView().getModel().get("item");
	}

	@Test
	public void itemIsCheckedBeforeSave() throws Exception {
		MockHttpSession s = login("spravce", "spravce");
		// The first save takes the name. The second post below repeats the name and leaves out the
		// price.
		newItem(s, RUN + "-kontrola", "1");
		// EvItemsValidator is the bean with its service: the name is taken, the price is missing
		MvcResult r = mvc.perform(post("/resourcesitemedit.html").session(s).param("name", RUN + "-kontrola").param("idTyp", "2")
				.param("idDruh", "16").param("cenaExt", "1").param("life", "1")).andExpect(view().name("ev-edit")).andReturn();
		assertEquals("evitems.name.duplicate", errors(r, "command").getFieldError("name").getCode());
		assertEquals("required", errors(r, "command").getFieldError("price").getCode());
	}

	@Test
	public void licencesCountInvoicesAgainstReadings() throws Exception {
		MockHttpSession s = login("spravce", "spravce");
		// standard software (kind 16 "Standardní") gets the OS matrix
		Long id = newItem(s, RUN + "-licence", "16");
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Adds an active operating system named RUN. The PostgreSQL "returning id" clause hands
		// back the id it drew from the sequence.
		Long os = jdbc.queryForObject(
				"insert into ev_operacni_system (id, nazev, aktivni) values (nextval('ev_operacni_system_id_seq'), ?, true) returning id", Long.class, RUN);

		// Without an item id and with an empty version, the purchase form comes back with
		// "required" on verze.
		MvcResult r = mvc.perform(post("/resourcesitempurchase.html").session(s).param("verze", "").param("pocet", "5").param("zacatek", "1.1.2024"))
				.andExpect(view().name("ev-purchase-edit")).andReturn();
		assertEquals("required", errors(r, "command").getFieldError("verze").getCode());
		// An open invoice for 5 licences of version 10.
		mvc.perform(post("/resourcesitempurchase.html").session(s).param("evItemId", id.toString()).param("verze", "10").param("pocet", "5")
				.param("zacatek", "1.1.2024").param("konec", "")).andExpect(redirectedUrl("resourcesitemdetail.html"));
		// The first reading, for 3.
		mvc.perform(post("/resourcesitemmeasureout.html").session(s).param("evItemId", id.toString()).param("verze", "10").param("pocet", "3")
				.param("zacatek", "1.2.2024").param("konec", "")).andExpect(redirectedUrl("resourcesitemdetail.html"));
		// a new open reading of the same version ends the one before
		mvc.perform(post("/resourcesitemmeasureout.html").session(s).param("evItemId", id.toString()).param("verze", "10").param("pocet", "4")
				.param("zacatek", "1.3.2024").param("konec", "")).andExpect(redirectedUrl("resourcesitemdetail.html"));
		EvItemsDTO item = detail(s);
		// Bought is 5 and measured is 4. The reading of 3 was ended by the later one, so only the
		// open reading counts, yet both readings stay registered, and version 10 shows a
		// difference of 5 - 4 = 1.
		assertEquals(Integer.valueOf(5), item.getNakoupeno());
		assertEquals(Integer.valueOf(4), item.getNamereno());
		assertEquals(2, item.getEvLicRegistrieDTOSet().size());
		assertEquals(Integer.valueOf(1), item.getEvItemsVerzeDTOSet().get(0).getRozdil());

		// OS versions: the columns are the active systems, the rows the versions of open invoices
		mvc.perform(get("/resourcesitemos.html?id=" + id).session(s)).andExpect(view().name("ev-edit-os-verze"));
		// Searches backward from the last column for the new OS. If that OS were not among the
		// active systems, the index would fall below 0 and get would throw.
		int col = item.getEvOperacniSystemyList().size() - 1;
		while (!item.getEvOperacniSystemyList().get(col).getId().equals(os)) col--;
		// Ticks that OS in the first row, the version of the open invoice.
		mvc.perform(post("/resourcesitemos.html?id=" + id).session(s)
				.param("evItemOSDTOList[0].oznacene[" + col + "]", "true")).andExpect(redirectedUrl("resourcesitemdetail.html"));
		assertTrue(detail(s).getEvItemOSDTOList().get(0).getOznacene().get(col));

		// The print controller is called directly. Its model carries 1 and 5 under these keys, the
		// same numbers as the difference and the bought count above.
		Map<String, Object> print = wac.getBean(ReportEvController.class).printReport(id).getModel();
		assertEquals(1, print.get("nn"));
		assertEquals(5, print.get("ns"));

		// ending the invoice takes it out of the count
		EvLicFakturyDTO faktura = item.getEvLicFakturyDTOSet().iterator().next();
		mvc.perform(get("/resourcesitemdeletepurchase.html?fid=" + faktura.getId()).session(s)).andExpect(redirectedUrl("resourcesitemdetail.html"));
		assertEquals(Integer.valueOf(0), detail(s).getNakoupeno());
		// The OS row stays in the shared table. Setting it inactive takes it out of the active
		// columns.
		jdbc.update("update ev_operacni_system set aktivni = false where id = ?", os);
	}

	@Test
	public void holderIsFoundListedExportedAndEnded() throws Exception {
		MockHttpSession s = login("spravce", "spravce");
		// standard software is listed through the OS filter only, so the kind is "Aplikační"
		Long id = newItem(s, RUN + "-drzitel", "1");
		// Searching for a person by RUN, without choosing a holder, renders the add form again.
		mvc.perform(post("/resourcesitemusersadd.html").session(s).param("evItemsId", id.toString()).param("jdoItemId", RUN))
				.andExpect(view().name("ev-users-add"));
		// Adds "uzivatel" as a holder with amount 2, ownership 2 and a note that contains RUN. The
		// redirect goes back to this item's holder list.
		mvc.perform(post("/resourcesitemusersadd.html").session(s).param("evItemsId", id.toString()).param("jdoItemId", "uzivatel")
				.param("amount", "2").param("idVlastnictvi", "2").param("poznamka", "notebook " + RUN + " v kanceláři")
				.param("platnostDo", "")).andExpect(redirectedUrl("resourcesitemusers.html?iid=" + id));
		List<EvUserNadstandard> guys = (List<EvUserNadstandard>) mvc.perform(get("/resourcesitemusers.html?iid=" + id).session(s))
				.andExpect(view().name("ev-users")).andReturn().getModelAndView().getModel().get("guys");
		assertEquals(1, guys.size());
		Long uid = guys.get(0).getId();
		// The item's statis equals the holding's amount, 2.
		assertEquals(Integer.valueOf(2), detail(s).getStatis());

		List<EvUserNadstandard> found = (List<EvUserNadstandard>) mvc.perform(post("/resourcessearch.html").session(s).param("text", RUN))
				.andExpect(view().name("ev-search")).andReturn().getModelAndView().getModel().get("resources");
		assertEquals(1, found.size());
		// The search match in the note comes back wrapped in strong tags.
		assertTrue(found.get(0).getUtrzekPoznamky().contains("<strong>" + RUN + "</strong>"));
		// The export parameter makes the search forward to GetTableFile with the res_search table.
		mvc.perform(post("/resourcessearch.html").session(s).param("text", RUN).param("export", "x")).andExpect(forwardedUrl("/GetTableFile?type=res_search"));

		// The post stores the type filter and redirects; the following GET returns the filtered
		// list in a request attribute.
		mvc.perform(post("/resourceslist.html").session(s).param("evTyp", "2")).andExpect(redirectedUrl("resourceslist.html"));
		List<EvItems> items = (List<EvItems>) mvc.perform(get("/resourceslist.html").session(s)).andExpect(view().name("ev-list")).andReturn()
				.getRequest().getAttribute("evItems");
		boolean listed = false;
		for (EvItems i : items) listed |= i.getName().equals(RUN + "-drzitel");
		assertTrue(listed);
		// Each export reads what the page requested just before it prepared, so a page is
		// requested ahead of every exportText call.
		assertTrue(exportText(s, "ev-resources").contains(RUN + "-drzitel"));

		mvc.perform(get("/resourcesuser.html?jid=201").session(s)).andExpect(view().name("ev-user"));
		assertTrue(exportText(s, "res_user").contains(RUN + "-drzitel"));
		// This request only prepares the res_users export that follows.
		mvc.perform(get("/resourcesitemusers.html?iid=" + id).session(s));
		assertTrue(exportText(s, "res_users").contains("uzivatel"));

		// end and copy: the holding ends today and the form opens a copy without the person
		mvc.perform(post("/resourcesitemusersadd.html").session(s).param("evUserNadstandardId", uid.toString()).param("evItemsId", id.toString())
				.param("jdoItemId", "uzivatel").param("amount", "2").param("ukoncitANovy", "x"))
				.andExpect(redirectedUrl("resourcesitemusersadd.html?copyfrom=" + uid));
		EvUserNadstandardDTO copy = (EvUserNadstandardDTO) mvc.perform(get("/resourcesitemusersadd.html?copyfrom=" + uid).session(s))
				.andReturn().getModelAndView().getModel().get("command");
		// The copy keeps the item but not the person.
		assertNull(copy.getJdoItemId());
		assertEquals(id, copy.getEvItemsId());
		// Deletes the holding created by this test.
		mvc.perform(get("/resourcesitemusersdelete.html?uid=" + uid).session(s)).andExpect(redirectedUrl("resourcesitemusers.html"));
	}

	/**
	 * Reads the table file of the given type as an .xls workbook and returns all of its cell text.
	 */
	private String exportText(MockHttpSession s, String type) throws Exception {
		return new ExcelExtractor(new HSSFWorkbook(new ByteArrayInputStream(tableFile(s, type)))).getText();
	}
}
