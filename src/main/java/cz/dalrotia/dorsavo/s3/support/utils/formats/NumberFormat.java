package cz.dalrotia.dorsavo.s3.support.utils.formats;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Metody pro formátování čísel.
 *
 */
public class NumberFormat {

    /**
     * Each row pairs a Formatter pattern with a sample of its output in the Czech locale.
     */
    public static final String TYPES[][] = {
        {"%1$,.3f", "1 234.500"},
        {"%1$,.2f", "1 234.50"},
        {"%1$,d", "1 234"},
        {"%1$td.%1$tm.%1$tY", "01.01.1970"},
        {"%1$tH:%1$tM", "01:20"},
        {"%1$tA, %1$te.%1$tB %1$tY", "Čtvrtek, 01.leden 1970"}
    };

    //**********************************************
    //* FORMAT
    //**********************************************
    /**
     * Metoda pro formátování čísel podle prvního písmene v patternu.
     *
     * @return zformátované číslo
     */
    public static <T extends java.lang.Number> String format(String pattern, T d, String error) {
        if (pattern == null || d == null) {
            return "";
        }
        // The type is the first letter of the pattern, upper-cased: "%1$,.2f" gives 'F' and
        // "%1$td" gives 'T'. A letter in literal text also counts, so "Kč %.2f" gives 'K' and
        // formatDate2 ignores the pattern.
        switch (getType(pattern)) {
            case 'T':
                return formatDate(pattern, d, error);
            case 'K':
                return formatDate2(d);
            case 'S':
            case 'B':
            case 'C':
            case 'H':
                return formatChar(pattern, d, error);
            case 'A':
            case 'E':
            case 'F':
            case 'G':
                return formatFloat(pattern, d, error);
            case 'D':
            case 'X':
            case 'O':
                return formatIntegral(pattern, d, error);
            default:
                // This branch is also reached when the pattern has no letter, because getType then
                // returns lowercase 's', which matches no case.
                return "" + d;
        }

    }

    //**********************************************
    //* FORMAT
    //**********************************************
    /**
     * Metoda pro formátování čísel s vratným údajem "ERR" v případě chyby.
     *
     * @return zformátované parametry
     */
    public static <T extends java.lang.Number> String format(String pattern, T d) {
        return format(pattern, d, "ERR");
    }

