/*
 * Each test saves a request through the base class helpers, then posts the form built by record to
 * a recording page, first with zalozitSd to create the ServiceDesk request and then with
 * zaevidovat to record it. Results are checked through the redirect, the state that stav reads and
 * rows in sa_opravneni and sa_zadosti_zaevidovani. Roles and ServiceDesk rows come from newRole
 * and newSd, and everything is rolled back with the test's transaction. The print test calls the
 * print pages without the session.
 */
package cz.dalrotia.dorsavo.s3.zadosti.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniDTO;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Recording of grants and removals, the ServiceDesk request (on PostgreSQL the service's own switch answers with
 * request 153 after the client has read its WSDL through the catalogue), the manual SD page and the prints.
 */
public class ZadostiZaevidovaniTest extends ZadostiTestBase {

	/**
	 * Fills row 0 of the role table; newSd gives category, solver group and solver user the same
	 * id, so sd fills all three. approver becomes the first approver. Because Spring's
	 * "_role.vyber[0]" marker is sent, the row binds as unchecked unless the caller also adds
	 * role.vyber[0]=true.
	 */
	private MockHttpServletRequestBuilder record(String page, long id, long sd, String requestId, String approver) {
		return post("/" + page + ".html?id=" + id).session(session).param("_role.vyber[0]", "on").param("role.requestId[0]", requestId)
				.param("role.schvalil1[0]", approver).param("role.schvalil2[0]", "spravce").param("role.schvaleno[0]", "17.12.2026")
				.param("role.odebral[0]", "spravce").param("role.idSdCategory[0]", Long.toString(sd)).param("role.idSdSolverGroup[0]", Long.toString(sd))
				.param("role.idSdSolverUser[0]", Long.toString(sd)).param("role.sdSolverUserName[0]", "r" + uniq).param("roleText", "role")
				.param("adresareText", "").param("dalsiPozadavkyText", "").param("_zalozitSdAdresare", "on").param("_zalozitSdDalsiPozadavky", "on");
	}

	/**
	 * queryForObject throws if the request row is missing, so a lost request fails the test here.
	 */
	private long stav(long id) {
		return jdbc().queryForObject("select id_zadosti_stav from sa_zadosti where id = ?", Long.class, id);
	}

	@Test
	public void grantIsHandedToServiceDeskAndRecorded() throws Exception {
		long role = newRole();
		long sd = newSd();
		long id = save(single("/zadostjednotlivec.html", "pridelitOd", role));
		// The recording page must offer exactly the one role of the saved request.
		assertEquals(Arrays.asList(role), ((ZadostZaevidovaniDTO<?>) model("/zadostzaevidovat.html?id=" + id).get("zaevidovani")).getRole().getIdRole());

		// The row is checked and requestId left empty, so the service has to supply the request
		// id; the redirect goes back to the same page.
		String url = mvc.perform(record("zadostzaevidovat", id, sd, "", "spravce").param("role.vyber[0]", "true").param("zalozitSd", "x"))
				.andReturn().getResponse().getRedirectedUrl();
		assertTrue(url, url.startsWith("zadostzaevidovat.html?id=" + id));
		// The answered id must reach both the page model and the stored record.
		assertEquals("153", model("/zadostzaevidovat.html?id=" + id).get("sdId"));
		assertEquals("153", jdbc().queryForObject("select request_id from sa_zadosti_zaevidovani where id_zadost = ?", String.class, id));

		// The second post carries the id 153 into requestId and records the grant without checking
		// the row.
		mvc.perform(record("zadostzaevidovat", id, sd, "153", "spravce").param("zaevidovat", "x")).andExpect(redirectedUrl("zadostiprideleni.html"));
		assertEquals(2L, stav(id));
		// The grant creates the permission of person 201 with the request id in prir_rq.
		assertEquals("153", jdbc().queryForObject("select prir_rq from sa_opravneni where jid = 201 and id_role = ?", String.class, role));
	}

