/*
 * Checked error signalling that an application client could not be detached; it extends Throwable
 * directly, so a catch of Exception does not catch it.
 */
package cz.dalrotia.dorsavo.s3.support.exception;

public class CannotDetachApplicationClientException extends Throwable {
    public CannotDetachApplicationClientException(String message) {
        super(message);
    }

    public CannotDetachApplicationClientException() {
        super();
    }

    public CannotDetachApplicationClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public CannotDetachApplicationClientException(Throwable cause) {
        super(cause);
    }
}
