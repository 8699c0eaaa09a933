/*
 * Lists ProfeseExt rows with no skupina, sorted by the caller's Order.
 */
package cz.dalrotia.dorsavo.s3.st.dao.impl;

import cz.dalrotia.dorsavo.s3.st.dao.ProfeseExtDAO;
import cz.dalrotia.dorsavo.s3.st.entity.ProfeseExt;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class ProfeseExtDAOImpl extends BaseDAOSupport<ProfeseExt, String> implements ProfeseExtDAO {

	@Override
	public List<ProfeseExt> findAllBezSkupiny(Order order) {
		return getSession().createCriteria(ProfeseExt.class).add(Restrictions.isNull("skupina")).addOrder(order).list();
	}
}
