/*
 * Loads active S3DataLimit rows through Hibernate criteria queries, filtered either by the jdoItem
 * association or by the jdoItemJoid association. Every query keeps only rows with active true and
 * sorts by service.sid, then jdoItemJoid.oznaceni, then ctrl, so callers get the same ordering
 * whichever filter they use.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.S3DataLimitDAO;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataLimit;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class S3DataLimitDAOImpl extends
		BaseDAOSupport<S3DataLimit, Long> implements S3DataLimitDAO {

	@Override
	public List<S3DataLimit> findByJid(Long jid) {
		// Both aliases are needed here: jdoItem for the filter and jdoItemJoid for the second sort
		// key. Criteria aliases are inner joins by default, so a limit without a jdoItemJoid is
		// left out.
		return getSession().createCriteria(S3DataLimit.class).createAlias(
				"jdoItem", "jdoItem").createAlias("jdoItemJoid", "jdoItemJoid")
				.add(Restrictions.eq("jdoItem.jid", jid)).add(
						Restrictions.eq("active", true)).addOrder(
						Order.asc("service.sid")).addOrder(
						Order.asc("jdoItemJoid.oznaceni")).addOrder(
						Order.asc("ctrl")).list();
	}

    @Override
    public List<S3DataLimit> findByJoids(Collection<Long> jids) {
		// Returns early on an empty collection, so no IN restriction with zero values is built.
		if (jids.isEmpty()) {
			return new ArrayList<S3DataLimit>();
		}
		return getSession().createCriteria(S3DataLimit.class).createAlias(
				"jdoItemJoid", "jdoItemJoid").add(Restrictions.in(
				"jdoItemJoid.jid", jids)).add(
				Restrictions.eq("active", true)).addOrder(
				Order.asc("service.sid")).addOrder(
				Order.asc("jdoItemJoid.oznaceni")).addOrder(Order.asc("ctrl"))
				.list();
    }
    
	@Override
	public List<S3DataLimit> findByJoid(Long jid) {
		// Same filter and ordering as findByJoids, but for a single jid.
		return getSession().createCriteria(S3DataLimit.class).createAlias(
				"jdoItemJoid", "jdoItemJoid").add(Restrictions.eq(
				"jdoItemJoid.jid", jid)).add(Restrictions.eq("active", true))
				.addOrder(Order.asc("service.sid")).addOrder(
						Order.asc("jdoItemJoid.oznaceni")).addOrder(
						Order.asc("ctrl")).list();
	}
}
