/*
 * Reads S3DataKoef coefficient rows. Each row is valid from zacatek up to but excluding konec, and
 * within a service it is identified by info1 and info2. The lookups return the full list, the rows
 * in force now, the row with a given end date, or the row in force on a given date.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.S3DataKoefDAO;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataKoef;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class S3DataKoefDAOImpl extends BaseDAOSupport<S3DataKoef, Long>
		implements S3DataKoefDAO {

	@SuppressWarnings("unchecked")
	@Override
	public List<S3DataKoef> findAllS3DataKoef() {
		// Sorted by service description, then by latest konec and latest zacatek, so each
		// service's most recent period comes first.
		return getSession().createCriteria(S3DataKoef.class)
		.createAlias("sid", "s")
		.addOrder(Order.asc("s.popis"))
		.addOrder(Order.desc("konec"))
		.addOrder(Order.desc("zacatek"))
		.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<S3DataKoef> findAllActualS3DataKoef() {
		// Rows in force now have zacatek at or before the current time and konec after it.
		return getSession().createCriteria(S3DataKoef.class)
		.createAlias("sid", "s")
		.add(Restrictions.le("zacatek", new Date()))
		.add(Restrictions.gt("konec", new Date()))
		.addOrder(Order.asc("s.popis"))
		.list();
	}

	@Override
	public S3DataKoef findByUnique(Long sid, String i1, String i2, Date konec) {
		// A row is identified by service, konec and the two info values.
		final Criteria c = getSession().createCriteria(S3DataKoef.class)
		.add(Restrictions.eq("konec", konec))
		.add(Restrictions.eq("sid.sid", sid));
		// A null info value is matched with IS NULL, because an equality test against null matches
		// no row in SQL. For example, i1 null and i2 "A" finds the row with no info1 and info2 A.
		if (i1 == null)
			c.add(Restrictions.isNull("info1"));
		else 
			c.add(Restrictions.eq("info1", i1));
		if (i2 == null)
			c.add(Restrictions.isNull("info2"));
		else 
			c.add(Restrictions.eq("info2", i2));
		return (S3DataKoef) c.uniqueResult();
	}

	@Override
	public S3DataKoef findByUniqueBetween(Long sid, String i1, String i2, Date datum) {
		// With zacatek on day 1 and konec on day 10, a datum on day 9 matches and a datum on day
		// 10 does not.
		final Criteria c = getSession().createCriteria(S3DataKoef.class)
		.add(Restrictions.le("zacatek", datum))
		.add(Restrictions.gt("konec", datum))
		.add(Restrictions.eq("sid.sid", sid));
		// Null info values become IS NULL tests, as in findByUnique.
		if (i1 == null)
			c.add(Restrictions.isNull("info1"));
		else 
			c.add(Restrictions.eq("info1", i1));
		if (i2 == null)
			c.add(Restrictions.isNull("info2"));
		else 
			c.add(Restrictions.eq("info2", i2));
		return (S3DataKoef) c.uniqueResult();
	}

}
