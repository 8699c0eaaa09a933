/*
 * Service-level error for a violated delegation constraint; it extends ServiceException and passes
 * message and cause through unchanged.
 */
package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * Constraint of new delegation was violated.
 */
public class ExistingDelegationConstraintException extends ServiceException {
    /**
     * Passes neither a message nor a cause.
     */
    public ExistingDelegationConstraintException() {
    }

    public ExistingDelegationConstraintException(String message) {
        super(message);
    }

    public ExistingDelegationConstraintException(Exception cause) {
        super(cause);
    }

    public ExistingDelegationConstraintException(String message, Exception cause) {
        super(message, cause);
    }
}
