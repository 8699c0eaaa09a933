/*
 * Resolves which page codes a set of SaSpravceTyp may reach at or above a given right level. It
 * does this by projecting each matching SaSpravceOpravneni row onto the oznaceni of its page.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaSpravceOpravneniDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravceOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravceTyp;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class SaSpravceOpravneniDAOImpl extends BaseDAOSupport<SaSpravceOpravneni, Long>
    implements SaSpravceOpravneniDAO
{
    @Override
    @SuppressWarnings("unchecked")
    public List<String> findAllPagesBySpravceTyp( Set<SaSpravceTyp> typy, Integer pravo )
        {
        // An empty set returns a new empty list at once, with no query.
        if (ArrayUtils.isEmpty(typy)) {
            return new ArrayList<>();
            }
        // A page granted by several rows, for example to two of the types, appears once per row,
        // in row id order.
        return getSession()
            .createCriteria(SaSpravceOpravneni.class, "o")
            .createAlias("o.page", "p")
            .createAlias("o.saSpravceTyp", "t")
            .setProjection(Projections.property("p.oznaceni"))
            .add(Restrictions.in("o.saSpravceTyp", typy))
            .add(Restrictions.ge("o.pravo", pravo))
            .addOrder(Order.asc("o.id"))
            .list();
        }
}
