package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * Base of the checked exceptions raised by the server side (limits, duplicate names). Cause
 * constructors take Exception, like its subclasses.
 */
public class ServerException extends Exception {
    public ServerException() {
        super();
    }

    public ServerException(String message) {
        super(message);
    }

    public ServerException(Exception cause) {
        super(cause);
    }

    public ServerException(String message, Exception cause) {
        super(message, cause);
    }
}
