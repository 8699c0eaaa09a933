/*
 * Each test signs in as the administrator, writes its own rows with small SQL helpers, drives the
 * pages through MockMvc in that session and checks the redirect, the model or the tables. Form
 * validation is read back from the BindingResult of the "command" object by errors, globalError
 * and fieldError. jdbc() is called again for each statement because it flushes the Hibernate
 * session bound to the test transaction first, so SQL sees what the pages have just written. The
 * uniq suffix keeps the names of one test apart from rows left by other runs.
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import cz.dalrotia.dorsavo.s3.WebTestBase;
import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminS3DataKoefDTO;
import cz.dalrotia.dorsavo.s3.common.dto.admin.JdoItemDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.common.servlets.SearchStrom;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindingResult;

/**
 * Administration pages: services and coefficients, rights and roles, org items and their tree.
 * Data goes in with SQL in the test's transaction, which is rolled back.
 */
@Transactional
public class AdminPagesTest extends WebTestBase {

	/**
	 * Used to load the same entities the pages use, so that list contents and stored values can be
	 * compared directly.
	 */
	@Autowired
	private S3DataService s3DataService;

	/**
	 * Base 36 of the nanosecond clock modulo 100000000, at most six characters; for example
	 * 12345678 gives "7clzi". JUnit makes a new instance for each test, so each test gets its own
	 * value.
	 */
	private final String uniq = Long.toString(System.nanoTime() % 100000000L, 36);
	private MockHttpSession session;

	/**
	 * Runs before each test, giving each test a fresh administrator session.
	 */
	@Before
	public void signIn() throws Exception {
		session = login("spravce", "spravce");
	}

	private long newService(String importDir) {
		// The sid is taken from the sequence before the insert, so the test knows it and can put
		// it into the unique popis and oznaceni.
		long sid = jdbc().queryForObject("select nextval('s3_service_sid_seq')", Long.class);
		jdbc().update("insert into s3_service (sid, popis, oznaceni, import_dir) values (?, ?, ?, ?)", sid, "Služba " + uniq + sid, "S" + uniq + sid, importDir);
		return sid;
	}

	private long newPerson(String username) {
		long jid = jdbc().queryForObject("select nextval('jdo_item_jid_seq')", Long.class);
		// A person item (itid 1) under unit 100 with the open-ended validity from 1970-02-01 to
		// 9999-12-31 that the coefficient rows below also use.
		jdbc().update("insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) "
				+ "values (?, 100, 1, ?, ?, 'OI', 0, '1970-02-01', '9999-12-31', 'test', now())", jid, username, "Osoba " + username);
		return jid;
	}

	/**
	 * Model of a GET made in the administrator's session, whatever view or redirect the page ends
	 * in.
	 */
	private Map<String, Object> modelOf(String url) throws Exception {
		return mvc.perform(get(url).session(session)).andReturn().getModelAndView().getModel();
	}

	private BindingResult errors(MockHttpServletRequestBuilder request) throws Exception {
		Map<String, Object> m = mvc.perform(request.session(session)).andReturn().getModelAndView().getModel();
		// Spring keeps a form's errors under the prefix plus the command name, that is
		// "org.springframework.validation.BindingResult.command".
		return (BindingResult) m.get(BindingResult.MODEL_KEY_PREFIX + "command");
	}

	private String globalError(MockHttpServletRequestBuilder request) throws Exception {
		// If the request left no global error, this ends in a NullPointerException rather than an
		// assertion failure.
		return errors(request).getGlobalError().getCode();
	}

