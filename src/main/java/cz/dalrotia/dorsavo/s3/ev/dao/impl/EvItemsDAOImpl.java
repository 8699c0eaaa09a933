/*
 * Builds Hibernate Criteria queries over EvItems, joining the item type as "t" (inner join) and
 * the druh as "d" (left join, so items with no druh remain). The finders either return EvItems
 * entities or project columns into EvItemsV beans through aliasToBean; one of them groups rows per
 * user record and sums amounts. The private builders return Criterion objects written against the
 * aliases "i", "t" and "d", so they work only inside a criteria that defines those aliases. They
 * treat a list containing -1L as a case of its own, apart from real OS ids.
 */
package cz.dalrotia.dorsavo.s3.ev.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.view.EvItemsV;
import cz.dalrotia.dorsavo.s3.ev.dao.EvItemsDAO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemOperacniSystem;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItems;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemsDruh;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemsTyp;
import cz.dalrotia.dorsavo.s3.ev.enums.EvItemDruhEnum;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Property;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;
import org.hibernate.transform.Transformers;
import org.hibernate.type.Type;
import org.springframework.util.StringUtils;

public class EvItemsDAOImpl extends BaseDAOSupport<EvItems,Long> implements EvItemsDAO {

    @Override
    public List<EvItems> findAllActiveEvItems(Order order) {
    	// An item counts as active when i.zruseno is null or lies after the current time; the
    	// inner join leaves out items without a type.
    	Criteria c = this.getSession().createCriteria(EvItems.class,"i")
    			.createAlias("evItemsTyp", "t")
    			.createAlias("evItemsDruh", "d",Criteria.LEFT_JOIN)
    			.add(Restrictions.disjunction().add(Restrictions.isNull("i.zruseno")).add(Restrictions.gt("i.zruseno", new Date())));
    	// With a null order, name is the only sort key; otherwise the caller's order comes first
    	// and name breaks ties.
    	if (order!=null){
    		c.addOrder(order);
    	}
    	c.addOrder(Order.asc("i.name"));
        return c.list();
    }


    @Override
    public List<EvItems> findAllActiveEvItems(Order order,List<Long> evOs, List<Long> evTyp) {
    	// Returns an empty list without a query only when both lists are empty; if just one is
    	// empty, getEvItemOperacniSystemFilter decides what it means.
    	if (ArrayUtils.isEmpty(evOs)
    	&& ArrayUtils.isEmpty(evTyp)){
    		return new ArrayList<EvItems>();
    	}
    	Criteria c = this.getSession().createCriteria(EvItems.class,"i")
    			.createAlias("evItemsTyp", "t")
    			.createAlias("evItemsDruh", "d",Criteria.LEFT_JOIN)
    			.add(Restrictions.disjunction().add(Restrictions.isNull("i.zruseno")).add(Restrictions.gt("i.zruseno", new Date())));
    	if (order!=null){
    		c.addOrder(order);
    	}
    	c.addOrder(Order.asc("i.name"));

        // operacni systemy
    	c.add(getEvItemOperacniSystemFilter(evOs, evTyp));

        return c.list();
    }


    /**
     * Active items whose type id is in evTyp, ordered by name only; there is no early return for
     * an empty list here.
     */
    public List<EvItems> findAllActiveEvItemsByTyp(List<Long> evTyp) {
    	Criteria c = this.getSession().createCriteria(EvItems.class,"i")
    			.createAlias("evItemsTyp", "t")
    			.createAlias("evItemsDruh", "d",Criteria.LEFT_JOIN)
    			.add(Restrictions.disjunction().add(Restrictions.isNull("i.zruseno")).add(Restrictions.gt("i.zruseno", new Date())));
    	c.addOrder(Order.asc("i.name"));
    	c.add(Restrictions.in("t.id", evTyp));
    	return c.list();
    }

