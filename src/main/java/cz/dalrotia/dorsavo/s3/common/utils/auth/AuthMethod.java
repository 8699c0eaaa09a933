package cz.dalrotia.dorsavo.s3.common.utils.auth;

/**
 * Seznam metod autentizace
 */
public enum AuthMethod {
	DB("db"), DBMD5("dbMD5"), LDAP("ldap"), NONE("none");
	/**
	 * Textová hodnota metody
	 */
	private final String value;

	/**
	 * typ autorizace podle textové hodnoty, při neznámé hodnotě NONE
	 * 
	 * @param val
	 * @return {AuthMethod}
	 */
	public static AuthMethod getType(final String val) {
		if (val != null) {
			for (AuthMethod v : values()) {
				if (val.equals(v.value())) {
					return v;
				}
			}
		}
		return AuthMethod.NONE;
	}

	AuthMethod(final String val) {
		value = val;
	}

	/**
	 * Getter textové hodnoty
	 * 
	 * @return {String}
	 */
	public String value() {
		return value;
	}
}
