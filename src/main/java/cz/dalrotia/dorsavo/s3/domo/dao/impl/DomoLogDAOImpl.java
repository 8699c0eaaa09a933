/*
 * Implements the DomoLog queries with Hibernate Criteria on the session from BaseDAOSupport. Each
 * query filters by the given DomoObdobi and sorts by jmeno and then odbor. The first two queries
 * put the caller's order ahead of that sort.
 */
package cz.dalrotia.dorsavo.s3.domo.dao.impl;

import cz.dalrotia.dorsavo.s3.domo.dao.DomoLogDAO;
import cz.dalrotia.dorsavo.s3.domo.entity.DomoLog;
import cz.dalrotia.dorsavo.s3.domo.entity.DomoObdobi;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class DomoLogDAOImpl extends BaseDAOSupport<DomoLog, Long> implements DomoLogDAO {

	@Override
	public List<DomoLog> findAllNeposilatDomoLog(DomoObdobi domoObdobi, Order order) {
		// Keeps only rows with odesilat false and no odeslano timestamp; the caller's order
		// decides first, and jmeno then odbor break ties.
		return getSession()
			.createCriteria(DomoLog.class)
			.add(Restrictions.eq("domoObdobi", domoObdobi))
			.add(Restrictions.eq("odesilat", false))
			.add(Restrictions.isNull("odeslano"))
			.addOrder(order)
			.addOrder(Order.asc("jmeno"))
			.addOrder(Order.asc("odbor"))
			.list();
	}

	@Override
	public List<DomoLog> findAllDomoLog(DomoObdobi domoObdobi, Order order) {
		return getSession()
			.createCriteria(DomoLog.class)
			.add(Restrictions.eq("domoObdobi", domoObdobi))
			.addOrder(order)
			.addOrder(Order.asc("jmeno"))
			.addOrder(Order.asc("odbor"))
			.list();
	}

	@Override
	public List<Long> findAllDomoLogLong(DomoObdobi domoObdobi) {
		// The projection on idDomoLog makes the list hold Long ids instead of entities, in jmeno
		// then odbor order, with no caller-supplied order.
		return getSession()
			.createCriteria(DomoLog.class)
			.add(Restrictions.eq("domoObdobi", domoObdobi))
			.addOrder(Order.asc("jmeno"))
			.addOrder(Order.asc("odbor"))
			.setProjection(Projections.property("idDomoLog"))
			.list();
	}
}
