package cz.dalrotia.dorsavo.s3.common.utils;

import java.util.Locale;

/**
 * Pomocné metody pro práci s lokalizací.
 */
public class LocaleUtils {

    /**
     * Vrátí Locale podle standardu CZ.
     * @return český locale
     */
    public static Locale getCzechLocale() {
        // Returns a new cs_CZ Locale on every call. It is used for the default locale and for
        // Czech collation.
        return new Locale("cs", "CZ");
    }

}
