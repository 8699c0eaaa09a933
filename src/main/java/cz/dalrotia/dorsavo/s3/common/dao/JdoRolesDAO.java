/*
 * Exposes only the generic DAO operations for JdoRoles, keyed by the composite JdoRolesPK.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.JdoRoles;
import cz.dalrotia.dorsavo.s3.common.entity.JdoRolesPK;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

public interface JdoRolesDAO extends GenericDAO<JdoRoles, JdoRolesPK> {

}
