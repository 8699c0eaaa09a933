package cz.dalrotia.dorsavo.s3.ev.dao;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.UserBriefFixDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.ResourcesSearchDTO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvUserNadstandard;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

public interface EvUserNadstandardDAO extends GenericDAO<EvUserNadstandard, Long> {
	
	/**
	 * Returns UserBriefFixDTO projections, not EvUserNadstandard entities.
	 */
	List<UserBriefFixDTO> findAllUserBriefFixDTOByJdo(RightsDTO rights, List<Long> lokalityS, List<Long> orgJednotkyS, 
							Order order, String lang);
	
	public List<EvUserNadstandard> findAllEvUserNadstandardByJdo(Long idMistnosti, Order order);
	
	/**
	 * Rights, org unit and state filtered variant. The overload below takes only the item id and
	 * order.
	 */
	public List<EvUserNadstandard> findAllEvUserNadstandardByEvItem(RightsDTO rights, List<Long> orgJednotkyS, List<Long> orgUzly, Long idItemu,
			Order order, String lang, List<Long> stavy);
		public List<EvUserNadstandard> findAllEvUserNadstandardByEvItem(Long idItemu, Order order);
		
	/**
	 * Count for one item id, boxed as Integer.
	 */
	public Integer countAllByItem(Long id);
	
	public List<EvUserNadstandard> findAllEv(ResourcesSearchDTO resourcesSearchDTO, Order order);

	/**
	 * Gives one boolean for the whole list of user ids against a single item.
	 */
	boolean vlastniProstredek(List<Long> evUserIds, Long evItemId);

}
