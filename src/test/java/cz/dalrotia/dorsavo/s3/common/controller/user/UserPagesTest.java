/*
 * Builds a unit with its people, measured values, a phone limit, a role and held items once per
 * class run, then signs in as the unit's manager and walks the user pages through MockMvc. Each
 * test checks view names, model contents, Cp1250 exports or mail. There is no test transaction, so
 * the rows written here are not rolled back, and the static ids and the RUN suffix carry them
 * across tests and keep them apart from earlier runs. Mail goes to a GreenMail SMTP server started
 * on first use. The settings map that mailServer changes is loaded again from the database after
 * each test.
 */
package cz.dalrotia.dorsavo.s3.common.controller.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.WebTestBase;
import cz.dalrotia.dorsavo.s3.common.dto.user.StatDTO;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataDetailDaysV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumV;
import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.List;
import java.util.Map;

import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The user pages over data put in here: a unit with its manager (who may see the unit and the
 * service) and one person, the measured values of two months, a phone line with a limit, an
 * application role and two held items. Names are unique per run.
 */
@SuppressWarnings("unchecked")
public class UserPagesTest extends WebTestBase {

	/**
	 * Millisecond clock modulo 1000000000 in decimal, so at most nine digits; for example a clock
	 * of 1700000123456 gives "123456". It is static, so all tests of the run share it with the
	 * data.
	 */
	private static final String RUN = Long.toString(System.currentTimeMillis() % 1000000000L);
	/**
	 * Ids of the rows that data() writes. unit stays 0 until the first test runs, which is how
	 * data() knows to insert only once.
	 */
	private static long unit, manager, person, sid, notebook, role;
	/**
	 * The current month and its 3rd and 5th day as YYYY-MM-DD, taken from the database clock.
	 */
	private static String month, day3, day5;
	/** SMTP on port 25 of a loopback address of its own, so the mail stand-in on 127.0.0.1 stays free. */
	private static GreenMail mail;

	/**
	 * A plain template on the data source, built for each test instance; it does not go through
	 * the base class's jdbc().
	 */
	private JdbcTemplate jdbc;

