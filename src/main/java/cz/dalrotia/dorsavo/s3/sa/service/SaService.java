package cz.dalrotia.dorsavo.s3.sa.service;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.sa.dto.SaAplikaceDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaAppSluzbaBriefDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaEkonomikaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaFilterDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaInventuraCommitDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaOpravneniDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleImportPotvrzeniDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleImportStatusDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaSlaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaSluzbaCDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaSluzbaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaInventuraDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaInventuraDetailDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaMainDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaSpravceDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikaceStatus;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomika;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaMajetek;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaNaklady;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaNakladyTypy;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaZakazka;
import cz.dalrotia.dorsavo.s3.sa.entity.SaHodnoceni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventuraDetail;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSla;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravce;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravceTyp;
import cz.dalrotia.dorsavo.s3.sa.entity.SdCategory;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverGroup;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverUser;
import cz.dalrotia.dorsavo.s3.sa.enums.SaInventuraStatusEnum;
import cz.dalrotia.dorsavo.s3.sa.session.UserContainerSa;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;
import cz.dalrotia.dorsavo.s3.support.exception.DuplicateRecordException;
import cz.dalrotia.dorsavo.s3.support.exception.MaxLengthLimitExceededException;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hibernate.criterion.Order;
import org.springframework.web.multipart.MultipartFile;

/**
 * The export reports fetch this service from the Spring context under the bean name "saService",
 * so that name must stay stable. Sorting parameters are Hibernate Criteria Order objects. The
 * final modifiers on parameters do not bind implementations.
 */
public interface SaService {

    boolean isSpravceF(final JdoItem jdo);

    List<Long> findAllSluRightsMy(final Long jid);

    List<Long> findAllAppRightsMy(final Long jid, final boolean write);

    boolean isAppAllowed(final Long appId, final Long jid, final boolean write, final boolean def);

    boolean isSluAllowed(final Long sluId, final Long jid, final boolean write);

    /**
     * typy nakladu
     * 
     * @return
     */
    List<SaEkonomikaNakladyTypy> findAllSaEkonomikaNakladyTypy();

    void removeSaEkonomikaMajetek(final Long id);

    SaEkonomikaMajetek saveSaEkonomikaMajetek(final Long ekonomikaId, final String majetek);

    void removeSaEkonomikaZakazka(final Long id);

    SaEkonomikaZakazka saveSaEkonomikaZakazka(final Long ekonomikaId, final String zakazka);

    /**
     * pridani noveho roku
     * 
     * @param aplikaceId
     * @param naRok
     * @param user
     */
    void addRok(final Long aplikaceId, final Short naRok, final String user);

    /**
     * ekonomika nakladu
     * 
     * @param typ
     * @param aplikace
     * @param naRok
     * @return
     */
    SaEkonomikaNaklady findSaEkonomikaNakladyByTypAppRok(final SaEkonomikaNakladyTypy typ, final SaAplikace aplikace,
            final Short naRok);

    List<Short> findAllSaEkonomikaNakladyRokyByApp(final SaAplikace aplikace);

    /**
     * ekonomiky
     * 
     * @param ids
     * @param sluzbaId
     * @param aplikaceId
     * @param order
     * @return
     */
    List<SaEkonomika> findAllSaEkonomikaBySluzbaApp(final List<Long> ids, final Long sluzbaId, final Long aplikaceId,
            final Order order);

    SaEkonomika findSaEkonomikaBySpolecna(final Long aplikaceId);

    SaEkonomika findSaEkonomikaById(final Long id);

    SaEkonomikaDTO findSaEkonomikaDTOById(final Long id);

    SaEkonomika saveOrUpdateSaEkonomika(final SaEkonomikaDTO saEkonomika, final String user);

    void removeSaEkonomika(final Long id);

    /**
     * statusy aplikaci
     * 
     * @return
     */
    List<SaAplikaceStatus> findAllSaAplikaceStatus();

    SaFilterDTO findSaFilterDTO(final List<Long> rights);

    SaAplikaceDTO findSaAplikaceDTOById(final Long id);

    /**
     * <pre>
     * aplikace funkce
     * </pre>
     * 
     * @param id
     * @param sluzba
     * @param app
     * @param user
     * @return
     */
    SaAplikace updateSaAplikace(final Long id, final Long sluzba, final SaAplikaceDTO app, final String user);

    List<SaAplikace> findAllActiveAplikaceBySaSpravce(final JdoItem jid);

    List<Long> findAllActiveAplikaceBySaSpravceLong(final JdoItem jid);

    List<Long> findAllSaAplikaceBySluzbaLong(final List<Long> sluzby);

    SaAplikace findSaAplikaceById(final Long id);

    /**
     * The export reports treat null as no active application with that id, and then write nothing.
     */
    SaAplikace findSaAplikaceActiveById(final Long id);

    void finnishSaAplikace(final Long aplikace);

    List<SaAplikace> findAllActiveAplikace(final List<Long> rights, final Long sluzbaId, final Order order);

    List<SaAplikace> findAllActiveAplikace(final Order order);

