package cz.dalrotia.dorsavo.s3.st.service;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventuraDetail;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.st.dto.StRFC1DTO;
import cz.dalrotia.dorsavo.s3.st.dto.StRFC2DTO;
import cz.dalrotia.dorsavo.s3.st.dto.StSkupinaDTO;
import cz.dalrotia.dorsavo.s3.st.dto.StSkupinaVyhledaniDTO;
import cz.dalrotia.dorsavo.s3.st.dto.StStandardDTO;
import cz.dalrotia.dorsavo.s3.st.dto.StStandardRowDTO;
import cz.dalrotia.dorsavo.s3.st.entity.ProfeseExt;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupinaMisto;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupinaStatus;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;
import cz.dalrotia.dorsavo.s3.zadosti.dto.UzivatelUdajeDTO;
import cz.dalrotia.sapws.utvarprofese.ZRADEK;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hibernate.criterion.Order;

/**
 * Operations on standards, groups, group places and ProfeseExt records. Where kdo is a parameter,
 * it is the user performing the change, as documented for removeRoleFromSkupiny.
 */
public interface StService {

    List<StSkupinaStatus> findAllStSkupinaStatus();

    StStandardDTO findStStandardDTOById(Long id);

    StStandard findStStandardById(Long id);

    /**
     * Add returns the saved entity, while update returns nothing, so callers that need the updated
     * state must reload it by id.
     */
    StStandard saveStStandardAdd(StStandardDTO standard, String kdo);

    void saveStStandardUpdate(StStandardDTO standard, String kdo);

    void removeStStandard(Long standardId);

    List<StStandard> findAllStStandard(Long roleId, Long skupinaId);

    List<StStandardRowDTO> findAllStStandardRowDTO(Long roleId);

    StSkupinaMisto findStSkupinaMistoById(Long skupinaMistoId);

    StSkupinaMisto saveStSkupinaMisto(Long skupinaId, Long utvarId, Long mistoId, String kdo);

    void removeStSkupinaMisto(Long id);

    List<StSkupinaMisto> findAllStSkupinaMistoBySkupina(Long skupinaId);

    StSkupina findStSkupinaById(Long id);

    StSkupinaDTO findStSkupinaDTOById(Long id);

    StSkupina saveStSkupina(StSkupinaDTO skupinaDto, String kdo);

    /**
     * order is a Hibernate criterion Order, which ties callers of this method to the Hibernate
     * Criteria API.
     */
    List<StSkupina> findAllStSkupina(Order order, StSkupinaVyhledaniDTO q, boolean onlyActive);

    Set<JdoItem> findAllAdresatNotifikacniMail(Long skupinaId);

    StRFC1DTO findRFC1(String sluzba, String s3Skupina);

    /**
     * idKomunikace is a primitive long, so a null id cannot be passed here.
     */
    StRFC2DTO findRFC2(String sluzba, String s3Skupina, String kdo, String heslo, long idKomunikace);

    ZRADEK getUtvar(Long id);

    ZRADEK getProfese(Long id);

    /**
     * The isStandard overloads differ in their inputs: a role id with an SaRole, an
     * SaInventuraDetail, or a utvarId with a collection of profese ids.
     */
    boolean isStandard(Long roleId, SaRole saRole);

    boolean hasDefinice(Long sluzbaId, Long utvarId, Long skupinaId);

    /**
     * Returns nothing, so any effect lands on the passed list or its elements.
     */
    void setStandardAttribute(List<SaOpravneni> result);

    List<StSkupinaDTO> findAllSkupiny(Long sluzbaId, Long roleId);

    List<UzivatelUdajeDTO.RoleDTO> findAllRole(Long sluzbaId, Long utvarId, Long profeseId, boolean stSkupinaNotShowActive, Date platnostK);

    /**
     * This overload selects by sapId and aplikaceId instead of sluzbaId, utvarId and profeseId.
     */
    List<UzivatelUdajeDTO.RoleDTO> findAllRole(String sapId, Long aplikaceId, boolean zobrazitVsechnyProfeseUtvaru, Date platnostK);

    boolean isStandard(SaInventuraDetail detail);

    boolean isStandard(Long utvarId, Collection<Long> profeseIds);

    Set<Long> getSapIdUtvary(String sapId);

    ProfeseExt findProfeseExtById(String id);

    List<ProfeseExt> findAllProfeseExt();

    List<ProfeseExt> findAllProfeseExtBezSkupiny();

    void saveStSkupinaProfeseExt(Long skupinaId, String id);

    void removeStSkupinaProfeseExt(String id);

    /**
     * Odbere roli z vybraných skupin.
     *
     * @param role     - která role se má odebrat
     * @param skupList - seznam skupin, ze kterých se	má role odebrat
     * @param kdo	   - kdo to provádí
     */
    void removeRoleFromSkupiny(SaRole role, List<Long> skupList, String kdo);
}
