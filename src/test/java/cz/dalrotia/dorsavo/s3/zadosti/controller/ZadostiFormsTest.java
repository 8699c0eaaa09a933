/*
 * Saves requests through the shared form helpers, reopens them and checks where they are listed,
 * found and forwarded. The four kinds differ by form URL and by the date field, pridelitOd for
 * grants and odebratOd for removals. The import and delete tests read outcomes from the session's
 * UserContainer errors and from the state column of sa_zadosti.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostDTO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaPrideleneRole;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The request forms: the four kinds saved and reopened through zadostedit.html, the overviews and the search, the
 * user import into a bulk request and the hotline-only delete.
 */
public class ZadostiFormsTest extends ZadostiTestBase {

	/**
	 * Collects the ids of a model attribute holding SaZadosti, in iteration order; any other
	 * element type fails with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	private static List<Long> ids(Object zadosti) {
		List<Long> ids = new ArrayList<Long>();
		for (SaZadosti z : (Collection<SaZadosti>) zadosti) {
			ids.add(z.getId());
		}
		return ids;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void singleGrantIsSavedListedFoundAndReopened() throws Exception {
		long role = newRole();
		long id = save(single("/zadostjednotlivec.html", "pridelitOd", role));

		// The reopened form holds the single user the helper fills in, uzivatel with org item 201.
		ZadostDTO zadost = (ZadostDTO) model("/zadostjednotlivec.html?id=" + id).get("zadost");
		assertEquals(Arrays.asList("uzivatel"), zadost.getUsername());
		assertEquals(Arrays.asList(201L), zadost.getJdoItems());
		// The granted role is read from the first entry of pridelene.
		Collection<SaPrideleneRole> pridelene = (Collection<SaPrideleneRole>) model("/zadostjednotlivec.html?id=" + id).get("pridelene");
		assertEquals(role, pridelene.iterator().next().getSaRole().getIdRole().longValue());
		assertTrue(ids(model("/zadostiprideleni.html").get("zadosti")).contains(id));

		// The request number is read as text so it can be posted as a form field.
		String cislo = jdbc().queryForObject("select cast(cislo_zadosti as varchar) from sa_zadosti where id = ?", String.class, id);
		// The search post takes the number, part of a username and two states, then redirects; the
		// GET that follows shows the matches.
		mvc.perform(post("/zadostivyhledani.html").session(session).param("cisloZadosti", cislo).param("username", "uziv")
				.param("stav", "1").param("stav", "3")).andExpect(redirectedUrl("zadostivyhledani.html"));
		// Only this request matches, as its number is unique.
		assertEquals(Arrays.asList(id), ids(model("/zadostivyhledani.html").get("zadosti")));
	}

	@Test
	public void editOpensEachKindInItsOwnForm() throws Exception {
		long role = newRole();
		// Each kind is saved through its own form, and ids and forms share indexes, so the two
		// arrays must stay in the same order.
		long[] ids = { save(single("/zadostjednotlivec.html", "pridelitOd", role)), save(bulk("/zadosthromadna.html", "pridelitOd", role)),
				save(single("/zadostjednotlivecodebrani.html", "odebratOd", role)), save(bulk("/zadosthromadnaodebrani.html", "odebratOd", role)) };
		String[] forms = { "zadostjednotlivec.html", "zadosthromadna.html", "zadostjednotlivecodebrani.html", "zadosthromadnaodebrani.html" };
		for (int i = 0; i < ids.length; i++) {
			// Editing forwards to the form of the request's kind.
			mvc.perform(get("/zadostedit.html?id=" + ids[i]).session(session)).andExpect(forwardedUrl(forms[i]));
		}
		// the bulk form keeps its rows, the empty last one too
		assertEquals(Arrays.asList("uzivatel", ""), ((ZadostDTO) model("/zadosthromadna.html?id=" + ids[1]).get("zadost")).getUsername());
		// The removal overview lists both removal kinds.
		assertTrue(ids(model("/zadostiodebrani.html").get("zadosti")).containsAll(Arrays.asList(ids[2], ids[3])));
	}

	@Test
	public void userImportAddsKnownUsersAndABadFileGoesBackWithAnError() throws Exception {
		long id = save(bulk("/zadosthromadna.html", "pridelitOd", newRole()));
		// The file is encoded in windows-1250 and names a known user and an unknown one after a
		// line starting with '#'.
		MockMultipartFile csv = new MockMultipartFile("file", "u.csv", "text/csv", ("# uzivatele\nspravce\nnikdo" + uniq + "\n").getBytes("windows-1250"));
		mvc.perform(MockMvcRequestBuilders.fileUpload("/zadostuserimport.html?id=" + id).file(csv).servletPath("/zadostuserimport.html").session(session))
				.andExpect(redirectedUrl("/zadosthromadna.html?id=" + id));
		// The known user is added to the bulk request.
		assertTrue(((ZadostDTO) model("/zadosthromadna.html?id=" + id).get("zadost")).getUsername().contains("spravce"));
		List<String> errors = ((UserContainer) session.getAttribute("user")).getErrors();
		// The unknown user is named in the last error of the session.
		assertTrue(errors.toString(), errors.get(errors.size() - 1).contains("nikdo" + uniq));

		// A line with a name and a semicolon is not accepted; the page still redirects back, and
		// only the last error tells.
		MockMultipartFile bad = new MockMultipartFile("file", "u.csv", "text/csv", "jan novak;x\n".getBytes("windows-1250"));
		mvc.perform(MockMvcRequestBuilders.fileUpload("/zadostuserimport.html?id=" + id).file(bad).servletPath("/zadostuserimport.html").session(session))
				.andExpect(redirectedUrl("/zadosthromadna.html?id=" + id));
		errors = ((UserContainer) session.getAttribute("user")).getErrors();
		assertEquals("Soubor má chybný formát.", errors.get(errors.size() - 1));
	}

	@Test
	public void deleteIsForHotlineOnly() throws Exception {
		long id = save(single("/zadostjednotlivec.html", "pridelitOd", newRole()));
		// A user without the rights is sent to norights.html and the request keeps state 1.
		mvc.perform(get("/zadostsmazat.html?id=" + id).session(login("uzivatel", "uzivatel"))).andExpect(redirectedUrl("norights.html"));
		assertEquals(1L, jdbc().queryForObject("select id_zadosti_stav from sa_zadosti where id = ?", Long.class, id).longValue());
		// the seed's administrator has the role HOTLINE
		mvc.perform(get("/zadostsmazat.html?id=" + id).session(session)).andExpect(redirectedUrl("zadostiprideleni.html"));
		// The administrator's delete keeps the row and moves its state from 1 to 5.
		assertEquals(5L, jdbc().queryForObject("select id_zadosti_stav from sa_zadosti where id = ?", Long.class, id).longValue());
	}
}
