/*
 * Answers which standards and groups belong to a role, and whether roles have a standard for given
 * units and a profession. getStandardyCriteria holds the shared place and status rules, used by
 * findStandardy and both hasStandard overloads; a place column left null matches any value.
 * findPocetUzivateluStandard counts the matching people with native SQL.
 */
package cz.dalrotia.dorsavo.s3.st.dao.impl;

import cz.dorsavo.utils.hibernate.CustomRestrictions;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.st.dao.StStandardDAO;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;
import cz.dalrotia.dorsavo.s3.st.enums.StSkupinaStatusEnum;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.SQLQuery;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class StStandardDAOImpl extends BaseDAOSupport<StStandard, Long> implements StStandardDAO {

	@SuppressWarnings("unchecked")
	@Override
	public List<StSkupina> skupinyForRole(SaRole role) {
		Criteria c = getSession().createCriteria(StSkupina.class);
		// Returns groups with at least one standard for this role, whose status is not SMAZANA,
		// sorted by nazev.
		c.createCriteria("standardy").add(Restrictions.eq("saRole", role));
		c.add(Restrictions.not(Restrictions.eq("status.id", StSkupinaStatusEnum.SMAZANA.getId())));
		c.addOrder(Order.asc("nazev"));
		return c.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<StStandard> findStandardy(SaRole role, Collection<Long> idUtvary, Long idProfese) {
		return getStandardyCriteria(Collections.singleton(role.getIdRole()), idUtvary, idProfese).list();
	}

	@Override
	public boolean hasStandard(SaRole role, Collection<Long> idUtvary, Long idProfese) {
		// Any null argument answers false without querying, so role.getIdRole() is never called on
		// a null role.
		if (role == null || idUtvary == null || idProfese == null) {
			return false;
		}

		Criteria c = getStandardyCriteria(Collections.singleton(role.getIdRole()), idUtvary, idProfese);
		// A count above zero means true.
		c.setProjection(Projections.count("id"));
		Number count = (Number) c.uniqueResult();
		return (count.intValue() > 0);
	}

	@Override
	public boolean hasStandard(Collection<Long> idRoli, Collection<Long> idUtvary, Long idProfese) {
		Criteria c = getStandardyCriteria(idRoli, idUtvary, idProfese);
		c.setProjection(Projections.count("id"));
		Number count = (Number) c.uniqueResult();
		return (count.intValue() > 0);
	}

	private Criteria getStandardyCriteria(Collection<Long> idRoli, Collection<Long> idUtvary, Long idProfese) {
		Criteria c = getSession().createCriteria(StStandard.class);
		Criteria skupina = c.createCriteria("stSkupina", Criteria.INNER_JOIN);
		Criteria misto = skupina.createCriteria("mista", Criteria.INNER_JOIN);
		// A place matches when its unit is in idUtvary or unset, and its profession equals
		// idProfese or is unset. Both tests apply to the same place row, and the group must be
		// PODPOROVANA.
		misto.add(Restrictions.or(CustomRestrictions.in("idSapUtvar", idUtvary), Restrictions.isNull("idSapUtvar")));
		misto.add(Restrictions.or(Restrictions.eq("idSapProfese", idProfese), Restrictions.isNull("idSapProfese")));
		skupina.add(Restrictions.eq("status.id", StSkupinaStatusEnum.PODPOROVANA.getId()));
		c.add(Restrictions.in("saRole.idRole", idRoli));
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<StStandard> findAllStStandard(Long idSkupina, Long idRole, Order order) {
		// All four aliases are inner joins, so standards without a role, application or service
		// are excluded. Results sort by service, then application, then the caller's order.
		Criteria c = getSession().createCriteria(StStandard.class, "sk").createAlias("sk.stSkupina", "sku").createAlias("sk.saRole", "r").createAlias("r.saAplikace", "a").createAlias("a.saSluzba", "s");
		if (idSkupina != null) {
			c.add(Restrictions.eq("sku.id", idSkupina));
		}
		if (idRole != null) {
			c.add(Restrictions.eq("r.idRole", idRole));
		}

		c.addOrder(Order.asc("s.nazev")).addOrder(Order.asc("a.nazev")).addOrder(order);
		return c.list();
	}

	@Override
	public StStandard findBySkupinaRole(Long idSkupina, Long idRole) {
		// uniqueResult returns null when nothing matches and throws if more than one standard
		// links this group and role.
		return (StStandard) getSession().createCriteria(StStandard.class, "sk").createAlias("sk.stSkupina", "s").createAlias("sk.saRole", "r").add(Restrictions.eq("s.id", idSkupina)).add(
				Restrictions.eq("r.idRole", idRole)).uniqueResult();
	}

	@Override
	public int findPocetUzivateluStandard(Long idRole) {
		// Counts distinct jid values holding the role through sa_opravneni. Each person is found
		// by username equal to oznaceni, and their profession and unit must be accepted by a place
		// of a group with a standard for the role; null place columns match anything.
		String sql = "select count(distinct(jdo.jid)) "+
				     "from sa_opravneni opr "+
					 "inner join st_standard std on (std.id_role = opr.id_role) "+
					 "inner join st_skupina skup on (std.id_skupina = skup.id) "+
					 "inner join st_skupina_misto skmisto on (skmisto.id_skupina = skup.id) "+
					 "inner join jdo_item jdo on opr.jid = jdo.jid "+
					 "inner join cdu_osoby_profese osprof on osprof.username = jdo.oznaceni "+
					 "inner join cdu_profese prof on prof.id = osprof.prof_id "+
					 "inner join cdu_utvar utv on utv.id = osprof.utv_id "+
					 "where opr.id_role = :idRole "+
					 "and (opr.kdy_odebral is null or opr.kdy_odebral > :now) "+
					 "and (skmisto.id_sap_profese is null or skmisto.id_sap_profese = prof.sap_id) "+
					 "and (skmisto.id_sap_utvar is null or skmisto.id_sap_utvar = utv.sap_id)";
		
		SQLQuery q = this.getSession().createSQLQuery(sql);
		q.setLong("idRole", idRole);
		// Permissions with a kdy_odebral later than now still count as held.
		q.setTimestamp("now", new Date());
		q.setReadOnly(true);
		/* zjistime kolik lidi se strefi standardu */
		Number result = (Number) q.uniqueResult();
		if (result == null) return 0;
		return result.intValue();
	}

}
