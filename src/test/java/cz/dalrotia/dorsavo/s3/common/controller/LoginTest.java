/*
 * Drives sign-in and sign-out through MockMvc and the login filter. A right password replaces the
 * session and stores a logged-in user, and a wrong or empty one brings back the form with errors.
 * A request with no session is redirected to the login page, and a user without the page's right
 * is sent to norights.
 */
package cz.dalrotia.dorsavo.s3.common.controller;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.WebTestBase;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class LoginTest extends WebTestBase {

	@Test
	public void rightPasswordSignsInOnANewSessionAndLogoutEndsIt() throws Exception {
		MockHttpSession before = new MockHttpSession();
		MockHttpSession session = (MockHttpSession) mvc.perform(post("/login.html").session(before).param("username", "spravce").param("password", "spravce"))
				.andExpect(redirectedUrl("welcome.html")).andReturn().getRequest().getSession();
		// The session sent with the login post is invalidated, and the user is held in the new
		// session that the request ends up with.
		assertTrue(before.isInvalid());
		assertTrue(((UserContainer) session.getAttribute("user")).isLogged());
		mvc.perform(get("/welcome.html").session(session)).andExpect(redirectedUrl("userbriefview.html"));

		mvc.perform(get("/logout.html").session(session)).andExpect(redirectedUrl("login.html"));
		assertTrue(session.isInvalid());
	}

	@Test
	public void wrongOrEmptyPasswordShowsTheFormWithTheError() throws Exception {
		for (String password : new String[] { "wrong", "" }) {
			MockHttpSession session = new MockHttpSession();
			mvc.perform(post("/login.html").session(session).param("username", "spravce").param("password", password))
					.andExpect(view().name("login")).andExpect(model().hasErrors());
			// Neither failed password puts a user into the session the attempt was made in.
			assertNull(session.getAttribute("user"));
		}
	}

	@Test
	public void pageWithoutSessionGoesToLogin() throws Exception {
		// No session is sent. This redirect target starts with a slash, unlike the relative ones
		// the controllers give after sign-in.
		mvc.perform(get("/userbriefview.html")).andExpect(redirectedUrl("/login.html"));
	}

	@Test
	public void userWithoutTheRightIsSentToNoRights() throws Exception {
		MockHttpSession session = login("uzivatel", "uzivatel");
		mvc.perform(get("/adminservice.html").session(session)).andExpect(redirectedUrl("norights.html"));
	}
}
