package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverUserGroup;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverUserGroupId;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

/**
 * DAO pro {@link SdSolverUserGroup}.
 *
 */
@SuppressWarnings("javadoc")
public interface SdSolverUserGroupDAO extends GenericDAO<SdSolverUserGroup, SdSolverUserGroupId> {}