	@Before
	public void data() {
		jdbc = new JdbcTemplate((DataSource) wac.getBean("dataSource"));
		// The template is rebuilt for every test, but the rows are written only by the first test
		// of the class.
		if (unit != 0) {
			return;
		}
		// The unit sits under item 2 with itid 2, and the manager and the person sit under it with
		// itid 1.
		unit = item(2, 2, "UT" + RUN);
		manager = item(unit, 1, "ved" + RUN);
		person = item(unit, 1, "os" + RUN);
		// Only the manager becomes status 1, with a password equal to his oznaceni, which is what
		// the tests sign in with.
		jdbc.update("update jdo_item set status = 1, heslo = oznaceni where jid = ?", manager);
		// Items of type 8 under the two people carry the addresses ending in @localhost that
		// received() looks for. The type 9 item is the person's phone line, and the limit below is
		// on it.
		item(manager, 8, "ved" + RUN + "@localhost");
		item(person, 8, "os" + RUN + "@localhost");
		long line = item(person, 9, "+420" + RUN);
		long app = item(7, 0, "Tel" + RUN);
		sid = next("s3_service_sid_seq");
		jdbc.update("insert into s3_service (sid, jid, popis, hodnota1, hodnota2, info1, info2, maxdetail, import_dir) values (?, ?, ?, 'Hovory', 'Minuty', 'Číslo', 'Volané', 100, ?)",
				sid, app, "Tel" + RUN, "tel" + RUN);
		// The manager gets value 20 on pages 10 and 11, on the unit as STATS, and on the
		// application item as SLUZBY.
		for (Object[] r : new Object[][] { { 10L, "PAGES" }, { 11L, "PAGES" }, { unit, "STATS" }, { app, "SLUZBY" } }) {
			jdbc.update("insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo) values (?, ?, '9999-12-31', '1970-02-01', ?, 20)", manager, r[0], r[1]);
		}
		// m0 is the start of this month and m1 the month before. Both are SQL text spliced into
		// the statements below.
		String m0 = "date_trunc('month', current_date::timestamp)", m1 = m0 + " - interval '1 month'";
		// Monthly sums under the unit: the person has 150 now and 80 before, and the manager has
		// 40 now and 220 before.
		for (Object[] r : new Object[][] { { m0, person, 150 }, { m1, person, 80 }, { m0, manager, 40 }, { m1, manager, 220 } }) {
			jdbc.update("insert into s3_data_sum (datum, info1, jid, joid, sid, celkem, hodnota1, hodnota2) values (" + r[0] + ", '-', ?, ?, ?, ?, 1, 1)", r[1], unit, sid, r[2]);
		}
		// Three call details this month on the person's line: on day 3 at 10 and 11 hours with 60
		// and 10, and on day 5 with 20.
		for (Object[] r : new Object[][] { { "2 days 10 hours", "+420999", 60 }, { "2 days 11 hours", "+420888", 10 }, { "4 days 9 hours", "+420999", 20 } }) {
			jdbc.update("insert into s3_data_detail (datum, info1, info2, jid, sid, celkem, hodnota1, hodnota2, sumdatum, joid) values (" + m0
					+ " + cast(? as interval), ?, ?, ?, ?, ?, 1, ?, " + m0 + ", ?)", r[0], "+420" + RUN, r[1], person, sid, r[2], r[2], unit);
		}
		// Limit 100 and flat fee 50 on the phone line, from a day long past; the days view shows
		// it once typ 2 is posted.
		jdbc.update("insert into jdo_limit (datum_od, jid, sid, kdo_vlozil, kdy_vlozil, limita, pausal) values ('2000-01-01', ?, ?, 'test', now(), 100, 50)", line, sid);
		// Read back as formatted text so they can go into URLs and be compared with what the pages
		// return.
		month = jdbc.queryForObject("select to_char(" + m0 + ", 'YYYY-MM-DD')", String.class);
		day3 = jdbc.queryForObject("select to_char(" + m0 + " + interval '2 days', 'YYYY-MM-DD')", String.class);
		day5 = jdbc.queryForObject("select to_char(" + m0 + " + interval '4 days', 'YYYY-MM-DD')", String.class);

		// A service area, an application in it and a role of that application with sysname
		// UCT+RUN. The person holds the role through sa_opravneni under the username os+RUN.
		long sluzba = next("sa_sluzba_id_seq"), aplikace = next("sa_aplikace_id_seq");
		role = next("sa_role_id_role_seq");
		jdbc.update("insert into sa_sluzba (id, nazev, oznaceni, kdo_vlozil, kdy_vlozil) values (?, ?, ?, 'test', now())", sluzba, "Oblast " + RUN, "U" + RUN);
		jdbc.update("insert into sa_aplikace (id, nazev, status, id_sluzba, kdo_vlozil, kdy_vlozil) values (?, ?, 3, ?, 'test', now())", aplikace, "Aplikace " + RUN, sluzba);
		jdbc.update("insert into sa_role (id_role, cena, nazev, sysname, id_app, smazano, povinnost, povinnost_pc, kdo_vlozil, kdy_vlozil) values (?, 120, ?, ?, ?, false, false, false, 'test', now())",
				role, "Účetní " + RUN, "UCT" + RUN, aplikace);
		jdbc.update("insert into sa_opravneni (id_opr, id_role, username, jid, kdy_priradil, kdo_vlozil, kdy_vlozil) values (nextval('sa_opravneni_id_opr_seq'), ?, ?, ?, now(), 'test', now())",
				role, "os" + RUN, person);
		// Two resource items, a notebook of type 1 and an office item of type 2; the person holds
		// 1 and 2 of them.
		notebook = next("ev_items_id_seq");
		long office = next("ev_items_id_seq");
		jdbc.update("insert into ev_items (id, name, typ, druh, price, cena_ext, life) values (?, ?, 1, 12, 24000, 0, 48), (?, ?, 2, 1, 3600, 0, 12)",
				notebook, "Notebook " + RUN, office, "Kancelar " + RUN);
		jdbc.update("insert into ev_user_nadstandard (id, item_id, jid, amount, kdo_vlozil, kdy_vlozil) values (nextval('ev_user_nadstandard_id_seq'), ?, ?, 1, 'test', now()),"
				+ " (nextval('ev_user_nadstandard_id_seq'), ?, ?, 2, 'test', now())", notebook, person, office, person);
	}

