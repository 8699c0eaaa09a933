/*
 * Walks the standard-group pages as the administrator: a group is created through its detail form,
 * then gets places, attachments, standard roles and a notice mail. Each step is checked through
 * the redirect, the model, the session's error list or the service. newGroup is the shared entry
 * point, returning the id parsed from the redirect, and errors() reads the binding result of a
 * redisplayed form. The mail test swaps the static settings map of PropertiesFactory for a copy
 * and restores the original afterwards, so other tests keep the stored settings. The service, app
 * and role behind the standard are inserted directly through JDBC.
 */
package cz.dalrotia.dorsavo.s3.st.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.WebTestBase;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.data.entity.Priloha;
import cz.dalrotia.dorsavo.s3.st.dto.StRFC2DTO;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupinaMisto;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.zadosti.controller.StStandardTiskController;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.validation.BindingResult;
import org.springframework.web.servlet.ModelAndView;

/**
 * Standard groups: a group with a place, an attachment, roles of its standard, the notice mail and the print.
 * Names carry a run stamp, as the database is shared; on PostgreSQL the SAP lookups answer with the code's own rows.
 */
public class StSkupinaTest extends WebTestBase {

	/**
	 * One value per class load, shared by all its tests, so each test adds its own suffix to keep
	 * its name lookups from matching the other tests' groups.
	 */
	private static final String RUN = "st" + System.currentTimeMillis();

	@Autowired
	private StService stService;
	@Autowired
	private DataSource dataSource;

	/**
	 * Posts a new group (status 1, druh 0) and reads its id from the redirect:
	 * "stskupinadetail.html?id=57" gives 57. A save that does not redirect to the detail fails the
	 * assertion, with the URL as its message.
	 */
	private Long newGroup(MockHttpSession s, String nazev) throws Exception {
		String url = mvc.perform(post("/stskupinadetail.html").session(s).param("nazev", nazev).param("status", "1").param("druh", "0"))
				.andReturn().getResponse().getRedirectedUrl();
		assertTrue(url, url.startsWith("stskupinadetail.html?id="));
		return Long.valueOf(url.substring(url.indexOf('=') + 1));
	}

	/**
	 * Spring stores a form's binding result under MODEL_KEY_PREFIX followed by the command name;
	 * this returns null when the view carries none.
	 */
	private static BindingResult errors(MvcResult r) {
		return (BindingResult) r.getModelAndView().getModel().get(BindingResult.MODEL_KEY_PREFIX + "command");
	}

	@Test
	public void groupWithPlaceAndAttachmentIsListedAndExported() throws Exception {
		MockHttpSession s = login("spravce", "spravce");
		Long id = newGroup(s, RUN + "-skupina");

		// For findPR the fragment reports typ as 2L and finds two units.
		MvcResult ajax = mvc.perform(get("/stskupinamistoajax.html?sid=" + id + "&typ=findPR").session(s))
				.andExpect(view().name("st-skupina-misto-ajax")).andExpect(model().attribute("typ", 2L)).andReturn();
		assertEquals(2, ((StRFC2DTO) ajax.getModelAndView().getModel().get("vysledek")).getUp().size());

		mvc.perform(get("/stskupinamistoadd.html?sid=" + id + "&idU=2").session(s)).andExpect(redirectedUrl("stskupinadetail.html?id=" + id));
		// the same unit again is refused as already defined
		mvc.perform(get("/stskupinamistoadd.html?sid=" + id + "&idU=2").session(s)).andExpect(redirectedUrl("stskupinadetail.html?id=" + id));
		// The refused second add redirects like the first, so the error text in the session's
		// UserContainer is the only sign of the refusal.
		assertTrue(((UserContainer) s.getAttribute("user")).getErrors().contains(PropertiesFactory.getText("st.skupina.jizDefinovano")));

		// the form is shown with idSkupina and posts it back
		mvc.perform(get("/stskupinaprilohanew.html?idSkupina=" + id).session(s)).andExpect(model().attribute("idSkupina", id.toString()));
		// The attachment is posted as a multipart request with the group id and a description;
		// success returns to the group detail.
		mvc.perform(MockMvcRequestBuilders.fileUpload("/stskupinaprilohanew.html").file(new MockMultipartFile("file", "plan.txt", "text/plain", "plan".getBytes()))
				.servletPath("/stskupinaprilohanew.html").session(s).param("idSkupina", id.toString()).param("popis", "Plán"))
				.andExpect(redirectedUrl("stskupinadetail.html?id=" + id));
		// Without a file and description the form comes back with errors on command.
		mvc.perform(MockMvcRequestBuilders.fileUpload("/stskupinaprilohanew.html").servletPath("/stskupinaprilohanew.html").session(s)
				.param("idSkupina", id.toString())).andExpect(view().name("st-skupina-priloha-new")).andExpect(model().attributeHasErrors("command"));

		Map<String, Object> m = mvc.perform(get("/stskupinadetail.html?id=" + id).session(s)).andExpect(view().name("st-skupina")).andReturn()
				.getModelAndView().getModel();
		List<StSkupinaMisto> mista = (List<StSkupinaMisto>) m.get("skupinyMista");
		// Only one place exists even though unit 2 was added twice.
		assertEquals(1, mista.size());
		// The place's unit abbreviation comes from the unit rows the SAP lookup answers with.
		assertEquals("G 143 00", mista.get(0).getUtvarZkratka());
		assertEquals("plan.txt", ((List<Priloha>) m.get("prilohy")).get(0).getNazev());

		// Filtering the list by the stamped name must match just this group.
		List<StSkupina> skupiny = (List<StSkupina>) mvc.perform(get("/stskupiny.html?nazev=" + RUN + "-skupina").session(s))
				.andReturn().getModelAndView().getModel().get("skupiny");
		assertEquals(1, skupiny.size());
		// The group also appears in the text of the st-standardy export.
		assertTrue(exportText(s, "st-standardy").contains(RUN + "-skupina"));
	}

