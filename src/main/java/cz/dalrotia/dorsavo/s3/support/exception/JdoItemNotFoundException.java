/*
 * Checked error for an item not found by its identifier; as a direct Throwable subclass, it is
 * missed by handlers that catch only Exception.
 */
package cz.dalrotia.dorsavo.s3.support.exception;

/**
 *  Polozka s danym identifikatorem nebyla nalezena.
 */
public class JdoItemNotFoundException extends Throwable {
    public JdoItemNotFoundException() {
        super();
    }

    public JdoItemNotFoundException(String message) {
        super(message);
    }

    public JdoItemNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public JdoItemNotFoundException(Throwable cause) {
        super(cause);
    }
}