	@After
	public void settings() {
		// Loading the settings again replaces the map that mailServer wrote into, so the mail
		// settings do not reach the next test.
		PropertiesFactory.db = ((NastaveniService) wac.getBean("nastaveniService")).findMapNastaveni();
	}

	@AfterClass
	public static void stopMail() {
		// mail stays null if no test needed mail.
		if (mail != null) {
			mail.stop();
		}
	}

	@Test
	public void briefShowsTheCostsAndApplicationsOfThePersonAndExportsThem() throws Exception {
		// The brief for the person shows one variable cost (the phone service), two fixed items
		// and one application.
		MockHttpSession s = search("/userbriefview.html");
		Map<String, Object> m = page(get("/userbriefview.html"), s, "user-brief");
		assertEquals(1, ((List<?>) m.get("souhrnvar")).size());
		assertEquals(2, ((List<?>) m.get("souhrnfix")).size());
		assertEquals(1, ((List<?>) m.get("souhrnapp")).size());
		// The export is decoded as Cp1250, and its fields are separated by ';'.
		assertTrue(export(s, "brief-var").contains("Tel" + RUN + ";"));
		// The fixed-cost export takes the fixed-cost people and the item types in the service's order.
		String fix = export(s, "brief-fixni");
		assertTrue(fix.contains("Notebook " + RUN) && fix.contains("Kancelar " + RUN));
	}

	@Test
	public void detailLeadsToTheMonthByDaysAndToOneDayWithItsNote() throws Exception {
		MockHttpSession s = search("/userbriefview.html");
		Map<String, Object> m = page(get("/userdetailview.html?sid=" + sid), s, "user-detail");
		// The person's two months are listed: 150 + 80 = 230.
		assertEquals(2, ((List<S3DataSumV>) m.get("jdotable")).size());
		assertEquals(230.0, ((StatDTO) m.get("stats")).getSum(), 0.001);

		String days = "/userdatadaysview.html?sid=" + sid + "&jid=" + person + "&joid=" + unit + "&sdatum=" + month;
		List<S3DataDetailDaysV> rows = (List<S3DataDetailDaysV>) page(get(days), s, "user-data-days").get("jdotable");
		// Only days with call details count, day 3 and day 5, which gives 2 rows.
		assertEquals(2, rows.size());
		// A descending sort of the first column gives the later day first.
		rows = (List<S3DataDetailDaysV>) page(get("/userdatadaysview.html?sort=-var&sortn=user-data-days"), s, "user-data-days").get("jdotable");
		assertEquals(day5, rows.get(0).getDatumP());
		// After typ 2 is posted, the rows carry the line's limit of 100.
		mvc.perform(post("/userdatadaysview.html").session(s).param("typ", "2")).andExpect(redirectedUrl("userdatadaysview.html"));
		rows = (List<S3DataDetailDaysV>) page(get("/userdatadaysview.html"), s, "user-data-days").get("jdotable");
		assertEquals(100.0, rows.get(0).getLimita(), 0.001);

		// Day 3 has the two calls, at 10 and at 11 hours.
		assertEquals(2, ((List<?>) page(get("/userdatadayview.html?datum=" + day3), s, "user-data-day").get("jdotable")).size());
		// The note is saved, and the redirect goes back to the same day with the jid, joid and sid
		// the session kept from the pages before.
		mvc.perform(post("/userdatadayview.html").session(s).param("poznamka", "Cesta " + RUN)).andExpect(view().name(
				"redirect:userdatadayview.html?datum=" + day3 + "&jid=" + person + "&joid=" + unit + "&sid=" + sid));
		assertEquals("Cesta " + RUN, jdbc.queryForObject("select poznamka from s3_data_den_poznamka where jid = ?", String.class, person));
		// a service outside the manager's rights gets no note
		long other = next("s3_service_sid_seq");
		jdbc.update("insert into s3_service (sid, popis) values (?, ?)", other, "Jiná " + RUN);
		// The sid is for a service the manager has no rights on, so the count of notes for it
		// stays 0.
		mvc.perform(post("/userdatadayview.html").session(s).param("sid", "" + other).param("poznamka", "Cizí " + RUN));
		assertEquals(0, jdbc.queryForObject("select count(*) from s3_data_den_poznamka where sid = ?", Integer.class, other).intValue());
	}

