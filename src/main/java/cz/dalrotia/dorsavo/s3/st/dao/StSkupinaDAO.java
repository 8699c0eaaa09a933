/*
 * Data-access contract for StSkupina entities keyed by Long. Beyond the generic operations it
 * declares findStSkupina, which takes an idUtvar and an idProfese. There are two findAllStSkupina
 * overloads that take a sort Order, a StSkupinaVyhledaniDTO search and a jenPodporovane flag; the
 * second also takes sapIdUtvaru and sapIdProfesi id collections. getStandardyForRole returns the
 * StStandard list for a role id.
 */
package cz.dalrotia.dorsavo.s3.st.dao;

import cz.dalrotia.dorsavo.s3.st.dto.StSkupinaVyhledaniDTO;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Collection;
import java.util.List;

import org.hibernate.criterion.Order;

public interface StSkupinaDAO extends GenericDAO<StSkupina, Long>
{

	/**
     * Nalezeni vsech skupin standardu pro roli a sluzbu.
     *
     * @param idUtvar
     * @param idProfese
     * @return
     */
    List<StSkupina> findStSkupina(Long idUtvar, Long idProfese);

    List<StSkupina> findAllStSkupina(Order order, StSkupinaVyhledaniDTO search,
            boolean jenPodporovane);

    List<StSkupina> findAllStSkupina(Order order, StSkupinaVyhledaniDTO search,
            boolean jenPodporovane, Collection<Long> sapIdUtvaru, Collection<Long> sapIdProfesi);

	List<StStandard> getStandardyForRole(Long idRole);

}
