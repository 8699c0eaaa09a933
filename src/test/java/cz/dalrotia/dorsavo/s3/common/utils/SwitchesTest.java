/*
 * Plain unit tests, with no Spring context, of the case-sensitive string lookups for database type
 * and sign-in method and of how UserContainer builds a table's sort order.
 */
package cz.dalrotia.dorsavo.s3.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.auth.AuthMethod;
import cz.dalrotia.dorsavo.s3.support.dao.SupportedDB;

import org.junit.Test;

/**
 * The switches that choose the database branches, the sign-in method and a table's order.
 */
public class SwitchesTest {

	@Test
	public void databaseTypeMatchesExactly() {
		assertEquals(SupportedDB.POSTGRES, SupportedDB.getType("Postgres"));
		assertEquals(SupportedDB.ORACLE, SupportedDB.getType("Oracle"));
		// The match is case-sensitive: lower-case postgres is not POSTGRES but UNSUPPORTED.
		assertEquals(SupportedDB.UNSUPPORTED, SupportedDB.getType("postgres"));
	}

	@Test
	public void signInMethodFallsBackToNone() {
		assertEquals(AuthMethod.DB, AuthMethod.getType("db"));
		assertEquals(AuthMethod.DBMD5, AuthMethod.getType("dbMD5"));
		assertEquals(AuthMethod.LDAP, AuthMethod.getType("ldap"));
		// Both an unknown spelling and null map to NONE instead of throwing.
		assertEquals(AuthMethod.NONE, AuthMethod.getType("LDAP"));
		assertEquals(AuthMethod.NONE, AuthMethod.getType(null));
	}

	@Test
	public void storedSortWinsOverDefaultAndMinusMeansDescending() {
		UserContainer user = new UserContainer();
		// With nothing stored for table t, the default column nazev sorts ascending; a stored
		// -oznaceni replaces it, and the minus turns into desc.
		assertEquals("nazev asc", user.getOrder("t", "nazev").toString());
		user.getSorts().put("t", "-oznaceni");
		assertEquals("oznaceni desc", user.getOrder("t", "nazev").toString());
		assertNull(user.getSort("other"));
	}
}
