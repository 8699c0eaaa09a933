/*
 * Hibernate Criteria queries over SaAplikace that join each application to its service (saSluzba)
 * and status, and in most methods keep only rows whose status id is below
 * SaAplikaceStatus.UKONCENA. Optional arguments narrow a query only when they are non-null. A
 * non-null id list that ArrayUtils.isEmpty reports empty returns an empty list without touching
 * the session. The findAllActive variants and findActiveById also require the service's zacatek to
 * be null or not after now, and its konec to be null or not before now.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaAplikaceDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikaceStatus;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class SaAplikaceDAOImpl extends BaseDAOSupport<SaAplikace, Long> implements SaAplikaceDAO {

    @Override
    public List<Long> findAllSaAplikaceBySluzbaLong(List<Long> sluzby) {
        
        // A null list means no id filter, but an empty list means nothing is allowed, so a fresh
        // empty list is returned instead of running a query.
        if ((sluzby != null) && (ArrayUtils.isEmpty(sluzby)))
            return new ArrayList<>();
        
        // createAlias makes inner joins by default, so an application without a service or a
        // status never appears in the result.
        Criteria c = getSession().createCriteria(SaAplikace.class, "a")
                .createAlias("saSluzba", "s").createAlias("saAplikaceStatus", "st")
                .add(Restrictions.lt("st.id", SaAplikaceStatus.UKONCENA));
        if (sluzby != null)
            c.add(Restrictions.in("s.id", sluzby));
                
        // Only the application id is projected. Sorting by service name and then application name
        // keeps the ids of one service together.
        return c.setProjection(Projections.property("a.id"))
                .addOrder(Order.asc("s.nazev"))
                .addOrder(Order.asc("a.nazev")).list();
    }

    @Override
    public List<SaAplikace> findAllSaAplikaceByAllowed(List<Long> allowed) {

        // Same rule as above: a null list lifts the restriction on application ids, and an empty
        // list yields an empty result.
        if ((allowed != null) && (ArrayUtils.isEmpty(allowed)))
            return new ArrayList<>();

        Criteria c = getSession().createCriteria(SaAplikace.class, "a")
                .createAlias("saSluzba", "s").createAlias("saAplikaceStatus", "st")
                .add(Restrictions.lt("st.id", SaAplikaceStatus.UKONCENA));
        if (allowed != null)
            c.add(Restrictions.in("a.id", allowed));

        // Sorts by application name first and service name second, which is the reverse of the id
        // query above.
        return c.addOrder(Order.asc("a.nazev"))
                    .addOrder(Order.asc("s.nazev")).list();
    }

    @Override
    public List<SaAplikace> findAllSaAplikace(Long saSluzba, Order order) {
        
        // This query has no status restriction, so applications whose status id is UKONCENA or
        // higher are included.
        Criteria c = getSession().createCriteria(SaAplikace.class, "a")
                .createAlias("saSluzba", "s").createAlias("saAplikaceStatus", "st");
        if (saSluzba != null)
            c.add(Restrictions.eq("s.id", saSluzba));

        // The caller's order is applied first, and the two name orders only break ties within it.
        return c.addOrder(order)
                .addOrder(Order.asc("a.nazev"))
                .addOrder(Order.asc("s.nazev")).list();
    }

    @Override
    public List<SaAplikace> findAllActive(List<Long> appRights, Long saSluzba, Order order) {

        if ((appRights != null) && (ArrayUtils.isEmpty(appRights)))
            return new ArrayList<>();
        
        // Each new Date() is taken while the criteria are built, so both bounds compare against
        // the time of the call. A service whose zacatek and konec are both null always passes.
        Criteria c = getSession().createCriteria(SaAplikace.class, "a")
                .createAlias("saSluzba", "s").createAlias("saAplikaceStatus", "st")
                .add(Restrictions.lt("st.id", SaAplikaceStatus.UKONCENA))
                // zacatek is null || zacatek <= now
                .add(Restrictions.disjunction()
                        .add(Restrictions.isNull("s.zacatek"))
                        .add(Restrictions.le("s.zacatek", new Date())))
                // konec is null || konec >= now
                .add(Restrictions.disjunction()
                        .add(Restrictions.isNull("s.konec"))
                        .add(Restrictions.ge("s.konec", new Date())));
        // The filters combine with AND, so passing both returns only listed applications that also
        // belong to that service.
        if (appRights != null)
            c.add(Restrictions.in("a.id", appRights));
        if (saSluzba != null)
            c.add(Restrictions.eq("s.id", saSluzba));
                
        return c.addOrder(order)
                .addOrder(Order.asc("a.nazev")).addOrder(Order.asc("s.nazev")).list();
    }

    @Override
    public List<SaAplikace> findAllActive(Long saSluzba, Order order) {

        Criteria c = getSession().createCriteria(SaAplikace.class, "a")
                .createAlias("saSluzba", "s").createAlias("saAplikaceStatus", "st")
                .add(Restrictions.lt("st.id", SaAplikaceStatus.UKONCENA))
                // zacatek is null || zacatek <= now
                .add(Restrictions.disjunction()
                        .add(Restrictions.isNull("s.zacatek"))
                        .add(Restrictions.le("s.zacatek", new Date())))
                // konec is null || konec >= now
                .add(Restrictions.disjunction()
                        .add(Restrictions.isNull("s.konec"))
                        .add(Restrictions.ge("s.konec", new Date())));
        // Same window and status filter as the overload above, but with no rights list, so every
        // matching application is returned.
        if (saSluzba != null)
            c.add(Restrictions.eq("s.id", saSluzba));

        return c.addOrder(order).addOrder(Order.asc("a.nazev")).addOrder(Order.asc("s.nazev")).list();
    }

    @Override
    public SaAplikace findActiveById(Long idApp) {
        // The aliases are swapped here: "a" is the service and "s" is the status. The result is
        // null when the id is missing, the status is too high, or the service is outside its
        // window.
        return (SaAplikace)getSession().createCriteria(SaAplikace.class)
                .createAlias("saSluzba", "a").createAlias("saAplikaceStatus", "s")
                .add(Restrictions.eq("id", idApp))
                .add(Restrictions.lt("s.id", SaAplikaceStatus.UKONCENA))
                // zacatek is null || zacatek <= now
                .add(Restrictions.disjunction()
                        .add(Restrictions.isNull("a.zacatek"))
                        .add(Restrictions.le("a.zacatek", new Date())))
                // konec is null || konec >= now
                .add(Restrictions.disjunction()
                        .add(Restrictions.isNull("a.konec"))
                        .add(Restrictions.ge("a.konec", new Date())))
                .uniqueResult();
    }
    
}
