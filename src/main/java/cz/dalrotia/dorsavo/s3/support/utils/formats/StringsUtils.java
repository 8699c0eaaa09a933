/*
 * Null-tolerant string helpers for padding, truncation, clamped substring and insert, blank tests,
 * diacritic removal and splitting. insertReverse and splitInReverse run insert and splitIn on the
 * reversed string and reverse the result back, so their positions count from the end. isEmpty and
 * notEmpty trim first, so helpers that call them treat whitespace-only text as empty. main prints
 * sample results of the helpers.
 */
package cz.dalrotia.dorsavo.s3.support.utils.formats;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.StringUtils;

public class StringsUtils {

	/**
	 * Null-safe equality: two nulls are equal, and a single null is never equal to anything.
	 */
	public static boolean equals(Object o1, Object o2) {
		return (o1 == null && o2 == null) || (o1 != null && o2 != null && o1.equals(o2));
	}

	/**
	 * Position counts from the end: insertReverse("12345", 1, "x") reverses to "54321", inserts to
	 * get "5x4321", and reverses back to "1234x5".
	 */
	public static String insertReverse(String text, int position, Object value) {
		return reverse(insert(reverse(text), position, value));
	}

	public static String insert(String text, int position, Object value) {
		if (text == null || value == null) {
			return text;
		}
		StringBuffer sb = new StringBuffer(text);
		// The position is clamped into [0, length], so insert("12345", 30, "x") appends and gives
		// "12345x".
		sb.insert(Math.min(Math.max(position, 0), text.length()), value);
		return sb.toString();
	}

	/**
	 * Splits the reversed text, then reverses each piece and prepends it to restore the original
	 * order. For splitInReverse("12345", 1, 3), "54321" splits into "5", "43" and "21", which
	 * gives ["12", "34", "5"].
	 */
	public static List<String> splitInReverse(String what, int... where) {
		List<String> splits = new ArrayList<String>();
		for (String s : splitIn(reverse(what), where)) {
			splits.add(0, reverse(s));
		}
		return splits;
	}

	/**
	 * Cut positions are absolute and must be ascending and no greater than the length, or
	 * substring throws. splitIn("12345", 1, 3) gives ["1", "23", "45"].
	 */
	public static List<String> splitIn(String what, int... where) {
		if (what == null || ArrayUtils.isEmpty(where)) {
			return ArrayUtils.getList(what);
		}
		List<String> splits = new ArrayList<String>();
		StringBuffer sb = new StringBuffer(what);
		int last = 0;
		for (int w : where) {
			splits.add(sb.substring(last, w));
			last = w;
		}
		// The tail after the last cut is always added, so n positions give n+1 pieces.
		splits.add(sb.substring(last, what.length()));
		return splits;
	}

	public static String reverse(String source) {
		return (new StringBuffer(source)).reverse().toString();
	}

	public static String substring(String text, int from, int to) {
		// Whitespace-only text also returns "" because isEmpty trims.
		if (isEmpty(text)) {
			return "";
		}
		from = Math.max(from, 0);
		// to is clamped into [0, length]: substring("12345", 0, -1) gives "" and
		// substring("12345", -1, 100) gives "12345".
		to = Math.max(0, Math.min(to, text.length()));
		return from > text.length() ? "" : text.substring(from, to);
	}

	public static Character charAt(String text, int position) {
		// Returns null instead of throwing for null text or an out-of-range position, including
		// -1.
		return text != null && text.length() > position && position >= 0 ? Character.valueOf(text.charAt(position)) : null;
	}

