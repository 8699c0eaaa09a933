package cz.dalrotia.dorsavo.s3.support.utils.formats;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * Password hashes as they are stored in JDO_ITEM.HESLO.
 */
public class CryptUtils {

	/**
	 * MD5 of the UTF-8 bytes of text, as 32 lower-case hex digits.
	 */
	public static String getText2HashMD5(String text) {
		return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
	}
}