    //**********************************************
    //* FORMATDATE
    //**********************************************
    /**
     * Metoda pro formátování času zadaného jako posun v milisekundách od dnešní půlnoci.
     *
     * @return zformátovaný string
     */
    public static <T extends java.lang.Number> String formatDate(String pattern, T d, String error) {
        if (pattern == null || d == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        // d is read as milliseconds after today's midnight in the default time zone: 4,800,000
        // with "%1$tH:%1$tM" gives "01:20".
        Date zero = CalendarUtils.setZeroTime(c.getTime());
        try {
            return String.format(getLocale(), pattern, (zero.getTime() + d.longValue()));
        } catch (NumberFormatException e) {
            return error;
        }
    }

    //**********************************************
    //* FORMATDATE2
    //**********************************************
    /**
     * Metoda pro formátování doby v milisekundách na tvar [h:]mm:ss.
     *
     * @return zformátovaná doba
     */
    public static <T extends java.lang.Number> String formatDate2(T d) {
        if (d == null) {
            return "";
        }
        long cas = d.longValue();
        // Example: 3,725,000 ms gives h 1, m 2, s 5, so "1:02:05". 65,000 ms gives "1:05", because
        // minutes get no leading zero without hours. Leftover milliseconds are dropped.
        final long h = cas / (60 * 60 * 1000);
        final long m = (cas - h * (60 * 60 * 1000)) / (60 * 1000);
        final long s = ((cas - h * (60 * 60 * 1000) - m * (60 * 1000)) / 1000);
        return ((h > 0) ? (h + ":") : "") + ((((m < 10) && (h > 0)) ? "0" : "") + m) + ":" + (((s < 10) ? "0" : "") + s);

    }

    //**********************************************
    //* FORMATCHAR
    //**********************************************
    /**
     * Metoda pro formátování Charu.
     *
     * @return zformátovaný Char
     */
    public static <T extends java.lang.Number> String formatChar(String pattern, T d, String error) {
        if (pattern == null || d == null) {
            return "";
        }
        try {
            // Unlike the other methods, no locale is passed, so the default locale applies, and d
            // is handed over unconverted.
            return String.format(pattern, d);
        } catch (NumberFormatException e) {
            return error;
        }
    }

    //**********************************************
    //* FORMAT FLOAT
    //**********************************************
    /**
     * Metoda pro formátování reálného čísla.
     *
     * @return zformátovaný float
     */
    public static <T extends java.lang.Number> String formatFloat(String pattern, T d, String error) {
        if (pattern == null || d == null) {
            return "";
        }
        try {
            // doubleValue keeps about fifteen significant digits, so 1234567.89 is formatted
            // as 1234567.89.
            return String.format(getLocale(), pattern, d.doubleValue());
        } catch (NumberFormatException e) {
            return error;
        }
    }

    //**********************************************
    //* FORMAT INTEGRAL
    //**********************************************
    /**
     * Metoda pro formátování Integeru.
     *
     * @return zformátovaný Integer
     */
    public static <T extends java.lang.Number> String formatIntegral(String pattern, T d, String error) {
        if (pattern == null || d == null) {
            return "";
        }
        try {
            // longValue drops the fraction, so 666.666 prints as 666.
            return String.format(getLocale(), pattern, d.longValue());
        } catch (NumberFormatException e) {
            return error;
        }
    }

    //**********************************************
    //* TEST PATTERN
    //**********************************************
    /**
     * Metoda pro testování správnosti parametry pro formátování.
     *
     * @param pattern testovaný pattern
     * @return zda je parametr v pořádku
     */
    public static boolean testPattern(String pattern) {
        // A null pattern makes format return "" without error, so it passes this test.
        try {
            format(pattern, 666.666, "ERR");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //**********************************************
    //* PRIVATE
    //**********************************************
    /**
     * Metoda pro typ země počeštění.
     *
     * @return instance [@Locale]
     */
    private static Locale getLocale() {
        // This is the Czech locale, with a decimal comma; a new instance is created on each call.
        return new Locale("cs");
    }

    //**********************************************
    //* GET TYPE
    //**********************************************
    /**
     * Metoda pro zjištění typu stringu podle prvního písmene.
     *
     * @param pattern zkoumaný pattern
     * @return znak
     */
    public static char getType(String pattern) {
        for (int i = 0; i < pattern.length(); i++) {
            if (Character.isLetter(pattern.charAt(i))) {
                return pattern.toUpperCase().charAt(i);
            }
        }
        return 's';
    }

    //**********************************************
    //* DECIMAL FORMAT
    //**********************************************
    /**
     * Metoda pro formátování desetiných čísel.
     *
     * @param n formátované číslo
     * @param pattern pattern pro DecimalFormat
     * @return zformátované číslo
     */
    public static String decimalFormat(Number n, String pattern) {
        // No locale is given, so the separators come from the default locale, not the Czech one.
        DecimalFormat myFormatter = new DecimalFormat(pattern);
        return myFormatter.format(n);
    }

    public static void main(String[] args) {
        System.out.println("getISOCountries");
        for (String s : Locale.getISOCountries()) {
            System.out.println(s);
        }
        System.out.println("getISOLanguages");
        for (String s : Locale.getISOLanguages()) {
            System.out.println(s);
        }

        System.out.println("getAvailableLocales");
        for (Locale s : Locale.getAvailableLocales()) {
            System.out.println(s);
        }

        System.out.println("getDefault");
        System.out.println(Locale.getDefault());
        for (String[] s : TYPES) {
            System.out.println(format(s[0], 1234567.5, "ERR"));
        }
    }
}
