package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * This DB is not available. At the moment there are supported:
 * 1. Oracle
 * 2. PostgreSQL
 */
public class UnsupportedDBException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public UnsupportedDBException(String message) {
        super(message);
    }

    public UnsupportedDBException() {
        super();
    }

    public UnsupportedDBException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnsupportedDBException(Throwable cause) {
        super(cause);
    }
}
