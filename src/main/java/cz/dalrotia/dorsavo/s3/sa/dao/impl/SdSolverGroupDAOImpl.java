/*
 * Reads SdSolverGroup rows through Hibernate Criteria. It offers a name-sorted list for selection,
 * an exact name lookup, and a case-insensitive substring search restricted to active groups.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SdSolverGroupDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverGroup;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.util.StringUtils;

public class SdSolverGroupDAOImpl extends BaseDAOSupport<SdSolverGroup, Long>
		implements SdSolverGroupDAO {

	@Override
	@SuppressWarnings("unchecked")
	public List<SdSolverGroup> findAllForSelect(boolean onlyActive) {
		Criteria c = getSession().createCriteria(SdSolverGroup.class);

		// Without onlyActive, inactive groups are included, and the list is sorted by name either
		// way.
		if (onlyActive) {
			c.add(Restrictions.eq("active", true));
		}

		c.addOrder(Order.asc("name"));

		return c.list();
	}

	@Override
	public SdSolverGroup findByName(String name) {
		// A null or blank name returns null without a query. Two rows with the same name make
		// uniqueResult throw.
		if (StringUtils.hasText(name))
			return (SdSolverGroup) getSession().createCriteria(SdSolverGroup.class)
					.add(Restrictions.eq("name", name)).uniqueResult();
		else
			return null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<SdSolverGroup> findAllContaining(String search) {
		// Blank input returns null rather than an empty list. Otherwise active groups whose name
		// contains the text in any letter case are returned, sorted by name.
		if (StringUtils.hasText(search))
			return getSession()
					.createCriteria(SdSolverGroup.class)
					.add(Restrictions.ilike("name", "%" + search + "%"))
					.add(Restrictions.eq("active", true))
					.addOrder(Order.asc("name"))
					.list();
		else
			return null;
	}

}
