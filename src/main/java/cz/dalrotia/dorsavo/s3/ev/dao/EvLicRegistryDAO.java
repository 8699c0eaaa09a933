/*
 * Data access contract for EvLicRegistry keyed by Long: lists entries for an EvItems, looks one up
 * by verze, konec and item id, and declares flushedUpdate alongside GenericDAO's operations.
 */
package cz.dalrotia.dorsavo.s3.ev.dao;

import cz.dalrotia.dorsavo.s3.ev.entity.EvItems;
import cz.dalrotia.dorsavo.s3.ev.entity.EvLicRegistry;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.Order;

public interface EvLicRegistryDAO extends GenericDAO<EvLicRegistry, Long> {

	List<EvLicRegistry> findEvLicRegistryByEvItem(EvItems evItems, Order order);

	/**
	 * Returns a single entity, so the three arguments together should match at most one row.
	 */
	EvLicRegistry findByUniqueIndex(String verze, Date konec, Long evItemId);

	EvLicRegistry flushedUpdate(EvLicRegistry entity);
}
