/*
 * Lists the EvLicFaktury rows that belong to one EvItems entity; other DAO behaviour is inherited
 * from BaseDAOSupport.
 */
package cz.dalrotia.dorsavo.s3.ev.dao.impl;

import cz.dalrotia.dorsavo.s3.ev.dao.EvLicFakturyDAO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItems;
import cz.dalrotia.dorsavo.s3.ev.entity.EvLicFaktury;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/** DAO pro licenční faktury k položkám z EO
 */
public class EvLicFakturyDAOImpl extends BaseDAOSupport<EvLicFaktury, Long> implements  EvLicFakturyDAO {

	/* (non-Javadoc)
	 * @see cz.dalrotia.dorsavo.s3.ev.dao.EvLicFakturyDAO#findEvLicFakturyByEvItem(cz.dalrotia.dorsavo.s3.ev.entity.EvItems, org.hibernate.criterion.Order)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<EvLicFaktury> findEvLicFakturyByEvItem(EvItems ev, Order o) {
		// Matches the evItems association by entity identifier. The caller's order applies first
		// and verze ascending breaks ties.
		return this.getSession().createCriteria(EvLicFaktury.class)
				.add(Restrictions.eq("evItems",ev))
				.addOrder(o).addOrder(Order.asc("verze")).list();
	}

}
