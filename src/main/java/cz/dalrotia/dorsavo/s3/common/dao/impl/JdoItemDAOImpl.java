/*
 * Looks up JdoItem records through Hibernate Criteria and native SQL. Each record has a type
 * (jdoItemTyp.itid), a parent reference (joid and the jdoItem association), a validity span in
 * zacatek and konec, and the text keys oznaceni, organizace, popis and extId. Most finders combine
 * an exact or prefix match on these keys with a type filter and, optionally, the onlyActual
 * restriction that BaseDAOSupport supplies along with getSession. Hierarchies are handled three
 * ways: findPodutvaryJids walks down level by level in Java, findAllJdoItemTreeLong hands the walk
 * to a recursive SQL query chosen per database, and isHotline climbs parents in memory.
 * findVedouci, findVedouciUtvaru and findPodrizeni build on these and use the status field to find
 * heads and subordinates.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.JdoItemDAO;
import cz.dalrotia.dorsavo.s3.common.dto.admin.JdoItemDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.JdoRoles;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.util.CollectionUtils;

/**
 * The generic arguments bind the inherited support methods to JdoItem with a Long key; getSession
 * and onlyActual below both come from BaseDAOSupport.
 */
public class JdoItemDAOImpl extends BaseDAOSupport<JdoItem, Long> implements JdoItemDAO {

