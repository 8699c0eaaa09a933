/*
 * Declares three lookups for SdSolverGroup entities with Long keys. They return a select list with
 * an active-only flag, one group by name, and groups matching a search string.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverGroup;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

/**
 * DAO pro {@link SdSolverGroup}.
 *
 */
@SuppressWarnings("javadoc")
public interface SdSolverGroupDAO extends GenericDAO<SdSolverGroup, Long> {

    List<SdSolverGroup> findAllForSelect(boolean onlyActive);

    SdSolverGroup findByName(String name);

    List<SdSolverGroup> findAllContaining(String search);

}
