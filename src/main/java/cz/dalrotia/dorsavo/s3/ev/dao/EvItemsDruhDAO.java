/*
 * Data access contract for EvItemsDruh keyed by Long, with only GenericDAO's inherited operations.
 */
package cz.dalrotia.dorsavo.s3.ev.dao;

import cz.dalrotia.dorsavo.s3.ev.entity.EvItemsDruh;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

public interface EvItemsDruhDAO extends GenericDAO<EvItemsDruh, Long> {
}
