/*
 * Looks up one EvItemsTyp by exact oznaceni; everything else is inherited from BaseDAOSupport.
 */
package cz.dalrotia.dorsavo.s3.ev.dao.impl;

import cz.dalrotia.dorsavo.s3.ev.dao.EvItemsTypDAO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemsTyp;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import org.hibernate.criterion.Restrictions;

/** DAO pro typy položek z EO
 */
public class EvItemsTypDAOImpl extends BaseDAOSupport<EvItemsTyp, Long> implements EvItemsTypDAO {

	/* (non-Javadoc)
	 * @see cz.dalrotia.dorsavo.s3.ev.dao.EvItemsTypDAO#findByOznaceni(java.lang.String)
	 */
	@Override
	public EvItemsTyp findByOznaceni(String oznaceni) {
		
		// uniqueResult returns null when no type has this oznaceni and throws when several do.
		return (EvItemsTyp)this.getSession().createCriteria(EvItemsTyp.class).add(Restrictions.eq("oznaceni", oznaceni)).uniqueResult();
	} 
}
