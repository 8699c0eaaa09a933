/*
 * Returns a single user record for a username, picking one row when several share it.
 */
package cz.dalrotia.dorsavo.s3.st.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.entity.CduUzivatel;
import cz.dalrotia.dorsavo.s3.st.dao.CduUzivatelDAO;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.util.CollectionUtils;

public class CduUzivatelDAOImpl extends BaseDAOSupport<CduUzivatel, Long> implements CduUzivatelDAO {

	@Override
	public CduUzivatel getByUsername(String username) {
		// Only one row is fetched, chosen by descending aktivni and then descending datumOdchodu.
		// No match returns null.
		List<CduUzivatel> res = getSession().createCriteria(CduUzivatel.class)
				.add(Restrictions.eq("username", username))
				.addOrder(Order.desc("aktivni"))
				.addOrder(Order.desc("datumOdchodu"))
				.setMaxResults(1)
				.list();
		if (CollectionUtils.isEmpty(res)) {
			return null;
		}
		return res.get(0);
	}

}
