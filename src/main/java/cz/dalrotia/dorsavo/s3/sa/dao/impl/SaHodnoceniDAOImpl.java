/*
 * Returns every SaHodnoceni row sorted by id ascending, with no filter.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaHodnoceniDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaHodnoceni;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.criterion.Order;

public class SaHodnoceniDAOImpl extends BaseDAOSupport<SaHodnoceni, Long> implements SaHodnoceniDAO {

    @Override
    public List<SaHodnoceni> findAllSaHodnoceni() {

        // Ordering by id gives a stable sequence between calls.
        return getSession().createCriteria(SaHodnoceni.class)
                .addOrder(Order.asc("id"))
                .list();
    }
    
}
