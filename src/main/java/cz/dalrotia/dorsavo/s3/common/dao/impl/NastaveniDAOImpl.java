/*
 * Looks up Nastaveni settings by nazev and returns either the whole entity or only its hodnota
 * text.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.NastaveniDAO;
import cz.dalrotia.dorsavo.s3.common.entity.Nastaveni;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class NastaveniDAOImpl extends BaseDAOSupport<Nastaveni, Long> implements NastaveniDAO {

	@Override
	public Nastaveni findNastaveniByNazev(String nazev) {
		// uniqueResult returns null when no setting has this name and throws if several do.
		return (Nastaveni) getSession().createCriteria(Nastaveni.class)
		.add(Restrictions.eq("nazev", nazev))
		.uniqueResult();
	}

	@Override
	public String findHodnotaByNazev(String nazev) {
		// A null or empty name returns null without querying.
		if (StringsUtils.isEmpty(nazev))
			return null;
		// like gets no wildcards here, so it matches the name exactly unless the name contains %
		// or _.
		return (String) getSession().createCriteria(Nastaveni.class)
		.add(Restrictions.like("nazev", nazev))
		.setProjection(Projections.property("hodnota"))
		.uniqueResult();
	}

}
