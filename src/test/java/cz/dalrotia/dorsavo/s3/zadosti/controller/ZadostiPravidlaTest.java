/*
 * Posts the request and recording forms with chosen gaps and collisions and reads the error codes
 * of the redisplayed form. submit ties each post to the view the form must come back on and to the
 * name of its command, and globalCodes lists the codes not bound to a field. The last test builds
 * a standard group whose place fits the seeded user and follows it through the standard check
 * page, the standard look-up and the role listing's standardization count.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;

/**
 * The rules the request pages rest on: the validators the form and recording controllers get from s3-servlet.xml
 * and the standard check.
 */
public class ZadostiPravidlaTest extends ZadostiTestBase {

	/**
	 * Keeps the codes in the order Spring reports them; field errors are left out.
	 */
	private static List<String> globalCodes(BindingResult errors) {
		List<String> codes = new ArrayList<String>();
		for (ObjectError e : errors.getGlobalErrors()) {
			codes.add(e.getCode());
		}
		return codes;
	}

	/**
	 * Fails unless the post renders the given view, then returns the binding result stored for the
	 * command name.
	 */
	private BindingResult submit(MockHttpServletRequestBuilder form, String view, String command) throws Exception {
		MvcResult result = mvc.perform(form).andReturn();
		assertEquals(view, result.getModelAndView().getViewName());
		return errors(result, command);
	}

	@Test
	public void grantValidatorWantsRequesterKnownUserAndEachRoleOnce() throws Exception {
		long role = newRole();
		// The request has an empty requester and an unknown user, and lists the requested role
		// again as standard row 0, which makes the duplicate.
		BindingResult errors = submit(single("/zadostjednotlivec.html", "pridelitOd", role, "zadatel", "", "username[0]", "nikdo" + uniq)
				.param("roleStandardniIdRoli[0]", Long.toString(role)).param("roleStandardniDisabled[0]", "false").param("roleStandardniNazvyRoli[0]", "Role")
				.param("roleStandardniDoplneniRole[0]", "").param("save", "x"), "zadosti-zadost", "zadost");
		// Each fault gets its own code: required on zadatel, not found on username and a global
		// code for the repeated role.
		assertEquals("required", errors.getFieldError("zadatel").getCode());
		assertEquals("search.notfound.user", errors.getFieldError("username").getCode());
		assertTrue(globalCodes(errors).contains("zadosti.validace.duplicitiniRole"));
	}

	@Test
	public void bulkGrantChecksTheTickedStandardRolesOfEachUser() throws Exception {
		long role = newRole();
		// The request asks for one new role while standard row 0 holds another; ticking row 0 for
		// the bulk request gives a global standard error.
		BindingResult errors = submit(bulk("/zadosthromadna.html", "pridelitOd", newRole()).param("roleStandardniIdRoli[0]", Long.toString(role))
				.param("roleStandardniDisabled[0]", "false").param("roleStandardniNazvyRoli[0]", "Role").param("roleStandardniDoplneniRole[0]", "")
				.param("roleStandardniChecked", "0").param("save", "x"), "zadosti-zadost-hromadna", "zadost");
		assertTrue(globalCodes(errors).contains("zadosti.validace.spatnyStandardHromadna"));
	}

	@Test
	public void removalValidatorWantsDateAndNames() throws Exception {
		// The date and the first name are sent empty.
		BindingResult errors = submit(single("/zadostjednotlivecodebrani.html", "odebratOd", newRole(), "odebratOd", "", "jmeno[0]", "")
				.param("save", "x"), "zadosti-zadost-odebrani", "zadost");
		assertEquals("required", errors.getFieldError("odebratOd").getCode());
		assertEquals("required", errors.getFieldError("jmeno").getCode());
	}

