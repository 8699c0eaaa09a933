package cz.dalrotia.dorsavo.s3.ev.service;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.UserBriefFixDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.view.EvItemsV;
import cz.dalrotia.dorsavo.s3.ev.dto.EvItemOSDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvItemsDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvLicFakturyDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvLicRegistryDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvOperacniSystemDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvUserNadstandardDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.RefListDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.ResourcesSearchDTO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItems;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemsDruh;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemsTyp;
import cz.dalrotia.dorsavo.s3.ev.entity.EvUserNadstandard;
import cz.dalrotia.dorsavo.s3.ev.entity.EvVlastnictvi;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;

import java.io.IOException;
import java.util.List;

import org.hibernate.criterion.Order;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring applies this to every method of the implementing bean, but only for calls that go through
 * the Spring proxy. A call from one method of the implementation to another of its own methods
 * gets no transaction of its own.
 */
@Transactional
public interface EvService {

    EvItems findEvItemsById(Long evItemsId);

    EvUserNadstandard findEvUserNadstandardById(Long evUserNadstandardId);

    void removeEvUserNadstandard(Long evUserNadstandardId);

    void removeEvItems(Long evItemId);

    EvItems findDetailEvItemsById(Long id);

    EvItemsDTO findEvItemsDTOById(Long id);

    EvItemsDTO findDetailEvItemsDTOById(Long id);

    /**
     * The DTO overload can throw IOException and UnsupportedDBException, and callers must handle
     * them. The entity overload below declares no checked exceptions.
     */
    EvItems saveEvItems(EvItemsDTO evItemsDto, String contextPath) throws IOException, UnsupportedDBException;

    EvItems saveEvItems(EvItems evItems);

    List<EvItems> findAllEvItems(Order order);

    List<EvItems> findAllEvItemsFilterOsAndTyp(Order order, List<Long> evItemsOperacniSystemId, List<Long> evItemsTypId);

    List<EvItemsV> findAllEvItemsV(RightsDTO rights, List<Long> evOpSystemIds, List<Long> evTypIds, Order order, String oddeleni, List<Long> druhIds, List<Long> vlastnictviIds, List<Long> podrizeniIds);

    List<EvUserNadstandard> findAllEvUserNadstandardByUsername(String userName);

    List<EvUserNadstandard> findAllEvUserNadstandardByJdo(Long evUserItemId, Order orderList);

    /**
     * The filtered variant narrows by rights, OS ids, type ids, department and subordinate ids.
     * The overload below filters only by item and order.
     */
    List<EvUserNadstandard> findAllEvUserNadstandardByEvItem(RightsDTO rights, List<Long> osIds, List<Long> typIds, Long evItemId, Order order, String oddeleniId, List<Long> podrizeniIds);

    List<EvUserNadstandard> findAllEvUserNadstandardByEvItem(Long evItemId, Order order);

    EvUserNadstandardDTO saveEvUserNadstandard(EvUserNadstandardDTO evUserNadstandardDTO, JdoItem jdoItem, String contextPath) throws IOException, UnsupportedDBException;

    EvUserNadstandardDTO getEvUserNadstandardDTO(Long id, Long evItemId);

    List<UserBriefFixDTO> findAllUserBriefFixDTOByJdo(RightsDTO rights, List<Long> ids, List<Long> typIds, Order o, String name);

    EvVlastnictvi findEvVlastnictviById(Long evVlastnictviId);

    EvItemsTyp findEvItemsTypByOznaceni(String oznaceni);

    EvItems findEvItemsByNameCenaTyp(String name, Float cena, EvItemsTyp typ);

    EvUserNadstandard saveEvUserNadstandard(EvUserNadstandard evUserNadstandard);

    /**
     * EvItemsValidator passes the DTO's name and its own id here. It rejects the name field
     * whenever this returns true.
     */
    boolean isDuplicateName(String name, Long id);

    List<RefListDTO> findAllEvItemsTyp();

    List<Long> findAllEvItemsTypLong();

    List<RefListDTO> findAllEvVlastnictvi();

    List<EvItemsDruh> findAllEvItemsDruh();

    EvLicFakturyDTO findLicFakturyById(Long id);

    EvLicFakturyDTO getNewEvLicFakturyDTO(Long id);

    void saveEvLicFaktury(EvLicFakturyDTO evLicFakturyDTO, String contextPath) throws IOException;

    void removeEvLicFaktury(Long evItemId, String contextPath);

    EvLicRegistryDTO findLicRegistryById(Long id);

    EvLicRegistryDTO getNewEvLicRegistryDTO(Long id);

    /**
     * Unlike the other save methods, this returns a Boolean object, so callers checking the result
     * must allow for null.
     */
    Boolean saveEvLicRegistry(EvLicRegistryDTO evLicRegistryDTO, String contextPath) throws IOException;

    void removeEvLicRegistry(Long evItemId);

    List<EvUserNadstandard> findAllEv(ResourcesSearchDTO resourcesSearchDTO, Order order);

    List<EvItemsV> findAllEvItemsVKatalog(List<Long> rights, Order order, List<Long> evItemsOperacniIds, List<Long> evItemsDruhIds, String name, List<Long> evVlastnictviIds);

    void saveEvOperacniSystem(EvOperacniSystemDTO evItemsOperacniSystemDTO);

    List<EvOperacniSystemDTO> findAllEvOperacniSystem(Order order);

    List<EvOperacniSystemDTO> findAllEvOperacniSystemAktivni();

    EvOperacniSystemDTO findEvOperacniSystemById(Long id);

    /**
     * The add and remove pair both take the item id, the OS id and the context path. They should
     * be called with the same pair of ids.
     */
    void addEvItemOperacniSystem(Long evItemId, Long opSystemId, String contextPath);

    void removeEvItemOperacniSystem(Long evItemId, Long opSystemId, String contextPath);

    List<EvItemOSDTO> findEvItemOsVersions(Long evItemId, List<EvOperacniSystemDTO> evOsList);

    void saveEvItemOsVersions(EvItemsDTO evItemsDto);
}
