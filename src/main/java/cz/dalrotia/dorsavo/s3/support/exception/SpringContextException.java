/*
 * Unchecked error for Spring context problems, so methods need not declare it.
 */
package cz.dalrotia.dorsavo.s3.support.exception;

public class SpringContextException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Even without arguments it gets a fixed generic message rather than null.
     */
    public SpringContextException() {
        super("Spring context error.");
    }

    public SpringContextException(String message) {
        super(message);
    }

    public SpringContextException(Exception cause) {
        super(cause);
    }

    public SpringContextException(String message, Exception cause) {
        super(message, cause);
    }
}