	@SuppressWarnings("unchecked")
	@Override
	public List<EvItemsV> findAllEvItemsV(RightsDTO r, List<Long> jids, List<Long> typy, Order order, String o,List<Long> evTypy,
			List<Long> evOs,
			List<Long> evDruhy) {
		// Any of these guards yields an empty list without a query: no jids in either the argument
		// or r.getJidsP(), empty typy or evTypy, or r.cantPassIT() returning true.
		if ((ArrayUtils.isEmpty(jids) && ArrayUtils.isEmpty(r.getJidsP())) || ArrayUtils.isEmpty(typy) || ArrayUtils.isEmpty(evTypy) || r.cantPassIT()){
			return new ArrayList<EvItemsV>();
		}
		// Joins each item to its evUserNadstandardSet rows (n), their jdoItem (j) and that
		// record's own jdoItem (u). Only items with null i.zruseno pass, so unlike the active-item
		// finders a future i.zruseno also excludes the item.
		Criteria q = this.getSession().createCriteria(EvItems.class,"i")
				.createAlias("evUserNadstandardSet", "n")
				.createAlias("n.jdoItem", "j")
				.createAlias("j.jdoItem","u")
				.createAlias("i.evItemsTyp", "t")
				.createAlias("i.evItemsDruh", "d",Criteria.LEFT_JOIN)
				.add(this.getRightsFixni(r, "j.jid", "u.jid"))
				.add(Restrictions.in("j.jdoItemTyp.itid", typy))
    			.add(Restrictions.in("t.id", evTypy))
    			.add(Restrictions.isNull("i.zruseno"))
				.add(Restrictions.isNull("n.odebrano"))
				;
		// An empty o filters jids on j.jid and any other value on u.jid; o is dereferenced here,
		// so it must be non-null whenever jids has entries.
		if (!ArrayUtils.isEmpty(jids)){
			q.add(Restrictions.in(o.equals("")?"j.jid":"u.jid", jids));
		}
		Criterion osFiltr = null;
		// With neither druhy nor OS ids, [-1L] is passed, which reduces the filter to t.id in
		// evTypy with no OS subquery. When only evDruhy is given, the empty evOs selects the
		// branch that drops SW items of druh "Standardní".
		if(ArrayUtils.isEmpty(evDruhy) && ArrayUtils.isEmpty(evOs)){
			osFiltr = getEvItemOperacniSystemFilterNew(Arrays.asList(-1L), evTypy);
		}else{
			osFiltr = getEvItemOperacniSystemFilterNew(evOs, evTypy);
		}
		if (osFiltr!=null){
			q.add(osFiltr);
		}

		Criterion druhyFilter = getEvItemDruhFilter(evDruhy, evOs);
		if (druhyFilter!=null){
			q.add(druhyFilter);
		}

		// Each plain property is repeated as a group property, and i.price is grouped too because
		// the SQL part selects price beside its sums. nullif turns a life of 0 into null, so that
		// row adds nothing to mesic. For example, price 100, amount 2 and life 4 give celkem 200
		// and mesic 50.
		return
		q.setProjection(
				Projections.projectionList()
    			.add(Projections.property("i.id").as("id"))
    			.add(Projections.property("i.name").as("name"))
    			.add(Projections.property("i.life").as("life"))
    			.add(Projections.property("n.poznamka").as("note"))
    			.add(Projections.property("i.norma").as("norma"))
    			.add(Projections.property("i.licPolitika").as("licPolitika"))
    			.add(Projections.property("t.nazev").as("typNazev"))
    			.add(Projections.property("d.nazev").as("druhNazev"))
    			.add(Projections.property("n.platnostDo").as("platnostDo"))
    			.add(Projections.property("i.pujcovne").as("pujcovne"))
    			.add(Projections.property("u.oznaceni").as("utvar"))
    			.add(Projections.property("j.popis").as("uzivatel"))
    			.add(Projections.property("j.oznaceni").as("username"))
    			.add(Projections.property("n.identifikace").as("identifikace"))
    			.add(Projections.property("n.alias").as("alias"))
    			.add(Projections.property("n.request").as("requestId"))
    			.add(Projections.property("n.kdoSchvalil").as("kdoSchvalil"))
    			.add(Projections.property("n.kdoSchvalil2").as("kdoSchvalil2"))
    			.add(Projections.groupProperty("i.id"))
    			.add(Projections.groupProperty("i.name"))
    			.add(Projections.groupProperty("i.price"))
    			.add(Projections.groupProperty("i.life"))
    			.add(Projections.groupProperty("n.poznamka"))
    			.add(Projections.groupProperty("i.norma"))
    			.add(Projections.groupProperty("i.licPolitika"))
    			.add(Projections.groupProperty("t.nazev"))
    			.add(Projections.groupProperty("d.nazev"))
    			.add(Projections.groupProperty("n.platnostDo"))
    			.add(Projections.groupProperty("i.pujcovne"))
    			.add(Projections.groupProperty("u.oznaceni"))
    			.add(Projections.groupProperty("j.popis"))
    			.add(Projections.groupProperty("j.oznaceni"))
    			.add(Projections.groupProperty("n.identifikace"))
    			.add(Projections.groupProperty("n.alias"))
    			.add(Projections.groupProperty("n.request"))
    			.add(Projections.groupProperty("n.kdoSchvalil"))
    			.add(Projections.groupProperty("n.kdoSchvalil2"))
    			.add(Projections.sqlProjection("price as price, sum(amount) as amount, sum(amount*price) as celkem,sum(price*amount/nullif(life, 0)) as mesic",
    					new String[] {"price","amount","celkem","mesic"}, new Type[] {
    					Hibernate.FLOAT,Hibernate.LONG,Hibernate.DOUBLE,Hibernate.DOUBLE
    			}))
    			)
    			.setResultTransformer(Transformers.aliasToBean(EvItemsV.class))
    			.addOrder(order)
    			.addOrder(Order.asc("i.name"))
    			.list();
	}

