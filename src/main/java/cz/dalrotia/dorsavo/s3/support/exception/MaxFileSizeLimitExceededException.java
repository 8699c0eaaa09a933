/*
 * Raised through ServerException when a single file passes the size limit, unlike the total-size
 * exception; no size values are stored here.
 */
package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * The size of a file exceeds the limit.
 */
public class MaxFileSizeLimitExceededException extends ServerException {
    public MaxFileSizeLimitExceededException() {
    }

    public MaxFileSizeLimitExceededException(String message) {
        super(message);
    }

    public MaxFileSizeLimitExceededException(Exception cause) {
        super(cause);
    }

    public MaxFileSizeLimitExceededException(String message, Exception cause) {
        super(message, cause);
    }
}
