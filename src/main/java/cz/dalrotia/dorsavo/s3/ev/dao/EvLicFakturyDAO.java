/*
 * Data access contract for EvLicFaktury keyed by Long, adding one finder that lists EvLicFaktury
 * for a given EvItems, sorted by a caller-chosen Hibernate Order.
 */
package cz.dalrotia.dorsavo.s3.ev.dao;

import cz.dalrotia.dorsavo.s3.ev.entity.EvItems;
import cz.dalrotia.dorsavo.s3.ev.entity.EvLicFaktury;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

public interface EvLicFakturyDAO extends GenericDAO<EvLicFaktury, Long> {

	List<EvLicFaktury> findEvLicFakturyByEvItem(EvItems evItems, Order order);
}
