package cz.dalrotia.dorsavo.s3.common.utils.auth;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.support.exception.LoginFailureException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CryptUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

public class DBMD5Auth {
	/**
	 * Funkce kontroluje login/heslo dle interní databáze - použitim
	 * md5 hashe
	 * 
	 * @param user
	 *            autorizovaný uživatel
	 * @param heslo
	 *            heslo v prostém textu
	 * @param tempHeslo
	 *            heslo v md5 formátu
	 * @throws LoginFailureException
	 *             pokud heslo nesouhlasí
	 */
	public static void authenticate(JdoItem user, String heslo, String tempHeslo) throws LoginFailureException {
		
		if (StringsUtils.isEmpty(user.getHeslo()) || (!StringsUtils.isEmpty(tempHeslo) && !user.getHeslo().equals(tempHeslo))
				|| (StringsUtils.isEmpty(tempHeslo) && !user.getHeslo().equals(CryptUtils.getText2HashMD5(heslo)))) {
			throw new LoginFailureException();
		}
	}

}
