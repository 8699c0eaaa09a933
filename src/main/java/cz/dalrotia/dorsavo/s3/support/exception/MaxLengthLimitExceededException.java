/*
 * ServerException subclass for an exceeded maximum length; it keeps no length or limit fields, so
 * any detail must go in the message.
 */
package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * The maximum length limit was exceeded.
 */
public class MaxLengthLimitExceededException extends ServerException {
    public MaxLengthLimitExceededException() {
    }

    public MaxLengthLimitExceededException(String message) {
        super(message);
    }

    public MaxLengthLimitExceededException(Exception cause) {
        super(cause);
    }

    public MaxLengthLimitExceededException(String message, Exception cause) {
        super(message, cause);
    }
}