	@Test
	public void recordingValidatorWantsSdDataAndRequestIds() throws Exception {
		long id = save(single("/zadostjednotlivec.html", "pridelitOd", newRole()));
		// One role is chosen for recording with an empty request id and a first approver of
		// thirteen characters; zalozitSd asks for an SD record without its category and solver.
		MockHttpServletRequestBuilder bezSd = post("/zadostzaevidovat.html?id=" + id).session(session).param("role.vyber[0]", "true")
				.param("role.requestId[0]", "").param("role.schvalil1[0]", "spravce123456").param("role.schvalil2[0]", "spravce").param("zalozitSd", "x");
		BindingResult errors = submit(bezSd, "zadosti-zaevidovat", "zaevidovani");
		List<String> codes = globalCodes(errors);
		assertTrue(codes.toString(), codes.contains("zadosti.errors.SD.chybiKategorie") && codes.contains("zadosti.errors.SD.chybiSolver"));
		// The first approver is too long for the field, reported as typeMismatch.value.max on
		// role.schvalil1.
		assertEquals("typeMismatch.value.max", errors.getFieldError("role.schvalil1").getCode());

		// Only the marker of the checkbox is sent, so no role is chosen.
		MockHttpServletRequestBuilder nicVybrano = post("/zadostzaevidovat.html?id=" + id).session(session).param("_role.vyber[0]", "on").param("zalozitSd", "x");
		assertTrue(globalCodes(submit(nicVybrano, "zadosti-zaevidovat", "zaevidovani")).contains("zadosti.errors.SD.neniZaskrtnuto"));

		// Recording without SD creation still needs a request id for each chosen role.
		MockHttpServletRequestBuilder bezId = post("/zadostzaevidovat.html?id=" + id).session(session).param("role.requestId[0]", "").param("zaevidovat", "x");
		assertTrue(globalCodes(submit(bezId, "zadosti-zaevidovat", "zaevidovani")).contains("zadosti.errors.SD.chybiSdId"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void standardRolesComeFromTheGroupsWhosePlaceFitsThePerson() throws Exception {
		// The person's org item is blanked, so the check has no one to fit places to and offers no
		// roles.
		long id = save(single("/zadostjednotlivec.html", "pridelitOd", newRole(), "jdoItems[0]", ""));
		Map<String, Object> m = model("/zadostkontrolastandardu.html?id=" + id);
		assertEquals(Boolean.TRUE, m.get("noJdo"));
		assertTrue(((Collection<?>) m.get("role")).isEmpty());

		// a supported group whose place is the unit and profession of "uzivatel" (OI, Referent), not of "spravce"
		long role = newRole();
		// The group id is drawn first so that the place and standard rows can point at it.
		long skupina = jdbc().queryForObject("select nextval('st_skupina_id_seq')", Long.class);
		jdbc().update("insert into st_skupina (id, externi, nazev, id_status, kdo_vlozil, kdy_vlozil) values (?, false, ?, 1, 'test', now())", skupina, "Skupina " + uniq);
		// The place is given by the SAP ids of a unit and a profession.
		jdbc().update("insert into st_skupina_misto (id, id_sap_utvar, id_sap_profese, id_skupina, kdo_vlozil, kdy_vlozil) "
				+ "values (nextval('st_skupina_misto_id_seq'), 50000001, 60000001, ?, 'test', now())", skupina);
		jdbc().update("insert into st_standard (id, id_role, id_skupina, kdo_vlozil, kdy_vlozil) values (nextval('st_standard_id_seq'), ?, ?, 'test', now())", role, skupina);

		// This request is saved with the helper's default user, org item 201.
		id = save(single("/zadostjednotlivec.html", "pridelitOd", newRole()));
		List<SaRole> standardni = new ArrayList<SaRole>((Collection<SaRole>) model("/zadostkontrolastandardu.html?id=" + id).get("role"));
		assertEquals(1, standardni.size());
		assertEquals(role, standardni.get(0).getIdRole().longValue());
		// The standard role is reported with status neniZadano, as the request itself asks for a
		// different role.
		assertEquals("neniZadano", standardni.get(0).getStandardStatus());
		// The standard look-up by org item finds the role for 201 and nothing for 200.
		String uzivatel = mvc.perform(get("/zadostifindstandardajax.html?jdoItems[]=201").session(session)).andReturn().getResponse().getContentAsString();
		assertEquals(role, JSONArray.fromObject(uzivatel).getJSONObject(0).getLong("idRole"));
		String spravce = mvc.perform(get("/zadostifindstandardajax.html?jdoItems[]=200").session(session)).andReturn().getResponse().getContentAsString();
		assertTrue(JSONArray.fromObject(spravce).isEmpty());

		// both hold the role; the standardization of the role list counts the one who fits
		for (String[] holder : new String[][] { { "uzivatel", "201" }, { "spravce", "200" } }) {
			// Both users get a grant of the standard role, with org items 201 and 200.
			jdbc().update("insert into sa_opravneni (id_opr, kdo_vlozil, kdy_vlozil, username, jid, id_role, kdy_priradil) "
					+ "values (nextval('sa_opravneni_id_opr_seq'), 'test', now(), ?, ?, ?, now())", holder[0], Long.valueOf(holder[1]), role);
		}
		long app = jdbc().queryForObject("select id_app from sa_role where id_role = ?", Long.class, role);
		// The first role of its app listing counts both holders, and with
		// zobrazitMiruStandardizace its standardization counts only the one whose place fits.
		List<SaRole> saRoles = (List<SaRole>) model("/saopravneni.html?app=" + app + "&zobrazitMiruStandardizace=true").get("saRoles");
		assertEquals(2, saRoles.get(0).getPocetUzivatelu());
		assertEquals(1, saRoles.get(0).getMiraStandardizace());
	}
}
