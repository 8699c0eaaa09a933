/*
 * Validation helpers that return a boolean or a result key instead of throwing. validateRodneCislo
 * checks a birth number against a birth date and against divisibility by 11. It returns "ok" or
 * the key of the first check that fails. kontrolaDelky reports an over-long value into a Spring
 * Errors object.
 */
package cz.dalrotia.dorsavo.s3.support.utils.formats;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;

import java.util.Calendar;

import org.springframework.validation.Errors;

public class ValidateUtils {

	public static boolean validateEmail(String email) {
		// The local part allows only letters, digits, '-', '_' and '.'; the domain needs at least
		// one dotted label and a final part of 2 to 6 letters.
		return email != null && email.matches("^[-_\\.a-zA-Z0-9]+@([-a-zA-Z0-9]+\\.)+[a-zA-Z]{2,6}$");
	}

	public static String validateRodneCislo(String rodneCislo, String datumNarozeni, String pohlavi) {
		if (rodneCislo == null || datumNarozeni == null || pohlavi == null) {
			return "nulls";
		}
		{ // Test data vs. prvnich sest cislic
			Calendar c = Calendar.getInstance();
			// The date string is parsed with StrConvert's shared Czech medium format.
			c.setTime(StrConvert.toDate(datumNarozeni));
			String den = c.get(Calendar.DAY_OF_MONTH) + "";
			// Calendar months start at 0, so the code adds 1, or 51 when pohlavi is "z". For 5
			// March 1985 with "z" this gives 53, and the expected prefix is "855305".
			String mesic = (c.get(Calendar.MONTH) + (pohlavi.equals("z") ? 51 : 1)) + "";
			String rok = c.get(Calendar.YEAR) + "";

			if (den.length() == 1) {
				den = '0' + den;
			}
			if (mesic.length() == 1) {
				mesic = '0' + mesic;
			}

			String testRC = rok.substring(2) + mesic + den;
			if (rodneCislo.length() < 6) {
				return "wrongRodneCislo";
			}
			if (!(rodneCislo.substring(0, 6).equals(testRC))) {
				return "otherRodneCislo";
			}
		}

		// At least 10 characters are required, all parseable as a long, so the substrings up to
		// index 10 below are in range.
		if (rodneCislo.length() <= 9 || StrConvert.toLong(rodneCislo) == null) {
			return "wrongRodneCislo";
		}
		if (Long.parseLong(rodneCislo) % 11 != 0) {
			return "nedelitelneRodneCislo";
		}

		{
			// Test nedelitelnosti 11
			int rr = Integer.valueOf(rodneCislo.substring(0, 2));
			int nn = Integer.valueOf(rodneCislo.substring(2, 4));
			int dd = Integer.valueOf(rodneCislo.substring(4, 6));

			int x1 = Integer.valueOf(rodneCislo.substring(6, 8));
			int x2 = Integer.valueOf(rodneCislo.substring(8, 10));

			if (((rr + nn + dd + x1 + x2) % 11) != 0) {
				return "nedelitelneRodneCislo";
			}
		}
		return "ok";
	}
	
	
	/**
	 * Rejects only a non-null value longer than maxDelka, so a length equal to the maximum passes.
	 * The error arguments are the localized field name looked up by nazevKey and the limit itself.
	 */
	public static void kontrolaDelky(String value, int maxDelka, Errors errors, String propertyName, String nazevKey) {
		if (value != null && value.length()>maxDelka) errors.rejectValue(propertyName, "typeMismatch.value.max", new Object[] { PropertiesFactory.getText(nazevKey), maxDelka }, null);
	}
	

}