	@Test
	public void selectionsThatOnePageLeavesInTheSessionServeTheOthers() throws Exception {
		// The pages are visited in turn, each leaving its choice in the session; the sid picked on
		// the detail page is still there after the limits page.
		MockHttpSession s = login("ved" + RUN, "ved" + RUN);
		page(get("/userdetailview.html?sid=" + sid), s, "user-detail");
		page(get("/userdetailview.html?sel=1"), s, "user-detail");
		page(get("/userlimits.html"), s, "user-limits");
		assertTrue(((UserContainer) s.getAttribute("user")).getSearch().getDetail().getSids().contains(sid));
		// No service ticked and no end date.
		mvc.perform(post("/userdetailview.html").session(s).param("_sids", "on").param("datumDo", ""));
		page(get("/userdetailview.html?sel=1"), s, "user-detail");
		page(get("/usertopten.html"), s, "user-top-ten");
		page(get("/userlimits.html"), s, "user-limits");
	}

	@Test
	public void applicationsAndResourcesListWhatThePersonHolds() throws Exception {
		MockHttpSession s = search("/userapp.html");
		Map<String, Object> m = page(get("/userapp.html?rid=" + role), s, "user-app");
		// The list holds the role the person was given in data(), found by its sysname.
		assertEquals("UCT" + RUN, ((List<SaOpravneni>) m.get("list")).get(0).getSaRole().getSysname());
		assertEquals(1, ((List<?>) m.get("listSluzby")).size());
		assertTrue(m.containsKey("role"));

		// The resource search for the person with types 1 and 2 returns both held items; picking
		// the notebook gives its one holding.
		mvc.perform(post("/userresources.html").session(s).param("uzivatel", "os" + RUN).param("typ", "1").param("evTyp", "1", "2").param("evDruh", "-1"));
		assertEquals(2, ((List<?>) page(get("/userresources.html"), s, "user-resources").get("evItems")).size());
		assertEquals(1, ((List<?>) page(get("/userresources.html?rid=" + notebook), s, "user-resources").get("guyRes")).size());
		// The catalogue search with the notebook's name finds only that item.
		mvc.perform(post("/userresourceskatalog.html").session(s).param("uzivatel", "os" + RUN).param("typ", "1").param("evTyp", "1", "2").param("evDruh", "-1")
				.param("text", "Notebook " + RUN));
		assertEquals(1, ((List<?>) page(get("/userresourceskatalog.html"), s, "user-resources-katalog").get("evItems")).size());
	}

	@Test
	public void managerStraightAfterSignInGetsTheTopTenAndKeepsHisLimits() throws Exception {
		// No search has been made in this session yet, so the top ten works only from what sign-in
		// set up.
		MockHttpSession s = login("ved" + RUN, "ved" + RUN);
		page(get("/usertopten.html"), s, "user-top-ten");
		mvc.perform(post("/usertopten.html").session(s).param("submitsels", "x").param("typ", "1").param("sids", "" + sid));
		List<S3DataSumV> top = (List<S3DataSumV>) page(get("/usertopten.html"), s, "user-top-ten").get("jdotable");
		// There are two rows, the manager and the person, and the manager comes first.
		assertEquals(manager, (long) top.get(0).getJid());
		assertEquals(2, top.size());

		// A limit posted with only its period is refused on the same view, with errors on sid,
		// joid and celkem.
		mvc.perform(post("/usertopten.html").session(s).param("pridatLimit", "x").param("newLimit.often", "MONTH"))
				.andExpect(view().name("user-top-ten")).andExpect(model().attributeHasFieldErrors("command", "newLimit.sid", "newLimit.joid", "newLimit.celkem"));
		mvc.perform(post("/usertopten.html").session(s).param("pridatLimit", "x").param("newLimit.sid", "" + sid).param("newLimit.joid", "" + unit)
				.param("newLimit.celkem", "500").param("newLimit.often", "MONTH")).andExpect(redirectedUrl("usertopten.html"));
		// The new limit is found by its values and then deleted by its id.
		long id = jdbc.queryForObject("select id from s3_data_limit where jid = ? and joid = ? and celkem = 500", Long.class, manager, unit);
		assertEquals(1, ((List<?>) page(get("/usertopten.html"), s, "user-top-ten").get("limity")).size());
		mvc.perform(get("/s3datalimitdelete.html?id=" + id).session(s)).andExpect(redirectedUrl("/usertopten.html"));
		// Deleting only clears active; the row itself stays.
		assertFalse(jdbc.queryForObject("select active from s3_data_limit where id = ?", Boolean.class, id));

		mailServer();
		mvc.perform(post("/usertopten.html").session(s).param("submitmail", "x").param("jdos", "" + person).param("mailSubject", "Top " + RUN).param("mailContent", "Text"));
		// The mail is found by the person's address and its unique subject.
		assertNotNull(received("os" + RUN + "@localhost", "Top " + RUN));
	}

