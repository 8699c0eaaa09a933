/*
 * Calls the JSON look-ups used by the request forms and the unit-search fragment in the shared
 * session, parsing the answers with json-lib. The first test writes one unit, one profession and
 * one person into the HR tables and then finds the person by username and by personal number. The
 * second covers unit and supplier look-ups and the chain from service to app to role. Ids for the
 * HR rows come from nextId rather than a sequence.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.dalrotia.dorsavo.s3.st.dto.StRFC2DTO;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Test;

/**
 * The JSON helpers of the request forms and the unit-search fragment. The person look-ups read the HR tables
 * (CDU_*), where the test puts a person that has no org item.
 */
public class ZadostiAjaxTest extends ZadostiTestBase {

	/**
	 * Returns the body of a GET in the shared session; the status is not checked, so a failure
	 * shows up as a parse or assertion error.
	 */
	private String json(String url) throws Exception {
		return mvc.perform(get(url).session(session)).andReturn().getResponse().getContentAsString();
	}

	/**
	 * Gives max(id) + 1, or 1 for an empty table: ids 1 to 7 give 8.
	 */
	private long nextId(String table) {
		return jdbc().queryForObject("select coalesce(max(id), 0) + 1 from " + table, Long.class);
	}

	@Test
	public void personLookupsReadTheHrTables() throws Exception {
		long utvar = nextId("cdu_utvar");
		jdbc().update("insert into cdu_utvar (id, sap_id, zkratka, nazev, interni) values (?, ?, ?, ?, true)", utvar, utvar, "U" + uniq, "Útvar " + uniq);
		long profese = nextId("cdu_profese");
		jdbc().update("insert into cdu_profese (id, sap_id, zkratka, nazev, aktivni) values (?, ?, 'P', ?, true)", profese, profese, "Profese " + uniq);
		// The person row links to the new unit and profession and carries personal number "9" +
		// uniq.
		jdbc().update("insert into cdu_osoby_profese (id, sap_id, osobni_cislo, username, jmeno, aktivni, interni, prof_id, utv_id) "
				+ "values (?, ?, ?, ?, 'Novák Jan', 1, 1, ?, ?)", nextId("cdu_osoby_profese"), utvar, "9" + uniq, "o" + uniq, profese, utvar);

		// The look-up returns an array; its first entry describes the new person.
		JSONObject osoba = JSONArray.fromObject(json("/zadostifinduserajax.html?username=o" + uniq + "&interni=true&jenSap=true&prideleni=true")).getJSONObject(0);
		assertEquals("U" + uniq, osoba.getString("utvarZkratkaText"));
		assertEquals("Profese " + uniq, osoba.getString("profese"));
		// The surname is the first word of "Novák Jan".
		assertEquals("Novák", osoba.getString("prijmeni"));
		assertFalse(osoba.has("jid"));
		assertEquals("Útvar " + uniq, JSONObject.fromObject(json("/zadostkontrolahr.html?osobniCislo=9" + uniq)).getString("utvarNazevText"));
		// a number that only ends the person's number is another person's
		assertFalse(json("/zadostkontrolahr.html?osobniCislo=" + uniq).contains("Útvar " + uniq));

		// The seeded user uzivatel has the org item 201.
		assertEquals(201, JSONArray.fromObject(json("/zadostifinduserajax.html?username=uzivatel&interni=true&jenSap=true&prideleni=true")).getJSONObject(0).getInt("jid"));
		assertTrue(JSONArray.fromObject(json("/zadostifinduserajax.html?username=nikdo" + uniq + "&interni=true&jenSap=true")).isEmpty());
		// With interni=false an unknown name still yields an entry, one without an external
		// profession.
		assertFalse(JSONArray.fromObject(json("/zadostifinduserajax.html?username=nikdo" + uniq + "&interni=false")).getJSONObject(0).getBoolean("hasProfeseExt"));
	}

	@Test
	public void unitSupplierAndCatalogueHelpers() throws Exception {
		assertEquals("Odbor informatiky", JSONObject.fromObject(json("/zadostifindutvarajax.html?zkratka=OI")).getString("nazev"));
		assertEquals("OI", JSONObject.fromObject(json("/zadostifindutvarajax.html?uzivatel=uzivatel")).getString("zkratka"));
		jdbc().update("insert into cdu_utvar (id, zkratka, nazev, interni, ic, poznamka) values (?, ?, ?, false, '12345678', 'Sídlo 1')",
				nextId("cdu_utvar"), "D" + uniq, "Dodavatel " + uniq);
		// The supplier is an external unit with an IC; the lower-case search term still finds it.
		assertEquals("12345678", JSONArray.fromObject(json("/zadostifinddodavatelajax.html?search=dodavatel " + uniq)).getJSONObject(0).getString("ic"));

		long role = newRole();
		long aplikace = jdbc().queryForObject("select id_app from sa_role where id_role = ?", Long.class, role);
		long sluzba = jdbc().queryForObject("select id_sluzba from sa_aplikace where id = ?", Long.class, aplikace);
		// Each look-up narrows the next: the service lists the role's app, and the app lists the
		// role.
		assertEquals(aplikace, JSONArray.fromObject(json("/sluzbyoblastiajax.html?sluz=" + sluzba)).getJSONObject(0).getLong("id"));
		assertEquals(role, JSONArray.fromObject(json("/rolesluzbyajax.html?apl=" + aplikace)).getJSONObject(0).getLong("idRole"));
		// The role search term is built from uniq and the role's id.
		assertEquals(role, JSONArray.fromObject(json("/zadostivyhledanirole.html?search=R_" + uniq + role)).getJSONObject(0).getLong("idRole"));

		// on PostgreSQL the unit search answers with the code's fixed rows
		assertTrue(JSONArray.fromObject(json("/zadostifindprofeseextroleajax.html?username=uzivatel&interni=true")).isEmpty());
		StRFC2DTO utvary = (StRFC2DTO) model("/zadostivyhledaniutvaruajax.html?cisloUtvaru=G").get("vysledek");
		// With prefix G the fixed rows give three units.
		assertEquals(3, utvary.getUp().size());
	}
}
