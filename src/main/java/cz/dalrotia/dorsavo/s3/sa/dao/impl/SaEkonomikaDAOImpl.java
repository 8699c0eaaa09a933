/*
 * Criteria queries over SaEkonomika: a filtered and sorted list reached through the application
 * and its service, and a lookup of the single record flagged spolecna, optionally limited to one
 * service.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaEkonomikaDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomika;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class SaEkonomikaDAOImpl extends BaseDAOSupport<SaEkonomika, Long> implements SaEkonomikaDAO {

    @Override
    public List<SaEkonomika> findBySluzbaApp(List<Long> appRights, Long saSluzba, Long saApp, Order order) {

        // A null list means no rights filter, while an empty list returns an empty result without
        // querying.
        if ((appRights != null) && (appRights.isEmpty()))
            return new ArrayList<>();

        // The inner joins to application, service and status drop any record that lacks one of
        // them.
        Criteria c = getSession().createCriteria(SaEkonomika.class, "sla")
                .createAlias("sla.saAplikace", "a").createAlias("a.saSluzba", "s")
                .createAlias("a.saAplikaceStatus", "st");
        if (appRights != null)
            c.add(Restrictions.in("a.id", appRights));
        if (saSluzba != null)
            c.add(Restrictions.eq("s.id", saSluzba));
        if (saApp != null)
            c.add(Restrictions.eq("a.id", saApp));

        // Filters are ANDed together. Caller order comes first, then service name, then
        // application name.
        return c.addOrder(order)
                .addOrder(Order.asc("s.nazev"))
                .addOrder(Order.asc("a.nazev")).list();
    }

    @Override
    public SaEkonomika findSaEkonomikaBySpolecna(SaSluzba saSluzba) {
        
        Criteria c = getSession().createCriteria(SaEkonomika.class, "e");
        // With a null service no join is made, and the spolecna flag is searched across all
        // records.
        if (saSluzba != null)
            c.createAlias("e.saAplikace", "a")
                .add(Restrictions.eq("a.saSluzba", saSluzba));

        // uniqueResult returns null when nothing matches and throws when more than one record
        // matches.
        return (SaEkonomika)c.add(Restrictions.eq("e.spolecna", true)).uniqueResult();
    }
    
}
