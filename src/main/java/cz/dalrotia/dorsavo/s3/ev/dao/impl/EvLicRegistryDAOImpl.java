/*
 * Lists the EvLicRegistry rows of an item, finds one by verze, konec and item id, and offers an
 * update that is flushed at once.
 */
package cz.dalrotia.dorsavo.s3.ev.dao.impl;

import cz.dalrotia.dorsavo.s3.ev.dao.EvLicRegistryDAO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItems;
import cz.dalrotia.dorsavo.s3.ev.entity.EvLicRegistry;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/** DAO pro licenční registry k položkám z EO
 */
public class EvLicRegistryDAOImpl extends BaseDAOSupport<EvLicRegistry, Long> implements   EvLicRegistryDAO{

	/* (non-Javadoc)
	 * @see cz.dalrotia.dorsavo.s3.ev.dao.EvLicRegistryDAO#findEvLicRegistryByEvItem(cz.dalrotia.dorsavo.s3.ev.entity.EvItems, org.hibernate.criterion.Order)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<EvLicRegistry> findEvLicRegistryByEvItem(EvItems ev, Order o) {
		// The caller's order applies first and verze ascending breaks ties.
		return this.getSession().createCriteria(EvLicRegistry.class)
				.add(Restrictions.eq("evItems",ev))
				.addOrder(o).addOrder(Order.asc("verze")).list();
	}
	
	@Override
	public EvLicRegistry findByUniqueIndex(String verze,Date konec,Long evItemId){
		 // All three values must match exactly; uniqueResult returns null when none does and
		 // throws when several rows match.
		 Criteria query = this.getSession().createCriteria(EvLicRegistry.class)
		 		   .add(Restrictions.eq("verze", verze))
		 		   .add(Restrictions.eq("konec", konec))
		 		   .add(Restrictions.eq("evItems.id", evItemId));
		 
		 return (EvLicRegistry)query.uniqueResult();
	 }
	@Override
	public EvLicRegistry flushedUpdate(EvLicRegistry entity) {
		super.update(entity);
		// Flushing sends the pending UPDATE now, so a database error surfaces from this call
		// rather than at a later flush or commit.
		this.getSession().flush();
		return entity;
	}

	
	
}
