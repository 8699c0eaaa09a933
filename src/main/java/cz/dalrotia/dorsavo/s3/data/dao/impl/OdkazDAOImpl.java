/*
 * Implements OdkazDAO entirely through the generic operations BaseDAOSupport provides for Odkaz.
 */
package cz.dalrotia.dorsavo.s3.data.dao.impl;

import cz.dalrotia.dorsavo.s3.data.dao.OdkazDAO;
import cz.dalrotia.dorsavo.s3.data.entity.Odkaz;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

public class OdkazDAOImpl extends BaseDAOSupport<Odkaz, Long> implements OdkazDAO {

}
