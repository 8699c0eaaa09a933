/*
 * Reads SdCategory rows through Hibernate Criteria in three ways. It builds a name-sorted list for
 * selection, finds an exact name match, and runs a case-insensitive search among active rows.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SdCategoryDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SdCategory;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.util.StringUtils;

public class SdCategoryDAOImpl extends BaseDAOSupport<SdCategory, Long>
		implements SdCategoryDAO {

	@Override
	@SuppressWarnings("unchecked")
	public List<SdCategory> findAllForSelect(boolean onlyActive) {
		Criteria c = getSession().createCriteria(SdCategory.class);

		// Without onlyActive, inactive categories are listed too, and both cases sort by name.
		if (onlyActive) {
			c.add(Restrictions.eq("active", true));
		}

		c.addOrder(Order.asc("name"));

		return c.list();
	}

	@Override
	public SdCategory findByName(String name) {
		// A null or blank name returns null without a query. If more than one row has the name,
		// uniqueResult throws.
		if (StringUtils.hasText(name))
			return (SdCategory) getSession().createCriteria(SdCategory.class)
					.add(Restrictions.eq("name", name)).uniqueResult();
		else
			return null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<SdCategory> findAllContaining(String search) {
		// Blank input returns null rather than an empty list. Matches are case-insensitive
		// substrings of the name and come back unordered.
		if (StringUtils.hasText(search))
			return getSession()
					.createCriteria(SdCategory.class)
					.add(Restrictions.ilike("name", "%" + search + "%"))
					.add(Restrictions.eq("active", true)).list();
		else
			return null;
	}

}