	@Test
	public void roleWithoutFirstApproverStaysOpen() throws Exception {
		long role = newRole();
		long id = save(single("/zadostjednotlivec.html", "pridelitOd", role));
		// An empty first approver still redirects to the list, but the state stays 1 and no
		// permission is created.
		mvc.perform(record("zadostzaevidovat", id, newSd(), "77", "").param("zaevidovat", "x")).andExpect(redirectedUrl("zadostiprideleni.html"));
		assertEquals(1L, stav(id));
		assertEquals(0, jdbc().queryForObject("select count(*) from sa_opravneni where id_role = ?", Integer.class, role).intValue());
	}

	@Test
	public void removalIsHandedToServiceDeskAndRecorded() throws Exception {
		long role = newRole();
		long sd = newSd();
		// An existing permission gives the removal something to remove.
		jdbc().update("insert into sa_opravneni (id_opr, kdo_vlozil, kdy_vlozil, username, jid, id_role, kdy_priradil) "
				+ "values (nextval('sa_opravneni_id_opr_seq'), 'test', now(), 'uzivatel', 201, ?, now())", role);
		long std = newRole();
		// a standard role left unchecked
		long id = save(single("/zadostjednotlivecodebrani.html", "odebratOd", role, "roleStandardniIdRoli[0]", "" + std, "roleStandardniDisabled[0]", "false"));
		// The unchecked standard role is still stored, with its standardni flag set.
		assertTrue(jdbc().queryForObject("select standardni from sa_pridelene_role where id_role = ?", Boolean.class, std));

		String url = mvc.perform(record("zadostzaevidovatodebrani", id, sd, "", "").param("role.vyber[0]", "true").param("zalozitSd", "x"))
				.andReturn().getResponse().getRedirectedUrl();
		assertTrue(url, url.startsWith("zadostzaevidovatodebrani.html?id=" + id));
		mvc.perform(record("zadostzaevidovatodebrani", id, sd, "153", "").param("zaevidovat", "x")).andExpect(redirectedUrl("zadostiodebrani.html"));
		assertEquals(4L, stav(id));
		// Recording the removal stamps kdy_odebral on the existing permission instead of deleting
		// it.
		assertNotNull(jdbc().queryForObject("select kdy_odebral from sa_opravneni where jid = 201 and id_role = ?", Object.class, role));
		assertTrue(tableFile(session, "zadost", "id", "" + id).length > 0);
	}

	@Test
	public void printAsReportWithoutSigningInAndTheManualSdPage() throws Exception {
		long role = newRole();
		// further requirements longer than the widest column of a sheet
		long id = save(single("/zadostjednotlivec.html", "pridelitOd", role, "dalsiPozadavky", new String(new char[300]).replace('\0', 'x')));
		// The CSV must contain the role's sysname.
		String sysname = jdbc().queryForObject("select sysname from sa_role where id_role = ?", String.class, role);

		// No session is attached, so the print page must answer without a signed-in user.
		MockHttpServletResponse csv = mvc.perform(get("/zadosttisk.html?id=" + id).param("filetype", "csv")).andReturn().getResponse();
		assertTrue(csv.getContentType(), csv.getContentType().startsWith("text/csv"));
		assertTrue(csv.getContentAsString(), csv.getContentAsString().contains(sysname));
		assertTrue(mvc.perform(get("/zadosttisk.html?id=" + id).param("filetype", "xls")).andReturn().getResponse().getContentAsByteArray().length > 0);

		// The manual SD page links to zadostexcel, which forwards to GetTableFile for this
		// request.
		assertTrue(((String) model("/zadostizadatdosd.html?id=" + id).get("xlsUrl")).endsWith("/zadostexcel.html?id=" + id));
		mvc.perform(get("/zadostexcel.html?id=" + id).session(session)).andExpect(forwardedUrl("GetTableFile?type=zadost&id=" + id));
		assertTrue(tableFile(session, "zadost", "id", "" + id).length > 0);
	}
}
