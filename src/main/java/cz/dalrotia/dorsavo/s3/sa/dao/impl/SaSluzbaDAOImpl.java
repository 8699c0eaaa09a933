/*
 * Reads services (SaSluzba) that are active at the current time, as determined by active(),
 * optionally limited to given service ids, application ids or applications administered by an
 * item. The application joins can repeat a service once per application, so the queries use
 * distinct projections or DISTINCT_ROOT_ENTITY to return each service once.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaSluzbaDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class SaSluzbaDAOImpl extends BaseDAOSupport<SaSluzba, Long> implements
	SaSluzbaDAO {
	
	/**
	 * Returns distinct ids of active services. A null apps list applies no limit, an empty list
	 * returns nothing, and otherwise only services with one of those application ids remain.
	 */
	@Override
	public List<Long> findAllActiveByAppsLong(List<Long> apps) {
		if (apps != null && ArrayUtils.isEmpty(apps)) {
			return new ArrayList<Long>();
		}
		
		Criteria c = getSession().createCriteria(SaSluzba.class, "s")
			.createAlias("s.saAplikaceSet", "a", Criteria.LEFT_JOIN);
		if (apps != null) {
			c.add(Restrictions.in("a.id", apps));
		}
		return c
			.add(active())
			.setProjection(Projections.distinct(Projections.property("s.id")))
			.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY)
			.list();
	}

	/**
	 * Same null and empty rules as above, but applied to service ids. DISTINCT_ROOT_ENTITY removes
	 * the duplicates that the left join to applications produces.
	 */
	@Override
	public List<SaSluzba> findAllActive(List<Long> sluRights, final Order order) {
		if (sluRights != null && ArrayUtils.isEmpty(sluRights)) {
			return new ArrayList<SaSluzba>();
		}

		Criteria c = getSession().createCriteria(SaSluzba.class, "s")
			.createAlias("s.saAplikaceSet", "a", Criteria.LEFT_JOIN);
		if (sluRights != null) {
			c.add(Restrictions.in("s.id", sluRights));
		}
		return c.add(active()).setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY).addOrder(order).addOrder(Order.asc("s.nazev")).addOrder(Order.asc("s.oznaceni")).list();
	}

	/**
	 * A service is active when its start is null or not after now and its end is null or not
	 * before now. For example, a start of yesterday with no end is active, while an end of
	 * yesterday is not.
	 */
	private Junction active() {
		return Restrictions.conjunction()
			.add(Restrictions.disjunction().add(Restrictions.isNull("s.zacatek")).add(Restrictions.le("s.zacatek", new Date())))
			.add(Restrictions.disjunction().add(Restrictions.isNull("s.konec")).add(Restrictions.ge("s.konec", new Date())));
	}

	/**
	 * Returns active services having an application whose administrator's item has jid equal to
	 * id. The equality on j.jid drops rows without an item despite the left join.
	 */
	@Override
	public List<SaSluzba> findAllMyActive(final Long id, Order order) {
		return getSession()
			.createCriteria(SaSluzba.class, "s")
			.createAlias("saAplikaceSet", "a")
			.createAlias("a.saSpravceSet", "sp")
			.createAlias("sp.jdoItem", "j", Criteria.LEFT_JOIN)
			// kvůli duplikaci dat z joinu přes aplikace a správce
			.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY)

			.add(Restrictions.eq("j.jid", id))
			.add(active())
			.addOrder(order)
			.addOrder(Order.asc("s.nazev"))
			.addOrder(Order.asc("s.oznaceni"))
			.list();
	}
}
