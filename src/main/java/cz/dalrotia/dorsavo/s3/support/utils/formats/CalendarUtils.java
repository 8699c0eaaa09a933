package cz.dalrotia.dorsavo.s3.support.utils.formats;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Pomocné metody pro práci s datem.
 *
 */
public class CalendarUtils {

    /**
     * Metoda ktera porovnáva zadané datum s aktuálním datem.
     *
     * @param co porovnávané datum
     * @return zda date je před momentálním časem
     */
    public static boolean isBeforeNow(Date co) {
        // A null date is neither before nor after now; both checks are strict, so the current
        // millisecond itself gives false.
        if (co == null) {
            return false;
        }
        return co.before(new Date());
    }

    /**
     * Metoda ktera porovnáva zadané datum s aktuálním datem.
     *
     * @param co porovnávané datum
     * @return zda date je po momentálním čase
     */
    public static boolean isAfterNow(Date co) {
        if (co == null) {
            return false;
        }
        return co.after(new Date());
    }
    /**
     * Metoda, která vytvoří nekonečné datum znamenající konec.
     *
     * @return nekonecni datum
     */
    public static Date getNekonecno() {
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, so 11 is December. The default time zone applies, so the instant
        // differs between zones.
        calendar.set(9999, 11, 31, 0, 0, 0); // 12.31.9999
        // set(year, month, day, hour, minute, second) keeps MILLISECOND from the current time.
        // Clearing it makes every call in one time zone return the same instant.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Metoda, která přidá nebo ubere zadaný počet měsíců a případně nastaví den v měsíci.
     *
     * @param datum výchozí datum
     * @param months počet přidávaných měsíců
     * @param day den v měsíci, nebo null
     * @return datum posunuté o zadaný počet měsíců
     */
    public static Date addMonth(Date datum, int months,Integer day) {
        Calendar c = Calendar.getInstance();
        c.setTime(datum);
        // A month past 11 rolls into the next year: November (10) plus 3 gives 13, which is
        // February of the next year. Without day, a missing day overflows, so 31 January plus one
        // month gives 3 March in a non-leap year. With day 15 it gives 15 February, because the
        // day is set before the fields are resolved.
        c.set(Calendar.MONTH,c.get(Calendar.MONTH)+months);
        if(day!=null){
        c.set(Calendar.DAY_OF_MONTH, day);
        }
        return c.getTime();
    }

      public static Date addDay(Date datum, int days) {
        // This changes and returns the Date passed in. Days are added as fixed 86,400,000 ms
        // blocks, so across a daylight saving change the local time shifts by an hour. 24L keeps
        // the product long: 30 days is 2,592,000,000 ms, which is past the int range.
        datum.setTime(datum.getTime()+(24L*60*60*1000*days));
        return datum;
    }

    /**
     * Metoda, která vytvoří nekonečné minus datum znamenající začátek.
     *
     * @return nekonecni datum minus
     */
    public static Date getNekonecnoMinus() {
        Calendar calendar = Calendar.getInstance();

        // Month 1 is February, so this is not the epoch instant 0.
        calendar.set(1970, 1, 1, 0, 0, 0); // 1.2.1970
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Metoda, která vrátí zadané datum, nebo nekonečné datum znamenající konec.
     *
     * @param nebo zadané datum
     * @return zadané datum nebo nekonecni datum
     */
    public static Date getNekonecnoOr(Date nebo) {
        if (nebo != null) {
            return nebo;
        } else {
            return getNekonecno();
        }
    }

    /**
     * Metoda, která vrátí zadané datum, nebo nekonečné minus datum znamenající začátek.
     *
     * @param nebo zadané datum
     * @return zadané datum nebo nekonecni datum minus
     */
    public static Date getNekonecnoMinusOr(Date nebo) {
        if (nebo != null) {
            return nebo;
        } else {
            return getNekonecnoMinus();
        }
    }


    /**Metoda, která nastaví datum na 0:00:00.000
     *
     * @param d datum
     * @return nastavené datum
     */
    public static Date setZeroTime(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // HOUR_OF_DAY rather than HOUR, so afternoon times also go to midnight of the same day, in
        // the default time zone.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Metoda, která pro vstupní datum které muže být null vráti právě zadané nebo nekonečné datum.
     *
     * @param date vstupní datum
     * @return vstupní datum nebo nekonečné datum
     */
    public static Date getRigthDateForSave(Date date) {
        return date == null ? getNekonecno() : date;
    }

    /**
     * Metoda, která formátuje zadané datum do Stringu.
     *
     * @param date formátované datum
     * @param format formát
     * @return správně zformátovaný datum
     */
    public static String formatDate(Date date, String format) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is created per call because instances are not thread-safe; it
        // uses the default locale.
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(date);
    }

    /**
     * Metoda ktera vrati aktualní čas.
     *
     * @return aktualni cas v milisekundách
     */
    public static long getActTime() {
        return new Date().getTime();
    }

    //**********************************************
    // SET DATE FIELDS
    ////**********************************************
    /**
     * Metoda  pro modifikování údajů v Date. Údaje zadané jako null se nemění.
     *
     * @return modifikovaný údaj
     */
    public static Date setDateFields(Date date, Integer year, Integer month, Integer day, Integer hour, Integer minutes, Integer seconds) {
        // Month is zero-based and the calendar is lenient, so out-of-range values roll over, e.g.
        // month 12 becomes January of the next year. Milliseconds are kept from date.
        Calendar cdo = Calendar.getInstance();
        cdo.setTime(date);
        if (year != null) {
            cdo.set(Calendar.YEAR, year);
        }
        if (month != null) {
            cdo.set(Calendar.MONTH, month);
        }
        if (day != null) {
            cdo.set(Calendar.DATE, day);
        }
        if (hour != null) {
            cdo.set(Calendar.HOUR_OF_DAY, hour);
        }

        if (minutes != null) {
            cdo.set(Calendar.MINUTE, minutes);
        }

        if (seconds != null) {
            cdo.set(Calendar.SECOND, seconds);
        }
        return cdo.getTime();
    }

    //**********************************************
    // setDateField
    ////**********************************************
    /**
     * Metoda  pro modifikování údajů v Date.
     * @param date zadané datum
     * @param field pole modifikovaného prvku kalendare
     * @param value nastavovaná hodnota prvku
     * @return modifikované datum
     */
    public static Date setDateField(Date date, int field, int value) {
        Calendar  c = Calendar.getInstance();
        c.setTime(date);
        c.set(field, value);
        return c.getTime();
        
    }

    //**********************************************
    // getSimpleDateFormat
    ////**********************************************
    /**
     * Vytvoří formát data se zadanou benevolencí parsování.
     */
    public static DateFormat getSimpleDateFormat(String format, boolean lenient) {
        DateFormat dateFormat = getSimpleDateFormat(format);
        dateFormat.setLenient(lenient);
        return dateFormat;
    }

    //**********************************************
    // getSimpleDateFormat
    ////**********************************************
    /**
     * Vytvoří formát data pro daný locale se zadanou benevolencí parsování.
     */
    public static DateFormat getSimpleDateFormat(String format, Locale locale, boolean lenient) {
        DateFormat dateFormat = getSimpleDateFormat(format, locale);
        dateFormat.setLenient(lenient);
        return dateFormat;
    }

    //**********************************************
    // getSimpleDateFormat
    ////**********************************************
    /**
     * Vytvoří striktní formát data pro daný locale.
     */
    public static DateFormat getSimpleDateFormat(String format, Locale locale) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, locale);
        // Strict parsing rejects a 31st of February instead of rolling it over into March.
        dateFormat.setLenient(false);
        return dateFormat;
    }

    //**********************************************
    // getSimpleDateFormat
    ////**********************************************
    /**
     * Vytvoří striktní formát data.
     */
    public static DateFormat getSimpleDateFormat(String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        dateFormat.setLenient(false);
        return dateFormat;
    }
    //**********************************************
    // getFromCalendar
    ////**********************************************
    /**
     * @param property číslo prvku
     * @return hodnota daného prvku data
     */
    public static int getFromCalendar(int property) {
        Calendar c = Calendar.getInstance();
        return c.get(property);
    }

}
