/*
 * Criteria queries over SaInventura. One is a filtered and sorted list through the application and
 * service. One finds a single open inventory of an application. Two are max queries for id and for
 * intcis per application, and both return 0 instead of null when no row exists.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaInventuraDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class SaInventuraDAOImpl extends BaseDAOSupport<SaInventura, Long> implements SaInventuraDAO {

    @Override
    public List<SaInventura> findAllSaInventuraBySluzbaApp(List<Long> appRights, Long saSluzba, Long saAplikace, Order order) {

        // A null rights list means no restriction, while an empty list returns an empty result
        // without a query.
        if ((appRights != null) && (appRights.isEmpty()))
            return new ArrayList<>();

        // The inner joins through application, service, application status and inventory status
        // drop inventories missing any of them.
        Criteria c=getSession().createCriteria(SaInventura.class)
                .createAlias("saAplikace", "a").createAlias("a.saSluzba", "s")
                .createAlias("a.saAplikaceStatus", "st")
                .createAlias("saInventuraStatus", "si");
        if (appRights != null)
            c.add(Restrictions.in("a.id",appRights));
        if (saSluzba != null)
            c.add(Restrictions.eq("s.id", saSluzba));
        if (saAplikace != null)
            c.add(Restrictions.eq("a.id", saAplikace));

        // Caller order comes first, then service name, application name and id. The id makes the
        // order total, even when names repeat.
        return c.addOrder(order)
                .addOrder(Order.asc("s.nazev"))
                .addOrder(Order.asc("a.nazev")).addOrder(Order.asc("id"))
                .list();
    }

    @Override
    public SaInventura findSaInventuraLast(SaAplikace saAplikace) {

        // Keeps only rows whose kdyUkoncil is null, sorts them by kdyZahajil ascending and limits
        // the result to one row. The earliest-started open inventory is returned, or null if none
        // is open.
        return (SaInventura)getSession().createCriteria(SaInventura.class)
                .add(Restrictions.eq("saAplikace", saAplikace))
                .add(Restrictions.isNull("kdyUkoncil"))
                .addOrder(Order.asc("kdyZahajil"))
                .setFirstResult(0)
                .setMaxResults(1)
                .uniqueResult();
    }

    @Override
    public Long findMaxId() {

        // Projections.max yields null on an empty table, which is replaced by 0 below. For
        // example, no rows gives 0 and ids 4 and 9 give 9.
        Long id = (Long)getSession().createCriteria(SaInventura.class)
                                    .setProjection(Projections.max("id"))
                                    .uniqueResult();
        if (id == null)
            id = 0L;
        
        return id;
    }
    
    @Override
    public Long findMaxIntCis(SaAplikace app) {

        // Same max-or-0 pattern, limited to the given application, so each application has its own
        // intcis range.
        Long id = (Long)getSession().createCriteria(SaInventura.class)
                                    .add(Restrictions.eq("saAplikace", app))                
                                    .setProjection(Projections.max("intcis"))
                                    .uniqueResult();
        if (id==null)
            id=0L;
        
        return id;
    }
    
}
