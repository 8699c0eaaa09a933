package cz.dalrotia.dorsavo.s3.common.service;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.exception.LDAPConnectionException;
import cz.dalrotia.dorsavo.s3.support.exception.LoginAccessDeniedException;
import cz.dalrotia.dorsavo.s3.support.exception.LoginFailureException;

import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;

/**
 * Login logika
 */
public interface LoginService {

    /**
     * Provede login uzivatele
     *
     * @param username
     *            Login uzivatele
     * @param password
     *            heslo k loginu
     * @param passwordH
     *            domena k loginu
     * @param checkPassword
     *            zda se ma LDAP pouzit
     * @return objekt prirazeny uzivateli pro identifikaci
     * @throws LoginFailureException
     *             Pokud heslo k loginu nesedi
     * @throws LoginAccessDeniedException
     *             Login neni zadan (nemuze se dit)
     * @throws LDAPConnectionException
     *             Nepodarilo se pripojit na ldap server
     */
    UserContainer login(String username, String password, String passwordH,
            boolean checkPassword) throws LoginFailureException,
            LDAPConnectionException, LoginAccessDeniedException;

    /**
     * zajisti prihlaseni ze serveru (win)
     *
     * @param request
     */
    boolean loginDirect(HttpServletRequest request) throws NamingException;
}
