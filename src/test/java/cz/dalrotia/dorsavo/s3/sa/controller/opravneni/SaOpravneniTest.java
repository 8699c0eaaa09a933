/*
 * Drives the role and grant pages through MockMvc as the administrator and checks what they put in
 * the model, with some fixtures written straight into the database through jdbc(). The first test
 * creates a role, grants it to a new person through the edit form and then finds that grant in
 * each listing. The second shows that a role held by someone or tied to a standard group is kept
 * until the group is detached. All requests of a test go through one logged-in session.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.opravneni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.sa.controller.SaDataTestBase;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/** Roles and grants (saopravneni*, sapridelenerole, saroleuzivatele). */
public class SaOpravneniTest extends SaDataTestBase {

	/**
	 * Loads a page in the given session, fails unless it renders the expected view, and returns
	 * its model for the caller to cast.
	 */
	private Map<String, Object> page(MockHttpSession s, String url, String view) throws Exception {
		return mvc.perform(get(url).session(s)).andExpect(view().name(view)).andReturn().getModelAndView().getModel();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void roleIsCreatedGrantedToAUserAndFoundInTheGrants() throws Exception {
		long app = newApp();
		String user = "g" + uniq;
		long jid = newPerson(user);
		MockHttpSession s = login("spravce", "spravce");
		assertTrue(((List<?>) page(s, "/saopravneni.html?app=" + app, "sa-opravneni").get("saRoles")).isEmpty());
		// The role form offers ten entries under hodnoceni; only their count is checked.
		assertEquals(10, ((List<?>) page(s, "/saopravnenirole.html", "sa-opravneni-role").get("hodnoceni")).size());

		String url = mvc.perform(post("/saopravnenirole.html").session(s).param("nazev", "Role " + uniq).param("sysname", "R" + uniq)
				.param("cena", "12.5").param("hodnoceni1", "3")).andReturn().getResponse().getRedirectedUrl();
		// The new role's id is read from the redirect: "saopravnenirole.html?id=42" minus its
		// prefix leaves "42"; any other redirect target makes parseLong fail.
		long role = Long.parseLong(url.replace("saopravnenirole.html?id=", ""));
		assertEquals("R" + uniq, ((SaRole) page(s, "/saopravnenirole.html?id=" + role, "sa-opravneni-role").get("saRole")).getSysname());

		mvc.perform(get("/saopravnenicreate.html").session(s)).andExpect(redirectedUrl("saopravneniedit.html"));
		// One role is offered now, where the listing for the new app showed none before the role
		// was added.
		assertEquals(1, ((List<?>) page(s, "/saopravneniedit.html", "sa-opravneni-edit").get("saRoles")).size());
		// An empty id posts a new grant; the date is given in day.month.year form.
		mvc.perform(post("/saopravneniedit.html?id=").session(s).param("idRoleSelect", "1").param("idRole", "" + role)
				.param("username", user).param("prirRq", "RQ-" + uniq).param("kdyPriradil", "1.2.2024")).andExpect(redirectedUrl("saopravneni.html"));

		Map<String, Object> m = page(s, "/saopravneni.html", "sa-opravneni");
		List<SaOpravneni> granted = (List<SaOpravneni>) m.get("saOpravnenis");
		assertEquals(1, granted.size());
		// The grant points at the person item made by newPerson, compared by jid.
		assertEquals(jid, granted.get(0).getJdoItem().getJid().longValue());
		// The same role now counts one user in the listing.
		assertEquals(1, ((List<SaRole>) m.get("saRoles")).get(0).getPocetUzivatelu());
		assertEquals(1, ((List<?>) page(s, "/saroleuzivatele.html?idRole=" + role, "sa-role-uzivatele").get("uzivateleRole")).size());
		assertEquals(1, ((List<?>) page(s, "/sapridelenerole.html", "sa-pridelene-role").get("uzivateleRole")).size());
		// Searching by the role's sysname finds it alone, as uniq keeps it apart from other rows.
		assertEquals(1, ((List<?>) page(s, "/saopravneni.html?searchRole=R" + uniq, "sa-opravneni").get("nalezeneRole")).size());
		// With sluz=all the page switches to its own view; only the view name is checked.
		page(s, "/saopravneni.html?sluz=all", "sa-all-opravneni");
	}

	@Test
	public void roleIsDeletedOnlyWithoutHoldersAndStandardGroups() throws Exception {
		long app = newApp();
		// held gets a grant below; inGroup gets no holder but becomes a standard of a new group.
		long held = newRole(app, "H" + uniq), inGroup = newRole(app, "S" + uniq);
		newGrant(held, "h" + uniq, null);
		// The group id is drawn first so that the st_standard row can point at it.
		long skupina = id("st_skupina_id_seq");
		jdbc().update("insert into st_skupina (id, externi, nazev, id_status, id_app, kdo_vlozil, kdy_vlozil) values (?, false, ?, 1, ?, 'test', now())", skupina, "Skupina " + uniq, app);
		jdbc().update("insert into st_standard (id, id_role, id_skupina, kdo_vlozil, kdy_vlozil) values (nextval('st_standard_id_seq'), ?, ?, 'test', now())", inGroup, skupina);
		MockHttpSession s = login("spravce", "spravce");
		page(s, "/saopravneni.html?app=" + app, "sa-opravneni");

		// Both deletes are refused the same way: back to the role's detail with its smazano flag
		// still false.
		for (long role : new long[] { held, inGroup }) {
			mvc.perform(get("/saopravneniroledelete.html?id=" + role).session(s)).andExpect(redirectedUrl("saopravnenirole.html?id=" + role));
			assertFalse(smazano(role));
		}

		// The removal form lists the one group the role belongs to.
		assertEquals(1, ((List<?>) page(s, "/saopravneniroleremoveskupina.html?id=" + inGroup, "sa-opravneni-role-skupina-remove").get("saSkupiny")).size());
		// Posting with no group ticked is sent back with errors on command.
		mvc.perform(post("/saopravneniroleremoveskupina.html?id=" + inGroup).session(s).param("idRole", "" + inGroup))
				.andExpect(view().name("sa-opravneni-role-skupina-remove")).andExpect(model().attributeHasErrors("command"));
		mvc.perform(post("/saopravneniroleremoveskupina.html?id=" + inGroup).session(s).param("idRole", "" + inGroup)
				.param("skupiny", "" + skupina).param("poznamka", "bez role")).andExpect(redirectedUrl("saopravnenirole.html?id=" + inGroup));

		// Once detached from its group, the role with no holder is deleted and the listing is
		// shown; the delete sets smazano rather than removing the row.
		mvc.perform(get("/saopravneniroledelete.html?id=" + inGroup).session(s)).andExpect(redirectedUrl("saopravneni.html"));
		assertTrue(smazano(inGroup));
	}

	/**
	 * Reads the delete flag of a role; queryForObject throws if no row has that id.
	 */
	private boolean smazano(long role) {
		return jdbc().queryForObject("select smazano from sa_role where id_role = ?", Boolean.class, role);
	}
}
