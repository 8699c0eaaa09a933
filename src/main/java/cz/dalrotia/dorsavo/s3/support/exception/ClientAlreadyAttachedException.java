package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * Client is already attached. It is impossible to "attach" him again.
 */
public class ClientAlreadyAttachedException extends ServiceException {
    /**
     * Signals a second attach of an already attached client. All constructors delegate to
     * ServiceException.
     */
    public ClientAlreadyAttachedException(String message) {
        super(message);
    }

    public ClientAlreadyAttachedException() {
        super();
    }
}
