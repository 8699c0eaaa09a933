/*
 * Declares lookups for SdSolverUser entities with Long keys. They return a select list with an
 * active-only flag, single users by name or by login, and users matching a search string.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverUser;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

/**
 * DAO pro {@link SdSolverUser}.
 *
 */
@SuppressWarnings("javadoc")
public interface SdSolverUserDAO extends GenericDAO<SdSolverUser, Long> {

    List<SdSolverUser> findAllForSelect(boolean onlyActive);

    SdSolverUser findByName(String name);

    SdSolverUser findByLogin(String username);

    List<SdSolverUser> findAllContaining(String search);

}