	public static boolean stringStartsWith(String text, String[] array) {
		// Blank text gives false before any prefix in the array is tried.
		if (array == null || !notEmpty(text)) {
			return false;
		}
		for (String i : array) {
			if (text.startsWith(i)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Pads on the right up to maxlen and never truncates; longer text is returned unchanged.
	 */
	public static String expandLength(String text, int maxlen, Character znak) {
		return expandLengthRight(text, maxlen, znak);
	}

	public static String expandLengthRight(String text, int maxlen, Character znak) {
		// Whitespace-only text is dropped to "" before padding, so "  " with maxlen 3 becomes
		// three fill characters.
		if (isEmpty(text)) {
			text = "";
		}
		if (znak == null) {
			znak = new Character(' ');
		}
		StringBuffer temp = new StringBuffer(text);
		while (temp.length() < maxlen) {
			temp.append(znak);
		}
		return temp.toString();
	}

	public static String expandLengthLeft(String text, int maxlen, Character znak) {
		if (isEmpty(text)) {
			text = "";
		}
		if (znak == null) {
			znak = new Character(' ');
		}
		StringBuffer temp = new StringBuffer(text);
		while (temp.length() < maxlen) {
			// Each pass prepends one character, so expandLengthLeft("1", 10, '0') gives
			// "0000000001".
			temp.insert(0, znak);
		}
		return temp.toString();
	}

	public static String cutToLength(String text, int len) {
		if (text == null || len < 0) {
			return "";
		}
		// A negative len gives "", and text no longer than len is returned as is.
		return text.length() > len ? text.substring(0, len) : text;
	}

	public static String cutToLengthWithDots(String text, int len) {
		if (text == null || len < 0) {
			return "";
		}
		// The "..." is added after the cut, so the result can be len+3 characters long.
		return text.length() > len ? text.substring(0, len) + "..." : text;
	}

	public static String cutToLengthWithDotsRemoveHTML(String text, int len) {
		if (text == null || len < 0) {
			return "";
		}
		// Length is judged on the text after HTMLUtils.removeHtmlEnds, not on the raw input.
		String nohtml = HTMLUtils.removeHtmlEnds(text);
		return nohtml.length() > len ? nohtml.substring(0, len) + "..." : text;
	}

	public static boolean isEmptyAll(String... retezce) {
		// A null or empty array counts as all-empty.
		if (ArrayUtils.isEmpty(retezce)) {
			return true;
		}
		for (String s : retezce) {
			if (!isEmpty(s)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isEmpty(String text) {
		// Trims before comparing, so "   " counts as empty.
		return text == null || text.trim().equals("");
	}

	public static boolean notEmpty(String text) {
		return !isEmpty(text);
	}

	public static String notNullString(String text) {
		return (text != null) ? text : "";
	}

	public static String notNullString(String text, String append) {
		return (text != null) ? text + append : "";
	}

	public static boolean hasText(String text) {
		return text != null && !text.trim().equals("");
	}

	public static String convertToCharset(byte[] str, String charSet) throws UnsupportedEncodingException {
		return new String(str, charSet);
	}

	public static String removeDIA(Character text) {
		return removeDIA("" + text);
	}

	public static String removeDIA(String text) {
		// The two arrays pair by index, so each entry in diakr must stay aligned with its
		// replacement in clean. replaceAll treats each entry as a regex, which works because every
		// entry is a plain letter.
		String[] diakr = new String[] { "ě", "ë", "š", "č", "ř", "ž", "ý", "á", "ä", "í", "é", "ü", "ů", "ú", "ď", "ť", "ň", "ó", "ö", "Ě", "Ë", "Š", "Č", "Ř", "Ž", "Ý", "Á", "Ä", "Í", "É", "Ü", "Ů", "Ú", "Ď", "Ť", "Ň", "Ó", "Ö" };
		String[] clean = new String[] { "e", "e", "s", "c", "r", "z", "y", "a", "a", "i", "e", "u", "u", "u", "d", "t", "n", "o", "o", "E", "E", "S", "C", "R", "Z", "Y", "A", "A", "I", "E", "U", "U", "U", "D", "T", "N", "O", "O" };
		for (int i = 0; i < diakr.length; i++) {
			text = text.replaceAll(diakr[i], clean[i]);
		}
		return text;
	}

	/**
	 * Builds a string of the first letter of each non-blank entry with diacritics removed, and
	 * adds '#' once if any entry starts with a digit. ["Šimon", "2x", "auto"] gives "Sa#". An
	 * entry starting with a space is skipped.
	 */
	public static String getPismenka(List<String> pismenka) {
		boolean cis = false;
		String pismena = "";
		for (String s : pismenka) {
			if (notEmpty(s)) {
				if (Character.isLetter(s.charAt(0))) {
					pismena += removeDIA(s.charAt(0));
				} else if (Character.isDigit(s.charAt(0))) {
					cis = true;
				}
			}
		}
		return cis ? pismena + '#' : pismena;
	}

	public static String correctFileName(String filename) {
		// Diacritics are removed first, then the text is lowercased and spaces become underscores,
		// so "Čtení Dat.txt" gives "cteni_dat.txt".
		filename = removeDIA(filename);
		filename = filename.toLowerCase();
		filename = filename.replace(' ', '_');
		return filename;
	}

	/**
	 * Matches the delimiter literally with indexOf, not as a regex, and keeps empty pieces,
	 * including trailing ones: split("a,,b,", ",") gives "a", "", "b" and "". A null line adds
	 * nothing to the list.
	 */
	public static String[] split(String line, String delimiter) {
		List<String> sl = new ArrayList<String>();
		if (line != null) {
			int index;
			do {
				index = line.indexOf(delimiter);
				if (index < 0) {
					sl.add(line);
				} else {
					sl.add(line.substring(0, index));
					line = line.substring(index + delimiter.length(), line.length());
				}
			} while (index >= 0);
		}
		return ArrayUtils.toArray(sl, String.class);
	}
	
	public static String trimToLength(String input, int maxLength) {
		// Uses Spring's hasText, so null or whitespace-only input is returned unchanged whatever
		// its length.
		if (StringUtils.hasText(input) && input.length() >= maxLength) {
			return input.substring(0, maxLength);
		} else {
			return input;
		}
	}

	public static void main(String[] args) {
		System.out.println("cutToLengthWithDotsHTML");
		System.out.println(cutToLengthWithDotsRemoveHTML(null, 50));
		System.out.println(cutToLengthWithDotsRemoveHTML("", 50));
		System.out.println(cutToLengthWithDotsRemoveHTML("12345678901234567890", 50));
		System.out.println(cutToLengthWithDotsRemoveHTML("12345678901234567890123456789012345678901234567890", 50));
		System.out.println(cutToLengthWithDotsRemoveHTML("123456789012345678901234567890123456789012345678901", 50));
		System.out.println(cutToLengthWithDotsRemoveHTML("1234567890123456789012345678901234567890123456789012", 50));
		System.out.println("\n\rexpandLengthLeft");
		System.out.println(expandLengthLeft("1", 10, '0'));
		System.out.println(expandLengthLeft("12345", 10, '0'));
		System.out.println(expandLengthLeft("123456789", 10, '0'));
		System.out.println(expandLengthLeft("1234567890", 10, '0'));
		System.out.println(expandLengthLeft("12345678901", 10, '0'));
		System.out.println("\n\rexpandLengthRight");
		System.out.println(expandLengthRight("", 10, '0'));
		System.out.println(expandLengthRight("1", 10, '0'));
		System.out.println(expandLengthRight("12345", 10, '0'));
		System.out.println(expandLengthRight("123456789", 10, '0'));
		System.out.println(expandLengthRight("1234567890", 10, '0'));
		System.out.println(expandLengthRight("12345678901", 10, '0'));
		System.out.println("\n\rcharAt");
		System.out.println(charAt("12345678901", 1));
		System.out.println(charAt("12345678901", 0));
		System.out.println(charAt("12345678901", -1));
		System.out.println(charAt("12345678901", 100));
		System.out.println(charAt("", -1));
		System.out.println(charAt("", 0));
		System.out.println(charAt("", 1));
		System.out.println(charAt(" ", 0));
		System.out.println(charAt("  ", 1));
		System.out.println(charAt(null, 1));
		System.out.println("\n\rsubstring");
		System.out.println("12345".substring(0, 0));
		System.out.println(substring("12345", 0, 1));
		System.out.println(substring("12345", 0, 100));
		System.out.println(substring("12345", 10, 100));
		System.out.println(substring("12345", -1, 4));
		System.out.println(substring("12345", -1, 100));
		System.out.println(substring("12345", 1, 4));
		System.out.println(substring("12345", 0, -1));
		System.out.println(splitIn("12345", 1, 3));
		System.out.println(splitInReverse("12345", 1, 3));
		System.out.println(insert("12345", 0, "x"));
		System.out.println(insert("12345", 1, "x"));
		System.out.println(insert("12345", 2, "x"));
		System.out.println(insert("12345", 30, "x"));
		System.out.println(insertReverse("12345", 0, "x"));
		System.out.println(insertReverse("12345", 1, "x"));
		System.out.println(insertReverse("12345", 3, "x"));
		System.out.println(insertReverse("12345", 30, "x"));

		String ver = "1.01";
		// Bumps a dotted version: "1.01" becomes 101, then 102. splitInReverse("102", 2) gives "1"
		// and "02", which are joined with ".".
		Integer veri = StrConvert.toInt(ver.replaceAll("\\.", ""));
		if (veri != null) {
			System.out.println(ArrayUtils.join(".", splitInReverse("" + (veri + 1), 2)));
		}

	}

}
