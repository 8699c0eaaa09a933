/*
 * Checks a user's password and reads the user's group memberships against an LDAP directory
 * through JNDI. Each operation opens a new context with connectLDAP, which reads the factory,
 * authentication type, provider URL and referral settings from PropertiesFactory.getDB, and closes
 * it before returning. authenticate binds as the formatted principal. An authentication error
 * becomes LoginFailureException and any other naming error becomes LDAPConnectionException.
 * getGroupsByUsername runs a subtree search whose configured filter holds the escaped username,
 * reads the configured member attribute and collects the first capturing group of every regex
 * match.
 */
package cz.dalrotia.dorsavo.s3.common.utils.auth;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.exception.LDAPConnectionException;
import cz.dalrotia.dorsavo.s3.support.exception.LoginFailureException;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LdapAuth {

	/**
	 * The root logger is used rather than a class logger, so main can raise its level to ALL and
	 * see the debug output of every method here.
	 */
	private static final Logger _log = Logger.getRootLogger();

	/**
	 * Metoda pro navázání připojení k LDAPu
	 * 
	 * @return {@link InitialLdapContext}
	 * @throws LDAPConnectionException
	 */
	private static InitialLdapContext connectLDAP() throws LDAPConnectionException {
		// Set up the environment for creating the initial context
		Hashtable<String, String> env = new Hashtable<String, String>();
		// If getDB returns null for any of these keys, Hashtable.put throws NullPointerException
		// before any connection is attempted.
		env.put(Context.INITIAL_CONTEXT_FACTORY, PropertiesFactory.getDB("ldap.INITIAL_CONTEXT_FACTORY"));
		env.put(Context.SECURITY_AUTHENTICATION, PropertiesFactory.getDB("ldap.SECURITY_AUTHENTICATION"));
		env.put(Context.PROVIDER_URL, PropertiesFactory.getDB("ldap.PROVIDER_URL"));
		env.put(Context.REFERRAL, PropertiesFactory.getDB("ldap.REFERRAL"));

		try {
			// Create the initial context
			return new InitialLdapContext(env, null);
		} catch (NamingException e) {
			// The failure is logged and wrapped, so callers only have to handle
			// LDAPConnectionException for connection problems.
			_log.error("Cannot connect to LDAP server.", e);
			throw new LDAPConnectionException(e);
		}
	}

	/**
	 * A null or blank password is rejected before the server is contacted, so a server that
	 * accepts unauthenticated binds cannot report an empty password as a success.
	 */
	public static void authenticate(String username, String password) throws LDAPConnectionException, LoginFailureException {
		if (password == null || password.trim().equals("")) {
			throw new LoginFailureException();
		}

		// The context is opened outside the try, so a connection failure reaches the caller
		// directly as LDAPConnectionException.
		LdapContext ctx = connectLDAP();

		try {
			_log.debug("Context is initial");
			// The configured format takes the username as its single argument, e.g. format
			// "uid=%s,ou=people" with "user1" gives "uid=user1,ou=people". The reassignment also
			// means the log lines below show the formatted principal.
			username = String.format(PropertiesFactory.getDB("ldap.FORMAT_SECURITY_PRINCIPAL"), username);
			ctx.addToEnvironment(Context.SECURITY_PRINCIPAL, username);
			ctx.addToEnvironment(Context.SECURITY_CREDENTIALS, password);
			// The reconnect performs the bind with the principal and credentials just added. A
			// wrong password surfaces here as AuthenticationException, and success is signalled
			// only by returning normally.
			ctx.reconnect(null);
			ctx.close();
			_log.debug(username + " is authenticated");
		} catch (AuthenticationException ae) {
			try {
				// If closing fails at this point, the caller gets LDAPConnectionException wrapping
				// the authentication error instead of LoginFailureException.
				ctx.close();
			} catch (NamingException e) {
				throw new LDAPConnectionException(ae);
			}

			_log.debug(username + " is not authenticated");
			throw new LoginFailureException(ae);
		} catch (NamingException e) {
			try {
				ctx.close();
			} catch (NamingException ce) {
				_log.debug("Cannot close LDAP context", ce);
			}
			// Other naming errors, such as a server that drops the bind, are reported as
			// connection errors. A failure to close is only logged, so it cannot hide the original
			// cause.
			throw new LDAPConnectionException(e);
		}
	}

	/**
	 * Metoda, která prohledá LDAP strukturu a vrátí množinu skupin, do
	 * kterých uživatel patří
	 * 
	 * @param groupPattern
	 *            - expression pro vyparsování jména skupiny, např pokud se
	 *            jedná o DN formát "CN=nazev_skupiny,OU....". Potom je
	 *            potřeba dostat se akurátně jenom na tento název
	 * 
	 * @return {Set<String>}
	 * 
	 * @throws NamingException
	 * @throws PatternSyntaxException
	 * @throws LDAPConnectionException
	 */
	public static Set<String> getGroupsByUsername(String username, String groupPattern) throws NamingException, PatternSyntaxException,
			LDAPConnectionException {
		// The connection is opened before the try, so the finally block below can close ctx
		// without a null check.
		LdapContext ctx = connectLDAP();
		_log.debug("Context is initial");

		Set<String> mnozina = new HashSet<String>();
		// The pattern is compiled once and reused for every value. It must contain at least one
		// capturing group, because group(1) is read for each match.
		Pattern pattern = Pattern.compile(groupPattern);
		NamingEnumeration answer = null;
		try {
			SearchControls searchCtls = new SearchControls();

			// Create the search controls
			searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			// The username is escaped so that filter characters in it are matched literally, e.g.
			// "a*b" is inserted as "a\2ab".
			String searchFilter = String.format(PropertiesFactory.getDB("ldap.GROUP_SEARCH_FILTER"), escapeFilterValue(username));

			// Specify the Base for the search
			String searchBase = "";

			// Specify the attributes to return
			String returnedAtts[] = { PropertiesFactory.getDB("ldap.GROUP_MEMBER") };
			// Only the configured member attribute is requested, so each entry's attribute set
			// normally holds just that attribute.
			searchCtls.setReturningAttributes(returnedAtts);

			// Search for objects using the filter
			answer = ctx.search(searchBase, searchFilter, searchCtls);

			_log.debug(answer + " " + answer.hasMoreElements());
			while (answer.hasMoreElements()) {
				SearchResult sr = (SearchResult) answer.next();
				_log.info(">>>" + sr.getName());

				Attributes attrbs = sr.getAttributes();
				if (attrbs != null) {
					try {
						for (NamingEnumeration ae = attrbs.getAll(); ae.hasMore();) {
							Attribute attr = (Attribute) ae.next();
							_log.debug("Attribute: " + attr.getID());
							for (NamingEnumeration e = attr.getAll(); e.hasMore();) {
								String s = (String) e.next();
								_log.debug(s);
								Matcher matcher = pattern.matcher(s);
								// find() is called in a loop, so one value can yield several
								// names. E.g. pattern "CN=([^,]+)" on "CN=Admins,OU=Groups" adds
								// "Admins". The set drops names repeated across entries.
								while (matcher.find()) {
									mnozina.add(matcher.group(1));
									_log.debug(matcher.group(1));
								}
							}
						}

					} catch (NamingException e) {
						_log.error("Problem listing membership");
						// The error is rethrown to the outer catch, which logs it again and
						// rethrows, while finally still closes the results and the context.
						throw e;
					}
				}

			}
		} catch (NamingException e) {
			_log.fatal("Problem searching directory");
			throw e;
		} finally {
			// answer stays null when search threw before it was assigned.
			if (answer != null) {
				try {
					answer.close();
				} catch (NamingException e) {
					_log.debug("Cannot close search results", e);
				}
			}
			// Close errors are only logged, so they neither replace the collected set nor mask an
			// exception already in flight.
			try {
				ctx.close();
			} catch (NamingException e) {
				_log.debug("Cannot close LDAP context", e);
			}
		}

		// The set is empty when no entry matches the filter or no value matches the pattern.
		return mnozina;

	}

	/**
	 * Escapuje speciální znaky hodnoty vkládané do LDAP filtru
	 */
	private static String escapeFilterValue(String value) {
		// A null username passes through unchanged, and String.format renders it as the text null
		// for a %s placeholder.
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (char c : value.toCharArray()) {
			// Each of the five filter-special characters becomes a backslash followed by its
			// two-digit hex code, e.g. "a(b)" becomes "a\28b\29".
			switch (c) {
			case '\\':
				sb.append("\\5c");
				break;
			case '*':
				sb.append("\\2a");
				break;
			case '(':
				sb.append("\\28");
				break;
			case ')':
				sb.append("\\29");
				break;
			case '\0':
				sb.append("\\00");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Metoda, která prohledá LDAP strukturu a vrátí množinu skupin, do
	 * kterých uživatel patří. Výraz pro vyparsování jména skupiny se bere
	 * z konfigurace (ldap.GROUP_PATTERN).
	 * 
	 * @return {Set<String>}
	 * 
	 * @throws NamingException
	 * @throws PatternSyntaxException
	 * @throws LDAPConnectionException
	 * @throws MissingResourceException
	 */
	public static Set<String> getGroupsByUsername(String username) throws NamingException, PatternSyntaxException, MissingResourceException,
			LDAPConnectionException {
		// The pattern comes from configuration, and the search is delegated to the two-argument
		// overload.
		String format = PropertiesFactory.getDB("ldap.GROUP_PATTERN");

		return getGroupsByUsername(username, format);
	}

	private void printUserAccountControl() throws NamingException, LDAPConnectionException {
		LdapContext ctx = connectLDAP();
		_log.debug("Context is initial");

		try {
			SearchControls searchCtls = new SearchControls();

			// Create the search controls
			searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			String usernameFilters = "testuser01";
			String searchFilter = "(&(objectClass=user)(sAMAccountName=" + usernameFilters + "))";

			// Specify the Base for the search
			String searchBase = "";
			int totalResults = 0;

			// Specify the attributes to return
			String returnedAtts[] = { "alias", "mail", "DN", "CN", "memberOf", "sAMAccountName" };
			searchCtls.setReturningAttributes(returnedAtts);

			// Search for objects using the filter
			NamingEnumeration answer = ctx.search(searchBase, searchFilter, searchCtls);

			// Loop through the search results
			while (answer.hasMoreElements()) {
				SearchResult sr = (SearchResult) answer.next();
				System.out.println(">>>" + sr.getName());

				Attributes attrs = sr.getAttributes();
				if (attrs != null) {
					try {
						for (NamingEnumeration ae = attrs.getAll(); ae.hasMore();) {
							Attribute attr = (Attribute) ae.next();
							System.out.println("Attribute: " + attr.getID());
							// totalResults grows once per printed value across all attributes and
							// entries, so the final total counts values, not attributes.
							for (NamingEnumeration e = attr.getAll(); e.hasMore(); totalResults++) {
								System.out.println(" " + totalResults + ". " + e.next());
							}
						}

					} catch (NamingException e) {
						System.err.println("Problem listing membership: " + e);
					}
				}

			}

			System.out.println("Total attrs: " + totalResults);

		} catch (NamingException e) {
			System.err.println("Problem searching directory: " + e);
		}

	}

	/**
	 * Sets the root logger to ALL so the debug messages from authenticate are printed, then tries
	 * one bind and prints ok or the failure.
	 */
	public static void main(String[] args) {

		Logger old = Logger.getRootLogger();

		old.setLevel(Level.ALL);

		String username = "testuser", pass = "xxx";

		try {
			authenticate(username, pass);
			System.out.println("ok");

		} catch (LoginFailureException e) {
			System.err.println("CHYBA Autorizace pro " + username);
		} catch (LDAPConnectionException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
