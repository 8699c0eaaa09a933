/*
 * Runs Hibernate Criteria queries for attachments. SaPriloha rows are joined to their application,
 * service and application status. Plain Priloha rows are selected by tabulka and, optionally,
 * objectId. A null optional argument adds no restriction.
 */
package cz.dalrotia.dorsavo.s3.data.dao.impl;

import cz.dalrotia.dorsavo.s3.data.dao.PrilohaDAO;
import cz.dalrotia.dorsavo.s3.data.entity.Priloha;
import cz.dalrotia.dorsavo.s3.sa.entity.SaPriloha;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class PrilohaDAOImpl extends BaseDAOSupport<Priloha, Long> implements PrilohaDAO {

	@Override
	public List<SaPriloha> findAllSaPrilohaBySluzbaAppTyp(List<Long> appRights, Long saSluzba, Long saApp,
	                                                      String typ, Order sort) {
		// A non-null empty rights list means the user has no applications, so an empty list comes
		// back without a query; null means no rights filter at all.
		if( appRights != null && appRights.isEmpty() ) {
			//uzivatel nema app
			return new ArrayList<SaPriloha>();
		}
		//Priloha je type SaPriloha

		Criteria c = getSession().createCriteria(SaPriloha.class, "p")
				.createAlias("p.saAplikace", "a")
				.createAlias("a.saSluzba", "s")
				.createAlias("a.saAplikaceStatus", "st");
		// The aliases are inner joins, so rows missing any joined object are left out. appRights
		// and saApp both restrict a.id and are ANDed: rights [1, 2] with saApp 3 return nothing.
		if( appRights != null ) {
			c.add(Restrictions.in("a.id", appRights));
		}
		if( typ != null ) {
			c.add(Restrictions.eq("p.typ", typ));
		}
		if( saSluzba != null ) {
			c.add(Restrictions.eq("s.id", saSluzba));
		}
		if( saApp != null ) {
			c.add(Restrictions.eq("a.id", saApp));
		}
		// The caller's order is applied first; service, application and attachment names then
		// break ties.
		return c.addOrder(sort).addOrder(Order.asc("s.nazev")).addOrder(Order.asc("a.nazev"))
				.addOrder(Order.asc("p.nazev")).list();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Priloha> findAllByTabulka(String tabulka, Long objectId) {
		Criteria query = getSession().createCriteria(Priloha.class).add(Restrictions.eq("tabulka", tabulka));
		if(objectId != null) {
			query.add(Restrictions.eq("objectId", objectId));
		}
		// Without objectId this returns every attachment with the given tabulka, sorted by nazev.
		query.addOrder(Order.asc("nazev"));
		return query.list();
	}

    @SuppressWarnings("unchecked")
    @Override
    public List<Priloha> findAllByTabulkaTyp(String tabulka, String typ, Long idPriloha) {
        Criteria query = getSession().createCriteria(Priloha.class)
                .add(Restrictions.eq("tabulka", tabulka))
                .add(Restrictions.eq("typ", typ));
        // idPriloha is compared with objectId, not with the attachment's own id.
        if(idPriloha != null) {
            query.add(Restrictions.eq("objectId", idPriloha));
        }
        query.addOrder(Order.asc("nazev"));
        return query.list();
    }
}
