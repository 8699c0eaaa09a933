package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * Parameter's ID doesn't exist in DB. It is a logic error.
 */
public class WrongIdException extends ServiceException{
    /**
     * Cause constructors accept Exception only. The no-argument form relies on ServiceException's
     * default constructor.
     */
    public WrongIdException() {
    }

    public WrongIdException(String message) {
        super(message);
    }

    public WrongIdException(Exception cause) {
        super(cause);
    }

    public WrongIdException(String message, Exception cause) {
        super(message, cause);
    }
}
