/*
 * Gives named access to single ZadostStav rows: each getter passes one of the id constants
 * declared on ZadostStav to the inherited findById, so every result depends on a row existing
 * under exactly that id. Nothing is cached here, and each call goes through findById again.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao.impl;

import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.zadosti.dao.ZadostiStavDAO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.ZadostStav;

public class ZadostiStavDAOImpl extends BaseDAOSupport<ZadostStav, Long> implements ZadostiStavDAO {

    @Override
    public ZadostStav getStavPridelit() {
        return findById(ZadostStav.PRIDELIT_ID);
    }

    @Override
    public ZadostStav getStavPrideleno() {
        return findById(ZadostStav.PRIDELENO_ID);
    }

    @Override
    public ZadostStav getStavOdebrat() {
        return findById(ZadostStav.ODEBRAT_ID);
    }

    @Override
    public ZadostStav getStavOdebrano() {
        return findById(ZadostStav.ODEBRANO_ID);
    }

    @Override
    public ZadostStav getStavSmazano() {
        return findById(ZadostStav.SMAZANO_ID);
    }
}
