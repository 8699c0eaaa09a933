package cz.dalrotia.dorsavo.s3.st.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.entity.CduOsobyProfese;
import cz.dalrotia.dorsavo.s3.st.dao.CduOsobyProfeseDAO;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;
import org.springframework.util.CollectionUtils;

public class CduOsobyProfeseDAOImpl extends BaseDAOSupport<CduOsobyProfese, Long> implements CduOsobyProfeseDAO {

	/*
	 * (non-Javadoc)
	 * 
	 * @see cz.dalrotia.dorsavo.s3.st.dao.CduOsobyProfeseDAO#getByUsername(java.lang.String)
	 */
	@Override
	public CduOsobyProfese getByUsername(String username) {
		// Case-insensitive exact match on username among active rows only; a null username throws
		// on toLowerCase.
		List<CduOsobyProfese> res = getSession().createCriteria(CduOsobyProfese.class).add(
					Restrictions.ilike("username", username.toLowerCase(), MatchMode.EXACT))
				.add(Restrictions.eq("aktivni", 1))
				.list();
		if (CollectionUtils.isEmpty(res)) {
			return null;
		}
		return res.get(0);
	}

	@Override
	public CduOsobyProfese getByOsobniCislo(String osobniCislo) {
		// Suffix match, so "123" finds both "00123" and "4123"; only a hit differing by leading zeros is returned.
		List<CduOsobyProfese> res = getSession().createCriteria(CduOsobyProfese.class).add(
			Restrictions.like("osobniCislo", osobniCislo, MatchMode.END))
		.add(Restrictions.eq("aktivni", 1)).list();

		if (CollectionUtils.isEmpty(res)) {
			return null;
		}

		// one or several suffix matches: take the one that differs only by leading zeros
		for (CduOsobyProfese cduOsobaProfese : res) {
			if (cduOsobaProfese.getOsobniCislo().matches("0*" + osobniCislo)) {
				return cduOsobaProfese;
			}
		}

		// Suffix hits with none equal apart from leading zeros yield null.
		return null;
	}
}
