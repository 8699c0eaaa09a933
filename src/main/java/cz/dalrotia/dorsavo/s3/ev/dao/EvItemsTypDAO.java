/*
 * Data access contract for EvItemsTyp keyed by Long, adding one lookup that returns a single type
 * for an oznaceni string.
 */
package cz.dalrotia.dorsavo.s3.ev.dao;

import cz.dalrotia.dorsavo.s3.ev.entity.EvItemsTyp;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

public interface EvItemsTypDAO extends GenericDAO<EvItemsTyp, Long> {
	
	EvItemsTyp findByOznaceni(String oznaceni);
}
