/*
 * Data access contract for EvUserNadstandard keyed by Long. Some finders take the RightsDTO, jids,
 * typy and joid arguments that EvItemsDAO also uses, and others take a single id. Results come
 * back as entities, UserBriefFixDTO objects, an Integer count or a boolean.
 */
package cz.dalrotia.dorsavo.s3.ev.dao;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.UserBriefFixDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.ResourcesSearchDTO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvUserNadstandard;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

public interface EvUserNadstandardDAO extends GenericDAO<EvUserNadstandard, Long> {
	
	List<UserBriefFixDTO> findAllUserBriefFixDTOByJdo(RightsDTO rights, List<Long> jids, List<Long> typy, 
							Order order, String joid);
	
	public List<EvUserNadstandard> findAllEvUserNadstandardByJdo(Long jid, Order order);
	
	/**
	 * This is the overload with the scope arguments and evTypy; the overload that follows takes
	 * only the item id and an Order.
	 */
	public List<EvUserNadstandard> findAllEvUserNadstandardByEvItem(RightsDTO rights, List<Long> jids, List<Long> typy, Long item,
			Order order, String joid, List<Long> evTypy);
		public List<EvUserNadstandard> findAllEvUserNadstandardByEvItem(Long item, Order order);
		
	public Integer countAllByItem(Long idItem);
	
	/**
	 * Takes its filter as one ResourcesSearchDTO object instead of separate id lists.
	 */
	public List<EvUserNadstandard> findAllEv(ResourcesSearchDTO filtr, Order order);

	boolean vlastniProstredek(List<Long> evUserIds, Long evItemId);

}