	/** položky které nejsou přístupné přes modální dialog pro žádost na pořízení - jsou na prohlížení
	 * */
	private static EvItemDruhEnum[] NA_VYZADANI_NOT_DRUH = new EvItemDruhEnum[] {EvItemDruhEnum.TESTOVACI, EvItemDruhEnum.BLACKLIST};

	/**
	 * Lists non-cancelled catalogue items with their type and druh names, with no user join and no
	 * grouping.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<EvItemsV> findAllEvItemsVKatalog(Order order, List<Long> evTypy,
			List<Long> evOs,String searchText,List<Long> evDruhy) {
		// The empty result is returned only when both lists are empty. For example, evOs [3] with
		// no types still runs and keeps only items with a valid OS link.
		if (ArrayUtils.isEmpty(evTypy)
		&& ArrayUtils.isEmpty(evOs)
		){
			return new ArrayList<EvItemsV>();
		}
		Criteria q = this.getSession().createCriteria(EvItems.class,"i")
				.createAlias("i.evItemsTyp", "t")
				.createAlias("i.evItemsDruh", "d",Criteria.LEFT_JOIN)
    			.add(Restrictions.isNull("i.zruseno"))
				;

		Criterion osFiltr = null;
		// Same choice as in findAllEvItemsV, but evTypy may be empty here; then an evOs containing
		// -1L gives a null criterion and no OS restriction.
		if(ArrayUtils.isEmpty(evDruhy) && ArrayUtils.isEmpty(evOs)){
			osFiltr = getEvItemOperacniSystemFilterNew(Arrays.asList(-1L), evTypy);
		}else{
			osFiltr = getEvItemOperacniSystemFilterNew(evOs, evTypy);
		}
		if (osFiltr!=null){
			q.add(osFiltr);
		}

		Criterion druhyFilter = getEvItemDruhFilter(evDruhy, evOs);
		if (druhyFilter!=null){
			q.add(druhyFilter);
		}

		// The term becomes a LIKE pattern with '!' as escape character, matched
		// case-insensitively. An item passes when its name, popis, narok or schvalovatel, or the
		// nazev of its type or druh, contains the term.
		if (StringUtils.hasText(searchText)){
			// uprava searchstringu (odstraneni nebezpecnych znaku a doplneni % pred a za string)
			searchText = searchText.replaceAll("!", "!!");
			// This runs after '!' has been doubled; the reverse order would double the escapes
			// added here. For example, "5%_a" becomes "5!%!_a" and then "%5!%!_a%".
			searchText = searchText.replaceAll("%", "!%");
			searchText = searchText.replaceAll("_", "!_");
			// The regex "\\\\" matches a single backslash, so every backslash is dropped from the
			// term.
			searchText = searchText.replaceAll("\\\\", "");
			searchText = "%" + searchText + "%";
			Disjunction d = Restrictions.disjunction();
			// nazev
			d.add(Restrictions.sqlRestriction("upper({alias}.name) like upper(?) escape '!'", searchText,Hibernate.STRING));
			// popis
			d.add(Restrictions.sqlRestriction("upper({alias}.popis) like upper(?) escape '!'", searchText,Hibernate.STRING));
			// narok
			d.add(Restrictions.sqlRestriction("upper({alias}.narok) like upper(?) escape '!'", searchText,Hibernate.STRING));
			// schvalovatel
			d.add(Restrictions.sqlRestriction("upper({alias}.schvalovatel) like upper(?) escape '!'", searchText,Hibernate.STRING));

			// typ
			DetachedCriteria nazevTyp = DetachedCriteria.forClass(EvItemsTyp.class, "td")
					.add(Restrictions.eqProperty("td.id", "t.id"))
					.add(Restrictions.sqlRestriction("upper({alias}.nazev) like upper(?) escape '!'", searchText,Hibernate.STRING))
					.setProjection(Projections.id());
			// Correlated through td.id = t.id, so EXISTS holds only when the item's own type has a
			// matching nazev.
			d.add(Subqueries.exists(nazevTyp));

			// druh
			DetachedCriteria nazevDruh = DetachedCriteria.forClass(EvItemsDruh.class, "dd")
					.add(Restrictions.eqProperty("dd.id", "d.id"))
					.add(Restrictions.sqlRestriction("upper({alias}.nazev) like upper(?) escape '!'", searchText,Hibernate.STRING))
					.setProjection(Projections.id());
			// Correlated through dd.id = d.id; for an item without druh the left-joined d.id is
			// null, so this branch never matches it.
			d.add(Subqueries.exists(nazevDruh));
			q.add(d);
		}
		// Price here comes straight from i.price, not from a sum; results follow the caller's
		// order, then name.
		return q.setProjection(
				Projections.projectionList()
    			.add(Projections.property("i.id").as("id"))
    			.add(Projections.property("i.name").as("name"))
    			.add(Projections.property("i.life").as("life"))
    			.add(Projections.property("i.note").as("note"))
    			.add(Projections.property("i.norma").as("norma"))
    			.add(Projections.property("i.narok").as("narok"))
    			.add(Projections.property("i.licPolitika").as("licPolitika"))
    			.add(Projections.property("t.nazev").as("typNazev"))
    			.add(Projections.property("d.nazev").as("druhNazev"))
    			.add(Projections.property("i.pujcovne").as("pujcovne"))
    			.add(Projections.property("i.schvalovatel").as("schvalovatel"))
    			.add(Projections.property("i.pujcovne").as("pujcovne"))
    			.add(Projections.property("i.price").as("price"))
    			.add(Projections.property("i.kaprUrl").as("kaprUrl"))
    			.add(Projections.property("i.popis").as("popis"))
    			.add(Projections.property("i.oprava").as("oprava"))
    			.add(Projections.property("i.dodani").as("dodani"))
    			)
    			.setResultTransformer(Transformers.aliasToBean(EvItemsV.class))
    			.addOrder(order)
    			.addOrder(Order.asc("i.name"))
    			.list();
	}


	/**
	 * The name must match exactly, and a null typ or cena leaves that condition out. uniqueResult
	 * returns null when nothing matches and throws when several items match.
	 */
	@Override
	public EvItems findByNameCenaTyp(String name, Float cena, EvItemsTyp typ) {
		 Criteria c = this.getSession().createCriteria(EvItems.class)
				.add(Restrictions.eq("name", name));
		 if (typ!=null){
			 c.add(Restrictions.eq("evItemsTyp", typ));
		 }
		 if (cena!=null){
			 c.add(Restrictions.eq("price", cena));
		 }
		 return (EvItems)c.uniqueResult();
	}

