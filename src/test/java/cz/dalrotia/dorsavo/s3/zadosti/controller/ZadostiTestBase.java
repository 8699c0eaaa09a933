package cz.dalrotia.dorsavo.s3.zadosti.controller;

import cz.dalrotia.dorsavo.s3.WebTestBase;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindingResult;

/**
 * Requests (zadosti) signed in as the administrator; catalogue, ServiceDesk and HR rows go in with SQL in the
 * test's transaction, which is rolled back. The person of the requests is the seed's "uzivatel" (jid 201).
 */
@Transactional
public abstract class ZadostiTestBase extends WebTestBase {

	protected final String uniq = Long.toString(System.nanoTime() % 100000000L, 36);
	protected MockHttpSession session;

	@Before
	public void signIn() throws Exception {
		session = login("spravce", "spravce");
	}

	/** A supported application in a new area with one role; returns the role id. */
	protected long newRole() {
		long s = jdbc().queryForObject("select nextval('sa_sluzba_id_seq')", Long.class);
		jdbc().update("insert into sa_sluzba (id, kdo_vlozil, kdy_vlozil, nazev, oznaceni) values (?, 'test', now(), ?, ?)", s, "Oblast " + uniq + s, "Z" + uniq + s);
		long a = jdbc().queryForObject("select nextval('sa_aplikace_id_seq')", Long.class);
		jdbc().update("insert into sa_aplikace (id, kdo_vlozil, kdy_vlozil, nazev, status, id_sluzba) values (?, 'test', now(), ?, 3, ?)", a, "Aplikace " + uniq + a, s);
		long r = jdbc().queryForObject("select nextval('sa_role_id_role_seq')", Long.class);
		jdbc().update("insert into sa_role (id_role, cena, kdo_vlozil, kdy_vlozil, nazev, sysname, id_app, povinnost, povinnost_pc, smazano) "
				+ "values (?, 0, 'test', now(), ?, ?, ?, false, false, false)", r, "Role " + uniq + r, "R_" + uniq + r, a);
		return r;
	}

	/** One ServiceDesk category, solver group and solver user under the same new id. */
	protected long newSd() {
		long id = jdbc().queryForObject("select greatest((select coalesce(max(id), 0) from sd_category), (select coalesce(max(id), 0) from sd_solvergroup), "
				+ "(select coalesce(max(id), 0) from sd_solveruser)) + 1", Long.class);
		jdbc().update("insert into sd_category (id, active, name) values (?, true, ?)", id, "Kategorie " + uniq);
		jdbc().update("insert into sd_solvergroup (id, active, name) values (?, true, ?)", id, "Skupina " + uniq);
		jdbc().update("insert into sd_solveruser (id, active, name, username) values (?, true, ?, ?)", id, "Řešitel " + uniq, "r" + uniq);
		return id;
	}

	/**
	 * POST of a single request form (grant or removal) for "uzivatel" with one role among the other services;
	 * changed fields follow as name, value pairs.
	 */
	protected MockHttpServletRequestBuilder single(String url, String datumPole, long role, String... zmeny) {
		String[] pole = { "zadatel", "spravce", datumPole, "17.12.2026", "externi[0]", "false", "username[0]", "uzivatel", "jdoItems[0]", "201",
				"osobniCislo[0]", "1002", "jmeno[0]", "Běžný", "prijmeni[0]", "Uživatel", "utvarZkratkaText[0]", "OI",
				"utvarNazevText[0]", "Odbor informatiky", "profeseNazevText[0]", "Referent", "adresaPracoviste[0]", "Úřední 1",
				"nazevPc[0]", "", "vyrCisloPc[0]", "", "dodavatel[0]", "", "ic[0]", "", "adresaSidla[0]", "", "agenturniZamestnanec[0]", "",
				"telefon[0]", "", "email[0]", "", "idProfeseExt[0]", "", "adresare", "", "dalsiPozadavky", "",
				"dalsiSluzbyIdRole[0]", Long.toString(role), "dalsiSluzbyTypAplikace[0]", "P", "dalsiSluzbyDisabled[0]", "false",
				"dalsiSluzbyNazevRole[0]", "Role", "dalsiSluzbyDoplneniRole[0]", "" };
		Map<String, String> params = new LinkedHashMap<String, String>();
		for (String[] p : new String[][] { pole, zmeny }) {
			for (int i = 0; i < p.length; i += 2) {
				params.put(p[i], p[i + 1]);
			}
		}
		MockHttpServletRequestBuilder b = post(url).session(session);
		for (Map.Entry<String, String> e : params.entrySet()) {
			b.param(e.getKey(), e.getValue());
		}
		return b;
	}

	/** POST of a bulk request form with "uzivatel" and the empty last row the form always has. */
	protected MockHttpServletRequestBuilder bulk(String url, String datumPole, long role) {
		MockHttpServletRequestBuilder b = post(url).session(session).param("hromadna", "true").param("zadatel", "spravce")
				.param(datumPole, "17.12.2026").param("adresare", "").param("dalsiPozadavky", "")
				.param("dalsiSluzbyIdRole[0]", Long.toString(role)).param("dalsiSluzbyTypAplikace[0]", "P")
				.param("dalsiSluzbyDisabled[0]", "false").param("dalsiSluzbyNazevRole[0]", "Role").param("dalsiSluzbyDoplneniRole[0]", "");
		String[][] rows = { { "uzivatel", "201", "Běžný", "Uživatel" }, { "", "", "", "" } };
		for (int i = 0; i < rows.length; i++) {
			b.param("username[" + i + "]", rows[i][0]).param("jdoItems[" + i + "]", rows[i][1]).param("jmeno[" + i + "]", rows[i][2])
					.param("prijmeni[" + i + "]", rows[i][3]).param("jdoZadostIds[" + i + "]", "").param("osobniCislo[" + i + "]", "")
					.param("adresaPracoviste[" + i + "]", "").param("utvarZkratkaText[" + i + "]", rows[i][0].isEmpty() ? "" : "OI")
					.param("utvarNazevText[" + i + "]", "").param("profeseNazevText[" + i + "]", "").param("externi[" + i + "]", "false")
					.param("nazevPc[" + i + "]", "").param("vyrCisloPc[" + i + "]", "");
		}
		return b;
	}

	/** Saves a form and returns the id of the request from the redirect back to the form. */
	protected long save(MockHttpServletRequestBuilder form) throws Exception {
		String url = mvc.perform(form.param("save", "x")).andReturn().getResponse().getRedirectedUrl();
		return Long.parseLong(url.replaceFirst(".*[?&]id=(\\d+).*", "$1"));
	}

	protected Map<String, Object> model(String url) throws Exception {
		return mvc.perform(get(url).session(session)).andReturn().getModelAndView().getModel();
	}

	protected BindingResult errors(MvcResult result, String command) {
		return (BindingResult) result.getModelAndView().getModel().get(BindingResult.MODEL_KEY_PREFIX + command);
	}
}
