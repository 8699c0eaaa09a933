/*
 * Criteria queries over SaInventuraDetail: lookup by id, lookup by the combination of inventory,
 * username and role name, and a sorted list of one inventory's details filtered by the type of the
 * linked jdoItem.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.sa.dao.SaInventuraDetailDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventuraDetail;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class SaInventuraDetailDAOImpl extends BaseDAOSupport<SaInventuraDetail, Long> implements SaInventuraDetailDAO {

    @Override
    public SaInventuraDetail findByIdQuery(Long id) {

        // A null id returns null without querying.
        if (id == null)
            return null;

        return (SaInventuraDetail)getSession()
                .createCriteria(SaInventuraDetail.class)
                .add(Restrictions.eq("id", id))
                .uniqueResult();
    }

    @Override
    public SaInventuraDetail findSaInventuraDetailByUnique(SaInventura i, String username, String nazevRole) {

        // All three fields must match. uniqueResult returns null for no match and throws if the
        // combination occurs more than once.
        return (SaInventuraDetail)getSession()
                .createCriteria(SaInventuraDetail.class)
                .add(Restrictions.eq("saInventura", i))
                .add(Restrictions.eq("username", username))
                .add(Restrictions.eq("nazevRole", nazevRole))
                .uniqueResult();
    }

    @Override
    public List<SaInventuraDetail> findAllSaInventuraDetailByInvId(SaInventura inv, Order order) {

        // saInventuraStatus is an inner join, so details without a status are dropped. Both
        // jdoItem joins are left joins, so details without an item survive and their uz and ut
        // columns are null.
        return getSession().createCriteria(SaInventuraDetail.class)
                .createAlias("saInventuraStatus", "s").createAlias("jdoItem", "uz", Criteria.LEFT_JOIN)
                .createAlias("uz.jdoItem", "ut", Criteria.LEFT_JOIN)
                .add(Restrictions.eq("saInventura", inv))
                // no item, or an item of one of the listed jdoItemTyp ids
                .add(Restrictions.disjunction()
                    .add(Restrictions.isNull("uz.oznaceni"))
                    .add(Restrictions.in("uz.jdoItemTyp.itid", new Long[] {ClientConstants.JDO_ITEM_TYP_OSOBY, ClientConstants.JDO_ITEM_TYP_UTVAR, ClientConstants.JDO_ITEM_TYP_ALIAS, ClientConstants.JDO_ITEM_TYP_EXTERNI} )) )
                .addOrder(order)
                .addOrder(Order.asc("nazevRole"))
                .addOrder(Order.asc("ut.oznaceni"))
                .addOrder(Order.asc("username"))
                .list();
    }
    
}