	@Test
	public void limitsMailFillsThePlaceholdersForPeopleOfTheSearchOnly() throws Exception {
		MockHttpSession s = login("ved" + RUN, "ved" + RUN);
		mvc.perform(post("/userlimits.html").session(s).param("submitsels", "x").param("uzivatel", "os" + RUN).param("typ", "1").param("sids", "" + sid));
		assertEquals(1, ((List<?>) page(get("/userlimits.html"), s, "user-limits").get("list")).size());

		mailServer();
		// Turns the YYYY-MM-DD month into MM/YYYY using characters 5 to 6 and 0 to 3.
		String period = month.substring(5, 7) + "/" + month.substring(0, 4);
		// Each jdos value is a jid followed by the values for :0, :1 and :2. The person's values
		// give "140 z 100 za" plus the period, while the manager, who was not in the search, gets
		// no mail.
		mvc.perform(post("/userlimits.html").session(s).param("submitmail", "x").param("mailSubject", "Limit " + RUN).param("mailContent", ":0 z :1 za :2")
				.param("jdos", person + " 140 100 " + period, manager + " 1 2 3"));
		assertEquals("140 z 100 za " + period, ((String) received("os" + RUN + "@localhost", "Limit " + RUN).getContent()).trim());
		assertNull(received("ved" + RUN + "@localhost", "Limit " + RUN));
	}

	/**
	 * A jdo_item whose oznaceni is also its popis, with status 0 and open validity; returns the
	 * new jid.
	 */
	private long item(long parent, long itid, String oznaceni) {
		long jid = next("jdo_item_jid_seq");
		jdbc.update("insert into jdo_item (jid, joid, itid, oznaceni, popis, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (?, ?, ?, ?, ?, 0, '1970-02-01', '9999-12-31', 'test', now())",
				jid, parent, itid, oznaceni, oznaceni);
		return jid;
	}

	private long next(String sequence) {
		// The sequence name is spliced into the SQL as text.
		return jdbc.queryForObject("select nextval('" + sequence + "')", Long.class);
	}

	/** The manager signed in, with the person searched for on the given page. */
	private MockHttpSession search(String page) throws Exception {
		MockHttpSession s = login("ved" + RUN, "ved" + RUN);
		mvc.perform(post(page).session(s).param("uzivatel", "os" + RUN).param("utvar", "").param("typ", "1"));
		return s;
	}

	private Map<String, Object> page(MockHttpServletRequestBuilder rq, MockHttpSession s, String view)
			throws Exception {
		return mvc.perform(rq.session(s)).andExpect(view().name(view)).andReturn().getModelAndView().getModel();
	}

	private String export(MockHttpSession s, String type) throws Exception {
		return new String(tableFile(s, type), "Cp1250");
	}

	/** Mail of this session goes to the test's SMTP server (the setting is read at sending). */
	private void mailServer() {
		// Started on first use and kept for the rest of the class, until stopMail.
		if (mail == null) {
			mail = new GreenMail(new ServerSetup(25, "127.0.0.3", ServerSetup.PROTOCOL_SMTP));
			mail.start();
		}
		// Written into the in-memory settings map, not the database, so the reload after each test
		// undoes it.
		PropertiesFactory.db.put("setup.mail.send", "true");
		PropertiesFactory.db.put("setup.mail.host", "127.0.0.3");
	}

	private MimeMessage received(String to, String subject) throws Exception {
		for (MimeMessage m : mail.getReceivedMessages()) {
			// Only the first recipient is compared. When nothing matches, null is returned, which
			// the limits test expects for the manager.
			if (to.equals(m.getAllRecipients()[0].toString()) && subject.equals(m.getSubject())) {
				return m;
			}
		}
		return null;
	}
}
