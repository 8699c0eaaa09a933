/*
 * Finds the single OsobyLokality row for a username.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.OsobyLokalityDAO;
import cz.dalrotia.dorsavo.s3.common.entity.OsobyLokality;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class OsobyLokalityDAOImpl extends BaseDAOSupport<OsobyLokality, Long> implements OsobyLokalityDAO {

	@Override
	public OsobyLokality findByUsername(String username) {
		// Matches exactly. uniqueResult returns null when no row matches and throws when several
		// do.
		final Criteria c = getSession().createCriteria(OsobyLokality.class);
		c.add(Restrictions.eq("username", username));
		return (OsobyLokality)c.uniqueResult();
	}

}