    /**
     * The export reports treat null as not found.
     */
    SaSluzba findSaSluzbaById(final Long id);

    SaSluzba updateSaSluzba(final SaSluzbaDTO sluzba, final String user);

    List<SaSluzba> findAllActiveSluzba(final List<Long> rights, final Order order);

    List<SaSluzba> findAllMyActiveSluzba(final Long jid, final Order order);

    List<SaSluzba> findAllSaSluzbaByApps(final List<SaAplikace> aplikace);

    List<Long> findAllSaSluzbaByAppsLong(final List<Long> aplikace);

    SaSla createSaSla(final Long sluzbaId, final String user);

    /**
     * <pre>
     * sla funkce
     * </pre>
     * 
     * @param sla
     * @param user
     * @return
     */
    SaSla updateSaSla(final SaSlaDTO sla, final String user);

    void removeSaSla(final Long id);

    SaSla findSaSlaBySpolecna(final Long aplikaceId);

    SaSla findSaSlaById(final Long id);

    SaSlaDTO findSaSlaDTOById(final Long id);

    List<SaSla> findAllSaSlaBySluzbaApp(final List<Long> ids, final Long sluzbaId, final Long aplikaceId,
            final Order order);

    /**
     * spravci
     * 
     * @param jid
     * @return
     */
    Set<SaSpravceTyp> findAllSaSpravceTyp(final JdoItem jid);

    List<SaSpravce> findAllSaSpravce(final JdoItem jid);

    List<SaSluzbaCDTO> findAllCSpravce(final List<Long> rights, final Long jid, final int active);

    List<String> findAllSaSpravceWrite(final JdoItem jid);

    List<String> findAllSaSpravceRead(final JdoItem jid);

    /**
     * Called with no type arguments, the implementation receives an empty array.
     */
    List<SaSpravce> findAllSaSpravceActiveByType(final JdoItem jid, final String... type);

    /**
     * The export reports pass null ids, and either the service id or the application id may be
     * null.
     */
    List<SaSpravce> findAllActiveSpravce(final List<Long> ids, final Long sluzbaId, final Long aplikaceId,
            final Order order);

    List<SaSpravce> findAllActiveSpravce(final List<Long> ids, final Long sluzbaId, final Long aplikaceId,
            final String type, final Order order);

    /**
     * opravneni a prirazene role
     * 
     * @param id
     * @return
     */
    SaOpravneni findSaOpravneniById(final Long id);

    /**
     * Callers must handle DuplicateRecordException.
     */
    SaOpravneni updateSaOpravneni(final SaOpravneniDTO opr, final String user) throws DuplicateRecordException;

    SaOpravneniDTO findSaOpravneniDTOById(final Long id);

    List<SaOpravneni> findAllSaOpravneniByJdo(final JdoItem jdo);

    List<SaOpravneni> findAllSaOpravneniActual(final SaAplikace aplikace);

    List<SaOpravneni> findAllSaOpravneniByApp(final SaAplikace aplikace);

    List<SaOpravneni> findAllSaOpravneniByRole(final SaRole role);

    /**
     * The export reports pass null ids and set only one of the service id and the application id.
     */
    List<SaOpravneni> findAllSaOpravneniBySluzbaApp(final List<Long> ids, final Long sluzbaId, final Long aplikaceId,
            final Order order);

    List<SaOpravneni> findAllActiveAplikaceByJids(final RightsDTO rights, final List<Long> users,
            final List<Long> povinnosti, final Order order, final String type);

    List<SaOpravneni> findAllActiveAplikaceByJdo(final JdoItem jdo, final Order order);

    List<SaOpravneni> findAllActiveAplikaceByUsername(final String username, final Order order);

    List<SaOpravneni> findAllActiveAplikaceByJid(final Long jid, final Order order);

    List<SaAppSluzbaBriefDTO> findAllActiveByJdoBrief(final RightsDTO rights, final List<Long> users,
            final List<Long> povinnosti, final Order order, final String type);

    boolean findUsernameInOpravneni(final String username);

    void removeOpravneni(final List<Long> ids, final String user);

    /**
     * detail inventury
     * 
     * @param ids
     * @param sluzbaId
     * @param aplikaceId
     * @param order
     * @return
     */
    List<SaInventura> findAllSaInventuraBySluzbaApp(final List<Long> ids, final Long sluzbaId, final Long aplikaceId,
            final Order order);

    List<SaInventuraDetail> findAllSaInventuraDetailByInvId(final SaInventura inventura, final Order order);

    SaInventura findSaInventuraById(final Long id);

    SaInventura findLastSaInventura(final SaAplikace aplikace);

    /**
     * inventura
     * 
     * @param aplikace
     * @param user
     * @return
     */
    SaInventura createSaInventura(final Long aplikace, final String user);

    SaInventuraDetail findSaInventuraDetailById(final Long id);

    void saInventuraCancel(final Long id, final String user);

    /**
     * thread inventura
     * 
     * @param id
     * @param deadline
     */
    void setChecking(final Long id, final Date deadline);

    void setCommiting(final Long id, final Date deadline);

