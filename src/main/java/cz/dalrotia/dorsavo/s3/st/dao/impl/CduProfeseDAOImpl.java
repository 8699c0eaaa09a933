/*
 * Finds professions whose zkratka or nazev contains the given text, ignoring case, through one
 * Hibernate criteria query.
 */
package cz.dalrotia.dorsavo.s3.st.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.entity.CduProfese;
import cz.dalrotia.dorsavo.s3.st.dao.CduProfeseDAO;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

public class CduProfeseDAOImpl extends BaseDAOSupport<CduProfese, Long> implements CduProfeseDAO {

	@Override
	public List<CduProfese> findByNazevZkratka(String nazevZkratka) {
		Criteria c = getSession().createCriteria(CduProfese.class);
		// The disjunction ORs both tests, so either field is enough: "tec" matches zkratka "TEC"
		// or nazev "Xtech".
		Disjunction d = Restrictions.disjunction();
		d.add(Restrictions.ilike("zkratka", nazevZkratka, MatchMode.ANYWHERE));
		d.add(Restrictions.ilike("nazev", nazevZkratka, MatchMode.ANYWHERE));
		c.add(d);
		return c.list();
	}
}
