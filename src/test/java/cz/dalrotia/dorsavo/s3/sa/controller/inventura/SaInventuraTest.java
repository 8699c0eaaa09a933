/*
 * Runs one inventory of an application from creation to print, and separately checks that an error
 * raised outside a request is mailed. After create the inventory id lives in the session's
 * UserContainer, and import, check, commit, cancel and print act on that selection without an id.
 * Check and commit finish in the background, so the test polls the database through waitFor before
 * reading results, and rows gives each detail row's status keyed by role and username. The end of
 * the first test turns the session into an administrator of a sibling application and expects the
 * inventory to be refused.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.inventura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.common.service.MailServiceImpl;
import cz.dalrotia.dorsavo.s3.common.service.NastaveniServiceImpl;
import cz.dalrotia.dorsavo.s3.common.session.S3ExceptionResolver;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.SaDataTestBase;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/** Inventory (sainventura*, reportsainventura): accounts matched to grants, commit, prints, threads' errors. */
public class SaInventuraTest extends SaDataTestBase {

	/**
	 * Polls up to 200 times with 50 ms sleeps, about 10 seconds, then asserts once more so that a
	 * timeout fails with the SQL as its message.
	 */
	private void waitFor(String sql, Object... args) throws InterruptedException {
		for (int i = 0; i < 200 && !jdbc().queryForObject(sql, Boolean.class, args); i++) {
			Thread.sleep(50);
		}
		assertTrue(sql, jdbc().queryForObject(sql, Boolean.class, args));
	}

	/** status of each row, keyed role/username */
	private Map<String, Long> rows(long inv) {
		// Keys are role/username, as in r1 + "/" + a; a repeated pair would keep only the last
		// status read.
		Map<String, Long> m = new HashMap<String, Long>();
		for (Map<String, Object> r : jdbc().queryForList("select nazev_role, username, status from sa_inventura_detail where inventura = ?", inv)) {
			m.put(r.get("nazev_role") + "/" + r.get("username"), (Long) r.get("status"));
		}
		return m;
	}

