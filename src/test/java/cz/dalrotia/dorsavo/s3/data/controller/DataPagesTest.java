/*
 * Integration tests of the administrator's pages for texts, links, attachments and manuals, run
 * under a session signed in as spravce before each test. Each test creates a record named with
 * uniq, finds its id by scanning the list page's model, checks what the detail page, the GetFile
 * servlet or the manual tag shows, then removes it and checks that it is gone. shown() reads one
 * model attribute of a GET, upload() builds a multipart request with the session, and getFile()
 * calls the GetFile servlet directly, because MockMvc only dispatches to the Spring dispatcher.
 * formsRejectMissingFields also calls the two file validators directly.
 */
package cz.dalrotia.dorsavo.s3.data.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.WebTestBase;
import cz.dalrotia.dorsavo.s3.common.servlets.GetFile;
import cz.dalrotia.dorsavo.s3.common.utils.tags.s3.ManualyTag;
import cz.dalrotia.dorsavo.s3.data.dto.ManualDTO;
import cz.dalrotia.dorsavo.s3.data.dto.OdkazDTO;
import cz.dalrotia.dorsavo.s3.data.dto.PrilohaDTO;
import cz.dalrotia.dorsavo.s3.data.dto.TextDTO;
import cz.dalrotia.dorsavo.s3.data.entity.Odkaz;
import cz.dalrotia.dorsavo.s3.data.entity.Text;
import cz.dalrotia.dorsavo.s3.data.validator.DataManualValidator;
import cz.dalrotia.dorsavo.s3.data.validator.DataPrilohaValidator;

import java.util.List;
import java.util.Random;

import org.hibernate.SessionFactory;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BeanPropertyBindingResult;

/**
 * Texts, links, attachments and manuals from the administrator's side, and the download servlet.
 * Everything runs in the test's transaction, which is rolled back; uploaded files are removed
 * through the page.
 */
@Transactional
public class DataPagesTest extends WebTestBase {

	@Autowired
	private SessionFactory sessionFactory;

	/**
	 * The nanoTime remainder, written in base 36, gives names that differ between runs, for
	 * example 12345678 becomes t7clzi; a list is then searched for this name to find the row this
	 * test made.
	 */
	private final String uniq = "t" + Long.toString(System.nanoTime() % 100000000L, 36);
	private MockHttpSession session;

	@Before
	public void signIn() throws Exception {
		session = login("spravce", "spravce");
	}

	private Object shown(String url, String key) throws Exception {
		return mvc.perform(get(url).session(session)).andReturn().getModelAndView().getModel().get(key);
	}

	private MockHttpServletRequestBuilder upload(String url, MockMultipartFile file) {
		return MockMvcRequestBuilders.fileUpload(url).file(file).servletPath(url).session(session);
	}

