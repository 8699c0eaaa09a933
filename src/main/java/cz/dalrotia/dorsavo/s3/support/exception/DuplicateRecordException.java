package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * The record being saved already exists.
 */
public class DuplicateRecordException extends ServerException {
    public DuplicateRecordException() {
    }
    public DuplicateRecordException(String message) {
        super(message);
    }
}
