/*
 * Checked exception for a missing default record, with the four usual constructors passing message
 * and cause straight to Exception.
 */
package cz.dalrotia.dorsavo.s3.support.exception;

public class DefaultRecordMissingException extends Exception {
    public DefaultRecordMissingException(String message) {
        super(message);
    }

    public DefaultRecordMissingException() {
        super();
    }

    public DefaultRecordMissingException(String message, Throwable cause) {
        super(message, cause);
    }

    public DefaultRecordMissingException(Throwable cause) {
        super(cause);
    }
}
