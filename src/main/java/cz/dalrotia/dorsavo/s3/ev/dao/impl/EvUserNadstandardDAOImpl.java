/*
 * Hibernate Criteria queries over EvUserNadstandard records, each joined to its evItems item and,
 * through left joins, to its jdoItem and evVlastnictvi. Every list query sets up its associations
 * under short aliases and applies the inherited actualOrNull condition to the record's odebrano
 * and the item's zruseno. It then adds its own conditions and the caller's Order. The rights-aware
 * queries first return an empty list without touching the session when their inputs rule out any
 * result. They then combine getRightsFixni with an optional jid filter on the record's jdoItem
 * (uz) or on that record's own jdoItem (ut). One query folds rows into UserBriefFixDTO summaries
 * with a summed amount.
 */
package cz.dalrotia.dorsavo.s3.ev.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.UserBriefFixDTO;
import cz.dalrotia.dorsavo.s3.ev.dao.EvUserNadstandardDAO;
import cz.dalrotia.dorsavo.s3.ev.dto.ResourcesSearchDTO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvUserNadstandard;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class EvUserNadstandardDAOImpl extends BaseDAOSupport<EvUserNadstandard, Long> implements EvUserNadstandardDAO {

	@Override
	public List<EvUserNadstandard> findAllEvUserNadstandardByJdo(final Long jid, final Order order) {
		// evItems is an inner join, so records without an item are dropped. The left joins make
		// the aliases j, e and v usable in the caller's order. The equality on j.jid still keeps
		// only records whose jdoItem carries that jid.
		return getSession().createCriteria(EvUserNadstandard.class)
			.createAlias("jdoItem", "j", CriteriaSpecification.LEFT_JOIN)
			.createAlias("evItems", "e")
			.createAlias("evVlastnictvi", "v", CriteriaSpecification.LEFT_JOIN)

			.add(Restrictions.eq("j.jid", jid))
			.add(this.actualOrNull("e.zruseno"))
			.add(this.actualOrNull("odebrano"))
			.addOrder(order).list();
	}
	
	
	@Override
	public boolean vlastniProstredek(final List<Long> jids, final Long idEvItems) // Konkrétní prostředek uživatele (evditů)
                                                                                  // vlastní toto JMP?
	{
		// Counts matching records instead of loading them. The jdoItem.jid and evItems.id paths
		// are used directly, without creating aliases.
		Criteria crit = getSession().createCriteria(EvUserNadstandard.class)
				.add(Restrictions.in("jdoItem.jid", jids))
				.add(this.actualOrNull("odebrano"))
				.add(Restrictions.eq("evItems.id", idEvItems));
		crit.setProjection(Projections.count("id"));
		// Any count above zero means at least one current record links one of the given jids to
		// the item: a count of 0 gives false, 2 gives true.
		return ((Number)crit.uniqueResult()).intValue() > 0;
	}
	
	@Override
	public List<EvUserNadstandard> findAllEv(final ResourcesSearchDTO filtr, final Order order)
	{
		Criteria c = getSession().createCriteria(EvUserNadstandard.class);
		c.createAlias("jdoItem", "j", CriteriaSpecification.LEFT_JOIN)
		.createAlias("evItems", "e")
		.createAlias("evVlastnictvi", "v", CriteriaSpecification.LEFT_JOIN)
		
		.add(this.actualOrNull("e.zruseno"))
		.add(this.actualOrNull("odebrano"));
		
		c.addOrder(order);
		
			
		// The disjunction gets one case-insensitive substring match for each search field switched
		// on in the filter, all using the same text. With name and alias on and text abc, a row
		// matches when e.name or alias contains abc in any letter case.
		Junction or = Restrictions.disjunction();

		boolean empty = true;
		
		if (filtr.isNazev())
		{
			or.add(Restrictions.ilike("e.name", filtr.getText(), MatchMode.ANYWHERE));
			empty=false;
		}
		if (filtr.isRequestId())
		{
			or.add(Restrictions.ilike("request", filtr.getText(), MatchMode.ANYWHERE));
			empty=false;
		}
		if (filtr.isIdentifikace())
		{
			or.add(Restrictions.ilike("identifikace", filtr.getText(), MatchMode.ANYWHERE));
			empty=false;
		}
		if (filtr.isPoznamka())
		{
			or.add(Restrictions.ilike("poznamka", filtr.getText(), MatchMode.ANYWHERE));
			empty=false;
		}
		if (filtr.isAlias())
		{
			or.add(Restrictions.ilike("alias", filtr.getText(), MatchMode.ANYWHERE));
			empty=false;
		}
		
		// With no search field selected the query is never run and an immutable empty list is
		// returned. No selected field therefore means no results, not all records.
		if (empty)
		{
			return Collections.emptyList();
		}
			
		c.add(or);

		// Typ standard takes records whose nadstandard flag is null or false, and nadstandard
		// takes only true. Any other value, null included, leaves the flag unfiltered.
		if ("standard".equals(filtr.getTyp()))
			c.add(Restrictions.or(Restrictions.isNull("nadstandard"), Restrictions.eq("nadstandard", false)));
		if ("nadstandard".equals(filtr.getTyp()))
			c.add(Restrictions.eq("nadstandard", true));
		
		
		return c.list();
	}
	
	
	@Override 
	public List<EvUserNadstandard> findAllEvUserNadstandardByEvItem(final RightsDTO r, final List<Long> jids, final List<Long> typy, final Long item, final Order order, final String o, final List<Long> evTypy)
	{
		// Returns a new empty list without querying when jids is null, when both jids and
		// r.getJidsP() are empty, when evTypy or typy is empty, or when r.cantPassIT() is true.
		if (jids == null || (ArrayUtils.isEmpty(jids) && ArrayUtils.isEmpty(r.getJidsP())) || ArrayUtils.isEmpty(evTypy) || ArrayUtils.isEmpty(typy) || r.cantPassIT()) return new ArrayList<>();
		// uz is the record's jdoItem and ut is that record's own jdoItem, both left joined. The
		// later restriction on t.id keeps only items whose type id is in evTypy, even though t is
		// a left join.
		Criteria crit = getSession().createCriteria(EvUserNadstandard.class, "ev")
			.createAlias("ev.evItems", "it")
			.createAlias("ev.jdoItem", "uz", CriteriaSpecification.LEFT_JOIN)
			.createAlias("uz.jdoItem", "ut", CriteriaSpecification.LEFT_JOIN)
			.createAlias("ev.evVlastnictvi", "v", CriteriaSpecification.LEFT_JOIN)
			.createAlias("it.evItemsTyp", "t", CriteriaSpecification.LEFT_JOIN)
			.add(getRightsFixni(r, "uz.jid", "ut.jid"))
			.add(Restrictions.in("t.id", evTypy))
			.add(Restrictions.in("uz.jdoItemTyp.itid", typy))
			.add(this.actualOrNull("it.zruseno"))
			.add(this.actualOrNull("ev.odebrano"));
		
		// An empty jids list, allowed through the guard when getJidsP has entries, adds no jid
		// filter and leaves only the rights condition. An empty o filters on uz.jid; any other o
		// filters on ut.jid.
		if (!ArrayUtils.isEmpty(jids))
			crit.add(Restrictions.in(o.equals("") ? "uz.jid" : "ut.jid", jids));
		
		if (item != null)
			crit.add(Restrictions.eq("it.id", item));
		
		// The caller's order sorts first; item name, uz.popis and ut.oznaceni then break ties in
		// that sequence.
		crit.addOrder(order).addOrder(Order.asc("it.name")).addOrder(Order.asc("uz.popis")).addOrder(Order.asc("ut.oznaceni"));
		return crit.list();
	}
	
	@Override
	public List<EvUserNadstandard> findAllEvUserNadstandardByEvItem(final Long item, final Order order)
	{	
		// Same joins as the rights-aware overload, but with no rights, type or jid conditions. A
		// null item returns records for every item.
		Criteria c = getSession().createCriteria(EvUserNadstandard.class, "ev")
			.createAlias("ev.evItems", "it")
			.createAlias("ev.jdoItem", "uz", CriteriaSpecification.LEFT_JOIN)
			.createAlias("uz.jdoItem", "ut", CriteriaSpecification.LEFT_JOIN)
			.createAlias("ev.evVlastnictvi", "v", CriteriaSpecification.LEFT_JOIN)
			.add(this.actualOrNull("it.zruseno"))
			.add(this.actualOrNull("ev.odebrano"));
		
		if (item != null)
			c.add(Restrictions.eq("it.id", item));
		
		return c.addOrder(order).addOrder(Order.asc("it.name")).addOrder(Order.asc("uz.popis")).addOrder(Order.asc("ut.oznaceni")).list();
	}

	
	@Override
	public List<UserBriefFixDTO> findAllUserBriefFixDTOByJdo(final RightsDTO r, final List<Long> jids, final List<Long> typy, final Order order, final String o){
		// Same early empty-list guard as the rights-aware item query, except that there is no
		// evTypy check.
		if (jids == null || (ArrayUtils.isEmpty(jids) && ArrayUtils.isEmpty(r.getJidsP())) || ArrayUtils.isEmpty(typy) || r.cantPassIT()) return new ArrayList<>();
		Criteria q = getSession().createCriteria(EvUserNadstandard.class, "ev")
				.createAlias("ev.evItems", "it")
				.createAlias("ev.jdoItem", "uz", CriteriaSpecification.LEFT_JOIN)
				.createAlias("uz.jdoItem", "ut", CriteriaSpecification.LEFT_JOIN)
				.createAlias("it.evItemsTyp", "t", CriteriaSpecification.LEFT_JOIN)
				.createAlias("ev.evVlastnictvi", "v", CriteriaSpecification.LEFT_JOIN)
				.add(getRightsFixni(r, "uz.jid", "ut.jid"));

		if (!ArrayUtils.isEmpty(jids))
			q.add(Restrictions.in(o.equals("") ? "uz.jid" : "ut.jid", jids));
		// Every projected column is also a group-by column, so records with the same type, item,
		// platnostDo, identifikace, alias, request, uz.popis and ut.oznaceni collapse into one row
		// whose pocet sums ev.amount. Two such records with amounts 2 and 3 give one row with
		// pocet 5.
		q.add(Restrictions.in("uz.jdoItemTyp.itid", typy))
		.add(this.actualOrNull("ev.odebrano"))
		.add(this.actualOrNull("it.zruseno"))
				.setProjection(Projections.projectionList()
		.add(Projections.property("t.nazev").as("typnazev"))
		.add(Projections.property("t.id").as("typid"))
		.add(Projections.property("it.name").as("itemname"))
		.add(Projections.property("it.id").as("itemid"))
		.add(Projections.property("it.life").as("mesicu"))
		.add(Projections.property("it.price").as("itemcena"))
		.add(Projections.property("ev.platnostDo").as("platnostDo"))
		.add(Projections.property("ev.identifikace").as("identifikace"))
		.add(Projections.property("ev.alias").as("alias"))
		.add(Projections.property("ev.request").as("request"))
		.add(Projections.property("ut.oznaceni").as("oznaceni"))
		.add(Projections.property("uz.popis").as("popis"))
		.add(Projections.property("it.pujcovne").as("pujcovne"))
		.add(Projections.sum("ev.amount").as("pocet"))
		
		.add(Projections.groupProperty("t.nazev"))
		.add(Projections.groupProperty("t.id"))
		.add(Projections.groupProperty("it.name"))
		.add(Projections.groupProperty("it.id"))
		.add(Projections.groupProperty("it.life"))
		.add(Projections.groupProperty("it.price"))
		.add(Projections.groupProperty("ev.platnostDo"))
		.add(Projections.groupProperty("ev.identifikace"))
		.add(Projections.groupProperty("ev.alias"))
		.add(Projections.groupProperty("ev.request"))
		.add(Projections.groupProperty("ut.oznaceni").as("oznaceni"))
		.add(Projections.groupProperty("uz.popis").as("popis"))
		.add(Projections.groupProperty("it.pujcovne"))
				);
		// aliasToBean fills UserBriefFixDTO by the projection aliases, so each alias above must
		// match a writable property of that DTO.
		q.setResultTransformer(Transformers.aliasToBean(UserBriefFixDTO.class));
		q.addOrder(order).addOrder(Order.asc("t.nazev")).addOrder(Order.asc("it.name"));
		return q.list(); 

	}

	
	/**
	 * Součet kusů (amount) přiřazených k dané položce.
	 */
	@Override
	public Integer countAllByItem(Long idItem) {
		Criteria query = getSession().createCriteria(EvUserNadstandard.class)
			.createAlias("evItems", "it", CriteriaSpecification.LEFT_JOIN)
			.createAlias("evVlastnictvi", "v", CriteriaSpecification.LEFT_JOIN)
			.add(Restrictions.eq("it.id", idItem))
			.add(this.actualOrNull("odebrano"))
			.add(this.actualOrNull("it.zruseno"))
			.setProjection(Projections.groupProperty("evItems.id"))
			.setProjection(Projections.sum("amount").as("pocet"));
		// SUM yields null when no record matches, and that null is returned as 0; amounts 2 and 5
		// give 7.
		Number nr = (Number) query.uniqueResult();
		return nr == null ? 0 : nr.intValue();
	}
}
