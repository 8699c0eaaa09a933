/*
 * Checked error for a failed password change; as a direct Throwable subclass, generic Exception
 * handlers do not catch it.
 */
package cz.dalrotia.dorsavo.s3.support.exception;

public class PasswordChangeFailureException extends Throwable {
    public PasswordChangeFailureException(String message) {
        super(message);
    }

    public PasswordChangeFailureException() {
        super();
    }

    public PasswordChangeFailureException(String message, Throwable cause) {
        super(message, cause);
    }

    public PasswordChangeFailureException(Throwable cause) {
        super(cause);
    }
}
