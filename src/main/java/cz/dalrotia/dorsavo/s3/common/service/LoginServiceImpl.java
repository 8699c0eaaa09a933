/*
 * Authenticates a user and builds the UserContainer that is kept in the HTTP session, holding the
 * user's pages, services and data-visibility rights. loginDirect reads request parameters and
 * calls login with either a username and hashed password or, when sso2 is "1", a user name
 * resolved through SAP tickets. login reloads settings, resolves the person or alias item and
 * checks the password by the configured method. createUserContainer then derives each right set
 * from the JDO item graph, and loginSa and loginAdmin add administration pages and search types.
 * The finished container is stored under the session attribute "user".
 */
package cz.dalrotia.dorsavo.s3.common.service;

import cz.dalrotia.dorsavo.s3.common.dto.user.TableHeaderDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.session.UserDTO;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.common.utils.auth.AuthMethod;
import cz.dalrotia.dorsavo.s3.common.utils.auth.DBAuth;
import cz.dalrotia.dorsavo.s3.common.utils.auth.DBMD5Auth;
import cz.dalrotia.dorsavo.s3.common.utils.auth.LdapAuth;
import cz.dalrotia.dorsavo.s3.common.utils.auth.SAPAuth;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.exception.LDAPConnectionException;
import cz.dalrotia.dorsavo.s3.support.exception.LoginAccessDeniedException;
import cz.dalrotia.dorsavo.s3.support.exception.LoginFailureException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.WebUtils;

@Transactional
public class LoginServiceImpl implements LoginService {

	
	protected final Logger log = Logger.getLogger(LoginServiceImpl.class);

	/**
	 * Collaborators are injected through the setters at the end of the class. Each one is
	 * dereferenced without a null check on the login path, so all five must be set before any
	 * login method runs.
	 */
	private JdoService jdoService;
	private S3DataService s3DataService;
	private SaService saService;
	private EvService evService;
	private NastaveniService nastaveniService;


	/**
	 * Returns true on every path, including failed and skipped logins. The outcome of the attempt
	 * shows only in whether the session attribute "user" was replaced by a logged container.
	 */
	@Override
	public boolean loginDirect(HttpServletRequest request) throws NamingException {
		String sso = request.getParameter("sso2");
        UserContainer userSession = null;
        // With sso2 equal to "1" the current session user is not read, so an SSO request
        // authenticates again even when someone is already logged in.
        if(!"1".equals(sso)){
        	log.info("!\"1\".equals(sso)");
            userSession = (UserContainer) WebUtils.getSessionAttribute(request, "user");
        }
        // Nothing happens when the session already holds a logged container.
        if(userSession == null || !userSession.isLogged()){
        	String username = request.getParameter("username");
			String passwordH = request.getParameter("passwordH");
           	log.info("Logging in...");
            if (StringsUtils.hasText(username) && StringsUtils.hasText(passwordH)) {
                try {
					// The plain password is passed as null. With auth.type LDAP this login
					// therefore fails immediately, and the hash reaches only DBMD5Auth.
					UserContainer user = login(username, null, passwordH, true);
					// login returns null for the shared "anybody" account, which leaves the
					// session untouched.
					if(user == null){
						return true;
					}
					// The old session is discarded before the container is stored. The user is
					// therefore placed in a newly created session, and no attributes carry over
					// from the previous one.
					request.getSession().invalidate();
			        WebUtils.setSessionAttribute(request, "user", user);
					log.info(user.getUser().getRights());
					log.info(user.getUser());
				} catch (LoginFailureException | LDAPConnectionException | LoginAccessDeniedException e) {
					return true;
				}
            }else{
        		// This branch is reached when no credentials were posted. SAP lookup runs only
        		// when sso2 is "1" and the setting auth.sap is exactly "true"; otherwise nothing
        		// is authenticated.
        		if("1".equals(sso) && PropertiesFactory.getDB("auth.sap").equals("true")){
	        		log.info("Starting SAP auth");
	                String sapAuthTicketWsdlUrl = PropertiesFactory.getDB("auth.sap.ticket.wsdl.url");
	                String sapAuthEndPointUrl = PropertiesFactory.getDB("auth.sap.endpoint.url");
	
	                // The SAP web service maps the request to a user name. A null result means no
	                // SSO identity, and no login follows.
	                String SAPUser = SAPAuth.getSAPUserByWs(request, sapAuthTicketWsdlUrl, sapAuthEndPointUrl);
	                if (SAPUser != null) {
	                	log.info("Login through SSO successful, logging in as " + SAPUser);
	                	try {
	    					// checkPassword is false, so login resolves the SAP-derived name and
	    					// skips the password checks.
	    					UserContainer user = login(SAPUser, null, null, false);
	    					if(user == null){
	    						log.warn("Returned UserContainer is null, login failed.");
	    						return true;
	    					}
	    					log.info("Successfully logged in as user with JID=" + user.getUser().getUserJid());
	    					request.getSession().invalidate();
	    			        WebUtils.setSessionAttribute(request, "user", user);
	    					log.info(user.getUser().getRights());
	    					log.info(user.getUser());
	    				} catch (LoginFailureException | LDAPConnectionException | LoginAccessDeniedException e) {
	    					return true;
	    				}
	                }
        		} else {
        			log.info("SAP auth switched off in settings.");
        		}
            }
        }
        return true;
	}

