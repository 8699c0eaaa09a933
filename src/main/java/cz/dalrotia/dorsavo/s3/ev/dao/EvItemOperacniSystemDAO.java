/*
 * Data access contract for EvItemOperacniSystem rows, keyed by the composite
 * EvItemOperacniSystemPK and adding nothing beyond GenericDAO.
 */
package cz.dalrotia.dorsavo.s3.ev.dao;

import cz.dalrotia.dorsavo.s3.ev.entity.EvItemOperacniSystem;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemOperacniSystemPK;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

public interface EvItemOperacniSystemDAO extends GenericDAO<EvItemOperacniSystem, EvItemOperacniSystemPK> {
}
