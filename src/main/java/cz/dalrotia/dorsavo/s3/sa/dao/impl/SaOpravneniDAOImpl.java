/*
 * Reads user role assignments (SaOpravneni records) through Hibernate Criteria queries, filtered
 * by user name, role, application, service or organisational item (JdoItem). Most queries keep
 * only active assignments through onlyActive(), which tests the revocation time kdyOdebral against
 * the current time. Queries that need service, application or role names join the role, its
 * application and the application's service under the aliases r, a and s, and sort by those names.
 * The two RightsDTO-based searches return an empty list before querying when no items can match,
 * and otherwise add the restriction built by getRightsFixni.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.sa.dao.SaOpravneniDAO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaAppsBriefDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;
import org.hibernate.transform.Transformers;
import org.springframework.util.CollectionUtils;

public class SaOpravneniDAOImpl extends BaseDAOSupport<SaOpravneni, Long> implements SaOpravneniDAO {

	/**
	 * Returns the user's assignments for any of the given role ids that are still active. An empty
	 * or null id collection returns an empty list without running a query, so no IN clause is
	 * built with zero values.
	 */
	@Override
	public List<SaOpravneni> maPridelenouRoli(Long jid, Collection<Long> idRoli) {
		if (CollectionUtils.isEmpty(idRoli)) return Collections.emptyList();
		Criteria c = getSession().createCriteria(SaOpravneni.class);
		c.add(Restrictions.eq("jdoItem.jid", jid));
		c.add(Restrictions.in("saRole.idRole", idRoli));
		c.add(Restrictions.disjunction().add(Restrictions.isNull("kdyOdebral")).add(Restrictions.ge("kdyOdebral", new Date())));
		return c.list();
	}

	/**
	 * True when at least one active assignment carries this user name, whatever its role or item.
	 */
	@Override
	public boolean findUsernameInOpravneni(final String username) {
		List l = getSession().createCriteria(SaOpravneni.class)
			.add(Restrictions.eq("username", username))
			.add(onlyActive())
			.list();
		return l != null && !l.isEmpty();
	}

	/**
	 * Inner joins through role, application and service, so an assignment is found only if its
	 * application has a service. uniqueResult gives null when nothing matches and throws if more
	 * than one active row matches.
	 */
	@Override
	public SaOpravneni findActiveBySysnameUsername(String sysname, final String username, final Long idApp) {
		return (SaOpravneni) getSession()
			.createCriteria(SaOpravneni.class, "o")
			.createAlias("o.saRole", "r")
			.createAlias("r.saAplikace", "a")
			.createAlias("a.saSluzba", "s")
			.add(Restrictions.eq("o.username", username))
			.add(Restrictions.eq("r.sysname", sysname))
			.add(Restrictions.eq("a.id", idApp))
			.add(onlyActive())
			.uniqueResult();
	}
	
	/**
	 * Same single-result rule as above, but keyed directly by role id with no joins.
	 */
	@Override
	public SaOpravneni findActiveByRoleUsername(Long idRole, final String username) {
		return (SaOpravneni) getSession()
			.createCriteria(SaOpravneni.class, "o")
			.add(Restrictions.eq("o.username", username))
			.add(Restrictions.eq("o.saRole.idRole", idRole))
			.add(onlyActive())
			.uniqueResult();
	}
	
	/**
	 * The caller's order is added first and so is the primary sort key, ahead of user name,
	 * service, application and role names.
	 */
	@Override
	public List<SaOpravneni> findAllActiveByUsername(final String username, final Order order) {
		return getSession()
			.createCriteria(SaOpravneni.class, "o")
			.createAlias("o.saRole", "r")
			.createAlias("r.saAplikace", "a")
			.createAlias("a.saSluzba", "s")
			.add(Restrictions.eq("o.username", username))
			.add(onlyActive())
			.addOrder(order)
			.addOrder(Order.asc("o.username"))
			.addOrder(Order.asc("s.nazev"))
			.addOrder(Order.asc("a.nazev"))
			.addOrder(Order.asc("r.nazev"))
			.list();
	}

	/**
	 * Unlike the other item queries this one has no activity filter, so revoked assignments are
	 * included. The left join keeps assignments with no item, which are matched by user name
	 * instead. jdo must be non-null because getOznaceni() is called on it.
	 */
	@Override
	public List<SaOpravneni> findAllByJdo(final JdoItem jdo) {
		return getSession()
			.createCriteria(SaOpravneni.class, "o")
			.createAlias("o.saRole", "r")
			.createAlias("r.saAplikace", "a")
			.createAlias("a.saSluzba", "s")
			.createAlias("o.jdoItem", "jdo", Criteria.LEFT_JOIN)
			.add(Restrictions.disjunction()
				.add(Restrictions.conjunction()
					.add(Restrictions.isNotNull("o.jdoItem"))
					.add(Restrictions.eq("o.jdoItem", jdo)))
				// opravneni bez prirazeneho JdoItem se paruji pres username == oznaceni
				.add(Restrictions.conjunction()
					.add(Restrictions.isNull("o.jdoItem"))
					.add(Restrictions.eq("o.username", jdo.getOznaceni())))
				)
			.addOrder(Order.asc("o.username"))
			.addOrder(Order.asc("s.nazev"))
			.addOrder(Order.asc("a.nazev"))
			.addOrder(Order.asc("r.nazev"))
			.list();
	}

	@Override
	public List<SaOpravneni> findAllActiveByJdo(final JdoItem jdo, final Order order) {
		return getSession()
			.createCriteria(SaOpravneni.class, "o")
			.createAlias("o.saRole", "r")
			.createAlias("r.saAplikace", "a")
			.createAlias("a.saSluzba", "s")
			.createAlias("o.jdoItem", "jdo")
			.add(Restrictions.isNotNull("o.jdoItem"))
			.add(Restrictions.eq("o.jdoItem", jdo))
			.add(onlyActive())
			.addOrder(order)
			.addOrder(Order.asc("o.username"))
			.addOrder(Order.asc("s.nazev"))
			.addOrder(Order.asc("a.nazev"))
			.addOrder(Order.asc("r.nazev"))
			.list();
	}
	
	/**
	 * Collects, through a subquery, the ids of roles with an active assignment on the item and
	 * returns those roles by name, each role once even when several assignments share it.
	 */
	@Override
	public List<SaRole> findAllSaRoleByJdo(final JdoItem jdo) {
		DetachedCriteria idRoli = DetachedCriteria.forClass(SaOpravneni.class, "o")
			.createAlias("o.jdoItem", "jdo")
			.add(Restrictions.isNotNull("o.jdoItem"))
			.add(Restrictions.eq("o.jdoItem", jdo))
			.add(onlyActive())
			.setProjection(Projections.property("o.saRole.idRole"));
		return getSession()
			.createCriteria(SaRole.class, "r")
			.add(Subqueries.propertyIn("r.idRole", idRoli))
			.addOrder(Order.asc("r.nazev"))
			.list();
	}
	
	/**
	 * Restricts active assignments to the given items, optionally narrowed to item types, plus the
	 * restriction from getRightsFixni on the item and its parent. A null etypy means no type
	 * filter, while an empty etypy returns nothing.
	 */
	@Override
	public List<SaOpravneni> findAllActiveByJdo(RightsDTO r, final List<Long> jids, final List<Long> etypy, final Order order, String onlyGrand) {
		// Returns early when neither jids nor the rights' own item list has any entry, when an
		// empty type list was passed, or when the rights object reports cantPassIT.
		if ((ArrayUtils.isEmpty(jids) && ArrayUtils.isEmpty(r.getJidsP())) || (etypy != null && ArrayUtils.isEmpty(etypy)) || r.cantPassIT()) {
			// Řešeno jako by ani jeden uzivatel neexistoval.
			return new ArrayList<SaOpravneni>();
		}
		Criteria q = getSession().createCriteria(SaOpravneni.class, "o");
		q.createAlias("o.saRole", "r");
		q.createAlias("r.saAplikace", "a");
		q.createAlias("a.saSluzba", "s");
		// These are inner joins, so an assignment whose item has no parent item (jdo2) is dropped
		// from the result.
		q.createAlias("o.jdoItem", "jdo");
		q.createAlias("jdo.jdoItem", "jdo2");
		if (etypy != null) {
			q.add(Restrictions.in("jdo.jdoItemTyp.itid", etypy));
		}
		q.add(Restrictions.isNotNull("o.jdoItem"));
		
		q.add(getRightsFixni(r, "jdo.jid", "jdo2.jid"));
		
		if (!ArrayUtils.isEmpty(jids)) {
			// An empty onlyGrand matches jids against the assignment's own item; any other value
			// matches them against the parent item. onlyGrand is read only when jids is non-empty.
			q.add(Restrictions.in(onlyGrand.equals("") ? "jdo.jid" : "jdo2.jid", jids));
		}

		return q.add(onlyActive())
			.addOrder(order)
			.addOrder(Order.asc("o.username"))
			.addOrder(Order.asc("s.nazev"))
			.addOrder(Order.asc("a.nazev"))
			.addOrder(Order.asc("r.nazev"))
			.list();
	}
	
	/**
	 * Aggregated form of the search above: one SaAppsBriefDTO row per service, application, role,
	 * parent item label and item description. Each row has the assignment count and the sums of
	 * the roles' cena and hodnoceni. The aliases must match SaAppsBriefDTO properties for
	 * aliasToBean to fill them.
	 */
	@Override
	public List<SaAppsBriefDTO> findAllActiveByJdoBrief(RightsDTO r, final List<Long> jids, List<Long> etypy, final Order order, String onlyGrand) {
		// Unlike the entity version, the type list is always applied here, so an empty etypy
		// always returns an empty list.
		if ((ArrayUtils.isEmpty(jids) && ArrayUtils.isEmpty(r.getJidsP())) || ArrayUtils.isEmpty(etypy) || r.cantPassIT()) {
			// Řešeno jako by ani jeden uzivatel neexistoval.
			return new ArrayList<SaAppsBriefDTO>();
		}
		Criteria q = getSession().createCriteria(SaOpravneni.class, "o")
			.createAlias("o.saRole", "r")
			.createAlias("r.saAplikace", "a")
			.createAlias("a.saSluzba", "s")
			.createAlias("o.jdoItem", "jdo")
			.createAlias("jdo.jdoItem", "jdo2")
			.add(Restrictions.in("jdo.jdoItemTyp.itid", etypy))
			.add(Restrictions.isNotNull("o.jdoItem"));
		
		q.add(getRightsFixni(r, "jdo.jid", "jdo2.jid"));
		
		if (!ArrayUtils.isEmpty(jids)) {
			q.add(Restrictions.in(onlyGrand.equals("") ? "jdo.jid" : "jdo2.jid", jids));
		}
		
		return q.add(onlyActive())
			.setProjection(Projections.projectionList()
					.add(Projections.property("s.id").as("sluzbaId"))
					.add(Projections.property("s.nazev").as("sluzba"))
					.add(Projections.property("a.id").as("aplikaceId"))
					.add(Projections.property("a.nazev").as("aplikace"))
					.add(Projections.groupProperty("s.id"))
					.add(Projections.groupProperty("s.nazev"))
					.add(Projections.groupProperty("a.id"))
					.add(Projections.groupProperty("a.nazev"))
					.add(Projections.count("o.id").as("pocet"))
					.add(Projections.sum("r.cena").as("cena"))
					.add(Projections.sum("r.hodnoceni").as("hodnoceni"))
					.add(Projections.property("o.saRole").as("saRole"))
					.add(Projections.groupProperty("o.saRole"))
					
					.add(Projections.property("jdo2.oznaceni").as("utvar"))
					.add(Projections.groupProperty("jdo2.oznaceni"))
					.add(Projections.property("jdo.popis").as("uzivatel"))
					.add(Projections.groupProperty("jdo.popis"))
			)
			.setResultTransformer(Transformers.aliasToBean(SaAppsBriefDTO.class))
			.addOrder(Order.asc("s.nazev"))
			.addOrder(Order.asc("a.nazev"))
			.addOrder(order)
			.list();
	}

	/**
	 * Active assignments of one role, unsorted.
	 */
	@Override
	public List<SaOpravneni> findAllSaOpravneniActual(final SaRole role) {
		return getSession()
			.createCriteria(SaOpravneni.class)
			.add(Restrictions.eq("saRole", role))
			.add(onlyActive())
			.list();
	}
	

	/**
	 * Looks for another unrevoked assignment of the same role and user name. Passing the record's
	 * own id excludes that record, so a record being edited is not reported as its own duplicate.
	 * Only a null kdyOdebral counts here, so an assignment with a future revocation time is not
	 * matched.
	 */
	@Override
	public SaOpravneni findByUnique(final SaRole role, final String username, final Long idOpravneni) {
		final Criteria c = getSession().createCriteria(SaOpravneni.class)
			.add(Restrictions.eq("saRole", role))
			.add(Restrictions.eq("username", username))
			.add(Restrictions.isNull("kdyOdebral"));
		if (idOpravneni != null) {
			c.add(Restrictions.ne("idOpr", idOpravneni));
		}
		return (SaOpravneni) c.uniqueResult();
	}


	/**
	 * Active assignments of one role, sorted by user name.
	 */
	@Override
	public List<SaOpravneni> findAllSaOpravneniByRole(final SaRole role) {
		return getSession()
			.createCriteria(SaOpravneni.class)
			.add(onlyActive())
			.add(Restrictions.eq("saRole", role))
			.addOrder(Order.asc("username"))
			.list();
	}

	
	/**
	 * Active assignments of all roles in the application, sorted by role name, then user name.
	 */
	@Override
	public List<SaOpravneni> findAllSaOpravneniActual(final SaAplikace aplikace) {
		return getSession()
			.createCriteria(SaOpravneni.class)
			.createAlias("saRole", "r")
			.add(Restrictions.eq("r.saAplikace", aplikace))
			.add(onlyActive())
			.addOrder(Order.asc("r.nazev"))
			.addOrder(Order.asc("username"))
			.list();
	}

	@Override
	public List<SaOpravneni> findAllSaOpravneniByApp(final SaAplikace aplikace) {
		return getSession()
			.createCriteria(SaOpravneni.class)
			.createAlias("saRole", "r")
			.add(Restrictions.eq("r.saAplikace", aplikace))
			.add(onlyActive())
			.addOrder(Order.asc("r.nazev"))
			.addOrder(Order.asc("username"))
			.list();
	}

	
	/**
	 * A null appRights applies no application limit, while an empty list returns nothing; for
	 * example, [5, 7] keeps only assignments in applications 5 and 7. Service and application ids
	 * narrow the result further when non-null. The inner join to the application status drops
	 * applications without a status.
	 */
	@Override
	public List<SaOpravneni> findAllSaOpravneniBySluzbaApp(final List<Long> appRights, final Long saSluzba, final Long saApp, final Order order) {
		if (appRights != null && appRights.isEmpty()) {
			return new ArrayList<SaOpravneni>();
		}

		Criteria c = getSession().createCriteria(SaOpravneni.class, "op")
				.createAlias("op.saRole", "r")
				.createAlias("r.saAplikace", "a")
				.createAlias("a.saSluzba", "s")
				.createAlias("a.saAplikaceStatus", "st")
				.add(Restrictions.disjunction().add(Restrictions.isNull("op.kdyOdebral")).add(Restrictions.ge("op.kdyOdebral", new Date())))
				.createAlias("op.jdoItem", "uz", Criteria.LEFT_JOIN)
				.createAlias("uz.jdoItem", "ut", Criteria.LEFT_JOIN)
				;
		if (appRights != null) {
			c.add(Restrictions.in("a.id", appRights));
		}
		if (saSluzba != null) {
			c.add(Restrictions.eq("s.id", saSluzba));
		}

		if (saApp != null) {
			c.add(Restrictions.eq("a.id", saApp));
		}
		return c.addOrder(order)
			.addOrder(Order.asc("s.nazev"))
			.addOrder(Order.asc("a.nazev"))
		.list();
	}

	
	/**
	 * An assignment is active while kdyOdebral is null or not yet past. For example, a revocation
	 * time of tomorrow still matches, and one of yesterday does not. The property is unqualified,
	 * so it resolves against the root entity of each query.
	 */
	private Junction onlyActive() {
		return Restrictions.disjunction().add(Restrictions.isNull("kdyOdebral")).add(Restrictions.ge("kdyOdebral", new Date()));
	}

	/**
	 * Single active assignment of a role to an item id; throws if more than one matches.
	 */
	@Override
	public SaOpravneni findForUser(Long jid, Long idRole) {
		return (SaOpravneni) getSession().createCriteria(SaOpravneni.class).add(Restrictions.eq("saRole.idRole", idRole)).add(Restrictions.eq("jdoItem.jid", jid)).add(onlyActive()).uniqueResult();
	}

	@Override
	public List<SaOpravneni> getForRole(Long idRole) {
		return getSession()
				.createCriteria(SaOpravneni.class)
				.add(Restrictions.eq("saRole.idRole", idRole))
				.add(onlyActive())
				.list();
	}
	
	/**
	 * Like findAllActiveByUsername, but keyed by the assignment's item id.
	 */
	@Override
	public List<SaOpravneni> findAllActiveByJid(final Long jid, final Order order) {
		return getSession()
			.createCriteria(SaOpravneni.class, "o")
			.createAlias("o.saRole", "r")
			.createAlias("r.saAplikace", "a")
			.createAlias("a.saSluzba", "s")
			.add(Restrictions.eq("o.jdoItem.jid", jid))
			.add(onlyActive())
			.addOrder(order)
			.addOrder(Order.asc("o.username"))
			.addOrder(Order.asc("s.nazev"))
			.addOrder(Order.asc("a.nazev"))
			.addOrder(Order.asc("r.nazev"))
			.list();
	}
}
