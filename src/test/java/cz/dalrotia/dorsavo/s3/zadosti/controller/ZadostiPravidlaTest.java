package cz.dalrotia.dorsavo.s3.zadosti.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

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

	private static List<String> globalCodes(BindingResult errors) {
		List<String> codes = new ArrayList<String>();
		for (ObjectError e : errors.getGlobalErrors()) {
			codes.add(e.getCode());
		}
		return codes;
	}

	private BindingResult submit(MockHttpServletRequestBuilder form, String view, String command) throws Exception {
		MvcResult result = mvc.perform(form).andReturn();
		assertEquals(view, result.getModelAndView().getViewName());
		return errors(result, command);
	}

	@Test
	public void grantValidatorWantsRequesterKnownUserAndEachRoleOnce() throws Exception {
		long role = newRole();
		BindingResult errors = submit(single("/zadostjednotlivec.html", "pridelitOd", role, "zadatel", "", "username[0]", "nikdo" + uniq)
				.param("roleStandardniIdRoli[0]", Long.toString(role)).param("roleStandardniDisabled[0]", "false").param("roleStandardniNazvyRoli[0]", "Role")
				.param("roleStandardniDoplneniRole[0]", "").param("save", "x"), "zadosti-zadost", "zadost");
		assertEquals("required", errors.getFieldError("zadatel").getCode());
		assertEquals("search.notfound.user", errors.getFieldError("username").getCode());
		assertTrue(globalCodes(errors).contains("zadosti.validace.duplicitiniRole"));
	}

	@Test
	public void bulkGrantChecksTheTickedStandardRolesOfEachUser() throws Exception {
		long role = newRole();
		BindingResult errors = submit(bulk("/zadosthromadna.html", "pridelitOd", newRole()).param("roleStandardniIdRoli[0]", Long.toString(role))
				.param("roleStandardniDisabled[0]", "false").param("roleStandardniNazvyRoli[0]", "Role").param("roleStandardniDoplneniRole[0]", "")
				.param("roleStandardniChecked", "0").param("save", "x"), "zadosti-zadost-hromadna", "zadost");
		assertTrue(globalCodes(errors).contains("zadosti.validace.spatnyStandardHromadna"));
	}

	@Test
	public void removalValidatorWantsDateAndNames() throws Exception {
		BindingResult errors = submit(single("/zadostjednotlivecodebrani.html", "odebratOd", newRole(), "odebratOd", "", "jmeno[0]", "")
				.param("save", "x"), "zadosti-zadost-odebrani", "zadost");
		assertEquals("required", errors.getFieldError("odebratOd").getCode());
		assertEquals("required", errors.getFieldError("jmeno").getCode());
	}

	@Test
	public void recordingValidatorWantsSdDataAndRequestIds() throws Exception {
		long id = save(single("/zadostjednotlivec.html", "pridelitOd", newRole()));
		MockHttpServletRequestBuilder bezSd = post("/zadostzaevidovat.html?id=" + id).session(session).param("role.vyber[0]", "true")
				.param("role.requestId[0]", "").param("role.schvalil1[0]", "spravce").param("role.schvalil2[0]", "spravce").param("zalozitSd", "x");
		List<String> codes = globalCodes(submit(bezSd, "zadosti-zaevidovat", "zaevidovani"));
		assertTrue(codes.toString(), codes.contains("zadosti.errors.SD.chybiKategorie") && codes.contains("zadosti.errors.SD.chybiSolver"));

		MockHttpServletRequestBuilder nicVybrano = post("/zadostzaevidovat.html?id=" + id).session(session).param("_role.vyber[0]", "on").param("zalozitSd", "x");
		assertTrue(globalCodes(submit(nicVybrano, "zadosti-zaevidovat", "zaevidovani")).contains("zadosti.errors.SD.neniZaskrtnuto"));

		MockHttpServletRequestBuilder bezId = post("/zadostzaevidovat.html?id=" + id).session(session).param("role.requestId[0]", "").param("zaevidovat", "x");
		assertTrue(globalCodes(submit(bezId, "zadosti-zaevidovat", "zaevidovani")).contains("zadosti.errors.SD.chybiSdId"));
	}

	@Test
	public void standardCheckComparesTheRequestWithTheUsersStandardRoles() throws Exception {
		long id = save(single("/zadostjednotlivec.html", "pridelitOd", newRole(), "jdoItems[0]", ""));
		Map<String, Object> m = model("/zadostkontrolastandardu.html?id=" + id);
		assertEquals(Boolean.TRUE, m.get("noJdo"));
		assertTrue(((Collection<?>) m.get("role")).isEmpty());

		// the user's standard roles (on PostgreSQL the seed's roles 1 and 2), none of them requested
		id = save(single("/zadostjednotlivec.html", "pridelitOd", newRole()));
		Collection<?> role = (Collection<?>) model("/zadostkontrolastandardu.html?id=" + id).get("role");
		assertEquals(2, role.size());
		for (Object r : role) {
			assertEquals("neniZadano", ((SaRole) r).getStandardStatus());
		}
	}
}
