/*
 * Reads the places (unit and profession id pairs) of a group, and finds places by exact ids. For
 * listing, each place is filled with unit and profession zkratka and nazev fetched from StService,
 * then re-sorted in memory. StService is injected through the setter and must be set before the
 * listing runs.
 */
package cz.dalrotia.dorsavo.s3.st.dao.impl;

import cz.dalrotia.dorsavo.s3.st.dao.StSkupinaMistoDAO;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupinaMisto;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.sapws.utvarprofese.ZRADEK;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;

public class StSkupinaMistoDAOImpl extends BaseDAOSupport<StSkupinaMisto, Long> implements StSkupinaMistoDAO {

	private StService stService;

	@Override
	public List<StSkupinaMisto> findAllStSkupinaMistoBySkupina(Long idSkupina) {
		List<StSkupinaMisto> list = getSession().createCriteria(StSkupinaMisto.class, "sm").createAlias("sm.stSkupina", "sk").add(Restrictions.eq("sk.id", idSkupina)).addOrder(
				Order.asc("sm.idSapUtvar")).addOrder(Order.asc("sm.idSapProfese")).addOrder(Order.asc("sm.id")).list();
		// Each place makes two StService lookups. A null result leaves that place's display fields
		// unset, which also sorts it last.
		for (StSkupinaMisto misto : list) {
			ZRADEK utvar = stService.getUtvar(misto.getIdSapUtvar());
			ZRADEK profese = stService.getProfese(misto.getIdSapProfese());
			if (utvar != null) {
				misto.setUtvarZkratka(utvar.getZKRATKA());
				misto.setUtvarNazev(utvar.getNAZEV());
			}
			if (profese != null) {
				misto.setProfeseZkratka(profese.getZKRATKA());
				misto.setProfeseNazev(profese.getNAZEV());
			}
		}
		// sort by unit abbreviation, entries without one go last
		Collections.sort(list, new Comparator<StSkupinaMisto>() {
			@Override
			public int compare(StSkupinaMisto o1, StSkupinaMisto o2) {
				// Collections.sort is stable, so places with equal or missing abbreviations keep
				// the database order by unit id, profession id and id.
				if (o1.getUtvarZkratka() == null && o2.getUtvarZkratka() == null) {
					return 0;
				}
				if (o1.getUtvarZkratka() == null) {
					return 1;
				}
				if (o2.getUtvarZkratka() == null) {
					return -1;
				}
				return o1.getUtvarZkratka().compareTo(o2.getUtvarZkratka());
			}
		});
		return list;
	}

	@Override
	public Collection<StSkupinaMisto> findByIds(Long idSkupina, Long idUtvar, Long idProfese) {
		Criteria c = getSession().createCriteria(StSkupinaMisto.class);
		// Null ids are matched with IS NULL, not equality. For example, idUtvar null with
		// idProfese 7 finds places with no unit and profession 7.
		c.add(Restrictions.eq("stSkupina.id", idSkupina));
		if (idUtvar != null) {
			c.add(Restrictions.eq("idSapUtvar", idUtvar));
		} else {
			c.add(Restrictions.isNull("idSapUtvar"));
		}
		if (idProfese != null) {
			c.add(Restrictions.eq("idSapProfese", idProfese));
		} else {
			c.add(Restrictions.isNull("idSapProfese"));
		}
		return c.list();
	}

	@Autowired
	public void setStService(StService stService) {
		this.stService = stService;
	}

}
