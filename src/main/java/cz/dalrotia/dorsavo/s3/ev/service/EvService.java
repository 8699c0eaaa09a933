/*
 * Declares the ev service contract: finding, saving and removing EvItems, EvUserNadstandard,
 * EvLicFaktury and EvLicRegistry records, managing links between items and operating systems, and
 * listing reference data. The @Transactional annotation on the interface asks Spring to run each
 * call on a proxied implementation inside a transaction. EvItemsValidator in this package holds a
 * reference to this service and calls isDuplicateName while it validates an EvItemsDTO.
 */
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

@Transactional
public interface EvService {

    EvItems findEvItemsById(Long id);

    EvUserNadstandard findEvUserNadstandardById(Long id);

    void removeEvUserNadstandard(Long id);

    void removeEvItems(Long id);

    EvItems findDetailEvItemsById(Long id);

    EvItemsDTO findEvItemsDTOById(Long id);

    EvItemsDTO findDetailEvItemsDTOById(Long id);

    /**
     * There are two saveEvItems overloads. This one takes the form DTO plus the acting user name
     * in kdo and may throw IOException or UnsupportedDBException. The entity overload below
     * declares no checked exceptions.
     */
    EvItems saveEvItems(EvItemsDTO dto, String kdo) throws IOException, UnsupportedDBException;

    EvItems saveEvItems(EvItems item);

    List<EvItems> findAllEvItems(Order order);

    List<EvItems> findAllEvItemsFilterOsAndTyp(Order order, List<Long> evOs, List<Long> evTyp);

    /**
     * Unlike findAllEvItemsVKatalog, this variant takes a RightsDTO and a joid string. The
     * catalogue variant takes a free searchText instead.
     */
    List<EvItemsV> findAllEvItemsV(RightsDTO rights, List<Long> jids, List<Long> typy, Order order, String joid, List<Long> evTypy, List<Long> evOs, List<Long> evDruh);

    List<EvUserNadstandard> findAllEvUserNadstandardByUsername(String username);

    List<EvUserNadstandard> findAllEvUserNadstandardByJdo(Long jid, Order order);

    /**
     * This overload adds rights, id lists and joid to the item id. The two-argument form below
     * takes only the item id and the ordering.
     */
    List<EvUserNadstandard> findAllEvUserNadstandardByEvItem(RightsDTO rights, List<Long> jids, List<Long> typy, Long item, Order order, String joid, List<Long> evTypy);

    List<EvUserNadstandard> findAllEvUserNadstandardByEvItem(Long item, Order order);

    /**
     * Saving from a DTO needs the JdoItem as well as the acting user name. It returns a DTO, while
     * the overload taking an EvUserNadstandard entity returns the entity.
     */
    EvUserNadstandardDTO saveEvUserNadstandard(EvUserNadstandardDTO dto, JdoItem jdoItem, String kdo) throws IOException, UnsupportedDBException;

    EvUserNadstandardDTO getEvUserNadstandardDTO(Long evUserId, Long evItemsId);

    List<UserBriefFixDTO> findAllUserBriefFixDTOByJdo(RightsDTO rights, List<Long> jid, List<Long> typy, Order order, String joid);

    EvVlastnictvi findEvVlastnictviById(Long id);

    EvItemsTyp findEvItemsTypByOznaceni(String oznaceni);

    EvItems findEvItemsByNameCenaTyp(String name, Float cena, EvItemsTyp typ);

    EvUserNadstandard saveEvUserNadstandard(EvUserNadstandard item);

    /**
     * EvItemsValidator passes the DTO's name and id here. It rejects the name field with
     * evitems.name.duplicate whenever this returns true.
     */
    boolean isDuplicateName(String name, Long id);

    List<RefListDTO> findAllEvItemsTyp();

    List<Long> findAllEvItemsTypLong();

    List<RefListDTO> findAllEvVlastnictvi();

    List<EvItemsDruh> findAllEvItemsDruh();

    EvLicFakturyDTO findLicFakturyById(Long id);

    EvLicFakturyDTO getNewEvLicFakturyDTO(Long idItem);

    void saveEvLicFaktury(EvLicFakturyDTO dto, String kdo) throws IOException;

    void removeEvLicFaktury(Long id, String username);

    EvLicRegistryDTO findLicRegistryById(Long id);

    EvLicRegistryDTO getNewEvLicRegistryDTO(Long idItem);

    /**
     * Unlike saveEvLicFaktury, which returns nothing, this save hands a Boolean result back to the
     * caller.
     */
    Boolean saveEvLicRegistry(EvLicRegistryDTO dto, String kdo) throws IOException;

    void removeEvLicRegistry(Long id);

    List<EvUserNadstandard> findAllEv(ResourcesSearchDTO filtr, Order order);

    List<EvItemsV> findAllEvItemsVKatalog(List<Long> jids, Order order, List<Long> evTypy, List<Long> evOs, String searchText, List<Long> evDruhy);

    void saveEvOperacniSystem(EvOperacniSystemDTO dto);

    List<EvOperacniSystemDTO> findAllEvOperacniSystem(Order order);

    List<EvOperacniSystemDTO> findAllEvOperacniSystemAktivni();

    EvOperacniSystemDTO findEvOperacniSystemById(Long id);

    void addEvItemOperacniSystem(Long idEvItems, Long idEvOperacniSystem, String verze);

    void removeEvItemOperacniSystem(Long idEvItems, Long idEvOperacniSystem, String verze);

    List<EvItemOSDTO> findEvItemOsVersions(Long idEvItem, List<EvOperacniSystemDTO> systemy);

    void saveEvItemOsVersions(EvItemsDTO dto);
}
