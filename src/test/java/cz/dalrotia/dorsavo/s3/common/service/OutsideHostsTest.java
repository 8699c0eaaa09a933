/*
 * Integration tests that drive the sign-in page and the mail service against servers each test
 * starts for itself: an in-memory LDAP directory, a published ticket web service and a GreenMail
 * SMTP server. Each test starts its server first, then points the program at it through setting(),
 * so that the settings name a host and port that already answer. setting() changes the stored
 * value and refreshes the static PropertiesFactory.db map, which the sign-in and mail code read.
 * The transaction's rollback undoes the stored values, and reloadSettings brings the cached map
 * back in line. postLogin submits the form as spravce, and loginError reads the message it
 * produced.
 */
package cz.dalrotia.dorsavo.s3.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.WebTestBase;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CryptUtils;
import cz.dalrotia.stubs.LdapDirectory;
import cz.dalrotia.stubs.TicketWebService;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.servlet.http.Cookie;
import javax.xml.ws.Endpoint;

import org.hibernate.SessionFactory;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.transaction.AfterTransaction;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindingResult;

/**
 * The ways in through outside servers (LDAP, SAP ticket service, sign-in by URL) and the mail.
 * Settings are switched in the test's transaction, which is rolled back, so the shared database
 * keeps its values; the cached settings map is reloaded afterwards.
 */
@Transactional
public class OutsideHostsTest extends WebTestBase {

	@Autowired
	private NastaveniService nastaveniService;
	@Autowired
	private MailService mailService;
	@Autowired
	private SessionFactory sessionFactory;

	/**
	 * Sets the value on the entity loaded in the test's transaction, then re-reads the whole
	 * settings map into PropertiesFactory.db; without that second step the cached map keeps the
	 * old value and the change has no effect on the page under test.
	 */
	private void setting(String nazev, String hodnota) {
		nastaveniService.findNastaveniByNazev(nazev).setHodnota(hodnota);
		PropertiesFactory.db = nastaveniService.findMapNastaveni();
	}

	/**
	 * Runs after the rollback, so the map read here holds the database's own values again and
	 * later tests do not see settings switched by this one.
	 */
	@AfterTransaction
	public void reloadSettings() {
		PropertiesFactory.db = nastaveniService.findMapNastaveni();
	}

	/**
	 * Binding port 0 lets the operating system choose an unused port; the socket is closed on
	 * return so the caller's server can bind the same number.
	 */
	private static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/**
	 * Returns the default message of the global error of the first BindingResult found among the
	 * model's values, or null when the model holds no BindingResult.
	 */
	private static String loginError(MvcResult r) {
		for (Object o : r.getModelAndView().getModel().values()) {
			if (o instanceof BindingResult) {
				return ((BindingResult) o).getGlobalError().getDefaultMessage();
			}
		}
		return null;
	}

	private MvcResult postLogin(MockHttpSession session, String password) throws Exception {
		return mvc.perform(post("/login.html").session(session).param("username", "spravce").param("password", password)).andReturn();
	}

	/**
	 * Covers three outcomes on one directory: the right password redirects to welcome.html with a
	 * logged user, a wrong one gives login.failure and leaves no user, and a stopped directory
	 * gives the separate login.failure.ldap message.
	 */
	@Test
	public void ldapBindRightWrongAndStoppedDirectory() throws Exception {
		int port = freePort();
		InMemoryDirectoryServer ldap = LdapDirectory.start(port);
		setting("auth.type", "ldap");
		setting("ldap.PROVIDER_URL", "ldap://localhost:" + port + "/dc=s3,dc=local");
		MvcResult signedIn = postLogin(new MockHttpSession(), "spravce");
		assertEquals("welcome.html", signedIn.getResponse().getRedirectedUrl());
		assertTrue(((UserContainer) signedIn.getRequest().getSession().getAttribute("user")).isLogged());

		MockHttpSession session = new MockHttpSession();
		assertEquals(PropertiesFactory.getExceptions("login.failure"), loginError(postLogin(session, "uzivatel")));
		assertNull(session.getAttribute("user"));

		// The true argument also closes connections that are already open, so the next bind cannot
		// reuse one and must fail to reach the directory.
		ldap.shutDown(true);
		assertEquals(PropertiesFactory.getExceptions("login.failure.ldap"), loginError(postLogin(session, "spravce")));
	}

