package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * Base of the checked exceptions that signal a broken rule of a service (wrong id, constraint of
 * a delegation). Cause constructors take Exception, like its subclasses.
 */
public class ServiceException extends Exception {
    public ServiceException() {
        super();
    }

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(Exception cause) {
        super(cause);
    }

    public ServiceException(String message, Exception cause) {
        super(message, cause);
    }
}