	/**
	 * Returns every item with exactly this name except skipId; an item being edited passes its own
	 * id so it is not counted as its own duplicate.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<EvItems> findDuplicateNames(String name, Long skipId) {
		Criteria c = this.getSession().createCriteria(EvItems.class, "i")
				.add(Restrictions.eq("name", name));
		if (skipId!=null){
			c.add(Restrictions.ne("id", skipId));
		}
		return c.list();
	}

	/** položky SW se standardním druhem jsou dostupné 
	 * a) pro správce - pokud je jako filtr zvolen jakýkoliv OS
	 * b) ve filtru jsou i druhy položek a mezi nimi je i "standardní"
	 * v ostatních případech jsou k dispozici pouze ne-SW položky
	 * */
	private Criterion getEvItemDruhFilter(List<Long> evDruhy,List<Long> evOs) {
		// With druhy and no -1L, non-SW items pass and SW items pass only when their druh id is in
		// evDruhy or equals STANDARDNI. With -1L, SW items whose druh is in NA_VYZADANI_NOT_DRUH
		// and not listed in evDruhy are excluded. With only OS ids, SW items must have druh
		// "Standardní".
		if (evDruhy != null && !evDruhy.isEmpty()) {
			if (!evDruhy.contains(-1L)) {
				return Restrictions.or(Restrictions.ne("t.oznaceni", "SW"),
						Restrictions.or(Restrictions.in("d.id", evDruhy), Restrictions.eq("d.id", EvItemDruhEnum.STANDARDNI.id())));
			} else {
				// tohle by mohlo znamenat, ze je vybran "jiny" filtr, ale vzdy by tu měl být
				Set<Long> notDruhy = new HashSet<Long>();
				for (EvItemDruhEnum ned : NA_VYZADANI_NOT_DRUH) {
					if (evDruhy.contains(ned.id()))
						continue;
					notDruhy.add(ned.id()) ;
					
				}
				// When evDruhy lists both enum ids the set stays empty, and control falls through
				// to return null.
				if (!ArrayUtils.isEmpty(notDruhy)){
					return Restrictions.or(Restrictions.ne("t.oznaceni", "SW"), Restrictions.not(Restrictions.in("d.id", notDruhy)));
				}
			}
		} else if (evOs != null && !evOs.isEmpty()) {
				// je soucast nejakeho OS
				return Restrictions.or(
						Restrictions.and(Restrictions.eq("t.oznaceni", "SW"), Restrictions.eq("d.nazev", "Standardní")),
						Restrictions.ne("t.oznaceni", "SW"));
			}
		// A null result means the caller adds no druh condition.
		return null;
	}	
	
