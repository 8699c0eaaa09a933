/*
 * Implements the DomoObdobi queries with Hibernate Criteria, and both queries keep only records
 * whose odeslano is null.
 */
package cz.dalrotia.dorsavo.s3.domo.dao.impl;

import cz.dalrotia.dorsavo.s3.domo.dao.DomoObdobiDAO;
import cz.dalrotia.dorsavo.s3.domo.entity.DomoObdobi;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class DomoObdobiDAOImpl extends BaseDAOSupport<DomoObdobi, Long> implements DomoObdobiDAO {

    @Override
    public List<DomoObdobi> findAllNeodeslanoDomoObdobi(Order order) {
        // The caller's order is applied first, and obdobi ascending breaks ties.
        return getSession()
            .createCriteria(DomoObdobi.class)
            .add(Restrictions.isNull("odeslano"))
            .addOrder(order)
            .addOrder(Order.asc("obdobi"))
            .list();
    }

    @Override
    public DomoObdobi findLastNeodeslanoDomoObdobi() {
        // Sorting by kdyVlozil descending and capping the result at one row makes uniqueResult
        // return the most recently inserted record, or null when no record matches.
        return (DomoObdobi) getSession()
            .createCriteria(DomoObdobi.class)
            .add(Restrictions.isNull("odeslano"))
            .addOrder(Order.desc("kdyVlozil"))
            .setMaxResults(1)
            .uniqueResult();
    }
}
