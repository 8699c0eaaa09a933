/*
 * Checked error for a refused login; it subclasses Throwable directly, so callers must declare or
 * catch it explicitly.
 */
package cz.dalrotia.dorsavo.s3.support.exception;

public class LoginAccessDeniedException extends Throwable {
    public LoginAccessDeniedException() {
    }

    public LoginAccessDeniedException(String message) {
        super(message);
    }

    public LoginAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

    public LoginAccessDeniedException(Throwable cause) {
        super(cause);
    }
}
