/*
 * Data access contract for EvItems keyed by Long, adding finders on top of GenericDAO. The two
 * findAllActiveEvItems overloads return entities sorted by a Hibernate Criterion Order, and the
 * EvItemsV finders return view rows for either a scoped listing or a catalog search.
 */
package cz.dalrotia.dorsavo.s3.ev.dao;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.view.EvItemsV;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItems;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemsTyp;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

public interface EvItemsDAO extends GenericDAO<EvItems, Long> {
	
	List<EvItems> findAllActiveEvItems(Order order);
	
	List<EvItems> findAllActiveEvItems(Order order, List<Long> evOs, List<Long> evTyp);
	
	/**
	 * Takes the same RightsDTO, jids, typy and joid arguments as
	 * EvUserNadstandardDAO.findAllUserBriefFixDTOByJdo, plus evTypy, evOs and evDruhy id lists.
	 */
	List<EvItemsV> findAllEvItemsV(RightsDTO rights, List<Long> jids, List<Long> typy, Order order, String joid, List<Long> evTypy, List<Long> evOs, List<Long> evDruhy);
	
	EvItems findByNameCenaTyp(String name, Float cena, EvItemsTyp typ);

	List<EvItems> findDuplicateNames(String name, Long skipId);

	/**
	 * Unlike findAllEvItemsV, takes no RightsDTO, jids, typy or joid, and adds a searchText
	 * string.
	 */
	List<EvItemsV> findAllEvItemsVKatalog(Order order, List<Long> evTypy, List<Long> evOs, String searchText, List<Long> evDruhy);
}
