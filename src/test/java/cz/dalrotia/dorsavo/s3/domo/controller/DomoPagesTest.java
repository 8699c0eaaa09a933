/*
 * Tests the phone-bill pages end to end through MockMvc. Each test signs in, uploads a workbook
 * that xls builds in memory from row arrays, and then inspects the list page, the received mails
 * or the settings form. The setting helper changes a value on the loaded settings entity and
 * rebuilds the static PropertiesFactory.db map straight away, because the controllers read their
 * settings from that map. Period names, employee names and e-mail addresses all carry the uniq
 * stamp, so each test's rows can be told apart from any other data.
 */
package cz.dalrotia.dorsavo.s3.domo.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.WebTestBase;
import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.data.entity.Priloha;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.domo.dto.DomoListDTO;
import cz.dalrotia.dorsavo.s3.domo.dto.DomoSetUpDTO;
import cz.dalrotia.dorsavo.s3.domo.entity.DomoLog;
import cz.dalrotia.dorsavo.s3.domo.entity.DomoObdobi;
import cz.dalrotia.dorsavo.s3.domo.service.DomoService;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.transaction.AfterTransaction;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.transaction.annotation.Transactional;

/**
 * The phone-bill mail-out: upload of the operator's XLS (built here in the layout
 * DomoServiceImpl.parse reads), the mails, the settings and the logs. Everything runs in the
 * test's transaction, which is rolled back; the cached settings map is reloaded afterwards.
 */
@Transactional
public class DomoPagesTest extends WebTestBase {

	@Autowired
	private NastaveniService nastaveniService;
	@Autowired
	private DomoService domoService;
	@Autowired
	private AttachmentService attachmentService;

	/**
	 * The nanoTime remainder below 10^8 is written in base 36 after a "t" prefix, which keeps it
	 * short enough for names and e-mail local parts; for example, a remainder of 35 gives "tz".
	 */
	private final String uniq = "t" + Long.toString(System.nanoTime() % 100000000L, 36);
	private MockHttpSession session;

	@Before
	public void signIn() throws Exception {
		// Every test gets a fresh administrator session, and each upload and list post below
		// depends on it.
		session = login("spravce", "spravce");
	}

	/**
	 * This runs after the rollback, so the map is rebuilt from the stored values and drops
	 * whatever setting put in during the test.
	 */
	@AfterTransaction
	public void reloadSettings() {
		PropertiesFactory.db = nastaveniService.findMapNastaveni();
	}

	private void setting(String nazev, String hodnota) {
		// No save is called. The value is changed on the loaded entity and the map is rebuilt at
		// once, so controllers that read PropertiesFactory.db see the new value within this test.
		nastaveniService.findNastaveniByNazev(nazev).setHodnota(hodnota);
		PropertiesFactory.db = nastaveniService.findMapNastaveni();
	}

	/** One employee: PC, name, unit, tariff, flat rate without/with VAT, limit, used without/with VAT, difference, e-mail. */
	private Object[] row(String jmeno, double rozdil) {
		// Only the name, the difference and the e-mail vary between employees. The name becomes
		// "<jmeno> <uniq>" with a space, and the e-mail becomes "<jmeno><uniq>@localhost" without
		// one; the assertions rebuild both strings the same way.
		return new Object[] { 1.0, jmeno + " " + uniq, "IT", "Profi", 100.0, 121.0, 500.0, 400.0, 484.0, rozdil, jmeno + uniq + "@localhost" };
	}

