/*
 * Declares the DomoLog queries on top of the generic DAO, each scoped to one DomoObdobi and
 * returning either whole rows or only their ids.
 */
package cz.dalrotia.dorsavo.s3.domo.dao;

import cz.dalrotia.dorsavo.s3.domo.entity.DomoLog;
import cz.dalrotia.dorsavo.s3.domo.entity.DomoObdobi;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

public interface DomoLogDAO extends GenericDAO<DomoLog, Long> {
	List<DomoLog> findAllNeposilatDomoLog(DomoObdobi domoObdobi, Order order);
	List<DomoLog> findAllDomoLog(DomoObdobi domoObdobi, Order order);
	List<Long> findAllDomoLogLong(DomoObdobi domoObdobi);
}