	/**
	 * Makes a new servlet for each call, initialised with the web application's servlet context,
	 * and returns the response so callers can check its bytes, content type and status.
	 */
	private MockHttpServletResponse getFile(long id) throws Exception {
		GetFile servlet = new GetFile();
		servlet.init(new MockServletConfig(wac.getServletContext()));
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/GetFile");
		request.addParameter("id", String.valueOf(id));
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return response;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void textAddedListedShownAndRemoved() throws Exception {
		// A valid post redirects to the list; the id is then taken from the list entry whose name
		// is uniq.
		mvc.perform(post("/datatextedit.html").session(session).param("nazev", uniq).param("obsah", "Obsah"))
				.andExpect(redirectedUrl("datatextlist.html"));
		Long idt = null;
		for (Text t : (List<Text>) shown("/datatextlist.html", "text")) {
			if (uniq.equals(t.getNazev())) {
				idt = t.getIdText();
			}
		}
		assertEquals("Obsah", ((TextDTO) shown("/showtext.html?idt=" + idt, "text")).getObsah());

		mvc.perform(get("/datatextremove.html?idt=" + idt).session(session)).andExpect(redirectedUrl("datatextlist.html"));
		// After removal, the detail page still puts a TextDTO in the model, but an empty one whose
		// id is null.
		assertEquals(null, ((TextDTO) shown("/showtext.html?idt=" + idt, "text")).getIdText());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void linkAddedEditedListedWithSchemeAndRemoved() throws Exception {
		mvc.perform(post("/datalinksedit.html").session(session).param("nazev", uniq).param("link", "www.example.cz"))
				.andExpect(redirectedUrl("datalinkslist.html"));
		Long idl = null;
		for (Odkaz o : (List<Odkaz>) shown("/datalinkslist.html", "odkazy")) {
			if (uniq.equals(o.getNazev())) {
				idl = o.getIdOdkaz();
				assertEquals("http://www.example.cz", o.getLink());
			}
		}
		// Posting with idOdkaz edits the existing row instead of adding one, so the edit page then
		// shows the new name uniq plus x.
		mvc.perform(post("/datalinksedit.html").session(session).param("idOdkaz", idl.toString()).param("nazev", uniq + "x").param("link", "http://a.cz"));
		assertEquals(uniq + "x", ((OdkazDTO) shown("/datalinksedit.html?idl=" + idl, "command")).getNazev());

		mvc.perform(get("/datalinksremove.html?idl=" + idl).session(session)).andExpect(redirectedUrl("datalinkslist.html"));
		assertEquals(null, ((OdkazDTO) shown("/datalinksedit.html?idl=" + idl, "command")).getIdOdkaz());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void attachmentUploadedDownloadedByteForByteAndRemoved() throws Exception {
		// 5000 random bytes show the download returns the content unchanged; they are listed as 4
		// kB, which matches 5000 / 1024 = 4.88 cut down to 4.
		byte[] bytes = new byte[5000];
		new Random().nextBytes(bytes);
		mvc.perform(upload("/dataattachmentadd.html", new MockMultipartFile("file", uniq + ".bin", "application/octet-stream", bytes)).param("popis", "Popis"))
				.andExpect(redirectedUrl("dataattachmentlist.html"));
		long id = 0;
		for (PrilohaDTO p : (List<PrilohaDTO>) shown("/dataattachmentlist.html", "priloha")) {
			if (p.getNazev().equals(uniq + ".bin")) {
				id = p.getIdPriloha();
				assertEquals("4 kB", p.getVelikost());
			}
		}
		MockHttpServletResponse file = getFile(id);
		assertArrayEquals(bytes, file.getContentAsByteArray());
		assertEquals("application/octet-stream", file.getContentType());

		// The redirect keeps the Referer's path and query, but its host becomes localhost: host:9
		// turns into localhost.
		mvc.perform(get("/removeattachment.html?id=" + id).session(session).header("Referer", "http://host:9/s3/dataattachmentlist.html?a=1"))
				.andExpect(redirectedUrl("http://localhost/s3/dataattachmentlist.html?a=1"));
		// Once the attachment is removed, the servlet answers 404 for its id.
		assertEquals(404, getFile(id).getStatus());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void manualUploadedForAScreenIsListedByTheTagOfThatScreen() throws Exception {
		// The new screen gets its id from a Postgres sequence and disappears with the rollback;
		// its id is then read back by oznaceni.
		sessionFactory.getCurrentSession().createSQLQuery("insert into obrazovka (id_obrazovka, oznaceni, nazev) values (nextval('obrazovka_id_obrazovka_seq'), ?, ?)")
				.setString(0, uniq).setString(1, "Obrazovka " + uniq).executeUpdate();
		Number idObrazovka = (Number) sessionFactory.getCurrentSession().createSQLQuery("select id_obrazovka from obrazovka where oznaceni = ?").setString(0, uniq).uniqueResult();

		mvc.perform(upload("/datamanualylist.html", new MockMultipartFile("file", uniq + ".pdf", "application/pdf", "%PDF".getBytes()))
				.param("idObrazovka", idObrazovka.toString())).andExpect(redirectedUrl("datamanualylist.html"));
		long id = 0;
		for (ManualDTO m : (List<ManualDTO>) shown("/datamanualylist.html", "manualy")) {
			if (m.getNazev().equals(uniq + ".pdf")) {
				id = m.getIdPriloha();
				assertEquals(uniq, m.getObrazovka().getOznaceni());
			}
		}
		// The tag for this screen lists the manual as a link to GetFile carrying its id and file
		// name; after removal the link is gone.
		assertTrue(manualyTag(uniq).contains("<a href=\"./GetFile?id=" + id + "\">" + uniq + ".pdf</a>"));

		mvc.perform(get("/removeattachment.html?id=" + id).session(session).header("Referer", "http://localhost/s3/datamanualylist.html"));
		assertFalse(manualyTag(uniq).contains("GetFile"));
	}

	/**
	 * Renders ManualyTag for the given screen against a mock page context; the writer is flushed
	 * so that everything written reaches the response before it is read.
	 */
	private String manualyTag(String obrazovka) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockPageContext pageContext = new MockPageContext(wac.getServletContext(), new MockHttpServletRequest(wac.getServletContext()), response);
		ManualyTag tag = new ManualyTag();
		tag.setPageContext(pageContext);
		tag.setObrazovka(obrazovka);
		tag.doStartTag();
		pageContext.getOut().flush();
		return response.getContentAsString();
	}

	@Test
	public void formsRejectMissingFields() throws Exception {
		// A name of a single space is rejected like a missing one; each form returns to its own
		// view with both field errors.
		mvc.perform(post("/datatextedit.html").session(session).param("nazev", " ")).andExpect(view().name("text-edit"))
				.andExpect(model().attributeHasFieldErrors("command", "nazev", "obsah"));
		mvc.perform(post("/datalinksedit.html").session(session)).andExpect(view().name("links-edit"))
				.andExpect(model().attributeHasFieldErrors("command", "nazev", "link"));
		mvc.perform(post("/dataattachmentadd.html").session(session)).andExpect(view().name("attachment-add"))
				.andExpect(model().attributeHasFieldErrors("command", "file", "popis"));
		mvc.perform(post("/datamanualylist.html").session(session)).andExpect(view().name("manualy-list"))
				.andExpect(model().attributeHasFieldErrors("command", "file", "idObrazovka"));

		// an empty file is an attachment, but no manual
		PrilohaDTO priloha = new PrilohaDTO();
		priloha.setFile(new MockMultipartFile("file", "a.txt", "text/plain", new byte[0]));
		priloha.setPopis("Popis");
		BeanPropertyBindingResult errors = new BeanPropertyBindingResult(priloha, "command");
		new DataPrilohaValidator().validate(priloha, errors);
		assertFalse(errors.hasErrors());
		ManualDTO manual = new ManualDTO();
		manual.setFile(priloha.getFile());
		manual.setIdObrazovka(1L);
		errors = new BeanPropertyBindingResult(manual, "command");
		new DataManualValidator().validate(manual, errors);
		// The manual validator rejects the empty file with code nofile.selected, and since
		// idObrazovka is set, that is its only error.
		assertEquals("nofile.selected", errors.getFieldError("file").getCode());
		assertEquals(1, errors.getErrorCount());
	}
}
