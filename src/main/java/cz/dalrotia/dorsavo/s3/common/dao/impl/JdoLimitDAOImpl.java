/*
 * Reads JdoLimit rows through Hibernate Criteria queries on the session from BaseDAOSupport, keyed
 * by the composite id of jid, sid and datumOd. Most lookups select the limit valid on a given
 * date. Each row is treated as the half-open period from datumOd up to but excluding datumDo, and
 * a null at either end leaves that side open. Null or empty arguments return null or an empty list
 * before any query runs. The single-result lookups use uniqueResult, so more than one matching row
 * raises Hibernate's non-unique exception instead of picking one.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.JdoLimitDAO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.JdoLimit;
import cz.dalrotia.dorsavo.s3.common.entity.JdoLimitPK;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Hibernate;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class JdoLimitDAOImpl extends BaseDAOSupport<JdoLimit, JdoLimitPK> implements JdoLimitDAO {

	@Override
	public List<Long> findAllLimitSids() {
		// Returns each sid found in any limit once, sorted ascending.
		return getSession().createCriteria(JdoLimit.class)		
		.setProjection(Projections.distinct(Projections.property("id.sid")))
		.addOrder(Order.asc("id.sid"))
		.list();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<JdoLimit> findAllJdoLimitByJdo(final JdoItem jdo) {
		// A null item returns an empty mutable list without querying.
		if(jdo == null) return new ArrayList<JdoLimit>();
		// Sorting by sid and then datumOd groups the item's limits by service, in chronological
		// order within each service.
		return getSession().createCriteria(JdoLimit.class)
		.add(Restrictions.eq("id.jid", jdo.getJid()))
		.addOrder(Order.asc("id.sid"))
		.addOrder(Order.asc("id.datumOd"))
		.list();
	}	
	
	@Override
	public JdoLimit findJdoLimitByJdoOznaceni(final String jdoOznaceni, final Long sid, final Date d) {
		// Any null argument returns null without querying.
		if (jdoOznaceni == null || sid == null || d == null)
			return null;
		// Joins the owning item to match its oznaceni. like gets no wildcards here, so it matches
		// exactly unless the caller passes % or _. Validity is half-open: with datumOd on day 1
		// and datumDo on day 10, a d on day 9 matches and a d on day 10 does not.
		return (JdoLimit) getSession().createCriteria(JdoLimit.class)
		.createAlias("jdoItem", "jdo")
		.add(Restrictions.like("jdo.oznaceni", jdoOznaceni))
		.add(Restrictions.eq("id.sid", sid))
		.add(Restrictions.conjunction()
			.add(Restrictions.disjunction()
					.add(Restrictions.isNull("id.datumOd"))
					.add(Restrictions.le("id.datumOd", d)))
			.add(Restrictions.disjunction()
					.add(Restrictions.isNull("datumDo"))
					.add(Restrictions.gt("datumDo", d))))
		.uniqueResult();
	}
	
	/**
	 *         from JdoLimit where jdoItem = ? 
	 *         	and s3Service = ? 
	 *         and ( (datumOd is null or datumOd <= ?) 
	 *         	and (datumDo is null or datumDo > ?) )
	 */
	@Override
	public JdoLimit findJdoLimitByDate(final JdoItem jdo, final S3Service s,
			final Date d) {
		// Any null argument returns null.
		if(jdo == null || s == null || d == null) return null;
		// Uses the same validity window as the lookup by oznaceni, but matches the item and
		// service directly on the key columns.
		return (JdoLimit) getSession().createCriteria(JdoLimit.class)
		.add(Restrictions.eq("id.jid", jdo.getJid()))
		.add(Restrictions.eq("id.sid", s.getSid()))
		.add(Restrictions.conjunction()
			.add(Restrictions.disjunction()
					.add(Restrictions.isNull("id.datumOd"))
					.add(Restrictions.le("id.datumOd", d)))
			.add(Restrictions.disjunction()
					.add(Restrictions.isNull("datumDo"))
					.add(Restrictions.gt("datumDo", d))))
		.uniqueResult();
	}
	
	/**
	 * Vyhled&aacute;n&iacute; limit&ugrave; pro seznam jid, sid a datum
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<JdoLimit> findJdoLimitByDate(final List<Long> jids, final Long sid, final Date d, String alias) {
		// Returning early on an empty list keeps an IN clause with no values out of the SQL.
		if ((jids == null) || (jids.size() == 0) || (sid == null) || (d == null))
			return new ArrayList<JdoLimit>();
		// createAlias joins inner by default, so a limit is returned only when its item has a
		// jdoItem and that one has a jdoItem too.
		return getSession().createCriteria(JdoLimit.class)
			.createAlias("jdoItem", "j")
			.createAlias("j.jdoItem", "j2")
			.createAlias("j2.jdoItem", "j3")
			.add(Restrictions.in("j.jid", jids))
			.add(Restrictions.eq("id.sid", sid))
			.add(Restrictions.conjunction()
					.add(Restrictions.disjunction()
							.add(Restrictions.isNull("id.datumOd"))
							.add(Restrictions.le("id.datumOd", d)))
					.add(Restrictions.disjunction()
							.add(Restrictions.isNull("datumDo"))
							.add(Restrictions.gt("datumDo", d))))
			.list();
	}
	
	/**
	 * Limit by jdo, service and month and year of datumOd
	 */
	@Override
	public JdoLimit findJdoLimitByMonth(final JdoItem jdo, final S3Service s,
			final Long month, final Long year) {
		// Any null argument returns null.
		if(jdo == null || s == null || month == null || year == null) return null;
		// The SQL restrictions extract month and year from the datum_od column of the root table,
		// which replaces {alias}. Month 3 with a given year matches any datumOd in March of that
		// year. datumDo plays no part in this lookup.
		return (JdoLimit) getSession().createCriteria(JdoLimit.class)
		.add(Restrictions.eq("id.jid", jdo.getJid()))
		.add(Restrictions.eq("id.sid", s.getSid()))
		.add(Restrictions.sqlRestriction("extract(month from {alias}.datum_od) = ?", month, Hibernate.LONG))
		.add(Restrictions.sqlRestriction("extract(year from {alias}.datum_od) = ?", year, Hibernate.LONG))
		.uniqueResult();
	}
	
	@Override
	public JdoLimit findLastJdoLimit(final JdoItem jdo, final S3Service s) {
		// A null item or service returns null.
		if(jdo == null || s == null) return null;
		// Sorting datumOd descending and keeping one row returns the limit that starts latest.
		// uniqueResult then gives that row, or null when the pair has no limits.
		return (JdoLimit) getSession().createCriteria(JdoLimit.class)
		.add(Restrictions.eq("id.jid", jdo.getJid()))
		.add(Restrictions.eq("id.sid", s.getSid()))
		.addOrder(Order.desc("id.datumOd"))
		.setMaxResults(1)
		.uniqueResult();
	}

	@Override
	public Set<JdoLimitPK> findOtevrene() {
		// Open limits are those with no datumDo. Only the three key columns are read. aliasToBean
		// fills JdoLimitPK through setters named jid, sid and datumOd, so the aliases must keep
		// those names. The HashSet drops keys that JdoLimitPK's equals treats as equal.
		return new HashSet<JdoLimitPK>(getSession().createCriteria(JdoLimit.class)
				.add(Restrictions.isNull("datumDo"))
				.setProjection(Projections.projectionList()
						.add(Projections.property("id.jid").as("jid"))
						.add(Projections.property("id.sid").as("sid"))
						.add(Projections.property("id.datumOd").as("datumOd"))
				)
				.setResultTransformer(Transformers.aliasToBean(JdoLimitPK.class))
				.list());
	}

}
