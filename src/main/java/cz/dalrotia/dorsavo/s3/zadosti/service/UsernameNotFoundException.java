package cz.dalrotia.dorsavo.s3.zadosti.service;

/**
 * Nenalezeni username v S3 v SD requestu.
 */
public class UsernameNotFoundException extends Exception {

	/**
	 * Username.
	 */
	private String username;
	
	/**
	 * Constructor.
	 * @param username	username
	 */
	public UsernameNotFoundException(String username) {
		super("Uživatel " + username + " nenalezen.");
		this.username = username;
	}
	
	public String getUsername() {
		return username;
	}
}
