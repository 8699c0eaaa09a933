package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * Wrong user name or password. Extends Throwable directly, like the other login exceptions, so
 * catch (Exception) blocks do not handle it.
 */
public class LoginFailureException extends Throwable {
    public LoginFailureException() {
        super();
    }
    public LoginFailureException(Throwable cause) {
        super(cause);
    }
}
