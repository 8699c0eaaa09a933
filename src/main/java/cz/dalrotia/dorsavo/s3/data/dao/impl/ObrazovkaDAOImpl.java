/*
 * Finds one Obrazovka by its oznaceni value with a Hibernate Criteria query on the session
 * inherited from BaseDAOSupport.
 */
package cz.dalrotia.dorsavo.s3.data.dao.impl;

import cz.dalrotia.dorsavo.s3.data.dao.ObrazovkaDAO;
import cz.dalrotia.dorsavo.s3.data.entity.Obrazovka;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class ObrazovkaDAOImpl extends BaseDAOSupport<Obrazovka, Long> implements ObrazovkaDAO {

	@Override
	public Obrazovka findByOznaceni(String oznaceni) {
		Criteria c = getSession().createCriteria(Obrazovka.class);
		c.add(Restrictions.eq("oznaceni", oznaceni));
		// uniqueResult gives null when nothing matches and throws when more than one row has the
		// same oznaceni.
		return (Obrazovka)c.uniqueResult();
	}

}
