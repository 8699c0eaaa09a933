package cz.dalrotia.dorsavo.s3.support.dao;

/**
 * Types of Possible DB.
 */
public enum SupportedDB {
    POSTGRES("Postgres"), ORACLE("Oracle"), UNSUPPORTED("unsupported");

    /**
     * Finds type by string corresponding to the enum value.
     *
     * @param s value of the DB type
     * @return DB type.
     */
    public static SupportedDB getType (String s) {
        // Matching is exact and case-sensitive, so "postgres" gives UNSUPPORTED. s must not be
        // null.
        for (SupportedDB e : values()) {
            if (s.equals(e.value())) {
                return e;
            }
        }
        // Unknown names fall back to UNSUPPORTED instead of throwing.
        return UNSUPPORTED;
    }

    private final String value;

    SupportedDB (String value) {
        this.value = value;
    }

    public String value () { return value; }
}
