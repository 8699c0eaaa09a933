/*
 * Declares data access for request states keyed by Long, with a separate getter for each of five
 * states: Pridelit, Prideleno, Odebrat, Odebrano and Smazano.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao;

import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.ZadostStav;

public interface ZadostiStavDAO extends GenericDAO<ZadostStav, Long> {
    
    ZadostStav getStavPridelit();
    
    ZadostStav getStavPrideleno();
    
    ZadostStav getStavOdebrat();
    
    ZadostStav getStavOdebrano();
    
    ZadostStav getStavSmazano();
}
