/*
 * Declares Long-keyed queries over SaPrideleneRole rows, which link a role and an application type
 * to a request through its assign side (zadostiPrideleno) or its remove side (zadostiOdebrano);
 * most methods come in pairs, one for each side.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao;

import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaPrideleneRole;

import java.util.List;
import java.util.Set;

public interface SaPrideleneRoleDAO extends GenericDAO<SaPrideleneRole, Long> {
    
    List<SaPrideleneRole> getProdukcniProZadost(Long idZadosti);
    
    /**
     * Returns the request's rows whose role and application type pair is not in ulozeneRole.
     */
    List<SaPrideleneRole> getPrideleniProSmazani(Long idZadosti, Set<SaPrideleneRole.UniqueIdentifer> ulozeneRole);

    /**
     * Najde záznam o přidělované roli pro danou žádost, roli a typ aplikace
     */
    SaPrideleneRole najitProEditaciPrideleno(Long idZadost, Long idRole, String typAplikace);
    
    SaPrideleneRole najitProEditaciOdebrano(Long idZadost, Long idRole, String typAplikace);

    List<SaPrideleneRole> getProdukcniProZadostOdebrani(Long idZadosti);
    
    List<SaPrideleneRole> getOdebraniProSmazani(Long idZadosti, Set<SaPrideleneRole.UniqueIdentifer> ulozeneRole);

    List<SaPrideleneRole> getByStandard(Long idStandard);
    
    SaPrideleneRole getStandardniPrideleniProZadost(Long idZadosti, Long idRole);
    
    List<SaPrideleneRole> getStandardniPrideleniProZadost(Long idZadosti);
}
