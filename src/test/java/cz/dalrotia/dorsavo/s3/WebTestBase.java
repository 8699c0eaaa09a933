package cz.dalrotia.dorsavo.s3;

import cz.dalrotia.dorsavo.s3.common.filters.LoginCheckFilter;
import cz.dalrotia.dorsavo.s3.common.servlets.GetTableFile;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.orm.hibernate3.support.OpenSessionInViewFilter;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.web.context.WebApplicationContext;

/**
 * The program's own contexts (root and dispatcher) and filters over the database that
 * scripts/db.sh loads; requests go through MockMvc.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({
		@ContextConfiguration("classpath:applicationContext.xml"),
		@ContextConfiguration("file:src/main/webapp/WEB-INF/s3-servlet.xml") })
public abstract class WebTestBase {

	@Autowired
	protected WebApplicationContext wac;

	protected MockMvc mvc;

	@Before
	public void setUpMvc() throws Exception {
		OpenSessionInViewFilter osiv = new OpenSessionInViewFilter();
		osiv.init(new MockFilterConfig(wac.getServletContext()));
		mvc = MockMvcBuilders.webAppContextSetup(wac).addFilters(osiv, new LoginCheckFilter()).build();
	}

	/**
	 * A GET of a page as the container hands it on: the page is the servlet path, which the login
	 * filter checks.
	 */
	protected static MockHttpServletRequestBuilder get(String url) {
		return MockMvcRequestBuilders.get(url).servletPath(url.replaceFirst("\\?.*", ""));
	}

	protected static MockHttpServletRequestBuilder post(String url) {
		return MockMvcRequestBuilders.post(url).servletPath(url.replaceFirst("\\?.*", ""));
	}

	/**
	 * Signs in through the login form and returns the session that holds the user.
	 */
	protected MockHttpSession login(String username, String password) throws Exception {
		return (MockHttpSession) mvc.perform(post("/login.html").param("username", username).param("password", password))
				.andReturn().getRequest().getSession();
	}

	/**
	 * SQL on the program's database for the data a test puts in; what the test's own transaction
	 * (if any) holds is flushed first.
	 */
	protected JdbcTemplate jdbc() {
		SessionFactory sessionFactory = (SessionFactory) wac.getBean("sessionFactory");
		if (TransactionSynchronizationManager.hasResource(sessionFactory)) {
			sessionFactory.getCurrentSession().flush();
		}
		return new JdbcTemplate((DataSource) wac.getBean("dataSource"));
	}

	/**
	 * An export of the servlet GetTableFile (web.xml), inside the open session of its filter; params
	 * are further names and values.
	 */
	protected byte[] tableFile(MockHttpSession session, String type, String... params) throws Exception {
		GetTableFile servlet = new GetTableFile();
		servlet.init(new MockServletConfig(wac.getServletContext()));
		OpenSessionInViewFilter osiv = new OpenSessionInViewFilter();
		osiv.init(new MockFilterConfig(wac.getServletContext()));
		MockHttpServletRequest request = new MockHttpServletRequest(wac.getServletContext(), "GET", "/GetTableFile");
		request.setSession(session);
		request.setParameter("type", type);
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		new MockFilterChain(servlet, osiv).doFilter(request, response);
		return response.getContentAsByteArray();
	}
}
