/*
 * Raised through ServerException when the combined file size passes a limit; the message carries
 * any detail, since no size values are stored.
 */
package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * The total size of files exceeds the limit.
 */
public class MaxFileSizeCompleteLimitExceededException extends ServerException {
    /**
     * Passes nothing on to ServerException.
     */
    public MaxFileSizeCompleteLimitExceededException() {
    }

    public MaxFileSizeCompleteLimitExceededException(String message) {
        super(message);
    }

    public MaxFileSizeCompleteLimitExceededException(Exception cause) {
        super(cause);
    }

    public MaxFileSizeCompleteLimitExceededException(String message, Exception cause) {
        super(message, cause);
    }
}
