/*
 * Queries JdoOpravneni permission rows through Hibernate Criteria. One method loads the rows of a
 * given type granted to any of several items. The other two return the koho ids that one item
 * holds rights over. They are limited to target items of one item type and to rows whose
 * zacatek-to-konec window contains the current time.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.JdoOpravneniDAO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneni;
import cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneniPK;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class JdoOpravneniDAOImpl extends
		BaseDAOSupport<JdoOpravneni, JdoOpravneniPK> implements
		JdoOpravneniDAO {

	@SuppressWarnings("unchecked")
	@Override
	public List<JdoOpravneni> findAllJdoOpravneniByJdoItem(List<JdoItem> jiL, String pravo) {
		// A null or empty list returns an empty list, which keeps an IN clause with no values out
		// of the SQL.
		if(jiL == null || jiL.isEmpty())
			return new ArrayList<JdoOpravneni>();
		return getSession()
			.createCriteria(JdoOpravneni.class)
			.add(Restrictions.eq("typ", pravo))
			.add(Restrictions.in("kdo", jiL))
			.list();
	}

	@Override
	public List<Long> findAllJidsByJdoItemNegativ(JdoItem ja, String pravo, Long itid) {
		// Joins koho and its item type to filter by itid. It then keeps rows in force now, from
		// zacatek through konec inclusive, whose pravo equals the negative constant. Only the koho
		// part of the key is returned.
		return getSession().createCriteria(JdoOpravneni.class)
			.createAlias("koho", "k")
			.createAlias("k.jdoItemTyp", "typ")
			.add(Restrictions.eq("typ.itid", itid))
			.add(Restrictions.eq("kdo", ja))
			.add(Restrictions.eq("typ", pravo))
			.add(Restrictions.ge("id.konec", new Date()))
			.add(Restrictions.le("zacatek", new Date()))
			.add(Restrictions.eq("pravo", ClientConstants.OPRAVNENI_NEGATIVE))
			.setProjection(Projections.property("id.koho"))
			.list();
	}

	@Override
	public List<Long> findAllJidsByJdoItemPozitiv(JdoItem ja, String pravo, Long itid, Integer pozice) {
		// Uses the same joins and time window as the negative variant, but compares pravo as a
		// level: with pozice 2, rows whose pravo is 2 or higher qualify.
		return getSession().createCriteria(JdoOpravneni.class)
			.createAlias("koho", "k")
			.createAlias("k.jdoItemTyp", "typ")
			.add(Restrictions.eq("typ.itid", itid))
			.add(Restrictions.eq("kdo", ja))
			.add(Restrictions.eq("typ", pravo))
			.add(Restrictions.ge("id.konec", new Date()))
			.add(Restrictions.le("zacatek", new Date()))
			.add(Restrictions.ge("pravo", pozice))
			.setProjection(Projections.property("id.koho"))
			.list();
	}

}
