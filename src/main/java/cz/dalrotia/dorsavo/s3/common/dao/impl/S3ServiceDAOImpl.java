/*
 * Looks up S3Service records by popis, import directory or oznaceni, or by collections of sids or
 * JdoItem jids, and lists the jids that services point to. It also finds the JdoItem whose
 * oznaceni is SMENU. The collection lookups return a fresh empty list for null or empty input
 * instead of querying.
 */
package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.S3ServiceDAO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class S3ServiceDAOImpl extends BaseDAOSupport<S3Service, Long> implements S3ServiceDAO {

    @Override
    public S3Service findS3ServiceByPopis(String popis) {
        // uniqueResult returns null when no service matches and throws if more than one does. The
        // same holds for the import directory lookup.
        return (S3Service) getSession().createCriteria(S3Service.class).add(Restrictions.eq("popis", popis)).uniqueResult();
    }
    
    @Override
    public S3Service findS3ServiceByImportDir(String importDir) {
        return (S3Service) getSession().createCriteria(S3Service.class).add(Restrictions.eq("importDir", importDir)).uniqueResult();
    }

    @Override
    public List<S3Service> findAllS3ServiceWithJid(Collection<Long> jids) {
        // A null or empty collection skips the query, so no IN restriction with zero values is
        // built.
        if (jids==null || jids.isEmpty())
            return new ArrayList<S3Service>();
        // The alias j inner-joins jdoItem, so services without one never match, and results are
        // sorted by sid.
        return getSession().createCriteria(S3Service.class).createAlias("jdoItem", "j").add(Restrictions.in("j.jid", jids)).addOrder(Order.asc("sid")).list();
    }

    @Override
    public List<S3Service> findAllS3ServiceWithSid(Collection<Long> sids) {
        if (sids==null || sids.isEmpty())
            return new ArrayList<S3Service>();
        return getSession().createCriteria(S3Service.class).add(Restrictions.in("sid", sids)).list();
    }

    @Override
    public JdoItem findJdoItemSMENU() {
        return (JdoItem) getSession().createCriteria(JdoItem.class).add(Restrictions.eq("oznaceni", "SMENU")).uniqueResult();
    }

    @Override
    public List<Long> findAllS3ServiceJidLong() {
        // One jdoItem.jid per service row, in no set order; services sharing a jdoItem yield
        // repeated values.
        return getSession().createCriteria(S3Service.class).setProjection(Projections.property("jdoItem.jid")).list();
    }
    @Override
    public S3Service findByOznaceni(String oznaceni) {
    	// setMaxResults(1) keeps uniqueResult from throwing when several services share an
    	// oznaceni. Without an order, which of them comes back is not fixed.
    	return (S3Service) getSession().createCriteria(S3Service.class).add(Restrictions.eq("oznaceni", oznaceni)).setMaxResults(1).setFirstResult(0).uniqueResult();
    }
}
