/*
 * Supplies persistence for SaZadostiZaevidovaniDalsiPozadavky with Long ids through
 * BaseDAOSupport, and adds one Hibernate Criteria query that loads every row linked to a given
 * zadost.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao.impl;

import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.zadosti.dao.SaZadostiZaevidovaniDalsiPozadavkyDAO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadostiZaevidovaniDalsiPozadavky;

import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class SaZadostiZaevidovaniDalsiPozadavkyDAOImpl extends BaseDAOSupport<SaZadostiZaevidovaniDalsiPozadavky, Long> implements SaZadostiZaevidovaniDalsiPozadavkyDAO {

    @Override
    public List<SaZadostiZaevidovaniDalsiPozadavky> findAllForZadost(Long idZadost) {
        // Filters on the id of the associated zadost property and sorts by id ascending, so the
        // rows come back in id order; an idZadost with no rows gives an empty list, and the raw
        // Criteria list is returned as the typed list without a check.
        return  getSession().createCriteria(SaZadostiZaevidovaniDalsiPozadavky.class)
                .add(Restrictions.eq("zadost.id", idZadost))
                .addOrder(Order.asc("id"))
                .list();

    }
}
