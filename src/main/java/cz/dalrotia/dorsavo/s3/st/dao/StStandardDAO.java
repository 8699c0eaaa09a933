package cz.dalrotia.dorsavo.s3.st.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Collection;
import java.util.List;

import org.hibernate.criterion.Order;

/**
 * Generic DAO for StStandard with Long keys.
 */
public interface StStandardDAO extends GenericDAO<StStandard, Long>
{

    /**
     * Nalezeni standardu skupiny podle idSkupiny a idRole.
     *
     * @param idSkupina
     * @param idRole
     * @return
     */
    StStandard findBySkupinaRole(Long idSkupina, Long idRole);

    /**
     * Lists standards by group and role in the given order.
     */
    List<StStandard> findAllStStandard(Long idSkupina, Long idRole, Order order);

    /**
     * Vyhledani skupin na kterych ma role nastaveny standard.
     *
     * @param role
     * @return
     */
    List<StSkupina> skupinyForRole(SaRole role);

    /**
     * Checks one role against the given group ids and idSkupinaSpolecnySB.
     */
    boolean hasStandard(SaRole role, Collection<Long> idUtvary,
            Long idProfese);

    /**
     * Returns the standards that hasStandard checks for the same arguments.
     */
    List<StStandard> findStandardy(SaRole role, Collection<Long> idUtvary,
			Long idProfese);

	/**
	 * Overload taking collections of role and service ids instead of one role.
	 */
	boolean hasStandard(Collection<Long> idRoli, Collection<Long> idUtvary,
			Long idProfese);

	/**
	 * Najde celkovy pocet uzivatelu, ktere mel standard pridelen.
	 * @param idRole
	 * @return
	 */
	int findPocetUzivateluStandard(Long idRole);
}
