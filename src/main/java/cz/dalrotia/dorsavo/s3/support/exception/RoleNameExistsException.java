package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * When creating/editing a role a role name that already exists has been
 * (re)set.
 */
public class RoleNameExistsException extends ServerException {
    /**
     * Thrown for duplicate role names. Cause constructors accept Exception, not Throwable.
     */
    public RoleNameExistsException() {
    }

    public RoleNameExistsException(String message) {
        super(message);
    }

    public RoleNameExistsException(Exception cause) {
        super(cause);
    }

    public RoleNameExistsException(String message, Exception cause) {
        super(message, cause);
    }
}
