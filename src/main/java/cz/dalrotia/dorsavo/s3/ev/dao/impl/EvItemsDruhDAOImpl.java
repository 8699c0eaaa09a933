package cz.dalrotia.dorsavo.s3.ev.dao.impl;

import cz.dalrotia.dorsavo.s3.ev.dao.EvItemsDruhDAO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemsDruh;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

/** DAO pro druhy položek z EO
 */
public class EvItemsDruhDAOImpl extends BaseDAOSupport<EvItemsDruh, Long> implements   EvItemsDruhDAO {

}
