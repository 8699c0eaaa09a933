/*
 * Each test signs in as the administrator, writes its rows with jdbc() and reads back what the
 * pages put into the model. The uniq suffix, made from the nanosecond clock for each test
 * instance, keeps its user names, URIs and services apart from other rows. The static help and
 * server pages are only checked for their view names.
 */
package cz.dalrotia.dorsavo.s3.common.controller.superadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.WebTestBase;
import cz.dalrotia.dorsavo.s3.common.dto.admin.NastaveniDTO;
import cz.dalrotia.dorsavo.s3.common.dto.superadmin.LogsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.Nastaveni;
import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.transaction.annotation.Transactional;

/**
 * Superadministration: settings, click statistics, one item with everything linked to it; the
 * static pages. Data goes in with SQL in the test's transaction, which is rolled back.
 */
@Transactional
public class SuperAdminPagesTest extends WebTestBase {

	@Autowired
	private NastaveniService nastaveniService;

	private final String uniq = Long.toString(System.nanoTime() % 100000000L, 36);
	private MockHttpSession session;

	@Before
	public void signIn() throws Exception {
		session = login("spravce", "spravce");
	}

	private Map<String, Object> modelOf(String url) throws Exception {
		return mvc.perform(get(url).session(session)).andReturn().getModelAndView().getModel();
	}

	/**
	 * One visit row with its click count pocet, starting and ending now.
	 */
	private void log(String username, String uri, String sessionId, int pocet) {
		jdbc().update("insert into logs (id, username, uri, session_id, pocet, zacatek, konec) values (nextval('logs_id_seq'), ?, ?, ?, ?, now(), now())",
				username, uri, sessionId, pocet);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void logsCountClicksAndSessionsPerUserAndPage() throws Exception {
		String user = "log" + uniq;
		// Three rows: the user has 3 + 2 + 1 = 6 clicks in two distinct sessions, a and b, and
		// page p has 3 + 2 = 5 clicks.
		log(user, "/p" + uniq + ".html", "a" + uniq, 3);
		log(user, "/p" + uniq + ".html", "b" + uniq, 2);
		log(user, "/q" + uniq + ".html", "b" + uniq, 1);

		Map<String, Object> m = modelOf("/superadminlogs.html");
		LogsDTO byUser = null, byPage = null;
		for (LogsDTO l : (List<LogsDTO>) m.get("users")) {
			if (l.getUsername().equals(user)) byUser = l;
		}
		for (LogsDTO l : (List<LogsDTO>) m.get("pages")) {
			if (l.getUsername().equals("/p" + uniq + ".html")) byPage = l;
		}
		assertEquals(Integer.valueOf(6), byUser.getKliku());
		assertEquals(Integer.valueOf(2), byUser.getLoginu());
		assertEquals(Integer.valueOf(5), byPage.getKliku());

		// Chart type t=0 for the user; with no date given, the redirect carries d=null.
		mvc.perform(post("/superadminlogs.html").session(session).param("uzivatel", user).param("t", "0"))
				.andExpect(redirectedUrl("superadminlogs.html?t=0&d=null"));
		List<LogsDTO> graf = (List<LogsDTO>) modelOf("/superadminlogs.html?t=0").get("grafData");
		int sum = 0;
		for (LogsDTO l : graf) {
			sum += l.getKliku();
		}
		// The t=0 chart has 24 entries, and their clicks add up to the user's 6, so all three rows
		// of now are in it.
		assertEquals(24, graf.size());
		assertEquals(6, sum);

		// The month chart of this year starts with January.
		jdbc().update("insert into logs (id, username, uri, session_id, pocet, zacatek, konec) values (nextval('logs_id_seq'), ?, 'j', 'j', 500, "
				+ "date_trunc('year', now()) + interval '14 days', date_trunc('year', now()) + interval '14 days')", user);
		// A row 14 days after the start of the year falls in the first entry, labelled 01, with
		// its 500 clicks.
		graf = (List<LogsDTO>) modelOf("/superadminlogs.html?t=2").get("grafData");
		assertEquals("01", graf.get(0).getNaposledS());
		assertEquals(Integer.valueOf(500), graf.get(0).getKliku());
	}

	@Test
	public void userSearchFindsTheItemAndAPickShowsItsLinks() throws Exception {
		jdbc().update("insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) "
				+ "values (nextval('jdo_item_jid_seq'), 100, 1, ?, 'Osoba', 'OI', 0, '1970-02-01', '9999-12-31', 'test', now())", "s" + uniq);
		// The search posts the unique oznaceni and redirects; the GET that follows shows the item
		// that was found.
		mvc.perform(post("/superadminuser.html").session(session).param("uzivatel", "s" + uniq)).andExpect(redirectedUrl("superadminuser.html"));
		JdoItem guy = (JdoItem) modelOf("/superadminuser.html").get("guy");
		assertEquals("s" + uniq, guy.getOznaceni());

		long sid = jdbc().queryForObject("select nextval('s3_service_sid_seq')", Long.class);
		jdbc().update("insert into s3_service (sid, popis, oznaceni, import_dir) values (?, ?, ?, 'x')", sid, "Služba " + uniq, "S" + uniq);
		// One sum row links the item to a new service, and no detail row is written.
		jdbc().update("insert into s3_data_sum (datum, info1, jid, joid, sid) values (now(), 'x', ?, 100, ?)", guy.getJid(), sid);

		// Picking the item by jid redirects back to the same page, which then shows what is linked
		// to that item.
		mvc.perform(get("/superadminuser.html?jid=" + guy.getJid()).session(session)).andExpect(redirectedUrl("superadminuser.html"));
		Map<String, Object> m = modelOf("/superadminuser.html");
		assertEquals(guy.getJid(), ((JdoItem) m.get("guy")).getJid());
		// The page counts the linked rows: 0 detail rows and the 1 sum row written above; the
		// item's rights are in the model too.
		assertEquals(Integer.valueOf(0), m.get("s3DataDetail"));
		assertEquals(Integer.valueOf(1), m.get("s3DataSum"));
		assertNotNull(m.get("jdoOpravneniKdo"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void settingsAreListedEditedAndAdded() throws Exception {
		// This test needs the setting setup.import.path to be present in the database.
		Nastaveni path = nastaveniService.findNastaveniByNazev("setup.import.path");
		assertTrue(((List<Nastaveni>) modelOf("/superadminsettingslist.html").get("list")).contains(path));
		assertEquals(path.getHodnota(), ((NastaveniDTO) modelOf("/superadminsettingsedit.html?setid=" + path.getId()).get("command")).getHodnota());

		// An empty name gives a field error on nazev; a new unique name with a value is added and
		// read back through the service.
		mvc.perform(post("/superadminsettingsedit.html").session(session).param("nazev", "")).andExpect(model().attributeHasFieldErrors("command", "nazev"));
		mvc.perform(post("/superadminsettingsedit.html").session(session).param("nazev", "test." + uniq).param("hodnota", "x"))
				.andExpect(redirectedUrl("superadminsettingslist.html"));
		assertEquals("x", nastaveniService.getValue("test." + uniq));
	}

	@Test
	public void serverAndHelpPagesOpen() throws Exception {
		mvc.perform(get("/superadminserver.html").session(session)).andExpect(view().name("superadmin-server"));
		mvc.perform(get("/napovedaobecne.html").session(session)).andExpect(view().name("napoveda-obecne"));
		mvc.perform(get("/napovedaucet.html").session(session)).andExpect(view().name("napoveda-ucet"));
	}
}