	/**
	 * Resolves username to a JDO item and, when checkPassword is set, verifies the credentials. It
	 * returns null for the "anybody" account. It throws LoginFailureException when the item is
	 * missing or not actual, when it is an alias to something other than a person or external
	 * item, or when the check fails.
	 */
	@Override
	public UserContainer login(String username, String password, String passwordH, boolean checkPassword) throws LoginFailureException, LDAPConnectionException, LoginAccessDeniedException {
		// Settings are reloaded into the static map first, so auth.type and the other keys read
		// below reflect the current database values.
		PropertiesFactory.db = nastaveniService.findMapNastaveni();
		if(username != null){
			// Names are compared in normalised form; for example " UserA " becomes "usera".
			username = username.trim().toLowerCase();
		}
		log.info("Try to LOG: " + username + ((!checkPassword && username.equals("anybody"))?" (using anybody)":""));
		JdoItem ja = jdoService.findJdoItemByOznaceniEQInOrder(username, 
				ClientConstants.JDO_ITEM_TYP_OSOBY, ClientConstants.JDO_ITEM_TYP_EXTERNI, ClientConstants.JDO_ITEM_TYP_ALIAS);
		if (ja != null && ja.isActual()) {
			JdoItem real = null;
			// For an alias, ja moves to the target item while real keeps the alias item. Rights in
			// createUserContainer are computed from real, and the user data from ja.
			if (ja.isAlias()) {
				if (!ja.getJdoItem().isOsoba() && !ja.getJdoItem().isExterni()) {
					throw new LoginFailureException();
				}
				real = ja;
				ja = ja.getJdoItem();
			}
			else{
				real = ja;
			}
			// From here on the target item's own name is used, so logging in through an alias
			// authenticates against the target's name.
			username = ja.getOznaceni();
			if (checkPassword) {
				if(username.equals("anybody")){
					// The shared account accepts only one fixed constant, which is compared with
					// the plain password.
					if("ANYBODY_PASSWORD_PLACEHOLDER".equals(password) == false){
						throw new LoginFailureException();
					}
				}
				else{
					// The method is chosen by the setting auth.type; any type that reaches the
					// default branch rejects the login.
					switch(AuthMethod.getType(PropertiesFactory.getDB("auth.type"))){
						case DB:
							log.info("Starting DB auth");
							DBAuth.authenticate(ja, password);
							break;
						case LDAP:
							log.info("Starting LDAP auth");
							// LDAP requires a non-empty plain password, so empty input fails here
							// before the directory is contacted.
							if (password == null || password.isEmpty()) {
								throw new LoginFailureException();
							}
							LdapAuth.authenticate(username, password);
							log.info("Starting LDAP auth completed");
							break;
						case DBMD5:
							// DBMD5 is the only method that receives passwordH.
							DBMD5Auth.authenticate(ja, password, passwordH);
							break;
						default:
							throw new LoginFailureException();
					}
				}
			}
			// Even after a successful check, the shared account gets no container and the caller
			// receives null.
			if(ja.getOznaceni().equals("anybody")){
				return null;
			}
			return createUserContainer(ja, real);
		}
		throw new LoginFailureException();
	}

