/*
 * Reads SLA records (SaSla) of applications, either filtered by application rights, service and
 * application, or as the single common SLA flagged spolecna.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaSlaDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSla;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class SaSlaDAOImpl extends BaseDAOSupport<SaSla, Long> implements SaSlaDAO {

	/**
	 * A null appRights applies no limit, while an empty list returns nothing. Applications without
	 * a status are dropped by the inner join to st. The caller's order is the primary sort.
	 */
	@Override
	public List<SaSla> findBySluzbaApp(final List<Long> appRights, final Long saSluzba, final Long saApp, final Order order) {
		if (appRights != null && appRights.isEmpty()) {
			return new ArrayList<SaSla>();
		}
		
		Criteria c = getSession().createCriteria(SaSla.class, "sla")
				.createAlias("sla.saAplikace", "a")
				.createAlias("a.saSluzba", "s")
				.createAlias("a.saAplikaceStatus", "st");
		
		if (appRights != null) {
			c.add(Restrictions.in("a.id", appRights));
		}
		
		if (saSluzba != null) {
			c.add(Restrictions.eq("s.id", saSluzba));
		}
		
		if (saApp != null) {
			c.add(Restrictions.eq("a.id", saApp));
		}


		return c
			.addOrder(order)
			.addOrder(Order.asc("s.nazev"))
			.addOrder(Order.asc("a.nazev"))
			.list();
	}

	/**
	 * With a null service no service filter is added, so uniqueResult then expects exactly one
	 * common SLA across all services and throws if there are several.
	 */
	@Override
	public SaSla findSaSlaBySpolecna(final SaSluzba saSluzba) {
		Criteria c = getSession().createCriteria(SaSla.class, "l");
		if (saSluzba != null) {
			c.createAlias("l.saAplikace", "a").add(Restrictions.eq("a.saSluzba", saSluzba));
		}
		return (SaSla) c.add(Restrictions.eq("l.spolecna", true)).uniqueResult();
	}

	
}
