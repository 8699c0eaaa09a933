/*
 * Implements JdoZadostDAO entirely through the inherited BaseDAOSupport operations for JdoZadost
 * entities keyed by Long.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao.impl;

import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.zadosti.dao.JdoZadostDAO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.JdoZadost;

public class JdoZadostDAOImpl extends BaseDAOSupport<JdoZadost, Long> implements JdoZadostDAO {
}
