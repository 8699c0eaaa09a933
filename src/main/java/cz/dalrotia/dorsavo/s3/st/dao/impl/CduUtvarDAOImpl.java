/*
 * Searches units whose interni flag is false and whose ic is set, matching the given text against
 * nazev or zkratka, and returns them sorted by nazev. A single criteria query does the work, and
 * the flag chooses exact or partial matching.
 */
package cz.dalrotia.dorsavo.s3.st.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.entity.CduUtvar;
import cz.dalrotia.dorsavo.s3.st.dao.CduUtvarDAO;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class CduUtvarDAOImpl extends BaseDAOSupport<CduUtvar, Long> implements CduUtvarDAO {

	@Override
	public List<CduUtvar> findDodavateleByNazev(String nazev, boolean fullMatch) {
		Criteria c = getSession().createCriteria(CduUtvar.class);
		c.add(Restrictions.eq("interni", false));
		c.add(Restrictions.isNotNull("ic"));
		// With fullMatch the comparison is exact and case-sensitive. Otherwise both fields are
		// searched case-insensitively for the text anywhere, so "abc" finds "XABCY".
		if (fullMatch) {
			c.add(Restrictions.or(Restrictions.eq("nazev", nazev), Restrictions.eq("zkratka", nazev)));
		} else {
			c.add(Restrictions.or(Restrictions.ilike("nazev", nazev, MatchMode.ANYWHERE),
					Restrictions.ilike("zkratka", nazev, MatchMode.ANYWHERE)));
		}
		c.addOrder(Order.asc("nazev"));
		return c.list();
	}
}
