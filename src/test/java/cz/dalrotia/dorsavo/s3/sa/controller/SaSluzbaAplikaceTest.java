/*
 * Drives the service and application pages through MockMvc on a session from login, inserting its
 * own rows through the base-class helpers so that names carry the test's uniq suffix. Each test
 * takes one record from a refused form to a saved state, then reads back both the page model and
 * the selection kept in the session's UserContainer, which later requests use in place of an
 * explicit id. The last test narrows the logged-in user to a restricted administrator by rewriting
 * that container before it requests pages.
 */
package cz.dalrotia.dorsavo.s3.sa.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.common.dto.SelectItemDTO;
import cz.dalrotia.dorsavo.s3.common.servlets.SearchSdCategory;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/** Services and applications (sasluzba*, saaplikace*, the pickers) and the selection they keep. */
public class SaSluzbaAplikaceTest extends SaKatalogTestBase {

	@Test
	@SuppressWarnings("unchecked")
	public void serviceIsValidatedSavedAndShown() throws Exception {
		MockHttpSession s = login("spravce", "spravce");
		page(s, "/sasluzbaedit.html?sluz=all", "sa-sluzba-edit");
		// A single space for oznaceni is refused just as the empty nazev is, so both fields carry
		// field errors and the form view is shown again.
		mvc.perform(post("/sasluzbaedit.html").session(s).param("id", "").param("oznaceni", " ").param("nazev", ""))
				.andExpect(view().name("sa-sluzba-edit")).andExpect(model().attributeHasFieldErrors("command", "oznaceni", "nazev"));
		mvc.perform(post("/sasluzbaedit.html").session(s).param("id", "").param("oznaceni", "S" + uniq).param("nazev", "Oblast " + uniq).param("depoId", "5"))
				.andExpect(redirectedUrl("sasluzba.html"));
		// After the redirect the saved service is the session's selection, so the detail page
		// without an id shows it, with depoId 5 kept.
		SaSluzba slu = (SaSluzba) page(s, "/sasluzba.html", "sa-sluzba").get("saSluzba");
		assertEquals("Oblast " + uniq, slu.getNazev());
		assertEquals(5L, slu.getDepoId().longValue());

		boolean listed = false;
		// The sluz=all list must contain the new service; the loop ORs an id match over every
		// entry.
		for (SaSluzba x : (List<SaSluzba>) page(s, "/sasluzba.html?sluz=all", "sa-all-sluzba").get("saSluzby")) {
			listed |= x.getId().equals(slu.getId());
		}
		assertTrue(listed);
	}

	@Test
	public void applicationIsValidatedSavedWithServiceDeskLinksAndEnded() throws Exception {
		long[] ids = serviceWithApps("", 1);
		// The id comes from the clock so repeated runs are unlikely to meet earlier rows; the same
		// value serves as the id of both the category and the solver user.
		long sd = 900000000L + System.nanoTime() % 90000000L;
		jdbc().update("insert into sd_category (id, active, name) values (?, true, ?)", sd, "Kategorie " + uniq);
		jdbc().update("insert into sd_solveruser (id, active, name, username) values (?, true, ?, ?)", sd, "Řešitel " + uniq, "u" + uniq);
		MockHttpSession s = login("spravce", "spravce");
		page(s, "/saaplikace.html?app=" + ids[1], "sa-aplikace");
		// Create clears the selected application but keeps its service, so the edit form opened
		// next is a new application of ids[0].
		mvc.perform(get("/saaplikacecreate.html").session(s)).andExpect(redirectedUrl("saaplikaceedit.html"));
		assertNull(user(s).getSa().getSaAplikace());
		assertEquals(ids[0], ((SaSluzba) page(s, "/saaplikaceedit.html", "sa-aplikace-edit").get("saSluzba")).getId().longValue());

		mvc.perform(post("/saaplikaceedit.html").session(s).param("nazev", "").param("status", ""))
				.andExpect(view().name("sa-aplikace-edit")).andExpect(model().attributeHasFieldErrors("command", "nazev", "status"));
		mvc.perform(post("/saaplikaceedit.html").session(s).param("nazev", "Nova " + uniq).param("status", "3")
				.param("sdCategoryId", "" + sd).param("sdSolverUserLogin", "u" + uniq)).andExpect(redirectedUrl("saaplikace.html"));
		SaAplikace a = (SaAplikace) page(s, "/saaplikace.html", "sa-aplikace").get("saAplikace");
		assertEquals("Nova " + uniq, a.getNazev());
		// The sum of both links minus sd must give sd, which holds when both columns are sd: with
		// sd = 900000123, 900000123 + 900000123 - 900000123 = 900000123.
		assertEquals(sd, jdbc().queryForObject("select id_sd_category + id_sd_solveruser - ? from sa_aplikace where id = ?", Long.class, sd, a.getId()).longValue());

		// the pickers of the edit form and the application list of a service
		assertTrue(servlet(new SearchSdCategory(), s, "UTF-8", "term", uniq).contains("\"oznaceni\":" + sd));
		// The ajax call for a service id lists that service's applications, here the original one
		// and the one just saved.
		String json = mvc.perform(get("/saaplikaceajax.html?id=" + ids[0]).session(s)).andReturn().getResponse().getContentAsString();
		assertTrue(json.contains("\"id\":" + ids[1]) && json.contains("\"id\":" + a.getId()));

		// Delete acts on the selected application without an id, redirects to the service page and
		// keeps the row with status 4; opening that id afterwards gives the list view, not the
		// detail.
		mvc.perform(get("/saaplikacedelete.html").session(s)).andExpect(redirectedUrl("sasluzba.html"));
		assertEquals(4L, jdbc().queryForObject("select status from sa_aplikace where id = ?", Long.class, a.getId()).longValue());
		page(s, "/saaplikace.html?app=" + a.getId(), "sa-all-aplikace");
	}

