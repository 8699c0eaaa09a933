/*
 * Hibernate Criteria queries over SaSpravce and the SaAplikace rows linked to it. Each method
 * builds its own query on the session from BaseDAOSupport, so calls share no state and need no set
 * order. One method lists the SaSpravce of a JdoItem, and another narrows that list to given type
 * codes. Two return the applications of a JdoItem whose status and service dates mark them as
 * current, and one builds a filtered, sorted listing across applications and services.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.sa.dao.SaSpravceDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikaceStatus;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravce;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class SaSpravceDAOImpl extends BaseDAOSupport<SaSpravce, Long>
	implements SaSpravceDAO
{

	@Override
	public List<SaSpravce> findAllByJdo(JdoItem ja)
	{
		// The inner join to saSpravceTyp leaves out any row without a type, and results are sorted
		// by the type's id.
		return getSession().createCriteria(SaSpravce.class)
			.createAlias("saSpravceTyp", "t")
			.add(Restrictions.eq("jdoItem", ja))
			.addOrder(Order.asc("t.id"))
			.list();
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<SaAplikace> findAllAppBySaSpravce(JdoItem jdo)
	{
		// Keeps applications with a status id below SaAplikaceStatus.UKONCENA whose service window
		// holds the current time. A null start or end counts as open, so a service with no start
		// and an end tomorrow matches, but one that ended yesterday does not. The join to
		// saSpravceSet repeats an application once per matching SaSpravce, and
		// DISTINCT_ROOT_ENTITY folds those copies together.
		return getSession().createCriteria(SaAplikace.class)
			.createAlias("saSpravceSet", "s")
			.createAlias("saSluzba", "sl")
			.createAlias("saAplikaceStatus", "st")
			.add(Restrictions.lt("st.id", SaAplikaceStatus.UKONCENA))

			.add(Restrictions.disjunction()
				.add(Restrictions.isNull("sl.zacatek"))
				.add(Restrictions.le("sl.zacatek", new Date())))
			.add(Restrictions.disjunction()
				.add(Restrictions.isNull("sl.konec"))
				.add(Restrictions.ge("sl.konec", new Date())))
			.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY)
			.add(Restrictions.eq("s.jdoItem", jdo))
			.list();
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<Long> findAllAppBySaSpravceLong(JdoItem jdo)
	{
		// Uses the same filters as findAllAppBySaSpravce, but the distinct id projection makes the
		// database return each application id once.
		return getSession().createCriteria(SaAplikace.class)
			.createAlias("saSpravceSet", "s")
			.createAlias("saSluzba", "sl")
			.createAlias("saAplikaceStatus", "st")
			.add(Restrictions.lt("st.id", SaAplikaceStatus.UKONCENA))
			.add(Restrictions.disjunction()
				.add(Restrictions.isNull("sl.zacatek"))
				.add(Restrictions.le("sl.zacatek", new Date())))
			.add(Restrictions.disjunction()
				.add(Restrictions.isNull("sl.konec"))
				.add(Restrictions.ge("sl.konec", new Date())))
			.add(Restrictions.eq("s.jdoItem", jdo))
			.setProjection(Projections.distinct(Projections.property("id")))
			.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY)
			.list();
	}

	@Override
	public List<SaSpravce> findAllActiveByType(JdoItem jdo, String... typ)
	{
		// With no type codes, for instance a call passing only the JdoItem, this returns an empty
		// list and runs no IN over zero values.
		if (ArrayUtils.isEmpty(typ)) {
			return new ArrayList<>();
		}

		return getSession().createCriteria(SaSpravce.class)
			.createAlias("saSpravceTyp", "t")
			.add(Restrictions.eq("jdoItem", jdo))
			.add(Restrictions.in("t.oznaceni", typ))
			.addOrder(Order.asc("t.id"))
			.list();
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<SaSpravce> findAllActive(List<Long> appRights, Long saSluzba, Long saApp, String typ, Order order, Integer limit)
	{
		// A null appRights means no restriction by application. An empty list means no permitted
		// application, so nothing can match.
		if (appRights != null && appRights.isEmpty()) {
			return new ArrayList<>();
		}
		// Left joins, so administrators without a jdoItem, or whose jdoItem has no parent, are
		// still returned.
		Criteria c = getSession().createCriteria(SaSpravce.class)
			.createAlias("saSpravceTyp", "t")
			.createAlias("saAplikace", "a")
			.createAlias("a.saSluzba", "s")
			.createAlias("jdoItem", "uz", Criteria.LEFT_JOIN)
			.createAlias("uz.jdoItem", "ut", Criteria.LEFT_JOIN);
		// Each non-null argument adds one condition, and a null argument leaves that dimension
		// open.
		if (appRights != null) {
			c.add(Restrictions.in("a.id", appRights));
		}
		if (typ != null) {
			c.add(Restrictions.eq("t.oznaceni", typ));
		}
		if (saSluzba != null) {
			c.add(Restrictions.eq("s.id", saSluzba));
		}
		if (saApp != null) {
			c.add(Restrictions.eq("a.id", saApp));
		}
		// The limit caps the rows after the database has sorted them.
		if (limit != null) {
			c.setMaxResults(limit);
		}
		// The caller's order comes first. Ties are then broken by service name, application name,
		// type code and the parent JdoItem code, in that sequence.
		return c
			.addOrder(order)
			.addOrder(Order.asc("s.nazev"))
			.addOrder(Order.asc("a.nazev"))
			.addOrder(Order.asc("t.oznaceni"))
			.addOrder(Order.asc("ut.oznaceni"))
			.list();
	}
}
