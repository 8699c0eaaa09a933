package cz.dalrotia.dorsavo.s3.common.utils.auth;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.support.exception.LoginFailureException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

public class DBAuth {

	/**
	 * Funkce kontroluje login/heslo dle interní databáze
	 * 
	 * @param user
	 *            autorizovaný uživatel
	 * @param tempPass
	 *            heslo
	 * @throws LoginFailureException
	 *             pokud heslo chybí nebo nesouhlasí
	 */
	public static void authenticate(JdoItem user, String tempPass) throws LoginFailureException {
		if (StringsUtils.isEmpty(tempPass) || StringsUtils.isEmpty(user.getHeslo())) {
			throw new LoginFailureException();
		}

		if (tempPass.equals(user.getHeslo())) {
			return;
		} else {
			throw new LoginFailureException();
		}
	}

}