	@Test
	public void groupSaveChecks() throws Exception {
		MockHttpSession s = login("spravce", "spravce");
		MvcResult r = mvc.perform(post("/stskupinadetail.html").session(s).param("nazev", "").param("status", "1").param("druh", "0"))
				.andExpect(view().name("st-skupina")).andReturn();
		// An empty name keeps the form on st-skupina with a required error on nazev.
		assertEquals("required", errors(r).getFieldError("nazev").getCode());

		// a group with places cannot become external
		Long id = newGroup(s, RUN + "-kontrola");
		// Adds place idP=1 without checking the answer; the group only needs to have a place for
		// the next save.
		mvc.perform(get("/stskupinamistoadd.html?sid=" + id + "&idP=1").session(s));
		mvc.perform(post("/stskupinadetail.html?id=" + id).session(s).param("idSkupina", id.toString()).param("nazev", RUN + "-kontrola")
				.param("status", "1").param("druh", "1")).andExpect(view().name("exception"));
		assertEquals(Boolean.FALSE, stService.findStSkupinaById(id).getExterni());
	}

	@Test
	public void standardRolesAreAddedApprovedAndRemoved() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Each returning clause hands back the new id in the same statement; the app belongs to
		// the service and the role to the app, matching the oblast, sluzba and role fields the
		// form posts.
		Long sluzba = jdbc.queryForObject("insert into sa_sluzba (id, kdo_vlozil, kdy_vlozil, nazev, oznaceni) values (nextval('sa_sluzba_id_seq'), 'test', now(), ?, ?) returning id",
				Long.class, RUN + "-oblast", RUN);
		Long app = jdbc.queryForObject("insert into sa_aplikace (id, kdo_vlozil, kdy_vlozil, nazev, status, id_sluzba) values (nextval('sa_aplikace_id_seq'), 'test', now(), ?, 3, ?) returning id",
				Long.class, RUN + "-aplikace", sluzba);
		Long role = jdbc.queryForObject("insert into sa_role (id_role, cena, kdo_vlozil, kdy_vlozil, sysname, nazev, id_app, povinnost, povinnost_pc, smazano) values (nextval('sa_role_id_role_seq'), 0, 'test', now(), ?, ?, ?, false, false, false) returning id_role",
				Long.class, RUN + "_ROLE", "Role " + RUN, app);

		MockHttpSession s = login("spravce", "spravce");
		Long id = newGroup(s, RUN + "-standard");
		String form = "/ststandarddetail.html?id=" + id;
		mvc.perform(get(form).session(s)).andExpect(view().name("st-standard"));
		// With an empty role the form is redisplayed with a required error on role.
		MvcResult r = mvc.perform(post(form).session(s).param("oblast", sluzba.toString()).param("sluzba", app.toString()).param("role", ""))
				.andExpect(view().name("st-standard")).andReturn();
		assertEquals("required", errors(r).getFieldError("role").getCode());
		// A complete post with the first approver adds one standard and returns to the form.
		mvc.perform(post(form).session(s).param("oblast", sluzba.toString()).param("sluzba", app.toString()).param("role", role.toString())
				.param("kdoSchvalil1", "Novák")).andExpect(redirectedUrl("ststandarddetail.html?id=" + id));

