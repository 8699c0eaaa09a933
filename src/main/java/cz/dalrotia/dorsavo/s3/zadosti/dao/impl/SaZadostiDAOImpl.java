/*
 * Answers request queries with Hibernate Criteria on the current session. The per-user lists and
 * the search left-join each request to its JdoZadost assignments, their user items and the
 * creator, then restrict by state; a request with several assignments comes back once per joined
 * row, so those queries end with DISTINCT_ROOT_ENTITY. A JdoItemDAO injected through the setter
 * supplies the subordinate ids for the assign list, so it must be set before that method runs with
 * vsechny false. The remaining methods read role rows, the highest request number, the latest
 * registration date and whether a role removal is pending.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.JdoItemDAO;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.zadosti.dao.SaZadostiDAO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostiVyhledaniDTO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.JdoZadost;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaPrideleneRole;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadostiZaevidovani;
import cz.dalrotia.dorsavo.s3.zadosti.entity.ZadostStav;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Property;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class SaZadostiDAOImpl extends BaseDAOSupport<SaZadosti, Long> implements SaZadostiDAO {
    
    /**
     * Set by Spring through setJdoItemDAO and read only in findAllPrideleniForUser.
     */
    private JdoItemDAO jdoItemDAO;
    
    @Override
    public List<SaZadosti> findAllPrideleniForUser(Long jid, Order order, boolean vsechny) {
        Criteria c = getSession().createCriteria(SaZadosti.class);
        // Left joins keep requests that have no assignment or creator; the aliases feed the user
        // filter below.
        c.createAlias("jdoZadosti", "prirazeni", Criteria.LEFT_JOIN);
        c.createAlias("prirazeni.jdoItem", "prirazeniUzivatele", Criteria.LEFT_JOIN);
        c.createAlias("zalozil", "zalozil", Criteria.LEFT_JOIN);
        
        // With vsechny true no user filter applies; otherwise a request qualifies when its creator
        // or any assigned user is among the ids findPodrizeni returns for jid.
        if (!vsechny) {
            Collection<Long> podrizeniJids = jdoItemDAO.findPodrizeni(jid);
            c.add(Restrictions.or(
                Restrictions.in("zalozil.jid", podrizeniJids),
                Restrictions.in("prirazeniUzivatele.jid", podrizeniJids)
            ));
        }
        
        c.add(Restrictions.eq("zadostiStav.id", ZadostStav.PRIDELIT_ID));
        // The caller's order is applied unchanged, so its property must exist on SaZadosti or one
        // of the aliases above.
        c.addOrder(order);
        
        // Collapses the repeated root entities that the left joins produce when a request has
        // several assignments.
        c.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        
        return c.list();
    }

    @Override
    public List<SaZadosti> findAllODebraniForUser(Long jid, Order order, boolean vsechny) {
        Criteria c = getSession().createCriteria(SaZadosti.class);
        c.createAlias("jdoZadosti", "prirazeni", Criteria.LEFT_JOIN);
        c.createAlias("prirazeni.jdoItem", "prirazeniUzivatele", Criteria.LEFT_JOIN);
        c.createAlias("zalozil", "zalozil", Criteria.LEFT_JOIN);
        
        // Unlike the assign list, this filters on jid itself rather than on its subordinates.
        if (!vsechny) {
            c.add(Restrictions.or(
                Restrictions.eq("zalozil.jid", jid),
                Restrictions.eq("prirazeniUzivatele.jid", jid)
            ));
        }
        
        c.add(Restrictions.eq("zadostiStav.id", ZadostStav.ODEBRAT_ID));
        c.addOrder(order);
        
        c.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        
        return c.list();
    }
    
    @Override
    public List<SaZadosti> vyhledat(ZadostiVyhledaniDTO dto, Long jid, Order order, Collection<Long> podrizeni, boolean vsechny) {
        // The visible set is jid plus any subordinates passed in; a null podrizeni leaves jid
        // alone, and the set drops duplicates.
        Set<Long> jids = new HashSet<Long>();
        jids.add(jid);
        if (podrizeni != null) {
            jids.addAll(podrizeni);
        }
        
        Criteria c = getSession().createCriteria(SaZadosti.class);
        c.createAlias("jdoZadosti", "prirazeni", Criteria.LEFT_JOIN);
        c.createAlias("prirazeni.jdoItem", "prirazeniUzivatele", Criteria.LEFT_JOIN);
        c.createAlias("zalozil", "zalozil", Criteria.LEFT_JOIN);
        c.createAlias("zadostiStav", "stav", Criteria.LEFT_JOIN);
        
        if (!vsechny) {
            c.add(Restrictions.or(
                Restrictions.in("zalozil.jid", jids),
                Restrictions.in("prirazeniUzivatele.jid", jids)
            ));
        }
        
        // The request number filter is exact, unlike the text filters below.
        if (dto.getCisloZadosti() != null) {
            c.add(Restrictions.eq("cisloZadosti", dto.getCisloZadosti()));
        }
        // Each text filter applies only when it holds non-whitespace text and matches
        // case-insensitively anywhere in the assignment's field, e.g. "abc" matches "xABCy".
        if (StringUtils.hasText(dto.getUsername())) {
            c.add(Restrictions.ilike("prirazeni.username", dto.getUsername(), MatchMode.ANYWHERE));
        }
        if (StringUtils.hasText(dto.getOsobniCislo())) {
            c.add(Restrictions.ilike("prirazeni.osobniCislo", dto.getOsobniCislo(), MatchMode.ANYWHERE));
        }
        if (StringUtils.hasText(dto.getJmeno())) {
            c.add(Restrictions.ilike("prirazeni.jmeno", dto.getJmeno(), MatchMode.ANYWHERE));
        }
        if (StringUtils.hasText(dto.getPrijmeni())) {
            c.add(Restrictions.ilike("prirazeni.prijmeni", dto.getPrijmeni(), MatchMode.ANYWHERE));
        }
        if (StringUtils.hasText(dto.getCisloUtvaru())) {
            c.add(Restrictions.ilike("prirazeni.utvarZkratkaText", dto.getCisloUtvaru(), MatchMode.ANYWHERE));
        }
        if (StringUtils.hasText(dto.getNazevUtvaru())) {
            c.add(Restrictions.ilike("prirazeni.utvarNazevText", dto.getNazevUtvaru(), MatchMode.ANYWHERE));
        }
        
        // Applied on every search, so the request states are always limited to the collection
        // dto.getStav() returns.
        c.add(Restrictions.in("stav.id", dto.getStav()));
        
        // pridelitOdebrat is a sort key recognised by comparing Order.toString() output: ascending
        // sorts by pridelitOd then odebratOd ascending, descending by both descending, and any
        // other order is applied directly.
        if (!order.toString().equals(Order.asc("pridelitOdebrat").toString()) &&
            !order.toString().equals(Order.desc("pridelitOdebrat").toString())) {
            c.addOrder(order);
        }
        else if (order.toString().equals(Order.asc("pridelitOdebrat").toString())){
            c.addOrder(Order.asc("pridelitOd"));
            c.addOrder(Order.asc("odebratOd"));
        }
        else {
            c.addOrder(Order.desc("pridelitOd"));
            c.addOrder(Order.desc("odebratOd"));
        }
        
        // The bounds are checked separately: a request passes the lower bound when either date is
        // on or after datumOd and the upper bound when either is on or before datumDo. E.g. with
        // bounds the 10th and the 20th, pridelitOd on the 1st and odebratOd on the 30th passes
        // both.
        if (dto.getDatumOd() != null) {
            c.add(Restrictions.or(
                Restrictions.ge("odebratOd", dto.getDatumOd()),
                Restrictions.ge("pridelitOd", dto.getDatumOd())
            ));
        }
        if (dto.getDatumDo() != null) {
            c.add(Restrictions.or(
                Restrictions.le("odebratOd", dto.getDatumDo()),
                Restrictions.le("pridelitOd", dto.getDatumDo())
            ));
        }
        
        // Removes duplicates caused by the joins to assignments.
        c.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        
        return c.list();
    }
    
    @Override
    public List<SaPrideleneRole> findForZadostPrideleno(Long idZadost, boolean jenZaskrtnute) {
        Criteria c = getSession().createCriteria(SaPrideleneRole.class);
        
        // Left joins keep rows lacking a role, application or service; the aliases serve only the
        // ordering by service, application and role name.
        c.createAlias("saRole", "role", Criteria.LEFT_JOIN);
        c.createAlias("role.saAplikace", "aplikace", Criteria.LEFT_JOIN);
        c.createAlias("aplikace.saSluzba", "sluzba", Criteria.LEFT_JOIN);
        
        c.add(Restrictions.eq("zadostiPrideleno.id", idZadost));
        
        // With jenZaskrtnute, an unchecked row is dropped only when it is standard; non-standard
        // rows always stay.
        if (jenZaskrtnute) {
            c.add(Restrictions.or(
                Restrictions.ne("standardni", true),
                Restrictions.eq("zaskrtnuta", true)
            ));
        }
        
        c.addOrder(Order.asc("sluzba.nazev"));
        c.addOrder(Order.asc("aplikace.nazev"));
        c.addOrder(Order.asc("role.sysname"));
        
        c.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        
        return c.list();
    }

    @Override
    public List<SaPrideleneRole> findForZadostOdebrano(Long idZadost, boolean jenZaskrtnute) {
        Criteria c = getSession().createCriteria(SaPrideleneRole.class);
        
        c.createAlias("saRole", "role", Criteria.LEFT_JOIN);
        c.createAlias("role.saAplikace", "aplikace", Criteria.LEFT_JOIN);
        c.createAlias("aplikace.saSluzba", "sluzba", Criteria.LEFT_JOIN);
        
        c.add(Restrictions.eq("zadostiOdebrano.id", idZadost));
        // On the remove side every unchecked row is dropped when jenZaskrtnute is set, standard or
        // not.
        if (jenZaskrtnute) {
            c.add(Restrictions.eq("zaskrtnuta", true));
        }
        
        c.addOrder(Order.asc("sluzba.nazev"));
        c.addOrder(Order.asc("aplikace.nazev"));
        c.addOrder(Order.asc("role.sysname"));
        
        c.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        
        return c.list();
    }
    
    @Override
    public Long pristiCisloZadosti() {
        Criteria c = getSession().createCriteria(SaZadosti.class);
        // Takes the maximum cisloZadosti over all requests; with no requests the max is null and
        // numbering starts at 1, otherwise e.g. a max of 41 gives 42.
        c.setProjection(Projections.max("cisloZadosti"));
        Long result = (Long) c.uniqueResult();
        if (result == null) {
            return 1l;
        }
        return result + 1;
    }

    /**
     * Returns list of SaZadosti in ids.
     * @param ids ID for which to look
     * @return  SaZadosti for all ids where id is present in database, in the order of input ids
     */
    @Override
    public List<SaZadosti> findByIds(Collection<Long> ids) {
        // Null or empty input returns an empty list without querying.
        if (CollectionUtils.isEmpty(ids)) {
            return Collections.emptyList();
        }

        Criteria c = getSession().createCriteria(SaZadosti.class);
        c.add(Restrictions.in("id", ids));
        List<SaZadosti> najite = c.list();

        // Indexes the found requests by id so the output can follow the caller's order; a repeated
        // id yields the same request twice. E.g. ids [7, 3, 9] with 9 absent gives [7, 3].
        Map<Long, SaZadosti> zadostiMap = new HashMap<Long, SaZadosti>(najite.size());
        for (SaZadosti zadost : najite) {
            zadostiMap.put(zadost.getId(), zadost);
        }

        List<SaZadosti> setridene = new ArrayList<SaZadosti>(najite.size());
        for (Long id : ids) {
            SaZadosti zadost = zadostiMap.get(id);
            if (zadost != null) {
                setridene.add(zadost);
            }
        }
        return setridene;
    }

    @Override
    public boolean jeOdebirana(Long idRole, Long jid, Date datum) {
        Criteria c = getSession().createCriteria(SaPrideleneRole.class, "prideleneRole");
        // The inner join limits the check to rows attached to a remove request and provides the
        // alias for that request's state and date.
        c.createAlias("prideleneRole.zadostiOdebrano", "zadost", Criteria.INNER_JOIN);

        c.add(Restrictions.eq("prideleneRole.saRole.idRole", idRole));
        c.add(Restrictions.eq("prideleneRole.zaskrtnuta", true)); // Zadost o zruseni te role
        c.add(Restrictions.eq("zadostStav.id", ZadostStav.ODEBRAT_ID)); // stav == odebirano
        c.add(Restrictions.ne("zadost.zadostiStav.id", ZadostStav.SMAZANO_ID)); // Zadost nesmi byt smazana

        // Subquery, ktera resi, zda je zadost takova, ze patri concretnimu uzivateli
        DetachedCriteria uzivatel = DetachedCriteria.forClass(JdoZadost.class, "uzivatel");
        uzivatel.add(Restrictions.eq("uzivatel.jdoItem.jid", jid));
        // Correlates the subquery with the outer row, so EXISTS holds only when jid has a
        // JdoZadost entry on that same remove request.
        uzivatel.add(
                Property.forName("uzivatel.zadost.id")
                        .eqProperty("prideleneRole.zadostiOdebrano.id")
        );
        c.add(Subqueries.exists(uzivatel.setProjection(Projections.property("uzivatel.idJdoZadost"))));

        // Odebrani musi byt naplanovano pred zadanym datem
        if (datum != null) {
            // The comparison is strict, so a removal dated exactly at datum does not count; a null
            // datum skips the date check.
            c.add(Restrictions.lt("zadost.odebratOd", datum));
        }

        // Counts the matching rows instead of loading them; the result is read as a Number and
        // compared with zero.
        c.setProjection(Projections.count("id"));
        return ((Number) c.uniqueResult()).intValue() > 0; // Je nejakej zaznam?
    }

    @Override
    public Date getPosledniDatum(Long idZadost) {
        // Keeps only registration rows whose composite key carries this request id, sorts them by
        // prirazeno descending and takes that single value; null when the request has none.
        Criteria c = getSession().createCriteria(SaZadostiZaevidovani.class);
        c.add(Restrictions.eq("id.idZadost", idZadost));
        c.addOrder(Order.desc("prirazeno"));
        c.setMaxResults(1);
        c.setProjection(Projections.property("prirazeno"));
        return (Date) c.uniqueResult();
    }

    @Autowired
    public void setJdoItemDAO(JdoItemDAO jdoItemDAO) {
        this.jdoItemDAO = jdoItemDAO;
    }

}
