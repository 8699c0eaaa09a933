/*
 * Criteria queries over SaEkonomikaNaklady: one looks up a single row by type, application and
 * year, and the other lists the distinct years recorded for an application.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaEkonomikaNakladyDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaNaklady;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaNakladyTypy;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class SaEkonomikaNakladyDAOImpl extends BaseDAOSupport<SaEkonomikaNaklady, Long> 
                                       implements SaEkonomikaNakladyDAO {

    @Override
    public SaEkonomikaNaklady findByTypAppRok(SaEkonomikaNakladyTypy typ, SaAplikace a, Short rok) {

        // All three conditions must match. uniqueResult gives null when no row exists and throws
        // if several rows share the same type, application and year.
        return (SaEkonomikaNaklady) getSession().createCriteria(SaEkonomikaNaklady.class)
                .add(Restrictions.eq("saEkonomikaNakladyTypy", typ))
                .add(Restrictions.eq("saAplikace", a))
                .add(Restrictions.eq("rok", rok))
                .uniqueResult();
    }

    @Override
    public List<Short> findAllRokyByApp(SaAplikace a) {

        // The distinct projection collapses repeated years and the order sorts them upward, so
        // stored years 3, 1, 3 come back as [1, 3].
        return getSession().createCriteria(SaEkonomikaNaklady.class)
                .add(Restrictions.eq("saAplikace", a))
                .setProjection(Projections.distinct(Projections.property("rok")))
                .addOrder(Order.asc("rok"))
                .list();
    }

    
}