	/**
	 * Writes a single-sheet HSSF workbook. Double elements become numeric cells and every other
	 * element is cast to String, so an element of any other type would throw ClassCastException.
	 */
	private static byte[] xls(Object[]... rows) throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet();
		// Row 0 holds only a "PC" header cell, so the data rows start at index 1.
		sheet.createRow(0).createCell(0).setCellValue("PC");
		for (int r = 0; r < rows.length; r++) {
			HSSFRow row = sheet.createRow(r + 1);
			for (int c = 0; c < rows[r].length; c++) {
				if (rows[r][c] instanceof Double) {
					row.createCell(c).setCellValue((Double) rows[r][c]);
				} else {
					row.createCell(c).setCellValue((String) rows[r][c]);
				}
			}
		}
		// The workbook is written into a byte array, which becomes the body of the multipart
		// upload.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wb.write(out);
		return out.toByteArray();
	}

	/** the rows go with the rollback, the stored files are removed here */
	private void removeFiles(Long idDomoObdobi) {
		// Attachments are found by the "DoMo" object type and the period id.
		for (Priloha p : attachmentService.findAllPrilohaByObjectId("DoMo", idDomoObdobi)) {
			attachmentService.removeFile(p);
		}
	}

	private void upload(String obdobi, byte[] xls) throws Exception {
		// The file goes in the "soubor" part, named uniq.xls, with the period as a parameter. Only
		// a redirect to domolist.html counts as success; a validation failure would render the
		// form and fail this expectation.
		mvc.perform(MockMvcRequestBuilders.fileUpload("/domoupload.html").file(new MockMultipartFile("soubor", uniq + ".xls", "application/vnd.ms-excel", xls))
				.servletPath("/domoupload.html").session(session).param("obdobi", obdobi)).andExpect(redirectedUrl("domolist.html"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void uploadReadsTheRowsWithANameAndReplacesTheUnsentPeriod() throws Exception {
		// A post with neither a file nor a period renders the upload view again, with field errors
		// on both.
		mvc.perform(post("/domoupload.html").session(session)).andExpect(view().name("domo-upload"))
				.andExpect(model().attributeHasFieldErrors("command", "soubor", "obdobi"));

		upload(uniq + "-1", xls(row("Pod", 1)));
		// The id of the first period is kept so its removal can be checked after the second
		// upload.
		Long first = domoService.getDomoListDTO().getIdDomoObdobi();
		// The third row has a PC value and an empty name. It does not appear in the list, so only
		// rows with a name are stored, and the unsent first period is replaced.
		upload(uniq + "-2", xls(row("Pod", -137.2), row("Nad", 226.5), new Object[] { 3.0, "" }));
		assertNull(domoService.findDomoObdobiById(first));

		MvcResult result = mvc.perform(get("/domolist.html").session(session)).andReturn();
		List<DomoLog> list = (List<DomoLog>) result.getModelAndView().getModel().get("list");
		assertEquals(2, list.size());
		// The Nad row is expected to come first in the list.
		DomoLog nad = list.get(0);
		assertEquals("Nad " + uniq, nad.getJmeno());
		assertEquals(Double.valueOf(1), nad.getPc());
		assertEquals("Profi", nad.getTarif());
		assertEquals(Double.valueOf(121), nad.getPausalDph());
		// The difference 226.5 is read back as 227, and -137.2 as -137, so the stored difference
		// is rounded to whole units.
		assertEquals(Double.valueOf(227), nad.getRozdil());
		assertEquals("Nad" + uniq + "@localhost", nad.getEmail());
		assertEquals(Double.valueOf(-137), list.get(1).getRozdil());
		assertEquals(uniq + "-2", nad.getDomoObdobi().getObdobi());

		DomoListDTO command = (DomoListDTO) result.getModelAndView().getModel().get("command");
		// The command comes preselected with the ids of both new rows.
		assertEquals(2, command.getIdDomoLogs().size());
		// The stored attachment keeps the file name of the upload.
		assertEquals(uniq + ".xls", attachmentService.findAllPrilohaByObjectId("DoMo", command.getIdDomoObdobi()).get(0).getNazev());
		removeFiles(command.getIdDomoObdobi());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void tickedGetTheTextOfTheirDifferenceAndTheConfirmationListsEveryone() throws Exception {
		// JavaMailSenderImpl always uses port 25: another loopback address than the mail stand-in's
		GreenMail greenMail = new GreenMail(new ServerSetup(25, "127.0.0.2", ServerSetup.PROTOCOL_SMTP));
		// The server is stopped in the finally block, so a failed assertion does not leave port 25
		// bound.
		greenMail.start();
		try {
			// Sending is switched on, the SMTP host is pointed at the loopback address GreenMail
			// listens on, and a confirmation recipient is set.
			setting("setup.mail.send", "true");
			setting("setup.mail.host", "127.0.0.2");
			setting("domo.mail.confirm", "potvrzeni" + uniq + "@localhost");
			String obdobi = uniq + "-3";
			// Three employees, with differences of 0, 226.4 and 50.
			upload(obdobi, xls(row("Pod", 0), row("Nad", 226.4), row("Bez", 50)));
			DomoListDTO dto = domoService.getDomoListDTO();
			Map<String, Long> ids = new HashMap<String, Long>();
			// Each row is keyed by the first word of its name, which is the prefix before "
			// <uniq>".
			for (DomoLog l : domoService.findAllNewDomoLog(org.hibernate.criterion.Order.asc("jmeno"))) {
				ids.put(l.getJmeno().split(" ")[0], l.getIdDomoLog());
			}
			// Only Pod and Nad are ticked; Bez is left out, and no mail goes to it.
			mvc.perform(post("/domolist.html").session(session).param("idDomoObdobi", dto.getIdDomoObdobi().toString())
					.param("idDomoLogs", ids.get("Pod").toString(), ids.get("Nad").toString())).andExpect(redirectedUrl("domolist.html"));

			// Waits up to five seconds for three mails: one each for the two ticked employees and
			// one confirmation.
			assertTrue(greenMail.waitForIncomingEmail(5000, 3));
			Map<String, String> mails = new HashMap<String, String>();
			for (MimeMessage m : greenMail.getReceivedMessages()) {
				// Each mail is keyed by its first recipient, and its value is "subject|content",
				// so one startsWith check covers both.
				mails.put(m.getAllRecipients()[0].toString(), m.getSubject() + "|" + m.getContent());
			}
			assertEquals(3, mails.size());
			String subject = PropertiesFactory.getDB("domo.subject") + "|";
			String pod = mails.get("Pod" + uniq + "@localhost"), nad = mails.get("Nad" + uniq + "@localhost");
			// Pod, with a difference of 0, gets the "no" text with #OBDOBI# replaced by the period
			// and no amount-due line. Nad, with 226.4, gets the "over" text and "K doplacení:
			// 226", the rounded amount.
			assertTrue(pod.startsWith(subject + PropertiesFactory.getDB("domo.content.no").replaceAll("#OBDOBI#", obdobi)));
			assertFalse(pod.contains("K doplacení"));
			assertTrue(nad.startsWith(subject + PropertiesFactory.getDB("domo.content.over").replaceAll("#OBDOBI#", obdobi)));
			assertTrue(nad.contains("K doplacení: 226"));
			String confirm = mails.get("potvrzeni" + uniq + "@localhost");
			assertTrue(confirm.startsWith(PropertiesFactory.getText("msg.mail.send.subject", obdobi) + "|"));
			Map<String, String> stav = new HashMap<String, String>();
			// The confirmation body is split after the first "|" into lines. The first word of
			// each line is the employee prefix, and the text after " Kc   " (offset 6) is that
			// employee's status. Bez, which was not ticked, gets the "ns" message.
			for (String line : confirm.substring(confirm.indexOf("|") + 1).split("\r?\n")) {
				stav.put(line.trim().split(" ")[0], line.substring(line.indexOf(" Kc   ") + 6));
			}
			assertEquals(PropertiesFactory.getText("msg.mail.send.ok"), stav.get("Pod"));
			assertEquals(PropertiesFactory.getText("msg.mail.send.ok"), stav.get("Nad"));
			assertEquals(PropertiesFactory.getText("msg.mail.send.ns"), stav.get("Bez"));

			// The logs page puts its list in a request attribute rather than in the model.
			List<DomoObdobi> logs = (List<DomoObdobi>) mvc.perform(get("/domologs.html").session(session)).andReturn().getRequest().getAttribute("list");
			assertTrue(logs.contains(domoService.findDomoObdobiById(dto.getIdDomoObdobi())));
			// After sending, the period carries a sent timestamp.
			assertNotNull(domoService.findDomoObdobiById(dto.getIdDomoObdobi()).getOdeslano());
			// The detail list starts with the unticked Bez row, which has no sent time, followed
			// by the two sent rows.
			List<DomoLog> detail = (List<DomoLog>) mvc.perform(get("/domologdetail.html?ob=" + dto.getIdDomoObdobi()).session(session))
					.andReturn().getRequest().getAttribute("list");
			assertEquals("Bez " + uniq, detail.get(0).getJmeno());
			assertNull(detail.get(0).getOdeslano());
			assertNotNull(detail.get(1).getOdeslano());
			assertNotNull(detail.get(2).getOdeslano());
			removeFiles(dto.getIdDomoObdobi());
		} finally {
			greenMail.stop();
		}
	}

	@Test
	public void setupShowsAndSavesTheMailSettings() throws Exception {
		// The setup form is filled from the cached settings map.
		DomoSetUpDTO shown = (DomoSetUpDTO) mvc.perform(get("/domosetup.html").session(session)).andReturn().getModelAndView().getModel().get("command");
		assertEquals(PropertiesFactory.getDB("domo.subject"), shown.getSubject());

		mvc.perform(post("/domosetup.html").session(session).param("subject", uniq).param("contentNo", "Ne").param("contentOver", "Nad")
				.param("confirmMails", "a@localhost")).andExpect(redirectedUrl("domosetup.html"));
		// The cached value already holds the new subject, so saving the form itself refreshes the
		// map that getDB reads.
		assertEquals(uniq, PropertiesFactory.getDB("domo.subject"));
		assertEquals("a@localhost", domoService.getDomoSetUpDTO().getConfirmMails());
	}
}