	@Test
	@SuppressWarnings("unchecked")
	public void restrictedAdministratorSelectsOnlyWhatHeAdministers() throws Exception {
		// mine is a service with two applications and other one with one; the new person
		// administers mine[1] only.
		long[] mine = serviceWithApps("a", 2), other = serviceWithApps("b", 1);
		long jid = newPerson("r" + uniq);
		admin(jid, "r" + uniq, mine[1]);
		MockHttpSession s = login("spravce", "spravce");
		UserContainer u = user(s);
		SaService saService = (SaService) wac.getBean("saService");
		// Clearing pagesAdmin and setting jid and safilter from that person's application rights
		// makes the logged-in session a restricted administrator without a second login.
		u.getUser().getPagesAdmin().clear();
		u.getSa().setJid(jid);
		u.getSa().setSafilter(saService.findSaFilterDTO(saService.findAllAppRightsMy(jid, false)));

		// An application outside his rights gives the list view with no selection, and the service
		// select list in the request attribute sluzby holds only his service.
		List<SelectItemDTO> sluzby = (List<SelectItemDTO>) mvc.perform(get("/saaplikace.html?app=" + other[1]).session(s))
				.andExpect(view().name("sa-all-aplikace")).andReturn().getRequest().getAttribute("sluzby");
		assertNull(u.getSa().getSaAplikace());
		assertEquals(1, sluzby.size());
		assertEquals("" + mine[0], sluzby.get(0).getValue());
		page(s, "/sasluzba.html?sluz=" + other[0], "sa-all-sluzba");
		assertNull(u.getSa().getSaSluzba());

		// Opening his own application selects it together with its service mine[0].
		page(s, "/saaplikace.html?app=" + mine[1], "sa-aplikace");
		assertEquals(mine[0], u.getSa().getSaSluzba().longValue());
		// saving his application keeps his select lists to his own
		mvc.perform(post("/saaplikaceedit.html").session(s).param("nazev", "Moje " + uniq).param("status", "2")).andExpect(redirectedUrl("saaplikace.html"));
		assertEquals(1, u.getSa().getSafilter().getProvizSluzbyMy().size());
		// another application of the same service only for a functional guarantor (F)
		page(s, "/saaplikace.html?app=" + mine[2], "sa-all-aplikace");
		assertFalse(saService.isAppAllowed(jid, mine[2], false, true));
		u.getSa().setSpravceF(true);
		page(s, "/saaplikace.html?app=" + mine[2], "sa-aplikace");

		// a kept selection that is no longer allowed is dropped on the next page
		u.getSa().setSpravceF(false);
		// The spravci page checks the kept application again with spravceF off and clears it.
		page(s, "/saspravci.html", "sa-all-spravci");
		assertNull(u.getSa().getSaAplikace());
	}
}
