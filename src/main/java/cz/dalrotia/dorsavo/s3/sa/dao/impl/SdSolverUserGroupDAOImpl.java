/*
 * Gives SdSolverUserGroup the generic BaseDAOSupport operations, keyed by the composite
 * SdSolverUserGroupId rather than a Long, with no queries of its own.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SdSolverUserGroupDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverUserGroup;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverUserGroupId;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

public class SdSolverUserGroupDAOImpl
	extends BaseDAOSupport<SdSolverUserGroup, SdSolverUserGroupId>
	implements SdSolverUserGroupDAO
{

}