    /**
     * commit inventury
     * 
     * @param inventura
     * @param id
     * @param user
     */
    void saInventuraCommit(final SaInventuraCommitDTO inventura, final Long id, final String user);

    /**
     * impor inventury
     * 
     * @param aplikace
     * @param uploadItem
     * @param user
     * @throws IOException
     * @throws DuplicateRecordException
     * @throws MaxLengthLimitExceededException
     */
    void saInventuraImport(final Long aplikace, final MultipartFile uploadItem, final String user) throws IOException,
            DuplicateRecordException, MaxLengthLimitExceededException;

    /**
     * zmena stavu radky inventury
     * 
     * @param id
     * @param odebrano
     */
    void changeSaInventuraDetailStatus(final Long id, final SaInventuraStatusEnum odebrano);

    boolean saInventuraCheck(final Long id);

    void removeSaInventuraDetail(final Long id);

    void removeSaRole(final Long id);

    SaRole findSaRoleById(final Long id);

    SaRoleDTO findSaRoleDTOById(final Long id);

    List<SaRole> findAllSaRoleByApp(final SaAplikace aplikaceId, final Order order);

    List<SaRole> findAllSaRoleByApp(final Long aplikaceId);

    List<SaRole> findAllSaRoleByJdo(final JdoItem jdo);

    SaRole updateSaRole(final Long aplikace, final SaRoleDTO role, final String user) throws DuplicateRecordException;

    SaRole updateSaRole(final Long role, final String user);

    SaHodnoceni findSaHodnoceniById(final Long id);

    /**
     * This order fixes the rating columns in the role export. Its rows fill them from hodnoceni1
     * through hodnoceni10.
     */
    List<SaHodnoceni> findAllSaHodnoceni();

    List<ReportSaDTO> findAllReportSaDTO(final UserContainerSa user);

    List<ReportSaMainDTO> findAllReportSaMainDTO(final UserContainerSa user);

    ReportSaDTO findReportSaDTO(final Long aplikaceId);

    /**
     * Both parameters are primitive long, so passing a null Long throws NullPointerException on
     * unboxing.
     */
    List<ReportSaSpravceDTO> findAllReportSaSpravceDTO(final long aplikace, final long typ);

    /**
     * jdoId and last are primitive, so a null Long argument fails on unboxing.
     */
    List<ReportSaInventuraDTO> findAllSaInventuraDTOByAplikaceId(final List<Long> rights, final long jdoId,
            final long last);

    ReportSaInventuraDetailDTO findAllReportSaInventuraDetailByInvId(final SaInventura inventura, final Order order);

    void setSaEkonomikaSpolecna(final Long id, final boolean b);

    void setSaSlaSpolecna(final Long id, final boolean b);

    List<StSkupina> skupinyForRole(final SaRole role);

    List<SaAplikaceDTO> findAplikaceKeSluzbe(final Long id);

    List<SaRoleDTO> findRoleKAplikaci(final Long id);

    List<SaRoleDTO> findRoleKeSluzbe(final Long id);

    List<SaOpravneni> maPridelenouRoli(final Long jdo, final Collection<Long> rights);

    List<SaOpravneni> getPrirazeni(final Long jdo);

    List<StStandard> getSkupiny(final Long jdo);

    /**
     * This overload and the SaAplikace-plus-Order overload differ only in the first parameter
     * type. A call with a literal null first argument is ambiguous and does not compile without a
     * cast.
     */
    List<SaRole> findAllSaRoleByApp(final Long nezobrazRole, final Order order);

    String getNadrizeny(final String zamestnanecId);

    List<SaRoleImportStatusDTO> importRoli(final Long aplikace, final MultipartFile cVstup, final Long radekStart)
            throws IOException;

    boolean importRoliProvedeni(final SaRoleImportPotvrzeniDTO id, final Long jdo);

    boolean isRoleDeletable(final Long role);

    /**
     * The aplikace parameter is a primitive long, so a null Long cannot be passed without a
     * NullPointerException.
     */
    SaRole findByUnique(final long aplikace, final String sysname);

    /**
     * The role export passes false for readOnly.
     */
    List<SaRole> findAllSaRoleByApp(final SaAplikace aplikaceId, final Order order, final boolean readOnly);

    /**
     * The role export passes false for readOnly, as in the application variant.
     */
    List<SaRole> findAllActiveSaRoleBySluzba(final SaSluzba sluzba, final Order order, final boolean readOnly);

    List<SaRole> searchRole(final String text);

    void saveInventuraPoznamka(Long id, String poznamka);

    /**
     * The public modifier is implicit on interface methods and has no effect here.
     */
    public List<SdCategory> findAllSdCategory(final boolean active);

    public List<SdSolverUser> findAllSdSolverUser(final boolean active);

    public List<SdSolverGroup> findAllSdSolverGroup(final boolean active);

    List<SdCategory> findSdCategoriesByName(final String q);

    List<SdSolverGroup> findSdGroupByName(final String q);

    List<SdSolverUser> findSdUserContaining(final String q);
}
