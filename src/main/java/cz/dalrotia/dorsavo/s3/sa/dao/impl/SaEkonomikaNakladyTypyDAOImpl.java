/*
 * Lists every SaEkonomikaNakladyTypy row through a Criteria query, sorted by its oznaceni value,
 * with no filtering.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaEkonomikaNakladyTypyDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaNakladyTypy;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

import java.util.List;

import org.hibernate.criterion.Order;

public class SaEkonomikaNakladyTypyDAOImpl extends BaseDAOSupport<SaEkonomikaNakladyTypy, Long> 
                                           implements SaEkonomikaNakladyTypyDAO {

    @Override
    public List<SaEkonomikaNakladyTypy> findAllTypy() {
        
        // No restriction is added, so all types are returned in ascending oznaceni order.
        return getSession().createCriteria(SaEkonomikaNakladyTypy.class)
                .addOrder(Order.asc("oznaceni"))
                .list();
    }
    
}
