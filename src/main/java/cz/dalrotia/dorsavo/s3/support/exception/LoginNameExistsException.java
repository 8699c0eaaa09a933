package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * When creating/editing an user a login name that already exists has been
 * (re)set.
 */
public class LoginNameExistsException extends ServerException {
    /**
     * Cause constructors take Exception, not Throwable, so an Error cannot be wrapped.
     */
    public LoginNameExistsException() {
    }

    public LoginNameExistsException(String message) {
        super(message);
    }

    public LoginNameExistsException(Exception cause) {
        super(cause);
    }

    public LoginNameExistsException(String message, Exception cause) {
        super(message, cause);
    }
}
