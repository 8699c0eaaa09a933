package cz.dalrotia.dorsavo.s3.common.dao.impl;

import cz.dalrotia.dorsavo.s3.common.dao.JdoItemTypDAO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItemTyp;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * Hibernate Criteria lookups for JdoItemTyp rows, keyed by itid.
 */
public class JdoItemTypDAOImpl extends BaseDAOSupport<JdoItemTyp, Long> implements JdoItemTypDAO {

    /**
     * Načtě seznam systémových typů uživatelů podle itids.
     * 
     * @param ids seznam identifikátorů typů.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<JdoItemTyp> findAllJdoItemTypById(List<Long> ids) {
        // An empty ids list returns an empty list without querying. The result is sorted by zkr.
        if (ArrayUtils.isEmpty(ids)) {
            return new ArrayList<JdoItemTyp>();
        }
        return getSession().createCriteria(JdoItemTyp.class)
                .add(Restrictions.in("itid", ids))
                .addOrder(Order.asc("zkr"))
                .list();

    }

    /**
     * Načte seznam uživatelsky definovaných typů z JDO_ITEM_TYP (bez PAGES, ROLE a APLIKACE),
     * seřazený podle názvu.
     * 
     * @param order nepoužívá se, řadí se vždy podle názvu.
     */
    @SuppressWarnings("unchecked")

    @Override
    public List<JdoItemTyp> findAllJdoItemTyp(Order order) {

        // The order argument is ignored. The result is always sorted by nazev and excludes the
        // PAGES, ROLE and APLIKACE types.
        return getSession().createCriteria(JdoItemTyp.class)
                .add(Restrictions.ne("itid", ClientConstants.JDO_ITEM_TYP_PAGES))
                .add(Restrictions.ne("itid", ClientConstants.JDO_ITEM_TYP_ROLE))
                .add(Restrictions.ne("itid", ClientConstants.JDO_ITEM_TYP_APLIKACE))
                .addOrder(Order.asc("nazev")).list();

    }

    /**
     * Načte itid uživatelsky definovaných typů z JDO_ITEM_TYP (bez PAGES, ROLE a APLIKACE),
     * seřazené podle názvu.
     * 
     * @param order nepoužívá se, řadí se vždy podle názvu.
     */
    @SuppressWarnings("unchecked")

    @Override
    public List<Long> findAllJdoItemTypLong(Order order) {

        // Uses the same filter and sort as findAllJdoItemTyp, so the ids line up with that list
        // position by position.
        return getSession().createCriteria(JdoItemTyp.class)
                .add(Restrictions.ne("itid", ClientConstants.JDO_ITEM_TYP_PAGES))
                .add(Restrictions.ne("itid", ClientConstants.JDO_ITEM_TYP_ROLE))
                .add(Restrictions.ne("itid", ClientConstants.JDO_ITEM_TYP_APLIKACE))
                .addOrder(Order.asc("nazev"))
                .setProjection(Projections.property("itid"))
                .list();

    }

}