	private String fieldError(MockHttpServletRequestBuilder request, String field) throws Exception {
		return errors(request).getFieldError(field).getCode();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void servicesListAndTheImportDirBelongsToOneService() throws Exception {
		// The directory belongs to an existing service before the form is used, so a new service
		// that asks for the same directory has to be refused.
		long sid = newService("d" + uniq + "/");
		List<?> services = (List<?>) mvc.perform(get("/adminservice.html").session(session)).andReturn().getRequest().getAttribute("services");
		assertTrue(services.contains(s3DataService.findS3ServiceById(sid)));

		// A post without a sid means a new service; with a taken directory it fails on importDir,
		// and with the fresh "n" directory it is saved.
		assertEquals("s3service.importdir.error", fieldError(post("/adminserviceedit.html").param("popis", "Nová " + uniq).param("importDir", "d" + uniq + "/"), "importDir"));
		mvc.perform(post("/adminserviceedit.html").session(session).param("popis", "Nová " + uniq).param("importDir", "n" + uniq + "/"))
				.andExpect(redirectedUrl("adminservice.html"));
		// The new service is found by its directory, which shows that both the directory and popis
		// were stored.
		assertEquals("Nová " + uniq, s3DataService.findS3ServiceByImportDir("n" + uniq + "/").getPopis());
		// a service keeps its own directory when edited
		mvc.perform(post("/adminserviceedit.html").session(session).param("sid", "" + sid).param("popis", "Jiná " + uniq).param("importDir", "d" + uniq + "/"))
				.andExpect(redirectedUrl("adminservice.html"));
	}

	@Test
	public void editingACoefficientEndsTheEditedOne() throws Exception {
		long sid = newService(null);
		long kid = jdbc().queryForObject("select nextval('s3_data_koef_id_seq')", Long.class);
		jdbc().update("insert into s3_data_koef (id, sid, info1, koef1, koef2, zacatek, konec, kdo_vlozil, kdy_vlozil) "
				+ "values (?, ?, 'a', 1, 1, '1970-02-01', '9999-12-31', 'test', now())", kid, sid);

		// The GET with id loads that coefficient into the command. The POST that follows carries
		// no id, yet the checks below show the opened coefficient ends today and a new open-ended
		// row with info1 'b' replaces it.
		assertEquals(Long.valueOf(kid), ((AdminS3DataKoefDTO) modelOf("/adminkoefnew.html?id=" + kid).get("command")).getId());
		mvc.perform(post("/adminkoefnew.html").session(session).param("sid", "" + sid).param("info1", "b").param("koef1", "2").param("koef2", "1"))
				.andExpect(redirectedUrl("adminservice.html"));

		assertTrue(jdbc().queryForObject("select konec = current_date from s3_data_koef where id = ?", Boolean.class, kid));
		// The new row ends on 9999-12-31, so it holds with no end date.
		assertEquals(Float.valueOf(2), jdbc().queryForObject("select koef1 from s3_data_koef where sid = ? and info1 = 'b' and konec = '9999-12-31'", Float.class, sid));

		// new values for a pair that holds since 1970 start today, where the old ones end
		jdbc().update("insert into s3_data_koef (id, sid, info1, koef1, koef2, zacatek, konec, kdo_vlozil, kdy_vlozil) "
				+ "values (nextval('s3_data_koef_id_seq'), ?, 'c', 1, 1, '1970-02-01', '9999-12-31', 'test', now())", sid);
		mvc.perform(post("/adminkoefnew.html").session(session).param("sid", "" + sid).param("info1", "c").param("koef1", "3").param("koef2", "1"))
				.andExpect(redirectedUrl("adminservice.html"));
		// Only zacatek of the new row (koef1 3) is checked here, against the database's own
		// current_date.
		assertTrue(jdbc().queryForObject("select zacatek = current_date from s3_data_koef where sid = ? and info1 = 'c' and koef1 = 3", Boolean.class, sid));
	}

	@Test
	public void osVersionIsSavedByAnAdministratorOnly() throws Exception {
		String count = "select count(*) from ev_operacni_system where nazev = ?";
		// A plain user's post is redirected to norights and leaves no row. The same post by the
		// administrator adds exactly one row, counted by the unique name.
		mvc.perform(post("/adminosedit.html").session(login("uzivatel", "uzivatel")).param("nazev", "OS " + uniq)).andExpect(redirectedUrl("norights.html"));
		assertEquals(0, jdbc().queryForObject(count, Integer.class, "OS " + uniq).intValue());
		mvc.perform(post("/adminosedit.html").session(session).param("nazev", "OS " + uniq)).andExpect(redirectedUrl("adminosversions.html"));
		assertEquals(1, jdbc().queryForObject(count, Integer.class, "OS " + uniq).intValue());
	}

	@Test
	public void rightsAreGrantedAndTheirErrorsComeBackAsFormErrors() throws Exception {
		// A new person holds no rights, so the counts of jdo_opravneni below start from zero.
		long jid = newPerson("r" + uniq);
		String url = "/adminrightsedit.html?jid=" + jid;
		assertEquals(Long.valueOf(jid), ((JdoItem) modelOf(url).get("guy")).getJid());

		// Three refusals, each read off one field: no service given, service -1 that matches
		// nothing, and no right given for a page.
		assertEquals("required", fieldError(post(url).param("submitaddS", "x").param("addslOpravneni", "10"), "addslService"));
		assertEquals("not.found", fieldError(post(url).param("submitaddS", "x").param("addslService", "-1").param("addslOpravneni", "10"), "addslService"));
		assertEquals("required", fieldError(post(url).param("submitaddp", "x").param("addpMisto", "13"), "addpOpravneni"));

		// Two grants that succeed: a PAGES right on 13 and a STATS right on unit OI, which the
		// count below finds stored as koho 100.
		mvc.perform(post(url).session(session).param("submitaddp", "x").param("addpMisto", "13").param("addpOpravneni", "10"))
				.andExpect(redirectedUrl("adminrightsedit.html?jid=" + jid));
		mvc.perform(post(url).session(session).param("submitadd", "x").param("addstKoho", "OI").param("addstOpravneni", "10"))
				.andExpect(redirectedUrl("adminrightsedit.html?jid=" + jid));
		// A second STATS right on OI with value 20 does not replace the first; it comes back as
		// constraint.violation on addstKoho.
		assertEquals("constraint.violation", fieldError(post(url).param("submitadd", "x").param("addstKoho", "OI").param("addstOpravneni", "20"), "addstKoho"));

		assertEquals(Integer.valueOf(2), jdbc().queryForObject("select count(*) from jdo_opravneni where kdo = ? "
				+ "and (typ = 'PAGES' and koho = 13 and pravo = 10 or typ = 'STATS' and koho = 100 and pravo = 10)", Integer.class, jid));
		// A right is deleted by kdo, koho and konec, so only the PAGES right on 13 goes, and the
		// count drops from 2 to 1.
		mvc.perform(get("/adminrightsdelete.html?kdo=" + jid + "&koho=13&konec=9999-12-31&jid=" + jid).session(session))
				.andExpect(redirectedUrl("adminrightsedit.html?jid=" + jid));
		assertEquals(Integer.valueOf(1), jdbc().queryForObject("select count(*) from jdo_opravneni where kdo = ?", Integer.class, jid));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void rolesAreCreatedHeldAndDeleted() throws Exception {
		// An empty role form gives field errors on both role and popis.
		mvc.perform(post("/adminrolesnew.html").session(session)).andExpect(model().attributeHasFieldErrors("command", "role", "popis"));
		mvc.perform(post("/adminrolesnew.html").session(session).param("role", "R" + uniq).param("popis", "Role " + uniq))
				.andExpect(redirectedUrl("adminrights.html"));
		Long role = null;
		// The form does not return the new role's jid, so it is found by its unique oznaceni in
		// the page's list of roles.
		for (JdoItem r : (List<JdoItem>) modelOf("/adminrights.html").get("roles")) {
			if (r.getOznaceni().equals("R" + uniq)) role = r.getJid();
		}
		assertNotNull(role);

		long jid = newPerson("o" + uniq);
		mvc.perform(post("/adminrightsedit.html?jid=" + jid).session(session).param("submitrole", "x").param("role", "" + role))
				.andExpect(redirectedUrl("adminrightsedit.html?jid=" + jid));
		// Giving the role to the person writes exactly one link row.
		assertEquals(Integer.valueOf(1), jdbc().queryForObject("select count(*) from jdo_roles where jdo_jid = ? and role_jid = ?", Integer.class, jid, role));

		// each request has its own Hibernate session in the program; here they share the test's
		((SessionFactory) wac.getBean("sessionFactory")).getCurrentSession().clear();
		// The role is deleted even though a person was given it above; afterwards only the role's
		// own jdo_item row is checked.
		mvc.perform(get("/adminrolesdelete.html?jid=" + role).session(session)).andExpect(redirectedUrl("adminrights.html"));
		assertEquals(Integer.valueOf(0), jdbc().queryForObject("select count(*) from jdo_item where jid = ?", Integer.class, role));
	}

	@Test
	public void newOrgItemNeedsAUniqueParentAndMatchingPasswords() throws Exception {
		// Three refusals in turn: a person without a password (global error), two passwords that
		// differ (global error), and a parent oznaceni that names no item (field error on
		// jdoParentItem).
		assertEquals("password.required.for.user", globalError(post("/adminuseredit.html").param("idJdoItemTyp", "1").param("oznaceni", "u" + uniq)
				.param("popis", "Osoba " + uniq).param("jdoParentItem", "OI").param("jeHeslo", "false")));
		assertEquals("password.not.match", globalError(post("/adminuseredit.html").param("idJdoItemTyp", "1").param("oznaceni", "u" + uniq)
				.param("popis", "Osoba " + uniq).param("jdoParentItem", "OI").param("jeHeslo", "true").param("heslo", "a1").param("heslo2", "b2")));
		assertEquals("admin.user.edit.joid0", fieldError(post("/adminuseredit.html").param("idJdoItemTyp", "1").param("oznaceni", "u" + uniq)
				.param("popis", "Osoba " + uniq).param("jdoParentItem", "nic" + uniq).param("jeHeslo", "true").param("heslo", "a1").param("heslo2", "a1"), "jdoParentItem"));

		// With parent OI, a password given twice and status 1, the item is saved and the page
		// returns to the search.
		mvc.perform(post("/adminuseredit.html").session(session).param("idJdoItemTyp", "1").param("oznaceni", "u" + uniq).param("popis", "Osoba " + uniq)
				.param("jdoParentItem", "OI").param("jeHeslo", "true").param("heslo", "a1").param("heslo2", "a1").param("status", "1"))
				.andExpect(redirectedUrl("adminusersearch.html"));
		Map<String, Object> row = jdbc().queryForMap("select joid, heslo, status, konec from jdo_item where oznaceni = ?", "u" + uniq);
		// OI resolves to joid 100, the unit the helpers insert under. The password is stored as
		// posted, "a1".
		assertEquals(100L, ((Number) row.get("joid")).longValue());
		assertEquals("a1", row.get("heslo"));
		assertEquals(1, row.get("status"));

		// an item without a type opens in the form with its data
		long jid = newPerson("n" + uniq);
		// newPerson always writes itid 1, so the type is cleared afterwards to get an item without
		// a type.
		jdbc().update("update jdo_item set itid = null where jid = ?", jid);
		assertEquals("n" + uniq, ((JdoItemDTO) modelOf("/adminuseredit.html?uid=" + jid).get("command")).getOznaceni());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void searchFindsTheItemAndTheTreeOpensItsPath() throws Exception {
		long jid = newPerson("t" + uniq);
		// The criteria are kept in the session for the GET that follows; because the oznaceni is
		// unique, exactly one item is found.
		mvc.perform(post("/adminusersearch.html").session(session).param("uzivatel", "t" + uniq).param("typ", "1"))
				.andExpect(redirectedUrl("adminusersearch.html"));
		List<JdoItem> guys = (List<JdoItem>) modelOf("/adminusersearch.html").get("guys");
		assertEquals(1, guys.size());
		assertEquals(Long.valueOf(jid), guys.get(0).getJid());

		// With both types O and U chosen, the path opened for the person holds its own jid, unit
		// 100 and item 2, and the tree starts at the item ROOT.
		mvc.perform(post("/admintree.html").session(session).param("uzivatel", "t" + uniq).param("typ", "O", "U"))
				.andExpect(redirectedUrl("admintree.html"));
		Map<String, Object> m = modelOf("/admintree.html");
		assertTrue(((Collection<Long>) m.get("strom")).containsAll(Arrays.asList(jid, 100L, 2L)));
		assertEquals("ROOT", ((JdoItem) m.get("jdoItem")).getOznaceni());

		// a branch opened in the page: the children of unit OI as JSON, filtered by the chosen types
		SearchStrom servlet = new SearchStrom();
		servlet.init(new MockServletConfig(wac.getServletContext()));
		// The servlet is called directly, not through MockMvc, so neither filter runs; the session
		// carries what the tree search above left in it.
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/SearchStrom");
		request.setSession(session);
		request.setParameter("root", "100");
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.doGet(request, response);
		// The JSON is matched as text, so the key order id then text and the lack of spaces
		// matter.
		assertTrue(response.getContentAsString().contains("\"id\":" + jid + ",\"text\":\"Osoba t" + uniq + "\""));
	}
}
