/*
 * Declares the service contract for the st module: finding, saving and removing StStandard,
 * StSkupina, StSkupinaMisto and ProfeseExt records, queries that return row and detail DTOs, two
 * RFC lookups, SAP row lookups returning ZRADEK, and checks of whether roles count as standard.
 * Lookups take Long ids, except for ProfeseExt, whose ids are Strings. Several operations come as
 * overloads that differ only in how the role, user or profession is identified.
 */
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

public interface StService {

    List<StSkupinaStatus> findAllStSkupinaStatus();

    StStandardDTO findStStandardDTOById(Long id);

    StStandard findStStandardById(Long id);

    /**
     * The add variant returns the StStandard it creates while the update variant returns nothing;
     * both take the dto together with a kdo string.
     */
    StStandard saveStStandardAdd(StStandardDTO dto, String kdo);

    void saveStStandardUpdate(StStandardDTO dto, String kdo);

    void removeStStandard(Long id);

    List<StStandard> findAllStStandard(Long idSkupina, Long idRole);

    List<StStandardRowDTO> findAllStStandardRowDTO(Long idSkupina);

    StSkupinaMisto findStSkupinaMistoById(Long id);

    StSkupinaMisto saveStSkupinaMisto(Long sid, Long idU, Long idP, String kdo);

    void removeStSkupinaMisto(Long id);

    List<StSkupinaMisto> findAllStSkupinaMistoBySkupina(Long idSkupina);

    StSkupina findStSkupinaById(Long id);

    StSkupinaDTO findStSkupinaDTOById(Long id);

    StSkupina saveStSkupina(StSkupinaDTO dto, String kdo);

    /**
     * The Order argument is a Hibernate criteria ordering chosen by the caller, and onlyActive is
     * a switch kept separate from the criteria carried in q.
     */
    List<StSkupina> findAllStSkupina(Order order, StSkupinaVyhledaniDTO q, boolean onlyActive);

    Set<JdoItem> findAllAdresatNotifikacniMail(Long idSkupina);

    StRFC1DTO findRFC1(String cislo, String username);

    StRFC2DTO findRFC2(String uZkratka, String uNazev, String pZkratka, String pNazev, long typ);

    ZRADEK getUtvar(Long idSap);

    ZRADEK getProfese(Long idSap);

    /**
     * isStandard has three overloads: a jid with one SaRole, an SaInventuraDetail, and a jid with
     * a collection of role ids.
     */
    boolean isStandard(Long jid, SaRole role);

    boolean hasDefinice(Long idSkupina, Long idUtvar, Long idProfese);

    /**
     * Being void, it can only act through the passed SaOpravneni list or other state, not through
     * a return value.
     */
    void setStandardAttribute(List<SaOpravneni> aplikace);

    List<StSkupinaDTO> findAllSkupiny(Long idUtvar, Long idProfese);

    /**
     * This overload identifies the position by the Long ids idUtvar and idProfese; the one below
     * uses a ProfeseExt String id instead, and both take jid, nabizetOdebirane and a Date.
     */
    List<UzivatelUdajeDTO.RoleDTO> findAllRole(Long idUtvar, Long idProfese, Long jid, boolean nabizetOdebirane, Date datum);

    List<UzivatelUdajeDTO.RoleDTO> findAllRole(String idProfeseExt, Long jid, boolean nabizetOdebirane, Date datum);

    boolean isStandard(SaInventuraDetail detail);

    boolean isStandard(Long jid, Collection<Long> idRoli);

    Set<Long> getSapIdUtvary(String username);

    ProfeseExt findProfeseExtById(String id);

    List<ProfeseExt> findAllProfeseExt();

    List<ProfeseExt> findAllProfeseExtBezSkupiny();

    void saveStSkupinaProfeseExt(Long skupina, String profeseExt);

    /**
     * Removal is keyed by the ProfeseExt String id alone, while saving also needs the Long group
     * id.
     */
    void removeStSkupinaProfeseExt(String idProfeseExt);

    /**
     * Odbere roli z vybraných skupin.
     *
     * @param role     - která role se má odebrat
     * @param skupiny - seznam skupin, ze kterých se	má role odebrat
     * @param poznamka	   - kdo to provádí
     */
    void removeRoleFromSkupiny(SaRole role, List<Long> skupiny, String poznamka);
}
