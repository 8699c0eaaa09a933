/*
 * Stand-in written for this project. It replaces the company LDAP directory that LdapAuth binds to
 * (settings ldap.PROVIDER_URL, ldap.FORMAT_SECURITY_PRINCIPAL). It is the in-memory directory
 * server of the UnboundID LDAP SDK, holding the small LDIF below: the base dc=s3,dc=local and the
 * seeded users as uid=<name>,ou=people,dc=s3,dc=local with their passwords (spravce/spravce,
 * uzivatel/uzivatel). A simple bind with a wrong password or an unknown name fails with
 * "invalid credentials", as the real directory answers.
 */
package cz.dalrotia.stubs;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldif.LDIFReader;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class LdapDirectory {

	private static final String LDIF =
			"dn: dc=s3,dc=local\n"
			+ "objectClass: top\nobjectClass: domain\ndc: s3\n\n"
			+ "dn: ou=people,dc=s3,dc=local\n"
			+ "objectClass: top\nobjectClass: organizationalUnit\nou: people\n\n"
			+ "dn: uid=spravce,ou=people,dc=s3,dc=local\n"
			+ "objectClass: top\nobjectClass: person\nobjectClass: organizationalPerson\nobjectClass: inetOrgPerson\n"
			+ "uid: spravce\ncn: Správce Hlavní\nsn: Hlavní\nmail: spravce@localhost\nuserPassword: spravce\n\n"
			+ "dn: uid=uzivatel,ou=people,dc=s3,dc=local\n"
			+ "objectClass: top\nobjectClass: person\nobjectClass: organizationalPerson\nobjectClass: inetOrgPerson\n"
			+ "uid: uzivatel\ncn: Uživatel Běžný\nsn: Běžný\nmail: uzivatel@localhost\nuserPassword: uzivatel\n";

	/**
	 * Starts the directory on localhost:port with the LDIF loaded.
	 */
	public static InMemoryDirectoryServer start(int port) throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=s3,dc=local");
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("localhost"), port, null));
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		server.importFromLDIF(true, new LDIFReader(new ByteArrayInputStream(LDIF.getBytes(StandardCharsets.UTF_8))));
		server.startListening();
		return server;
	}
}
