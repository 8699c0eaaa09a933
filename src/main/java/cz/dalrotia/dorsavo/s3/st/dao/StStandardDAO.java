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
     * @param idSkupiny
     * @param idRole
     * @return
     */
    StStandard findBySkupinaRole(Long idSkupiny, Long idRole);

    /**
     * Lists standards by group and role in the given order.
     */
    List<StStandard> findAllStStandard(Long idSkupiny, Long idRole, Order order);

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
    boolean hasStandard(SaRole roleStandardu, Collection<Long> skupinySluzby,
            Long idSkupinaSpolecnySB);

    /**
     * Returns the standards that hasStandard checks for the same arguments.
     */
    List<StStandard> findStandardy(SaRole roleStandardu, Collection<Long> skupinySluzby,
			Long idSkupinaSpolecnySB);

	/**
	 * Overload taking collections of role and service ids instead of one role.
	 */
	boolean hasStandard(Collection<Long> idsRole, Collection<Long> idsSluzby,
			Long idSkupinaSpolecnySB);

	/**
	 * Najde celkovy pocet uzivatelu, ktere mel standard pridelen.
	 * @param id
	 * @return
	 */
	int findPocetUzivateluStandard(Long id);
}
