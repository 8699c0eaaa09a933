/*
 * Reads S3DataDenPoznamka notes for one combination of jid, joid and sid. It returns either all
 * notes of one month ordered by datum, or the note of a single day. The three ids are reached
 * through joins on the associated entities.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.S3DataDenPoznamkaDAO;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataDenPoznamka;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.Date;
import java.util.List;

import org.hibernate.Hibernate;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class S3DataDenPoznamkaDAOImpl extends BaseDAOSupport<S3DataDenPoznamka, Long>
		implements S3DataDenPoznamkaDAO {

	@SuppressWarnings("unchecked")
	@Override
	public List<S3DataDenPoznamka> findAllS3DataDenPoznamka(Long jid,
			Long joid, Long sid, Date month) {
		// The month is matched as text. The database formats datum with the yyyy-MM pattern, and
		// StrConvert.fromDate formats the month argument with the same pattern. Every note in that
		// month therefore matches, whatever day the argument itself falls on.
		return getSession().createCriteria(S3DataDenPoznamka.class)
		.createAlias("jid", "uz")
		.createAlias("joid", "ut")
		.createAlias("sid", "s")
		.add(Restrictions.eq("uz.jid", jid))
		.add(Restrictions.eq("ut.jid", joid))		
		.add(Restrictions.eq("s.sid", sid))		
		.add(Restrictions.sqlRestriction("to_char(datum, 'yyyy-MM') = ? ", StrConvert.fromDate(month, "yyyy-MM"), Hibernate.STRING))
		.addOrder(Order.asc("datum"))
		.list();
	}

	@Override
	public S3DataDenPoznamka findS3DataDenPoznamkaByPK(Long jid, Long joid,
			Long sid, Date datum) {
		// datum must match exactly, including any time part, or no note is found. uniqueResult
		// returns null in that case.
		return (S3DataDenPoznamka) getSession().createCriteria(S3DataDenPoznamka.class)
		.createAlias("jid", "uz")
		.createAlias("joid", "ut")
		.createAlias("sid", "s")
		.add(Restrictions.eq("uz.jid", jid))
		.add(Restrictions.eq("ut.jid", joid))		
		.add(Restrictions.eq("s.sid", sid))		
		.add(Restrictions.eq("datum", datum))
		.addOrder(Order.asc("datum"))
		.uniqueResult();
	}

}
