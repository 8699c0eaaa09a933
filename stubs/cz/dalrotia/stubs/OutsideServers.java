/*
 * Stand-in written for this project. It brings up, on this machine, the outside servers that the
 * seed's settings (table NASTAVENI) point at, so that the program can be run without them:
 * - mail (setup.mail.host=localhost): GreenMail, an SMTP server that keeps what it receives, on
 *   localhost:25; the mail is read back over POP3 (localhost:110) or IMAP (localhost:143), the
 *   login and the password both being the recipient's address;
 * - the LDAP directory (ldap.PROVIDER_URL=ldap://localhost:10389/...): LdapDirectory;
 * - the SAP logon-ticket web service (auth.sap.endpoint.url=http://localhost:8090/sso/ticket):
 *   TicketWebService.
 * A server whose port already answers is left as it is (started before and still running).
 * Started by scripts/start.sh before Jetty; it runs until its process is ended.
 */
package cz.dalrotia.stubs;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.IOException;
import java.net.Socket;

public class OutsideServers {

	public static void main(String[] args) throws Exception {
		if (free(25) && free(110) && free(143)) {
			new GreenMail(new ServerSetup[] { new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
					new ServerSetup(110, "127.0.0.1", ServerSetup.PROTOCOL_POP3),
					new ServerSetup(143, "127.0.0.1", ServerSetup.PROTOCOL_IMAP) }).start();
			System.out.println("mail (GreenMail): smtp localhost:25, pop3 localhost:110, imap localhost:143");
		}
		if (free(10389)) {
			LdapDirectory.start(10389);
			System.out.println("LDAP: ldap://localhost:10389/dc=s3,dc=local");
		}
		if (free(8090)) {
			TicketWebService.publish("http://localhost:8090/sso/ticket");
			System.out.println("SAP ticket service: http://localhost:8090/sso/ticket?wsdl");
		}
		System.out.println("Outside servers up.");
		Thread.currentThread().join();
	}

	private static boolean free(int port) {
		try (Socket s = new Socket("localhost", port)) {
			System.out.println("port " + port + " already answers, left as it is");
			return false;
		} catch (IOException e) {
			return true;
		}
	}
}
