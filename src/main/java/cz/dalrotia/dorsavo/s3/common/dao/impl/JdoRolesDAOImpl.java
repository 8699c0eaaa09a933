/*
 * Gives JdoRoles, keyed by JdoRolesPK, a DAO that adds no queries of its own beyond those
 * BaseDAOSupport provides.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.JdoRolesDAO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoRoles;
import cz.dalrotia.dorsavo.s3.common.entity.JdoRolesPK;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

public class JdoRolesDAOImpl extends BaseDAOSupport<JdoRoles, JdoRolesPK>
		implements JdoRolesDAO {

}