		List<StStandard> standardy = stService.findAllStStandard(id, null);
		assertEquals(1, standardy.size());
		Long std = standardy.get(0).getId();
		mvc.perform(get(form).session(s));
		// The standardUpdate post edits listed rows by index: rows[0] carries the standard's id
		// and the second approver with a day.month.year date.
		mvc.perform(post(form).session(s).param("standardUpdate", "x").param("rows[0].idStandard", std.toString())
				.param("rows[0].kdoSchvalil2", "Dvořák").param("rows[0].kdySchvalil2", "2.3.2024")).andExpect(redirectedUrl("ststandarddetail.html?id=" + id));
		assertEquals("Dvořák", stService.findStStandardById(std).getKdoSchvalil2());

		// the print gets the group, its places and roles
		MockHttpServletRequest rq = new MockHttpServletRequest();
		rq.setSession(s);
		// The print controller is called directly with a request bound to the same session; its
		// model holds the single role of the group.
		ModelAndView print = wac.getBean(StStandardTiskController.class).printReport(rq, id, null);
		assertEquals("jsp2pdf-standardTisk", print.getViewName());
		assertEquals(1, ((List<?>) print.getModel().get("role")).size());

		// The first delete returns to the group's form.
		mvc.perform(get("/ststandarddelete.html?id=" + std).session(s)).andExpect(redirectedUrl("ststandarddetail.html?id=" + id));
		assertTrue(stService.findAllStStandard(id, null).isEmpty());
		// without a standard there is no group to return to: back to the group list
		mvc.perform(get("/ststandarddelete.html?id=" + std).session(s)).andExpect(redirectedUrl("stskupiny.html"));
	}

	@Test
	public void noticeMailArrives() throws Exception {
		MockHttpSession s = login("spravce", "spravce");
		Long id = newGroup(s, RUN + "-oznameni");
		String form = "/stskupinaposlatmail.html?id=" + id;
		Map<String, Object> m = mvc.perform(get(form).session(s)).andExpect(view().name("st-skupina-notifikacni-email")).andReturn()
				.getModelAndView().getModel();
		// The prefilled mail text names the group.
		assertTrue(((String) m.get("text")).contains(RUN + "-oznameni"));
		// Only the checkbox marker is sent, so the extra-address option is off and the form fails
		// with a global error.
		MvcResult r = mvc.perform(post(form).session(s).param("_dalsi", "on")).andReturn();
		assertEquals("error.some.email.required", errors(r).getGlobalError().getCode());
		// One malformed address in a semicolon-separated list marks the whole dalsiEmaily field.
		r = mvc.perform(post(form).session(s).param("dalsi", "true").param("dalsiEmaily", "vedouci@s3.example.cz; spatna")).andReturn();
		assertEquals("error.contains.bad.email", errors(r).getFieldError("dalsiEmaily").getCode());

		GreenMail greenMail = new GreenMail(new ServerSetup(25, "127.0.0.3", ServerSetup.PROTOCOL_SMTP));
		greenMail.start();
		Map<String, String> settings = PropertiesFactory.db;
		try {
			// The map is copied before the overrides, so the finally block can put the untouched
			// original back.
			PropertiesFactory.db = new HashMap<String, String>(settings);
			PropertiesFactory.db.put("setup.mail.send", "true");
			PropertiesFactory.db.put("setup.mail.host", "127.0.0.3");
			mvc.perform(post(form).session(s).param("dalsi", "true").param("dalsiEmaily", "vedouci@s3.example.cz"))
					.andExpect(redirectedUrl("stskupinadetail.html?id=" + id));
			// the reply address gets a copy
			assertTrue(greenMail.waitForIncomingEmail(5000, 2));
			// The subject of the first received message carries the group name.
			assertEquals("Změna standardní skupiny " + RUN + "-oznameni", greenMail.getReceivedMessages()[0].getSubject());
			// Exactly one of the received messages is for the extra address.
			assertEquals(1, greenMail.getReceivedMessagesForDomain("vedouci@s3.example.cz").length);
		} finally {
			PropertiesFactory.db = settings;
			greenMail.stop();
		}
	}

	/**
	 * tableFile returns the export as bytes; HSSFWorkbook reads them as a binary .xls workbook and
	 * ExcelExtractor flattens its cells into one string.
	 */
	private String exportText(MockHttpSession s, String type) throws Exception {
		return new ExcelExtractor(new HSSFWorkbook(new ByteArrayInputStream(tableFile(s, type)))).getText();
	}
}