	@Test
	public void inventoryIsCreatedFedCheckedCommittedAndPrinted() throws Exception {
		long app = newApp();
		String r1 = "R1" + uniq, r2 = "R2" + uniq, a = "a" + uniq, b = "b" + uniq, c = "c" + uniq;
		long role2 = newRole(app, r2);
		newGrant(newRole(app, r1), a, newPerson(a));
		long bGrant = newGrant(role2, b, newPerson(b));
		newPerson(c);
		MockHttpSession s = login("spravce", "spravce");
		Map<String, Object> m = mvc.perform(get("/sainventura.html?app=" + app).session(s)).andExpect(view().name("sa-all-inventura")).andReturn().getModelAndView().getModel();
		// Before any inventory exists the model has no actual entry.
		assertNull(m.get("actual"));

		mvc.perform(get("/sainventuracreate.html").session(s)).andExpect(redirectedUrl("sainventuradetail.html"));
		// Create stores the new inventory id in the session; a second create while it is open is
		// refused with a redirect to the list.
		long inv = ((UserContainer) s.getAttribute("user")).getSa().getSaInventura();
		mvc.perform(get("/sainventuracreate.html").session(s)).andExpect(redirectedUrl("sainventura.html"));
		mvc.perform(get("/sainventuradetail.html?id=" + inv).session(s)).andExpect(view().name("sa-inventura"));
		mvc.perform(get("/sainventuraimport.html").session(s)).andExpect(view().name("sa-inventura-import"));

		// accounts of the target system: role;username[;date]; usernames are lowered
		String accounts = r1 + ";" + a.toUpperCase() + "\r\n" + r2 + ";" + c + ";1.2.2024\r\nNEZNAMA" + uniq + ";" + a + "\r\n" + r1 + ";nikdo" + uniq + "\r\n";
		// r1 with a upper-cased matches a's grant once lowered; r2;c has no grant; the unknown
		// role and the unknown username give the two unknown statuses; b's grant has no line at
		// all. The bytes are windows-1250.
		mvc.perform(MockMvcRequestBuilders.fileUpload("/sainventuraimport.html?id=" + inv).file(new MockMultipartFile("file", "ucty.csv", "text/csv", accounts.getBytes("windows-1250")))
				.servletPath("/sainventuraimport.html").session(s)).andExpect(redirectedUrl("sainventuradetail.html"));
		mvc.perform(get("/sainventuracheck.html").session(s)).andExpect(redirectedUrl("sainventuradetail.html"));
		// Checking is over when no row keeps status -2 and checking is null on the inventory.
		waitFor("select not exists (select 1 from sa_inventura_detail where inventura = ? and status = -2) and (select checking is null from sa_inventura where id = ?)", inv, inv);

		Map<String, Long> rows = rows(inv);
		assertEquals(0L, rows.get(r1 + "/" + a).longValue()); // OK: granted
		assertEquals(1L, rows.get(r2 + "/" + c).longValue()); // ADD: account without a grant
		assertEquals(-1L, rows.get(r2 + "/" + b).longValue()); // DEL: grant without an account
		assertEquals(2L, rows.get("NEZNAMA" + uniq + "/" + a).longValue()); // NOROLE
		assertEquals(3L, rows.get(r1 + "/nikdo" + uniq).longValue()); // BJDO: no such person

		// unknown rows stop the commit until they are taken out
		mvc.perform(post("/sainventuracommit.html").session(s).param("kdoSchvalil", "Vedouci").param("kdySchvalil", "3.2.2024")).andExpect(redirectedUrl("sainventuradetail.html"));
		// With rows of status 2 and 3 still present the commit is refused and the inventory is
		// left with status 101.
		assertEquals(101L, jdbc().queryForObject("select status from sa_inventura where id = ?", Long.class, inv).longValue());
		// status > 1 picks the NOROLE and BJDO rows, and changestatus takes each out.
		for (Long unknown : jdbc().queryForList("select id from sa_inventura_detail where inventura = ? and status > 1", Long.class, inv)) {
			mvc.perform(get("/sainventurachangestatus.html?id=" + unknown).session(s)).andExpect(redirectedUrl("sainventuradetail.html"));
		}
		mvc.perform(get("/sainventuracommit.html").session(s)).andExpect(view().name("sa-inventura-commit"));
		mvc.perform(post("/sainventuracommit.html").session(s).param("kdoSchvalil", "Vedouci").param("kdySchvalil", "3.2.2024")).andExpect(redirectedUrl("sainventuradetail.html"));
		// Commit is over when the status is 102 and commiting is null.
		waitFor("select status = 102 and commiting is null from sa_inventura where id = ?", inv);

		// The commit grants c's account and ends b's grant, marking both with INV_ and the
		// inventory id.
		assertEquals("INV_" + inv, jdbc().queryForObject("select kdo_priradil from sa_opravneni where jid = (select jid from jdo_item where oznaceni = ?)", String.class, c));
		assertEquals("INV_" + inv, jdbc().queryForObject("select kdo_odebral from sa_opravneni where id_opr = ? and kdy_odebral is not null", String.class, bGrant));
		// Five rows were checked and two taken out, so three remain; all now have status 0 and
		// exactly two keep a puvodni_status.
		assertEquals(3, rows(inv).size());
		assertTrue(jdbc().queryForObject("select bool_and(status = 0) and count(puvodni_status) = 2 from sa_inventura_detail where inventura = ?", Boolean.class, inv));

		mvc.perform(get("/reportsainventura.html?filetype=xls").session(s)).andExpect(content().contentType("application/vnd.ms-excel"));
		// onlySave stores komentar in poznamka without producing a file and redirects to the
		// detail of the same inventory.
		mvc.perform(get("/reportsainventura.html?onlySave=1&komentar=Hotovo").session(s)).andExpect(redirectedUrl("sainventuradetail.html?id=" + inv));
		assertEquals("Hotovo", jdbc().queryForObject("select poznamka from sa_inventura where id = ?", String.class, inv));
		assertEquals(3, ((List<?>) mvc.perform(get("/sainventuratisk.html").session(s)).andExpect(view().name("sa-inventura-tisk")).andReturn()
				.getModelAndView().getModel().get("saInventuras")).size());

		// the next one may start now; a cancelled one is closed
		mvc.perform(get("/sainventuracreate.html").session(s)).andExpect(redirectedUrl("sainventuradetail.html"));
		long next = ((UserContainer) s.getAttribute("user")).getSa().getSaInventura();
		mvc.perform(get("/sainventuracancel.html").session(s)).andExpect(redirectedUrl("sainventuradetail.html"));
		assertEquals(103L, jdbc().queryForObject("select status from sa_inventura where id = ?", Long.class, next).longValue());

		// an administrator of another application of the service opens and prints none of them
		long mine = id("sa_aplikace_id_seq"), jid = newPerson("r" + uniq);
		// The sibling application copies id_sluzba from app, and the new person is made its
		// administrator.
		jdbc().update("insert into sa_aplikace (id, nazev, status, id_sluzba, kdo_vlozil, kdy_vlozil) select ?, 'Moje', 2, id_sluzba, 'test', now() from sa_aplikace where id = ?", mine, app);
		jdbc().update("insert into sa_spravce (id, username, jid, id_aplikace, id_typ, kdo_vlozil, kdy_vlozil) values (nextval('sa_spravce_id_seq'), ?, ?, ?, 3, 'test', now())", "r" + uniq, jid, mine);
		UserContainer u = (UserContainer) s.getAttribute("user");
		SaService saService = (SaService) wac.getBean("saService");
		// Empty pagesAdmin plus jid and safilter from his own rights narrow the session to what he
		// administers.
		u.getUser().getPagesAdmin().clear();
		u.getSa().setJid(jid);
		u.getSa().setSafilter(saService.findSaFilterDTO(saService.findAllAppRightsMy(jid, false)));
		mvc.perform(get("/sainventura.html?app=" + mine).session(s));
		// Opening the inventory list of his application selects it in the session.
		assertEquals(mine, u.getSa().getSaAplikace().longValue());
		// The detail of an inventory of app redirects him to the list, and print redirects to the
		// detail, so neither is shown.
		mvc.perform(get("/sainventuradetail.html?id=" + inv).session(s)).andExpect(redirectedUrl("sainventura.html"));
		mvc.perform(get("/sainventuratisk.html").session(s)).andExpect(redirectedUrl("sainventuradetail.html"));
	}

	@Test
	public void errorInAThreadIsLoggedAndMailedWithoutARequest() throws Exception {
		final List<String> mails = new ArrayList<String>();
		S3ExceptionResolver resolver = new S3ExceptionResolver();
		// Settings answer "true" to every key and the mail service only records messages, so
		// logAndSend runs without a mail server.
		resolver.setNastaveniService(new NastaveniServiceImpl() {
			@Override
			public String getHodnota(String key, Object... params) {
				return "true";
			}
		});
		resolver.setMailService(new MailServiceImpl() {
			@Override
			public boolean sendMail(String subject, String message) {
				mails.add(message);
				return true;
			}
		});
		UserContainer user = (UserContainer) login("spravce", "spravce").getAttribute("user");
		// A null request and a null last argument are passed, as for a thread outside a request;
		// exactly one mail must result, carrying the exception message.
		resolver.logAndSend(null, new IllegalStateException("inventura " + uniq), user, null);
		assertEquals(1, mails.size());
		assertTrue(mails.get(0).contains("inventura " + uniq));
	}
}
