/*
 * Reads SdSolverUser rows through Hibernate Criteria. It offers a name-sorted selection list,
 * exact lookups by name or by login, and a substring search over username and name. Lookups and
 * searches given blank text return null without touching the database.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SdSolverUserDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverUser;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.util.StringUtils;

public class SdSolverUserDAOImpl extends BaseDAOSupport<SdSolverUser, Long>
		implements SdSolverUserDAO {

	@Override
	@SuppressWarnings("unchecked")
	public List<SdSolverUser> findAllForSelect(boolean onlyActive) {
		Criteria c = getSession().createCriteria(SdSolverUser.class);

		// Without onlyActive, inactive users are listed too, and results are sorted by name.
		if (onlyActive) {
			c.add(Restrictions.eq("active", true));
		}

		c.addOrder(Order.asc("name"));

		return c.list();
	}

	@Override
	public SdSolverUser findByName(String name) {
		// A null or blank name returns null. Two users sharing a name make uniqueResult throw.
		if (StringUtils.hasText(name))
			return (SdSolverUser) getSession().createCriteria(SdSolverUser.class).add(Restrictions.eq("name", name)).uniqueResult();
		else
			return null;
	}

	@Override
	public SdSolverUser findByLogin(String username) {
		// Only an active user matches the login, so an inactive one yields null just as a missing
		// one does.
		if (StringUtils.hasText(username))
			return (SdSolverUser) getSession().createCriteria(SdSolverUser.class)
					.add(Restrictions.eq("username", username))
					.add(Restrictions.eq("active", true)).uniqueResult();
		else
			return null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<SdSolverUser> findAllContaining(String search) {
		// The text matches, in any letter case, as a substring of either the username or the name.
		// Only active users are kept, and they are sorted by username.
		if (StringUtils.hasText(search))
			return getSession()
					.createCriteria(SdSolverUser.class)
					.add(Restrictions.or(
							Restrictions.ilike("username", "%" + search + "%"),
							Restrictions.ilike("name", "%" + search + "%")
					))
					.add(Restrictions.eq("active", true))
					.addOrder(Order.asc("username"))
					.list();
		else
			return null;
	}

}
