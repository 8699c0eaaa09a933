/*
 * Declares request queries: per-user lists in the Pridelit and Odebrat states, a filtered search,
 * the next request number, role rows of a request, lookup by ids, the latest registration date and
 * a check for a pending role removal.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao;

import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostiVyhledaniDTO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaPrideleneRole;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hibernate.criterion.Order;

public interface SaZadostiDAO extends GenericDAO<SaZadosti, Long> {

    List<SaZadosti> findAllPrideleniForUser(Long jid, Order order, boolean vsechny);

    List<SaZadosti> vyhledat(ZadostiVyhledaniDTO dto, Long jid, Order order, Collection<Long> podrizeni, boolean vsechny);
    
    /**
     * Returns one more than the highest stored request number, or 1 when no request exists.
     */
    Long pristiCisloZadosti();
    
    List<SaPrideleneRole> findForZadostPrideleno(Long idZadost, boolean jenZaskrtnute);

    List<SaZadosti> findAllODebraniForUser(Long jid, Order order, boolean vsechny);

    List<SaPrideleneRole> findForZadostOdebrano(Long idZadost, boolean jenZaskrtnute);

    /**
     * Keeps the order of the given ids and skips ids that have no row.
     */
    List<SaZadosti> findByIds(Collection<Long> ids);
    
    Date getPosledniDatum(Long idZadost);

    boolean jeOdebirana(Long idRole, Long jid, Date datum);
}
