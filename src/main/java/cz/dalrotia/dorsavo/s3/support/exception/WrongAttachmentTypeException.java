package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * Wrong PDF or XML attachment received (it is unreadable, or corrupted.)
 */
public class WrongAttachmentTypeException extends ServerException {
    /**
     * Cause constructors accept Exception only, so an Error cannot be attached as the cause.
     */
    public WrongAttachmentTypeException() {
    }

    public WrongAttachmentTypeException(String message) {
        super(message);
    }

    public WrongAttachmentTypeException(Exception cause) {
        super(cause);
    }

    public WrongAttachmentTypeException(String message, Exception cause) {
        super(message, cause);
    }
}