	/**
	 * Builds the container in a fixed order: first the right sets, then the search defaults that
	 * read them, then the administration pages, and last the search jids that read the finished
	 * rights. logged becomes true only at the end, so a LoginAccessDeniedException leaves no
	 * logged container behind.
	 */
	public UserContainer createUserContainer(JdoItem ja, JdoItem real) throws LoginAccessDeniedException{
		log.info("Creating user container");
		UserContainer user = new UserContainer();
		user.setLogged(false);
		user.setUser(new UserDTO(ja));
		user.getSa().setJid(user.getUser().getUserJid());

		// Service jids that real may read, chosen from among all S3 service jids.
		Set<Long> as = jdoService.findAllJidsByJdoItem(real, s3DataService.findAllS3ServiceJidLong(), "SLUZBY", ClientConstants.JDO_ITEM_TYP_APLIKACE, ClientConstants.OPRAVNENI_READ);
		Set<Long> ag = jdoService.findAllJidsByJdoItem(real, new ArrayList<Long>(), "PAGES", ClientConstants.JDO_ITEM_TYP_PAGES, ClientConstants.OPRAVNENI_READ);
		// Read access to the page item returned by findJdoItemNaStatiis is required; without it
		// the login is denied.
		if(!ag.contains(jdoService.findJdoItemNaStatiis().getJid())){
			throw new LoginAccessDeniedException();
		}
		Set<Long> aw = jdoService.findAllJidsByJdoItem(real, new ArrayList<Long>(), "PAGES", ClientConstants.JDO_ITEM_TYP_PAGES, ClientConstants.OPRAVNENI_WRITE);
		
		Set<Long> jidN = jdoService.findAllJidsByJdoItemN(real, "STATS", ClientConstants.JDO_ITEM_TYP_OSOBY, 1);
		Set<Long> jidP = jdoService.findAllJidsByJdoItemP(real, "STATS", ClientConstants.JDO_ITEM_TYP_OSOBY, ClientConstants.OPRAVNENI_READ);
		
		//Vedouci
		List<Long> mojeUtvary = null;
		// A manager gets the unit tree under the item linked from ja. Other users get an empty
		// list, so the unit-based sets below start with no extra units.
		if (user.getUser().isVedouci()) {
			mojeUtvary = jdoService.findAllJdoItemTreeLong(ja.getJdoItem().getJid(), ClientConstants.JDO_ITEM_TYP_UTVAR);
		}
		else {
			mojeUtvary = new ArrayList<Long>();
		}
		// Adds the user's own jid, so the person set always includes the user.
		jidP.add(ja.getJid());
		Set<Long> jidU = jdoService.findAllJidsByJdoItem(real, mojeUtvary, "STATS", ClientConstants.JDO_ITEM_TYP_UTVAR, ClientConstants.OPRAVNENI_READ);
		Set<Long> jidUFixni = jdoService.findAllJidsByJdoItem(real, mojeUtvary, "STATS", ClientConstants.JDO_ITEM_TYP_UTVAR, ClientConstants.OPRAVNENI_READ_FIXNI);
		// Expands the readable units into member jids, separately for the normal and the fixni
		// read right.
		Set<Long> jidUM = jdoService.findAllJidsByJdoItemU(jidU);
		Set<Long> jidUMFixni = jdoService.findAllJidsByJdoItemU(jidUFixni);
		
		List<S3Service> ls3 = s3DataService.findAllS3ServiceLong(as);

		user.getUser().getRights().setJidsN(jidN);
		user.getUser().getRights().setJidsP(jidP);
		user.getUser().getRights().setAllJoids(jidUM);
		user.getUser().getRights().setAllJoidsFixni(jidUMFixni);
		user.getUser().getRights().setSidsList(ls3);

		user.getUser().setPages(jdoService.findAllPagesString(ag));
		user.getUser().setPagesWrite(jdoService.findAllPagesString(aw));
		user.getUser().setServices(ls3);

		// The search defaults need at least one service. Fast search shows the first service's
		// columns, and detail search starts with only that first service. With no services, these
		// fields keep the container's defaults.
		if(ls3 != null && ls3.size() > 0){
			user.getSearch().getFast().setTableHeader(new TableHeaderDTO(ls3.get(0)));
			user.getSearch().getDetail().setTableHeader(new TableHeaderDTO());
			user.getSearch().getFast().setSid(ls3);
			user.getSearch().getDetail().setAllSids(ls3.subList(0, 1));
			user.getSearch().getTopten().setJids(new ArrayList<Long>(user.getUser().getRights().getAllUtvar()));
		}
		user.getSearch().setUzivatel(user.getUser().getUserName());
		user.getSearch().setUtvar("");

		// Must run after the pages are set, because loginSa copies them into the admin lists
		// before extending them.
		loginSa(user, ja);
		loginAdmin(user);

		// Search jids come from the user name set above, an empty unit and the finished rights.
		user.getSearch().setJids(jdoService.findAllJidsBySearch(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));
		user.getSearch().setJidsFixni(jdoService.findAllJidsBySearchFixni(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));
		BaseMethods.setRozdilVysledkuWarning(user);
		
		user.getSearch().setEvTyp(evService.findAllEvItemsTypLong());
		user.getSearch().setEvDruh(Arrays.asList(-1L));
		
		user.setLogged(true);
		log.info("User container created");
		return user;
	}