    /**
     * Only delegates to the base lookup; isHotline and findPodrizeni start from it and get null
     * when no row has the id.
     */
    @Override
    public JdoItem findById(Long id) {
        return super.findById(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<Long> findPodutvaryJids(String oznaceniUtvaru) {
        // The first level is the jid of every unit-type item whose oznaceni matches exactly, with
        // no validity filter, so several rows may come back.
        Collection<Long> utvaryJids = getSession().createCriteria(JdoItem.class)
                .add(Restrictions.eq("oznaceni", oznaceniUtvaru))
                .add(Restrictions.eq("jdoItemTyp.itid", ClientConstants.JDO_ITEM_TYP_UTVAR))
                .setProjection(Projections.property("jid")).list();

        // With no matching unit, an immutable empty set is returned and no further queries run;
        // callers must not add to it.
        if (CollectionUtils.isEmpty(utvaryJids)) {
            return Collections.emptySet();
        }

        // A set is used so a jid reached more than once is kept only once.
        Set<Long> ret = new HashSet<Long>();
        ret.addAll(utvaryJids);

        // Each pass replaces utvaryJids with the unit-type children (joid in the previous level)
        // of the last level, and the loop ends when a level has no children. Example: unit 1 has
        // children 2 and 3, and 2 has child 4; the levels are {1}, {2,3}, {4}, {}, giving
        // {1,2,3,4}.
        while (!utvaryJids.isEmpty()) {

            utvaryJids = getSession()
                    .createCriteria(JdoItem.class)
                    .add(Restrictions.in("joid", utvaryJids))
                    .add(Restrictions.eq("jdoItemTyp.itid",
                            ClientConstants.JDO_ITEM_TYP_UTVAR))
                    .setProjection(Projections.property("jid")).list();

            ret.addAll(utvaryJids);
        }

        return ret;
    }

    @Override
    public JdoItem findDefaultObjectAlias() {
        // uniqueResult returns null when nothing matches and throws a Hibernate exception when
        // more than one row matches the three conditions.
        return (JdoItem) getSession().createCriteria(JdoItem.class)
                .add(Restrictions.eq("oznaceni", "DEFAULT OBJECT"))
                .add(Restrictions.eq("organizace", "ROOT"))
                .add(Restrictions.eq("jdoItemTyp.itid", ClientConstants.JDO_ITEM_TYP_UTVAR))
                .uniqueResult();
    }

    @Override
    public JdoItem findJdoItemTopUtvar() {
        // Selects the unit with oznaceni ROOT and organizace ABSTRACT; like findDefaultObjectAlias
        // it ignores the validity span and fails on duplicates.
        return (JdoItem) getSession().createCriteria(JdoItem.class)
                .add(Restrictions.eq("oznaceni", "ROOT"))
                .add(Restrictions.eq("organizace", "ABSTRACT"))
                .add(Restrictions.eq("jdoItemTyp.itid", ClientConstants.JDO_ITEM_TYP_UTVAR))
                .uniqueResult();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<JdoItem> findAllUtvary() {
        // Returns every unit-type item, including ones outside their validity span.
        return getSession()
                .createCriteria(JdoItem.class)
                .add(Restrictions.eq("jdoItemTyp.itid", ClientConstants.JDO_ITEM_TYP_UTVAR))
                .list();
    }

    /**
     * seznam uzivatelu bez kontroly platnosti
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<JdoItem> findAllUzivatele() {

        // Filters only on the person type; items outside their validity span are included as well.
        return getSession()
                .createCriteria(JdoItem.class)
                .add(Restrictions.eq("jdoItemTyp.itid", ClientConstants.JDO_ITEM_TYP_OSOBY))
                .list();
    }

    @Override
    public JdoItem findROLES() {
        // Unlike the two lookups above, this one adds the onlyActual restriction, so an
        // application item named ROLES from organizace STATIIS that is outside its span yields
        // null.
        return (JdoItem) getSession()
                .createCriteria(JdoItem.class)
                .add(onlyActual("zacatek", "konec"))
                .add(Restrictions.eq("jdoItemTyp.itid", ClientConstants.JDO_ITEM_TYP_APLIKACE))
                .add(Restrictions.eq("oznaceni", "ROLES"))
                .add(Restrictions.eq("organizace", "STATIIS"))
                .uniqueResult();

    }

    @Override
    public JdoItem findJdoItemByExtId(String extId, Long... itids) {
        // An empty type list short-circuits to null without querying.
        if (ArrayUtils.isEmpty(itids)) {
            return null;
        }
        return (JdoItem) getSession().createCriteria(JdoItem.class)
                .add(Restrictions.eq("extId", extId))
                .add(Restrictions.in("jdoItemTyp.itid", itids))
                .uniqueResult();
    }

    @Override
    public JdoItem findJdoItemByOznaceniEQ(String oznaceni, Date datum, Long... itids) {
        if (ArrayUtils.isEmpty(itids)) {
            return null;
        }
        // Both bounds are inclusive, so an item with zacatek equal to datum and an item with konec
        // equal to datum both match. setMaxResults(1) makes uniqueResult return one row instead of
        // failing on duplicates, but with no order the row picked among several is up to the
        // database.
        return (JdoItem) getSession().createCriteria(JdoItem.class)
                .add(Restrictions.le("zacatek", datum))
                .add(Restrictions.ge("konec", datum))
                .add(Restrictions.eq("oznaceni", oznaceni))
                .add(Restrictions.in("jdoItemTyp.itid", itids))
                .setMaxResults(1)
                .setFirstResult(0)
                .uniqueResult();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<JdoItem> findAllJdoItemByOznaceniEQ(String oznaceni, Long... itids) {
        // An empty type list yields a new mutable list rather than a query.
        if (ArrayUtils.isEmpty(itids)) {
            return new ArrayList<JdoItem>();
        }

        return getSession().createCriteria(JdoItem.class)
                .add(Restrictions.eq("oznaceni", oznaceni))
                .add(Restrictions.in("jdoItemTyp.itid", itids))
                .list();
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public List<Long> findAllJdoItemByOznaceniEQLong(String oznaceni, Long... itids) {
        if (ArrayUtils.isEmpty(itids)) {
            return new ArrayList<Long>();
        }

        // Same filter as findAllJdoItemByOznaceniEQ, but the projection returns only the jid
        // values.
        return getSession().createCriteria(JdoItem.class)
                .add(Restrictions.eq("oznaceni", oznaceni))
                .add(Restrictions.in("jdoItemTyp.itid", itids))
                .setProjection(Projections.property("jid"))
                .list();
    }

    @Override
    public List<JdoItem> findAllJdoItemByOznaceniEQAllTypeActual(String oznaceni) {

        // No type filter: every currently valid item with this oznaceni is returned, whatever its
        // type.
        return getSession().createCriteria(JdoItem.class)
                .add(onlyActual("zacatek", "konec"))
                .add(Restrictions.eq("oznaceni", oznaceni))
                .list();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<JdoItem> findAllJdoItemByOznaceniEQAllType(String oznaceni, boolean onlyActual) {
        Criteria c = getSession().createCriteria(JdoItem.class);
        c.add(Restrictions.eq("oznaceni", oznaceni));

        // When onlyActual is false, items with any validity span are returned.
        if (onlyActual) {
            c.add(onlyActual("zacatek", "konec"));
        }

        // Sorting by konec descending puts the item whose validity ends latest first.
        c.addOrder(Order.desc("konec"));
        return c.list();
    }

    @Override
    public List<JdoItem> findAllJdoItemByOznaceniEQAllType(String oznaceni) {
        // Defaults to returning only currently valid items.
        return findAllJdoItemByOznaceniEQAllType(oznaceni, true);
    }

    @Override
    public JdoItem findJdoItemByOznaceniEQ(String oznaceni, Long... itids) {
        if (ArrayUtils.isEmpty(itids)) {
            return null;
        }

        // Same as the dated overload, except validity comes from onlyActual instead of an explicit
        // date.
        return (JdoItem) getSession().createCriteria(JdoItem.class)
                .add(onlyActual("zacatek", "konec"))
                .add(Restrictions.eq("oznaceni", oznaceni))
                .add(Restrictions.in("jdoItemTyp.itid", itids))
                .setMaxResults(1)
                .setFirstResult(0)
                .uniqueResult();
    }

    @Override
    public JdoItem findJdoItemByOznaceniEQInOrder(String oznaceni, Long... itids) {
        // Like the other variadic finders, an empty type list returns null.
        if (ArrayUtils.isEmpty(itids)) {
            return null;
        }
        JdoItem i;

        // Types are tried in the caller's order, one query each, and the first hit wins. Example:
        // with itids (A, B) and matches of both types, the type-A item is returned and B is never
        // queried. Each probe goes through findJdoItemByOznaceniEQTyp, so validity is ignored and
        // the most recently changed row of that type is chosen.
        for (Long itid : itids) {
            i = findJdoItemByOznaceniEQTyp(oznaceni, itid);
            if (i != null) {
                return i;
            }
        }
        return null;

    }

    /**
     * nacte vsechny uzivatele, kteri nejsou v extids
     * 
     * @param extids
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<JdoItem> findAllJdoItemsByNotExtIds(List<String> extids) {
        // An empty list returns an empty result without querying.
        if (ArrayUtils.isEmpty(extids)) {
            return new ArrayList<JdoItem>();
        }
        // There is no type filter, so currently valid items of every type qualify. Items with a
        // null extId are excluded explicitly, so they never appear in the result.
        return getSession()
                .createCriteria(JdoItem.class)
                .add(onlyActual("zacatek", "konec"))
                .add(Restrictions
                        .conjunction()
                        .add(Restrictions.isNotNull("extId"))
                        .add(Restrictions.not(Restrictions.in("extId", extids))))
                .list();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<JdoItem> findAllJdoItemsChildrenByJid(JdoItem jdo, List<String> typ) {
        // A null parent or an empty type list gives an empty mutable list.
        if (jdo == null || ArrayUtils.isEmpty(typ)) {
            return new ArrayList<JdoItem>();
        }

        // Types are matched by their zkr abbreviation through the t alias, not by itid. Only
        // direct children (jdoItem equal to jdo) are returned, ordered by popis and then oznaceni.
        return getSession()
                .createCriteria(JdoItem.class)
                .createAlias("jdoItemTyp", "t")
                .add(onlyActual("zacatek", "konec"))
                .add(Restrictions.eq("jdoItem", jdo))
                .add(Restrictions.in("t.zkr", typ))
                .addOrder(Order.asc("popis"))
                .addOrder(Order.asc("oznaceni"))
                .list();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<JdoItem> findAllJdoItemsChildrenByJidForTree(JdoItem jdo, List<String> typ) {
        if (jdo == null || ArrayUtils.isEmpty(typ)) {
            return new ArrayList<JdoItem>();
        }

        // Differs from findAllJdoItemsChildrenByJid in two ways: the DEFAULT OBJECT item is left
        // out, and children are grouped by type id before popis and oznaceni.
        return getSession()
                .createCriteria(JdoItem.class)
                .createAlias("jdoItemTyp", "t")
                .add(onlyActual("zacatek", "konec"))
                .add(Restrictions.eq("jdoItem", jdo))
                .add(Restrictions.in("t.zkr", typ))
                .add(Restrictions.ne("oznaceni", "DEFAULT OBJECT"))
                .addOrder(Order.asc("t.itid"))
                .addOrder(Order.asc("popis"))
                .addOrder(Order.asc("oznaceni"))
                .list();
    }

    @Override
    public List<JdoItem> findAllJdoItems(Order order, Boolean old, Long... itids) {
        if (ArrayUtils.isEmpty(itids)) {
            return new ArrayList<JdoItem>();
        }

        // The two aliases use the default inner join, so items without a parent (uz.jdoItem) drop
        // out of the result. A caller's Order must name properties through the uz, ut or typ
        // aliases.
        Criteria c = getSession()
                .createCriteria(JdoItem.class, "uz")
                .createAlias("uz.jdoItem", "ut")
                .createAlias("uz.jdoItemTyp", "typ");

        // Only an explicit TRUE in old lets expired or future items through; null counts as false.
        if (old == null || !old) {
            c.add(onlyActual("uz.zacatek", "uz.konec"));
        }

        // The caller's order is applied first, and uz.oznaceni breaks ties.
        return c
                .add(Restrictions.in("typ.itid", itids))
                .addOrder(order)
                .addOrder(Order.asc("uz.oznaceni"))
                .list();
    }

    /**
     * vrati vsechny role, ktere jsou platne k tmu dni serazene podle nazvu
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<JdoItem> findAllRoles() {

        // Returns currently valid role-type items filed under organizace ROLES, sorted by name.
        return getSession()
                .createCriteria(JdoItem.class)
                .add(onlyActual("zacatek", "konec"))
                .add(Restrictions.eq("jdoItemTyp.itid", ClientConstants.JDO_ITEM_TYP_ROLE))
                .add(Restrictions.eq("organizace", "ROLES"))
                .addOrder(Order.asc("oznaceni")).list();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<JdoItem> findAllPages() {

        // Page-type items under organizace PAGES, with no validity filter.
        return getSession()
                .createCriteria(JdoItem.class)
                .add(Restrictions.eq("organizace", "PAGES"))
                .add(Restrictions.eq("jdoItemTyp.itid", ClientConstants.JDO_ITEM_TYP_PAGES))
                .addOrder(Order.asc("oznaceni")).list();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<String> findAllPagesString(Set<Long> l) {
        // An empty set of ids returns an empty list without querying.
        if (ArrayUtils.isEmpty(l)) {
            return new ArrayList<String>();
        }

        // Maps page jids to their oznaceni, sorted alphabetically; ids that match no row are
        // simply missing from the output.
        return getSession()
                .createCriteria(JdoItem.class)
                .add(Restrictions.in("jid", l))
                .setProjection(Projections.property("oznaceni"))
                .addOrder(Order.asc("oznaceni")).list();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<JdoItem> existsInDB(JdoItemDTO dto, boolean edit) {
        // Finds items that would clash with the DTO, meaning the same oznaceni and the same type;
        // validity is not considered.
        Criteria query = getSession().createCriteria(JdoItem.class)
                .createAlias("jdoItemTyp", "t")
                .add(Restrictions.eq("oznaceni", dto.getOznaceni()))
                .add(Restrictions.eq("t.itid", dto.getIdJdoItemTyp()));

        // During an edit the record itself is excluded by jid, so saving it unchanged finds no
        // conflict. Example: editing jid 7 named X finds nothing, unless another row of that type
        // is also named X.
        if (edit) {
            query.add(Restrictions.ne("jid", dto.getJid()));
        }

        return query.list();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<String> findAllJdoItemExtId() {

        // Returns each distinct extId once, in ascending order, across all types and validity
        // spans.
        return getSession()
                .createCriteria(JdoItem.class)
                .setProjection(Projections.distinct(Projections.property("extId")))
                .addOrder(Order.asc("extId")).list();
    }

    @Override
    public JdoItem findJdoItemByExtIdAllType(String extid) {
        // Matches extId regardless of type; more than one match makes uniqueResult throw.
        return (JdoItem) getSession()
                .createCriteria(JdoItem.class)
                .add(Restrictions.eq("extId", extid))
                .uniqueResult();
    }

    @Override
    public JdoItem findJdoItemByOznaceniEQTypActual(String oznaceni, Long typ) {
        // Currently valid item of exactly one type. Several matches do not throw, because only one
        // row is fetched.
        return (JdoItem) getSession()
                .createCriteria(JdoItem.class)
                .add(onlyActual("zacatek", "konec"))
                .add(Restrictions.eq("oznaceni", oznaceni))
                .add(Restrictions.eq("jdoItemTyp.itid", typ))
                .setMaxResults(1)
                .setFirstResult(0)
                .uniqueResult();

    }

    @Override
    public JdoItem findJdoItemByOznaceniEQTypActual(String oznaceni, Long typ, Date datum) {
        // Same query, but the validity check is evaluated against the given date through the
        // three-argument onlyActual.
        return (JdoItem) getSession()
                .createCriteria(JdoItem.class)
                .add(onlyActual("zacatek", "konec", datum))
                .add(Restrictions.eq("oznaceni", oznaceni))
                .add(Restrictions.eq("jdoItemTyp.itid", typ))
                .setMaxResults(1)
                .setFirstResult(0)
                .uniqueResult();

    }

    @SuppressWarnings("deprecation")
    @Override
    public JdoItem findJdoItemByOznaceniEQTyp(String oznaceni, Long typ) {
        // Validity is ignored; when several rows match, ordering by kdyZmenil descending with a
        // limit of one picks the most recently changed row.
        return (JdoItem) getSession()
                .createCriteria(JdoItem.class)
                .add(Restrictions.eq("oznaceni", oznaceni))
                .add(Restrictions.eq("jdoItemTyp.itid", typ))
                .addOrder(
                        Order.desc("kdyZmenil"))
                .setMaxResults(1)
                .setFirstResult(0)
                .uniqueResult();

    }

    @Override
    public JdoItem findUUByOznaceni(String oznaceni) {
        // Accepts the unit, person or external type. Without an order, which row comes back when
        // several match is left to the database.
        return (JdoItem) getSession()
                .createCriteria(JdoItem.class)
                .add(Restrictions.eq("oznaceni", oznaceni))
                .add(Restrictions.disjunction()
                        .add(Restrictions.eq("jdoItemTyp.itid", ClientConstants.JDO_ITEM_TYP_UTVAR))
                        .add(Restrictions.eq("jdoItemTyp.itid", ClientConstants.JDO_ITEM_TYP_OSOBY))
                        .add(Restrictions.eq("jdoItemTyp.itid", ClientConstants.JDO_ITEM_TYP_EXTERNI))
                )
                .setMaxResults(1)
                .setFirstResult(0)
                .uniqueResult();

    }

    @Override
    public List<JdoItem> findAllJdoItemByUtvarLike(String nazev, Boolean old, Order order, Long... itids) {

        // Prefix search, case-insensitive, on the parent's oznaceni. Example: nazev "ab" matches
        // children of a parent named "Abc". The join is a left join, but the ilike on ut.oznaceni
        // still excludes items without a parent.
        Criteria c = getSession()
                .createCriteria(JdoItem.class, "uz")
                .createAlias("jdoItem", "ut", CriteriaSpecification.LEFT_JOIN)
                .createAlias("jdoItemTyp", "typ", CriteriaSpecification.LEFT_JOIN)
                .add(Restrictions.ilike("ut.oznaceni", nazev, MatchMode.START));

        if (old == null || !old) {
            c.add(onlyActual("uz.zacatek", "uz.konec"));
        }

        // Unlike findAllJdoItems, an empty type list means no type filter, not an empty result.
        if (!ArrayUtils.isEmpty(itids)) {
            c.add(Restrictions.in("typ.itid", itids));
        }

        return c.addOrder(order).list();
    }

    @Override
    public List<JdoItem> findAllJdoItemByOznaceniLike(String nazev, Boolean old, Order order, Long... itids) {

        // Same as findAllJdoItemByUtvarLike, except the prefix is matched against the item's own
        // oznaceni, so items without a parent are kept.
        Criteria c = getSession()
                .createCriteria(JdoItem.class, "uz")
                .createAlias("jdoItem", "ut", CriteriaSpecification.LEFT_JOIN)
                .createAlias("jdoItemTyp", "typ", CriteriaSpecification.LEFT_JOIN)
                .add(Restrictions.ilike("uz.oznaceni", nazev, MatchMode.START));

        if (old == null || !old) {
            c.add(onlyActual("uz.zacatek", "uz.konec"));
        }

        if (!ArrayUtils.isEmpty(itids)) {
            c.add(Restrictions.in("typ.itid", itids));
        }

        return c.addOrder(order).list();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Long> findAllJdoItemByOznaceniLikeLong(String nazev, Order order, Long... itids) {

        // This variant always applies onlyActual and returns only uz.jid values in the caller's
        // order.
        Criteria c = getSession()
                .createCriteria(JdoItem.class, "uz")
                .createAlias("jdoItem", "ut", CriteriaSpecification.LEFT_JOIN)
                .createAlias("jdoItemTyp", "typ", CriteriaSpecification.LEFT_JOIN)
                .add(onlyActual("uz.zacatek", "uz.konec"))
                .add(Restrictions.ilike("uz.oznaceni", nazev, MatchMode.START));

        if (!ArrayUtils.isEmpty(itids)) {
            c.add(Restrictions.in("typ.itid", itids));
        }

        return c.addOrder(order).setProjection(Projections.property("uz.jid")).list();
    }

    @Override
    public List<JdoItem> findAllJdoItemByOznaceniPopisLike(String nazev, Order order, Long... itids) {
        // Defaults to currently valid items only.
        return findAllJdoItemByOznaceniPopisLike(nazev, order, true, itids);
    }

    /**
     * nacte polozky bez odboru, jejichz oznaceni nebo popis obsahuje nazev;
     * pri onlyActual == null se berou i polozky platne v poslednim pulroce
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<JdoItem> findAllJdoItemByOznaceniPopisLike(String nazev, Order order, Boolean onlyActual, Long... itids) {

        // Unlike the other Like searches, an empty type list returns an empty list.
        if (ArrayUtils.isEmpty(itids)) {
            return new ArrayList<JdoItem>();
        }
        Criteria c = getSession()
                .createCriteria(JdoItem.class, "uz");

        c.createAlias("jdoItem", "ut", CriteriaSpecification.LEFT_JOIN)
                .createAlias("jdoItemTyp", "typ", CriteriaSpecification.LEFT_JOIN);

        // onlyActual has three states. When it is null, the item must have started by now and
        // ended no earlier than six months ago. TRUE applies the onlyActual restriction. FALSE
        // adds no date condition at all.
        if (onlyActual == null) {
            // Uses the default time zone; when the earlier month is shorter, the day of month is
            // clamped to that month's last day. Example: an item whose konec was four months ago
            // is kept, and one that ended eight months ago is dropped.
            Calendar halfYearAgo = new GregorianCalendar();
            halfYearAgo.add(Calendar.MONTH, -6);
            c.add(Restrictions.conjunction()
                    .add(Restrictions.ge("uz.konec", halfYearAgo.getTime()))
                    .add(Restrictions.le("uz.zacatek", new Date())));
        } else if (onlyActual) {
            c.add(onlyActual("uz.zacatek", "uz.konec"));
        }

        // Only items with a null odbor qualify. The text matches case-insensitively anywhere in
        // either oznaceni or popis.
        c.add(Restrictions.isNull("uz.odbor")).add(
                Restrictions.disjunction()
                        .add(Restrictions.ilike("uz.oznaceni", nazev, MatchMode.ANYWHERE))
                        .add(Restrictions.ilike("uz.popis", nazev, MatchMode.ANYWHERE)))
                .add(Restrictions.in("typ.itid", itids))
                .addOrder(order);
        return c.list();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<JdoItem> findAllJdoItemByPopisEq(String popis) {
        // Exact popis match over all types and validity spans.
        return getSession().createCriteria(JdoItem.class, "ut").add(Restrictions.eq("ut.popis", popis)).list();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Long> findAllJdoItemTreeLong(Long jid, Long itid) {
        // Single-root form of the collection overload below, so its result also includes jid
        // itself.
        return findAllJdoItemTreeLong(Collections.singleton(jid), itid);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public List<Long> findAllJdoItemTreeLong(Collection<Long> jids, Long itid) {

        // An empty collection returns an immutable empty list.
        if (CollectionUtils.isEmpty(jids)) {
            return Collections.emptyList();
        }

        // The SQL depends on the database reported by BaseMethods.getDB; any database other than
        // Oracle and PostgreSQL throws UnsupportedDBException.
        switch (BaseMethods.getDB()) {
            case ORACLE:

                // The walk starts at rows whose joid is one of jids and descends with CONNECT BY.
                // Oracle applies the WHERE clause after the hierarchy is built, so an expired or
                // other-type node is left out of the result but its descendants are still reached.
                List<BigDecimal> retb = getSession()
                        .createSQLQuery(
                                "SELECT i.jid FROM jdo_item i  WHERE sysdate between i.zacatek and i.konec AND " +
                                        "        i.itid = :itid " +
                                        "  START WITH i.joid IN (:jids) " +
                                        "  CONNECT BY PRIOR i.jid = i.joid")
                        .setParameterList("jids", jids)
                        .setLong("itid", itid)
                        .list();

                // Oracle returns the numeric column as BigDecimal, so each value is narrowed to a
                // long.
                List<Long> ret = new ArrayList<Long>();
                for (BigDecimal d : retb) {
                    ret.add(d.longValue());
                }

                // The starting jids are always appended, whatever their type or validity. Example:
                // root 10 with a valid person 11 and a unit 12 that holds a valid person 13 yields
                // 11, 13 and then 10.
                ret.addAll(jids);
                return ret;

            case POSTGRES:

                // The same walk as the Oracle query: every level below jids through joid, then
                // the valid items of type itid, plus the starting jids.
                List<Long> retp = getSession()
                        .createSQLQuery(
                                "WITH RECURSIVE tree(jid, itid, zacatek, konec) AS (" +
                                        " SELECT i.jid, i.itid, i.zacatek, i.konec FROM jdo_item i WHERE i.joid IN (:jids)" +
                                        " UNION SELECT i.jid, i.itid, i.zacatek, i.konec FROM jdo_item i JOIN tree t ON i.joid = t.jid)" +
                                        " SELECT t.jid FROM tree t WHERE current_timestamp between t.zacatek and t.konec AND t.itid = :itid")
                        .addScalar("jid", StandardBasicTypes.LONG)
                        .setParameterList("jids", jids)
                        .setLong("itid", itid)
                        .list();
                // Appends the starting jids exactly as the Oracle branch does; the scalar mapping
                // already delivers Long values here.
                retp.addAll(jids);
                return retp;

            default:
                throw new UnsupportedDBException();
        }

    }

    /**
     * zjisti zda je uzivatel hotline podle role
     * 
     * cte si tak dlouho ze strukturnich elementu dokud nenarazi na ABSTRACT, test tim, ze na nej
     * da roli
     * 
     * @return true pokud to je HOTLINE
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean isHotline(Long jid) {

        // The check starts with the item itself, so a role placed directly on the user counts.
        JdoItem jdo = findById(jid);

        // Climbing stops at a missing parent, at a negative jid, or at an item whose oznaceni is
        // ABSTRACT; the stopping item itself is not checked.
        while (jdo != null && jdo.getJid() >= 0
                && !jdo.getOznaceni().equals("ABSTRACT")) {
            // Counts the JdoRoles rows that link the current item to a role whose oznaceni is
            // HOTLINE.
            Criteria c = getSession()
                    .createCriteria(JdoRoles.class);
            c.createAlias("roleJid", "role", CriteriaSpecification.INNER_JOIN);
            c.add(Restrictions.eq("role.oznaceni", "HOTLINE"));
            c.add(Restrictions.eq("jdoJid.jid", jdo.getJid()));
            c.setProjection(Projections.count("id.jdoJid"));

            // One link anywhere on the path is enough. Example: user 100 has no such role but its
            // parent unit 50 has one, so the second pass returns true.
            if (((Number) c.uniqueResult()).intValue() > 0)
            {
                return true;
            }
            // Moves to the parent through the association; any parent lazily loaded here comes
            // from the same session.
            jdo = jdo.getJdoItem();
        }
        return false;
    }

    /**
     * hleda vedouciho
     * 
     * pro uživatele zjistí jeho utvar a nad ním hleda vedoucího
     * 
     * @param jdo
     */
    @SuppressWarnings("deprecation")
    @Override
    public JdoItem findVedouci(JdoItem jdo) {

        Long joid;
        // status 1 marks the item as a head. Example: head H of unit X, where X sits under Y,
        // searches Y; an ordinary user in X searches X.
        if (jdo.getStatus().intValue() == 1) {
            // jdo je sam vedouci, hleda se o uroven vys
            JdoItem utvar = findById(jdo.getJoid());
            joid = utvar.getJoid();
        } else {
            // jdo je uz
            joid = jdo.getJoid();
        }

        // Looks for a currently valid head directly under joid. When several qualify, the one
        // changed most recently is returned.
        Criteria c = getSession().createCriteria(JdoItem.class);
        c.add(Restrictions.eq("status", 1));
        c.add(Restrictions.eq("joid", joid));
        c.add(onlyActual("zacatek", "konec"));
        c.setMaxResults(1);
        c.addOrder(Order.desc("kdyZmenil"));

        return (JdoItem) c.uniqueResult();
    }

    /**
     * hleda vedoucího útvaru
     * 
     * @param utvar
     */
    @SuppressWarnings({"deprecation"})
    @Override
    public JdoItem findVedouciUtvaru(JdoItem utvar) {

        // Searches among the unit's own direct children, one level below where findVedouci would
        // start for the unit's head.
        Long joid = utvar.getJid();

        Criteria c = getSession().createCriteria(JdoItem.class);
        c.add(Restrictions.eq("status", 1));
        c.add(Restrictions.eq("joid", joid));
        c.add(onlyActual("zacatek", "konec"));
        c.setMaxResults(1);
        c.addOrder(Order.desc("kdyZmenil"));

        return (JdoItem) c.uniqueResult();
    }

    /**
     * hleda podřízené
     * 
     * je-li jdo koncový uživatel vrátí jid jen pro něj, jinak vrátí jids všem pod ním
     * 
     * @param jid
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public Collection<Long> findPodrizeni(long jid) {

        JdoItem jdo = findById(jid);

        // An unknown jid gives an empty immutable set.
        if (jdo == null) {
            return Collections.emptySet();
        }

        // An ordinary user (status 0) only has itself as a subordinate.
        if (jdo.getStatus().intValue() == 0) {
            // jde o uživatele na nižší úrovni
            return Collections.singleton(jid);
        }

        // potrebuju utvar
        JdoItem utvar = jdo.getJdoItem();

        // For a head, returns every currently valid person in the tree below its parent unit, plus
        // that unit's own jid, because the tree query always appends its starting jids. Example:
        // head 5 in unit 3 yields persons under 3 and 3 itself.
        return findAllJdoItemTreeLong(utvar.getJid(), ClientConstants.JDO_ITEM_TYP_OSOBY);
    }

    @Override
    public List<JdoItem> findByJids(Collection<Long> jids) {
        // Unlike the other finders, there is no empty-collection guard; the collection goes
        // straight into the IN restriction.
        return getSession().createCriteria(JdoItem.class)
                .add(Restrictions.in("jid", jids))
                .list();
    }

}