	/** filtr zahrnující položky, které mají vazbu na OS nebo položky, které v druhu nemají "standardní" (bez platného OS je nechceme)
	 * */
	private Criterion getEvItemOperacniSystemFilter(List<Long> evOsIds, List<Long> evTypy) {
		// The correlated subquery holds when the outer item links to one of evOsIds and has an
		// invoice of the same verze whose konec is null or in the future.
		if (!ArrayUtils.isEmpty(evOsIds)){
			// podminka pro vysledky dotazu
			DetachedCriteria dc = DetachedCriteria.forClass(EvItemOperacniSystem.class, "os");
			dc.createAlias("os.item", "dci");
			dc.createAlias("dci.evLicFakturieSet", "dcf");
			dc.add(Restrictions.eqProperty("os.verze", "dcf.verze"));
			dc.add(Restrictions.or(Restrictions.isNull("dcf.konec"), Restrictions.gt("dcf.konec", new Date())));
			dc.add(Restrictions.in("os.id.evOperacniSystemId", evOsIds));
			dc.add(Restrictions.eqProperty("i.id", "os.id.evItemsId"));
			dc.setProjection(Property.forName("os.id.evItemsId"));

			// With -1L, every SW item of druh "Standardní" is kept, and items of listed types are
			// kept when they are not that combination.
			if (evOsIds.contains(-1L)){
				if(!ArrayUtils.isEmpty(evTypy)){
					return Restrictions.or(Restrictions.and(Restrictions.eq("t.oznaceni", "SW"), Restrictions.eq("d.nazev", "Standardní")),
							Restrictions.and(
									Restrictions.in("t.id", evTypy), 
									Restrictions.or(Restrictions.ne("t.oznaceni", "SW"), Restrictions.ne("d.nazev", "Standardní"))
									)
						);
				}else{
					return Restrictions.and(
						Restrictions.eq("t.oznaceni", "SW"), Restrictions.eq("d.nazev", "Standardní")
						);
				}
			}else{
				// With real OS ids, an item passes through a valid OS link, or by being of a
				// listed type and not an SW item of druh "Standardní".
				if(!ArrayUtils.isEmpty(evTypy)){
					return Restrictions.or(Subqueries.exists(dc),
							Restrictions.and(
							Restrictions.in("t.id", evTypy),
									Restrictions.or(Restrictions.ne("t.oznaceni", "SW"), Restrictions.ne("d.nazev", "Standardní"))
											)
				);
				}else{
					return Subqueries.exists(dc);
				}
			}
		}else{
			// The caller has already returned when both lists are empty, so evTypy has entries
			// here.
			return Restrictions.and(
					Restrictions.in("t.id", evTypy), Restrictions.or(Restrictions.ne("t.oznaceni", "SW"), Restrictions.ne("d.nazev", "Standardní"))
					);
		}
	}
	
