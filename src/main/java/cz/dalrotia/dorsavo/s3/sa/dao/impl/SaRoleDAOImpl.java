/*
 * Reads roles (SaRole) of applications through Hibernate Criteria, by application, system name,
 * display name or free-text search. Every query except findByUnique with includeDeleted set
 * excludes roles flagged as deleted through nesmazano(). The lookups by unique key return one role
 * through uniqueResult, so they give null when nothing matches and throw when several do.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaRoleDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class SaRoleDAOImpl extends BaseDAOSupport<SaRole, Long>implements SaRoleDAO {

	/**
	 * When no order is given, roles of the application id are sorted by sysname. The overloads
	 * that take an application entity or a list of ids sort by nazev instead.
	 */
	@Override
	public List<SaRole> findAllSaRoleByApp(final Long app, final Order order) {
		Criteria c = getSession()
			.createCriteria(SaRole.class, "r");
			c.add(Restrictions.eq("saAplikace.id", app))
			.add(nesmazano());
			if (order != null) {
				c.addOrder(order);
			} else {
				c.addOrder(Order.asc("r.sysname"));
			}
		return c.list();
	}

	
	/**
	 * A null smazano flag counts as not deleted, the same as false.
	 */
	private Criterion nesmazano() {
		return Restrictions.or(Restrictions.isNull("smazano"), Restrictions.eq("smazano", false));
	}
	
	
	/**
	 * Delegates with a null order, so results come sorted by nazev.
	 */
	@Override
	public List<SaRole> findAllSaRoleByApp(final SaAplikace aplikace) {
		return findAllSaRoleByApp(aplikace, null);
	}
	
	@Override
	public List<SaRole> findAllSaRoleByApp(final SaAplikace aplikace, final Order order) {
		final Criteria c = getSession()
			.createCriteria(SaRole.class, "r");
			c.add(Restrictions.eq("saAplikace", aplikace));
			c.add(nesmazano());
			if (order != null) {
				c.addOrder(order);
			} else {
				c.addOrder(Order.asc("r.nazev"));
			}
		return c.list();
	}

	@Override
	public List<SaRole> findAllSaRoleByApp(final List<Long> aplikace, final Order order) {
		final Criteria c = getSession()
			.createCriteria(SaRole.class, "r");
			c.add(Restrictions.in("saAplikace.id", aplikace));
			c.add(nesmazano());
			if (order != null) {
				c.addOrder(order);
			} else {
				c.addOrder(Order.asc("r.nazev"));
			}
			return c.list();
	}

	/**
	 * Returns only the sysname strings of the application's undeleted roles, sorted ascending.
	 */
	@Override
	public List<String> findAllSaRoleSysnameByApp(final SaAplikace aplikace) {
		return getSession()
				.createCriteria(SaRole.class)
				.add(Restrictions.eq("saAplikace", aplikace))
				.setProjection(Projections.property("sysname"))
				.addOrder(Order.asc("sysname"))
				.add(nesmazano())
				.list();
	}

	/**
	 * Case-insensitive substring match on service code and name, application name, and role name,
	 * sysname or popis. Left joins keep roles with no application or service, which can still
	 * match on their own fields. Results are sorted by service name, application name and sysname.
	 */
	@Override
	public List<SaRole> searchRole(final String searchString) {
		Criteria c = getSession().createCriteria(SaRole.class);
		c.createAlias("saAplikace", "aplikace", Criteria.LEFT_JOIN);
		c.createAlias("aplikace.saSluzba", "sluzba", Criteria.LEFT_JOIN);
		c.add(nesmazano());
		
		Junction or = Restrictions.disjunction();
		or.add(Restrictions.ilike("sluzba.oznaceni", searchString, MatchMode.ANYWHERE));
		or.add(Restrictions.ilike("sluzba.nazev", searchString, MatchMode.ANYWHERE));
		or.add(Restrictions.ilike("aplikace.nazev", searchString, MatchMode.ANYWHERE));
		or.add(Restrictions.ilike("nazev", searchString, MatchMode.ANYWHERE));
		or.add(Restrictions.ilike("sysname", searchString, MatchMode.ANYWHERE));
		or.add(Restrictions.ilike("popis", searchString, MatchMode.ANYWHERE));
		c.add(or);
		
		c.addOrder(Order.asc("sluzba.nazev"));
		c.addOrder(Order.asc("aplikace.nazev"));
		c.addOrder(Order.asc("sysname"));
		
		return c.list();
	}



	@Override
	public SaRole findByAppSysname(final SaAplikace app, final String sysname) {
		return (SaRole) getSession().createCriteria(SaRole.class)
			.add(Restrictions.eq("saAplikace", app))
			.add(Restrictions.eq("sysname", sysname))
			.add(nesmazano())
		.uniqueResult();
	}

	
	@Override
	public SaRole findForImport(final SaAplikace app, final String sysname) {
		return (SaRole) getSession().createCriteria(SaRole.class)
			.add(Restrictions.eq("saAplikace", app))
			.add(Restrictions.eq("sysname", sysname))
			.add(nesmazano())
		.uniqueResult();
	}
	
	
	/**
	 * Delegates with includeDeleted false, so deleted roles are ignored.
	 */
	@Override
	public SaRole findByUnique(final SaAplikace app, final String sysname, final Long idRole) {
		return findByUnique(app, sysname, idRole, false);
	}
	
	
	/**
	 * Finds another role with the same application and sysname. A non-null idRole excludes that
	 * role, so a role being edited does not match itself. includeDeleted widens the check to
	 * deleted roles.
	 */
	@Override
	public SaRole findByUnique(final SaAplikace app, final String sysname, final Long idRole, boolean includeDeleted) {
		final Criteria c = getSession()
			.createCriteria(SaRole.class)
			.add(Restrictions.eq("saAplikace", app))
			.add(Restrictions.eq("sysname", sysname))
			;
		if (!includeDeleted) {
			c.add(nesmazano());
		}
		if (idRole != null) {
			c.add(Restrictions.ne("idRole", idRole));
		}
		return (SaRole) c.uniqueResult();

	}
	
	/**
	 * Same uniqueness check as findByUnique, but on the role's display name and always ignoring
	 * deleted roles.
	 */
	@Override
	public SaRole findByUniqueNazev(final SaAplikace app, final String nazev, final Long idRole) {
		final Criteria c = getSession()
			.createCriteria(SaRole.class)
			.add(Restrictions.eq("saAplikace", app))
			.add(Restrictions.eq("nazev", nazev))
			.add(nesmazano());
		if (idRole != null) {
			c.add(Restrictions.ne("idRole", idRole));
		}
		return (SaRole) c.uniqueResult();
	}
	
}
