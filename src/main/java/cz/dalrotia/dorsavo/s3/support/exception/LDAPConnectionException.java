/*
 * Checked error for a failed LDAP connection; it is a direct Throwable subclass, so catch blocks
 * for Exception do not intercept it.
 */
package cz.dalrotia.dorsavo.s3.support.exception;

public class LDAPConnectionException extends Throwable {

    public LDAPConnectionException() {
    }

    public LDAPConnectionException(String message) {
        super(message);
    }

    public LDAPConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public LDAPConnectionException(Throwable cause) {
        super(cause);
    }
}
