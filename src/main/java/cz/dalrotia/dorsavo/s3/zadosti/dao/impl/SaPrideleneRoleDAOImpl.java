/*
 * Answers SaPrideleneRole queries with Hibernate Criteria built on the session from getSession().
 * Each row ties a role and an application type to a request through zadostiPrideleno for
 * assignment or zadostiOdebrano for removal, so most methods come in pairs that differ in which
 * link they filter on. The listing methods left-join role, application and service so results can
 * be ordered by service name, application name and role sysname. The single-row lookups use
 * uniqueResult, which returns null when nothing matches and throws when more than one row does.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao.impl;

import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.zadosti.dao.SaPrideleneRoleDAO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaPrideleneRole;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaTypAplikace;

import java.util.List;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class SaPrideleneRoleDAOImpl extends BaseDAOSupport<SaPrideleneRole, Long> implements SaPrideleneRoleDAO {

    @Override
    public List<SaPrideleneRole> getProdukcniProZadost(Long idZadosti) {
        Criteria c = getSession().createCriteria(SaPrideleneRole.class);

        c.add(Restrictions.eq("zadostiPrideleno.id", idZadosti));
        c.add(Restrictions.eq("typAplikace.oznaceni", SaTypAplikace.PRODUKCNI));
        // Keeps checked rows plus every non-standard row, so the only rows dropped are standard
        // ones left unchecked, e.g. standardni=true with zaskrtnuta=false.
        c.add(Restrictions.or(Restrictions.eq("zaskrtnuta", true),
                Restrictions.eq("standardni", false)));

        // Left joins keep rows whose role, application or service is missing; the aliases exist
        // only for the ordering below.
        c.createAlias("saRole", "role", Criteria.LEFT_JOIN);
        c.createAlias("role.saAplikace", "aplikace", Criteria.LEFT_JOIN);
        c.createAlias("aplikace.saSluzba", "sluzba", Criteria.LEFT_JOIN);

        c.addOrder(Order.asc("sluzba.nazev"));
        c.addOrder(Order.asc("aplikace.nazev"));
        c.addOrder(Order.asc("role.sysname"));

        return c.list();
    }

    @Override
    public List<SaPrideleneRole> getProdukcniProZadostOdebrani(Long idZadosti) {
        Criteria c = getSession().createCriteria(SaPrideleneRole.class);
        c.add(Restrictions.eq("zadostiOdebrano.id", idZadosti));
        c.add(Restrictions.eq("typAplikace.oznaceni", SaTypAplikace.PRODUKCNI));
        // Unlike the assign side, only checked rows are returned here, standard or not.
        c.add(Restrictions.eq("zaskrtnuta", true));
        
        c.createAlias("saRole", "role", Criteria.LEFT_JOIN);
        c.createAlias("role.saAplikace", "aplikace", Criteria.LEFT_JOIN);
        c.createAlias("aplikace.saSluzba", "sluzba", Criteria.LEFT_JOIN);
        
        c.addOrder(Order.asc("sluzba.nazev"));
        c.addOrder(Order.asc("aplikace.nazev"));
        c.addOrder(Order.asc("role.sysname"));
        
        return c.list(); 
    }

    @Override
    public SaPrideleneRole najitProEditaciPrideleno(Long idZadost, Long idRole, String typAplikace) {
        Criteria c = getSession().createCriteria(SaPrideleneRole.class);
        c.add(Restrictions.eq("zadostiPrideleno.id", idZadost));
        c.add(Restrictions.eq("typAplikace.oznaceni", typAplikace));
        c.add(Restrictions.eq("saRole.idRole", idRole));
        // Null when no row matches; Hibernate throws when several rows share this request, type
        // and role.
        return (SaPrideleneRole) c.uniqueResult();
    }

    @Override
    public SaPrideleneRole najitProEditaciOdebrano(Long idZadost, Long idRole, String typAplikace) {
        Criteria c = getSession().createCriteria(SaPrideleneRole.class);
        c.add(Restrictions.eq("zadostiOdebrano.id", idZadost));
        c.add(Restrictions.eq("typAplikace.oznaceni", typAplikace));
        c.add(Restrictions.eq("saRole.idRole", idRole));
        return (SaPrideleneRole) c.uniqueResult();
    }

    @Override
    public List<SaPrideleneRole> getPrideleniProSmazani(Long idZadosti, Set<SaPrideleneRole.UniqueIdentifer> ulozeneRole) {
        Criteria c = getSession().createCriteria(SaPrideleneRole.class);
        c.add(Restrictions.eq("zadostiPrideleno.id", idZadosti));
        // This sub-criteria inner-joins the role, so rows without one are never returned.
        c.createCriteria("saRole");

        // Each stored pair adds NOT (role AND type), so the result is the request's assign-side
        // rows absent from ulozeneRole; an empty set returns all of them. E.g. storing (5, type X)
        // excludes role 5 of type X but still returns role 5 of any other type.
        for (SaPrideleneRole.UniqueIdentifer uniqueIdentifer : ulozeneRole) {
            c.add(Restrictions.not(Restrictions.and(Restrictions.eq("saRole.idRole", uniqueIdentifer.getIdRole()),
                    Restrictions.eq("typAplikace.oznaceni", uniqueIdentifer.getTypAplikace()))));
        }

        return c.list();
    }

    @Override
    public List<SaPrideleneRole> getOdebraniProSmazani(Long idZadosti, Set<SaPrideleneRole.UniqueIdentifer> ulozeneRole) {
        Criteria c = getSession().createCriteria(SaPrideleneRole.class);
        c.add(Restrictions.eq("zadostiOdebrano.id", idZadosti));
        c.createCriteria("saRole");
        
        // Same exclusion as for assignment, applied to the remove side of the request.
        for (SaPrideleneRole.UniqueIdentifer uniqueIdentifer : ulozeneRole) {
            c.add(Restrictions.not(Restrictions.and(Restrictions.eq("saRole.idRole", uniqueIdentifer.getIdRole()),
                    Restrictions.eq("typAplikace.oznaceni", uniqueIdentifer.getTypAplikace()))));
        }
        
        return c.list();
    }

    @Override
    public List<SaPrideleneRole> getByStandard(Long idStandard) {
        Criteria c = getSession().createCriteria(SaPrideleneRole.class);
        // Matches on the linked standard's id alone, across all requests.
        c.add(Restrictions.eq("stStandard.id", idStandard));
        return c.list();
    }
    
    @Override
    public List<SaPrideleneRole> getStandardniPrideleniProZadost(Long idZadosti) {
        Criteria c = getSession().createCriteria(SaPrideleneRole.class);
        // Only standard rows that are checked and sit on the assign side of the request.
        c.add(Restrictions.eq("standardni", true));
        c.add(Restrictions.eq("zaskrtnuta", true));
        c.add(Restrictions.eq("zadostiPrideleno.id", idZadosti));
        return c.list();
    }

    @Override
    public SaPrideleneRole getStandardniPrideleniProZadost(Long idZadosti, Long idRole) {
        Criteria c = getSession().createCriteria(SaPrideleneRole.class);
        // Unlike the list variant, checked state is not filtered, so an unchecked standard row is
        // found too; Hibernate throws when several rows match, for example the same role under two
        // application types.
        c.add(Restrictions.eq("standardni", true));
        c.add(Restrictions.eq("zadostiPrideleno.id", idZadosti));
        c.add(Restrictions.eq("saRole.idRole", idRole));
        return (SaPrideleneRole) c.uniqueResult();
    }
}
