/*
 * Implements EvItemOperacniSystemDAO entirely through BaseDAOSupport, typed with the entity and
 * its composite EvItemOperacniSystemPK key, because the interface declares no methods of its own.
 */
package cz.dalrotia.dorsavo.s3.ev.dao.impl;

import cz.dalrotia.dorsavo.s3.ev.dao.EvItemOperacniSystemDAO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemOperacniSystem;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemOperacniSystemPK;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

public class EvItemOperacniSystemDAOImpl extends BaseDAOSupport<EvItemOperacniSystem, EvItemOperacniSystemPK> implements EvItemOperacniSystemDAO {

}
