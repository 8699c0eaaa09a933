package cz.dalrotia.dorsavo.s3.support.utils.formats;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Request parameters that carry URL-encoded UTF-8 text.
 */
public class URLUTF8Encoder {

	/**
	 * Decodes %XX sequences as UTF-8 and '+' as a space.
	 */
	public static String unescape(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
