/*
 * Finds StSkupina groups filtered by status, by their own or attachment names, by area, and by the
 * units and professions of their places, and lists a role's standards by group status. Queries are
 * Hibernate criteria. Joins to places or standards repeat a group once per joined row, so the
 * results pass through a distinct-root transformer.
 */
package cz.dalrotia.dorsavo.s3.st.dao.impl;

import cz.dalrotia.dorsavo.s3.data.entity.Priloha;
import cz.dalrotia.dorsavo.s3.st.dao.StSkupinaDAO;
import cz.dalrotia.dorsavo.s3.st.dto.StSkupinaVyhledaniDTO;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;
import cz.dalrotia.dorsavo.s3.st.enums.StSkupinaStatusEnum;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;
import org.springframework.util.StringUtils;

public class StSkupinaDAOImpl extends BaseDAOSupport<StSkupina, Long> implements StSkupinaDAO {

	@Override
	public List<StSkupina> findAllStSkupina(Order order, StSkupinaVyhledaniDTO search, boolean jenPodporovane) {
		// Null collections mean that places are not filtered.
		return findAllStSkupina(order, search, jenPodporovane, null, null);
	}

	@Override
	public List<StSkupina> findAllStSkupina(Order order, StSkupinaVyhledaniDTO search, boolean jenPodporovane, Collection<Long> sapIdUtvaru, Collection<Long> sapIdProfesi) {
		Criteria c = getSession().createCriteria(StSkupina.class, "sk").createAlias("sk.status", "st");
		// true keeps only PODPOROVANA groups; false keeps every status except SMAZANA.
		if (jenPodporovane == true) {
			c.add(Restrictions.eq("st.id", StSkupinaStatusEnum.PODPOROVANA.getId()));
		} else {
			c.add(Restrictions.not(Restrictions.eq("st.id", StSkupinaStatusEnum.SMAZANA.getId())));
		}
		if (search != null && StringUtils.hasText(search.getNazev())) {
			// This is a correlated EXISTS over attachments with tabulka ST_SKUPINA and objectId
			// equal to the group id. A group matches if its own name or any such attachment name
			// contains the text, ignoring case.
			DetachedCriteria priloha = DetachedCriteria.forClass(Priloha.class, "pr").add(Restrictions.eq("tabulka", "ST_SKUPINA")).add(Restrictions.eqProperty("pr.objectId", "sk.id")).add(
					Restrictions.ilike("pr.nazev", search.getNazev(), MatchMode.ANYWHERE)).setProjection(Projections.property("pr.idPriloha"));
			c.add(Restrictions.or(Subqueries.exists(priloha), Restrictions.ilike("sk.nazev", search.getNazev(), MatchMode.ANYWHERE)));
		}
		if (search != null && StringUtils.hasText(search.getOblast())) {
			// These aliases are inner joins, so while an oblast is set, groups lacking the
			// standard, role, application and service chain drop out. The text may match role
			// sysname, application nazev or service nazev.
			c.createAlias("standardy", "standardy").createAlias("standardy.saRole", "role").createAlias("role.saAplikace", "aplikace").createAlias("aplikace.saSluzba", "sluzba");
			c.add(Restrictions.disjunction().add(Restrictions.ilike("role.sysname", search.getOblast(), MatchMode.ANYWHERE)).add(
					Restrictions.ilike("aplikace.nazev", search.getOblast(), MatchMode.ANYWHERE)).add(Restrictions.ilike("sluzba.nazev", search.getOblast(), MatchMode.ANYWHERE)));
		}
		c.addOrder(order);

		// Within each collection, null means no filter. An empty collection means no place can
		// match, so a limit of zero rows returns an empty list.
		if (sapIdUtvaru != null || sapIdProfesi != null) {
			c.createAlias("mista", "m");
			if (sapIdUtvaru != null) {
				if (sapIdUtvaru.isEmpty()) {
					c.setMaxResults(0);
				} else
					c.add(Restrictions.in("m.idSapUtvar", sapIdUtvaru));
			}
			if (sapIdProfesi != null) {
				if (sapIdProfesi.isEmpty()) {
					c.setMaxResults(0);
				} else
					c.add(Restrictions.in("m.idSapProfese", sapIdProfesi));
			}
		}
		c.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		return c.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<StSkupina> findStSkupina(Long idUtvar, Long idProfese) {
		// The inner join on mista drops groups without places. Application and service are left
		// joins, so groups without them remain. Results are ordered by service, application, then
		// group name.
		Criteria c = getSession().createCriteria(StSkupina.class, "sk").createAlias("sk.status", "st").createAlias("sk.mista", "m").createAlias("sk.aplikace", "ap", Criteria.LEFT_JOIN).createAlias(
				"ap.saSluzba", "sl", Criteria.LEFT_JOIN);
		c.add(Restrictions.eq("st.id", StSkupinaStatusEnum.PODPOROVANA.getId()));
		if (idUtvar != null) {
			// The unit and profession tests apply to the same place row. For example, idUtvar 5
			// accepts places with unit 5 or none, while null accepts only places without a unit.
			c.add(Restrictions.or(Restrictions.isNull("m.idSapUtvar"), Restrictions.eq("m.idSapUtvar", idUtvar)));
		} else {
			c.add(Restrictions.isNull("m.idSapUtvar"));
		}
		if (idProfese != null) {
			c.add(Restrictions.or(Restrictions.isNull("m.idSapProfese"), Restrictions.eq("m.idSapProfese", idProfese)));
		} else {
			c.add(Restrictions.isNull("m.idSapProfese"));
		}
		c.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		c.addOrder(Order.asc("sl.nazev"));
		c.addOrder(Order.asc("ap.nazev"));
		c.addOrder(Order.asc("sk.nazev"));
		return c.list();
	}

	@Override
	public List<StStandard> getStandardyForRole(Long idRole) {
		Criteria c = getSession().createCriteria(StStandard.class, "standard").createAlias("stSkupina", "sk").createAlias("sk.status", "st");
		// Only standards whose group is PODPOROVANA or NEPODPOROVANA are returned.
		c.add(Restrictions.or(Restrictions.eq("st.id", StSkupinaStatusEnum.PODPOROVANA.getId()), Restrictions.eq("st.id", StSkupinaStatusEnum.NEPODPOROVANA.getId())));
		c.add(Restrictions.eq("standard.saRole.idRole", idRole));
		c.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		return c.list();
	}
}