	@Test
	public void sapTicketKnownSignsInUnknownDoesNot() throws Exception {
		// The port is free at the moment it is chosen; the WSDL address below is this same address
		// with ?wsdl added.
		String address = "http://localhost:" + freePort() + "/sso/ticket";
		Endpoint endpoint = TicketWebService.publish(address);
		try {
			setting("auth.sap", "true");
			setting("auth.sap.ticket.wsdl.url", address + "?wsdl");
			setting("auth.sap.endpoint.url", address);
			// The sso2=1 parameter together with the MYSAPSSO2 cookie takes the ticket path; a
			// known ticket signs in as uzivatel, and an unknown ticket leaves the login view with
			// no user in the session.
			MockHttpSession session = (MockHttpSession) mvc.perform(get("/login.html?sso2=1").cookie(new Cookie("MYSAPSSO2", "TICKET-UZIVATEL")))
					.andExpect(redirectedUrl("welcome.html")).andReturn().getRequest().getSession();
			assertEquals("uzivatel", ((UserContainer) session.getAttribute("user")).getUser().getUserName());

			session = new MockHttpSession();
			mvc.perform(get("/login.html?sso2=1").session(session).cookie(new Cookie("MYSAPSSO2", "NO-SUCH-TICKET")))
					.andExpect(view().name("login"));
			assertNull(session.getAttribute("user"));
		} finally {
			// Stopping the endpoint in finally frees the port even when an assertion above fails.
			endpoint.stop();
		}
	}

	@Test
	public void urlHashOnAnyPageSignsInWrongHashDoesNot() throws Exception {
		// Stores the MD5 hash of spravce as the password of row 200, so under dbMD5 the hash
		// passed as passwordH matches the stored value.
		String hash = CryptUtils.getText2HashMD5("spravce");
		sessionFactory.getCurrentSession().createSQLQuery("update jdo_item set heslo = ? where jid = 200").setString(0, hash).executeUpdate();
		setting("auth.type", "dbMD5");
		String query = "?username=spravce&passwordH=" + hash;
		// A protected page opened with credentials in the query redirects to login.html and keeps
		// the same query, which then signs in and redirects to welcome.html.
		mvc.perform(get("/userbriefview.html" + query)).andExpect(redirectedUrl("/login.html" + query));
		MockHttpSession session = (MockHttpSession) mvc.perform(get("/login.html" + query)).andExpect(redirectedUrl("welcome.html"))
				.andReturn().getRequest().getSession();
		assertTrue(((UserContainer) session.getAttribute("user")).isLogged());

		session = new MockHttpSession();
		mvc.perform(get("/login.html?username=spravce&passwordH=" + CryptUtils.getText2HashMD5("wrong")).session(session))
				.andExpect(view().name("login"));
		assertNull(session.getAttribute("user"));
	}

	@Test
	public void mailSentThroughMailServiceArrives() throws Exception {
		// JavaMailSenderImpl always uses port 25, so the server takes port 25 of another loopback
		// address than the mail stand-in of scripts/start.sh (127.0.0.1).
		// GreenMail, once loaded, makes the JVM's default mail session (which the Transport.send
		// path takes) from properties of its own; in the program's JVM that session is made from
		// the system properties, where MailServiceImpl puts setup.mail.host. So the host goes there.
		Properties defaultSession = Session.getDefaultInstance(System.getProperties()).getProperties();
		GreenMail greenMail = new GreenMail(new ServerSetup(25, "127.0.0.2", ServerSetup.PROTOCOL_SMTP));
		greenMail.start();
		try {
			setting("setup.mail.send", "true");
			setting("setup.mail.host", "127.0.0.2");
			// Puts the host into the properties of the default session made above, the one the
			// Transport.send path uses.
			defaultSession.put("mail.smtp.host", "127.0.0.2");
			File file = File.createTempFile("s3-mail", ".txt");
			file.deleteOnExit();
			try (FileWriter w = new FileWriter(file)) {
				w.write("příloha");
			}
			assertTrue(mailService.sendMail("uzivatel@localhost", "Prostý", "text"));
			assertTrue(mailService.sendMultiMailHtml(Arrays.asList("uzivatel@localhost"), "s3@localhost", "s3@localhost", "HTML", "<b>text</b>"));
			assertTrue(mailService.sendMailAttachment("uzivatel@localhost", null, "Příloha", "text", file.getPath(), "priloha.txt"));

			// Waits up to 5000 ms for all three messages; subjects are then compared as a set
			// because the order of arrival is not fixed.
			assertTrue(greenMail.waitForIncomingEmail(5000, 3));
			HashSet<String> subjects = new HashSet<String>();
			for (MimeMessage m : greenMail.getReceivedMessages()) {
				subjects.add(m.getSubject());
				assertEquals("uzivatel@localhost", m.getAllRecipients()[0].toString());
			}
			assertEquals(new HashSet<String>(Arrays.asList("Prostý", "HTML", "Příloha")), subjects);
		} finally {
			// Removing the host from the shared default session keeps later tests in the same JVM
			// from sending to 127.0.0.2.
			defaultSession.remove("mail.smtp.host");
			greenMail.stop();
		}
	}
}