	/**
	 * Unlike getEvItemOperacniSystemFilter, every branch that has types keeps only items inside
	 * evTypy.
	 */
	private Criterion getEvItemOperacniSystemFilterNew(List<Long> evOsIds, List<Long> evTypy) {
		if(ArrayUtils.isEmpty(evOsIds)){
			return Restrictions.and(Restrictions.in("t.id", evTypy),
					Restrictions.or(Restrictions.ne("t.oznaceni", "SW"), Restrictions.ne("d.nazev", "Standardní")));
		}else{
			// podminka pro vysledky dotazu
			DetachedCriteria dc = DetachedCriteria.forClass(EvItemOperacniSystem.class, "os");
			dc.createAlias("os.item", "dci");
			dc.createAlias("dci.evLicFakturieSet", "dcf");
			dc.add(Restrictions.eqProperty("os.verze", "dcf.verze"));
			dc.add(Restrictions.or(Restrictions.isNull("dcf.konec"), Restrictions.gt("dcf.konec", new Date())));
			dc.add(Restrictions.in("os.id.evOperacniSystemId", evOsIds));
			dc.add(Restrictions.eqProperty("i.id", "os.id.evItemsId"));
			dc.setProjection(Property.forName("os.id.evItemsId"));
			
			// -1L drops the OS check: all items of the listed types pass, including SW of druh
			// "Standardní". With no types, null is returned and the caller adds nothing.
			if (evOsIds.contains(-1L)){				
				if(!ArrayUtils.isEmpty(evTypy)){
					return Restrictions.in("t.id", evTypy);
				}
				return null;
			}else{
				// Items of the listed types pass unless they are SW of druh "Standardní" without a
				// valid OS link.
				if(!ArrayUtils.isEmpty(evTypy)){
					return Restrictions.and(
							Restrictions.in("t.id", evTypy),
									Restrictions.or(
									Restrictions.or(Restrictions.ne("t.oznaceni", "SW"), Restrictions.ne("d.nazev", "Standardní")),
									Restrictions.conjunction()
									.add(Restrictions.eq("t.oznaceni", "SW"))
									.add(Restrictions.eq("d.nazev", "Standardní"))
									.add(Subqueries.exists(dc)))
											);
				}else{
					return Subqueries.exists(dc);
				}
				
			}
		}
	}

}
