/*
 * Declares data access for JdoZadost entities keyed by Long, adding nothing beyond GenericDAO.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao;

import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.JdoZadost;

public interface JdoZadostDAO extends GenericDAO<JdoZadost, Long> {
}