	public void loginAdmin(UserContainer userContainer){
		userContainer.getSearch().setTypsFromJdo(jdoService.findAllJdoItemTyp());
		userContainer.getSearch().setTyp(jdoService.findAllJdoItemTypSearchLong());
	}

	/**
	 * The admin lists receive only the pages derived from the item graph. They are copied before
	 * saService adds the pages this user administers, so the two pairs of lists differ by those
	 * additions.
	 */
	public void loginSa(UserContainer userContainer, JdoItem ja){
		userContainer.getSa().setSpravceF(saService.isSpravceF(ja));

		userContainer.getUser().getPagesAdmin().addAll(userContainer.getUser().getPages());
		userContainer.getUser().getPagesWriteAdmin().addAll(userContainer.getUser().getPagesWrite());

		userContainer.getUser().getPages().addAll(saService.findAllSaSpravceRead(ja));
		userContainer.getUser().getPagesWrite().addAll(saService.findAllSaSpravceWrite(ja));

		// Holding the sa right opens the area and service pages even when the sa page itself is
		// absent.
		if(userContainer.hasRights("sa")){
			userContainer.getUser().getPages().add("sa-oblast");
			userContainer.getUser().getPages().add("sa-sluzba");
		}

		// Each list holding "sa" gets every sa sub-page appended. Entries are added without
		// checking for existing ones, so a list may hold a page twice.
		if(userContainer.getUser().getPages().contains("sa")){
			addAllRights(userContainer.getUser().getPages());
		}

		if(userContainer.getUser().getPagesWrite().contains("sa")){
			addAllRights(userContainer.getUser().getPagesWrite());
		}
		if(userContainer.getUser().getPagesAdmin().contains("sa")){
			addAllRights(userContainer.getUser().getPagesAdmin());
		}
		if(userContainer.getUser().getPagesWriteAdmin().contains("sa")){
			addAllRights(userContainer.getUser().getPagesWriteAdmin());
		}

		// The filter is built from this user's app rights, queried with the spravceF flag set at
		// the start of this method.
		userContainer.getSa().setSafilter(saService.findSaFilterDTO(
				saService.findAllAppRightsMy(userContainer.getUser().getUserJid(), userContainer.getSa().isSpravceF())
			));
	}

	/**
	 * Appends the seven sa sub-page names to the given list, which must be modifiable.
	 */
	private void addAllRights(List<String> l){
		l.add("sa-ekonomika");
		l.add("sa-oi");
		l.add("sa-oblast");
		l.add("sa-sluzba");
		l.add("sa-prilohy");
		l.add("sa-sla");
		l.add("sa-spravci");
	}

	public void setJdoService(JdoService jdoService) {
		this.jdoService = jdoService;
	}

	public void setS3DataService(S3DataService s3DataService) {
		this.s3DataService = s3DataService;
	}

	public void setSaService(SaService saService) {
		this.saService = saService;
	}

	public void setNastaveniService(NastaveniService nastaveniService) {
		this.nastaveniService = nastaveniService;
	}

	public void setEvService(EvService evService) {
		this.evService = evService;
	}
}
