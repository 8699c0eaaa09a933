package cz.dalrotia.dorsavo.s3.sa.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

import java.nio.charset.Charset;
import java.util.Map;

import javax.servlet.http.HttpServlet;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;

/**
 * Catalogue data (services with applications, administrators) and the calls the sa catalogue
 * tests share: a page's model, the user of a session, a servlet (exports, pickers) with a session.
 */
public abstract class SaKatalogTestBase extends SaDataTestBase {

	/** A service (oznaceni S + uniq + suffix) and its applications (status 2), ids in this order. */
	protected long[] serviceWithApps(String suffix, int apps) {
		long[] ids = new long[apps + 1];
		ids[0] = id("sa_sluzba_id_seq");
		jdbc().update("insert into sa_sluzba (id, nazev, oznaceni, kdo_vlozil, kdy_vlozil) values (?, ?, ?, 'test', now())", ids[0], "Oblast " + uniq + suffix, "S" + uniq + suffix);
		for (int i = 1; i <= apps; i++) {
			ids[i] = id("sa_aplikace_id_seq");
			jdbc().update("insert into sa_aplikace (id, nazev, status, id_sluzba, kdo_vlozil, kdy_vlozil) values (?, ?, 2, ?, 'test', now())", ids[i], "Apl " + uniq + suffix + i, ids[0]);
		}
		return ids;
	}

	/** Administrator of type I (IT) of the application. */
	protected void admin(long jid, String username, long app) {
		jdbc().update("insert into sa_spravce (id, username, jid, id_aplikace, id_typ, poznamka, kdo_vlozil, kdy_vlozil) values (nextval('sa_spravce_id_seq'), ?, ?, ?, 3, ?, 'test', now())", username, jid, app, "pozn " + uniq);
	}

	protected Map<String, Object> page(MockHttpSession s, String url, String view) throws Exception {
		return mvc.perform(get(url).session(s)).andExpect(view().name(view)).andReturn().getModelAndView().getModel();
	}

	protected static UserContainer user(MockHttpSession s) {
		return (UserContainer) s.getAttribute("user");
	}

	/** Runs a servlet of common/servlets (GetTableFile, Search*) and returns its answer as text. */
	protected String servlet(HttpServlet servlet, MockHttpSession s, String charset, String... params) throws Exception {
		servlet.init(new MockServletConfig(wac.getServletContext()));
		MockHttpServletRequest request = new MockHttpServletRequest(wac.getServletContext(), "GET", "/servlet");
		request.setSession(s);
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return new String(response.getContentAsByteArray(), Charset.forName(charset));
	}
}
