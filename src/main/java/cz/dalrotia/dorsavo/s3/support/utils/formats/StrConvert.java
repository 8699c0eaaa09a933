/*
 * Converts strings to boxed numbers, BigDecimal, BigInteger and dates, and converts those values
 * back to strings, treating null and empty input as absent. Parsers catch the parse exception and
 * return null instead of throwing; some variants return a caller-supplied fallback, and
 * toint/tolong return 0. Formatters turn null into an empty string. The parse and format calls
 * without a pattern share one Czech medium-style DateFormat, so those calls lock on it.
 */
package cz.dalrotia.dorsavo.s3.support.utils.formats;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StrConvert {

	/**
	 * Shared by toDate(String) and fromDate(Date); a DateFormat keeps mutable state while parsing
	 * and formatting, so each use synchronizes on this instance.
	 */
	private static final DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, new Locale("cs"));

	public static Integer toInt(String s) {
		try {
			// Only exactly "" counts as empty, so " 5" or "abc" reaches valueOf, throws
			// NumberFormatException and yields null.
			return s == null || s.equals("") ? null : Integer.valueOf(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static Long toLong(String s) {
		try {
			return s == null || s.equals("") ? null : Long.valueOf(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static Short toShort(String s) {
		try {
			return s == null || s.equals("") ? null : Short.valueOf(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static Double toDouble(String s) {
		try {
			return s == null || s.equals("") ? null : new Double(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static Float toFloat(String s) {
		try {
			return s == null || s.equals("") ? null : new Float(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Returns ifNull for both empty and unparseable input, so the caller cannot tell those two
	 * cases apart.
	 */
	public static Float toFloat(String s, Float ifNull) {
		try {
			return s == null || s.equals("") ? ifNull : new Float(s);
		} catch (NumberFormatException e) {
			return ifNull;
		}
	}

	/**
	 * Same fallback rule as toFloat(String, Float): nula is returned for null, empty and
	 * unparseable text.
	 */
	public static Double toDouble(String s, Double nula) {
		try {
			return s == null || s.equals("") ? nula : new Double(s);
		} catch (NumberFormatException e) {
			return nula;
		}
	}

	public static BigDecimal toBD(String s) {
		try {
			return s == null || s.equals("") ? null : new BigDecimal(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static BigInteger toBI(String s) {
		try {
			return s == null || s.equals("") ? null : new BigInteger(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static Date toDate(String s) {
		try {
			// The empty check runs inside the lock as well, so a null or empty string never calls
			// parse.
			synchronized (df) {
				return s == null || s.equals("") ? null : df.parse(s);
			}
		} catch (ParseException e) {
			return null;
		}
	}

	public static Date toDate(String s, String pattern) {
		return toDate(s, pattern, true);
	}

	public static Date toDate(String s, String pattern, boolean lenient) {
		try {
			// A new formatter is built on each call, so no lock is needed here; with lenient true
			// an out-of-range field such as month 13 rolls over instead of failing.
			SimpleDateFormat sf = new SimpleDateFormat(pattern);
			sf.setLenient(lenient);
			return s == null || s.equals("") ? null : sf.parse(s);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Primitive variant: null, empty and unparseable input all give 0, which cannot be told apart
	 * from a real "0".
	 */
	public static int toint(String s) {
		try {
			return s == null || s.equals("") ? 0 : Integer.valueOf(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static long tolong(String s) {
		try {
			return s == null || s.equals("") ? 0 : Long.valueOf(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	
	/**
	 * First tries scale 0 without rounding, which succeeds only when the fractional digits are all
	 * zero, so 12.000 gives "12". Otherwise it throws and the value is rounded half-even to scale:
	 * 12.345 with scale 2 gives "12.34".
	 */
	public static String fromBD(BigDecimal n, int scale) {
		try {
			return n == null ? "" : n.setScale(0, RoundingMode.UNNECESSARY).toString();
		} catch (ArithmeticException e) { // Cannot achieve proper scale by
											// setting scale to 0
			return n.setScale(scale, RoundingMode.HALF_EVEN).toString();
		}
	}

	public static String fromDate(Date d) {
		synchronized (df) {
			// Formats with the shared Czech medium style under the same lock as toDate(String).
			return d == null ? "" : df.format(d);
		}
	}

	public static String fromDate(Date d, String pattern) {
		return d == null ? "" : CalendarUtils.formatDate(d, pattern);
	}

	public static String fromLong(Long l) {
		return l == null ? "" : l.toString();
	}

	public static String fromDouble(Double l) {
		return l == null ? "" : l.toString();
	}

	public static String fromDoubleWithReplace(Double l) {
		// Swaps the decimal point for a comma, so 1.5 becomes "1,5"; an exponent form such as
		// 1.0E10 keeps its E.
		return l == null ? "" : l.toString().replace('.', ',');
	}

	public static String fromFloat(Float l) {
		return l == null ? "" : l.toString();
	}

	public static String fromInt(Integer i) {
		return i == null ? "" : i.toString();
	}

	public static String fromShort(Short s) {
		return s == null ? "" : s.toString();
	}

	public static String fromString(String s) {
		return s == null ? "" : s;
	}

	public static String fromNumber(Number l) {
		return l == null ? "" : l.toString();
	}

}
