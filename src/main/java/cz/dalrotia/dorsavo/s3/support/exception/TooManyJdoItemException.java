package cz.dalrotia.dorsavo.s3.support.exception;

/**
 * Existuje vice prvku, ktere splnuji danou podminku, napr. parametry hledaneho .isdoc dokumentu nejsou jednoznacne.
 */
public class TooManyJdoItemException extends Throwable {
    /**
     * Extends Throwable, so catch (Exception) misses it. The no-argument constructor sets the
     * fixed text below.
     */
    public TooManyJdoItemException() {
        super("Spring context error.");
    }

    public TooManyJdoItemException(String message) {
        super(message);
    }

    public TooManyJdoItemException(Exception cause) {
        super(cause);
    }

    public TooManyJdoItemException(String message, Exception cause) {
        super(message, cause);
    }
}
