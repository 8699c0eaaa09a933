/*
 * Declares the operations of the service layer for services (SaSluzba), applications, roles,
 * permissions, SaSpravce records, economics, SLAs, inventories and service-desk lookups. The
 * export classes in this document obtain an implementation as the application-context bean
 * "saService" and use only its read methods. Many list queries share one shape: an optional list
 * of permitted application ids, optional service and application ids, then a Hibernate Order; the
 * exports pass null for the id list and for whichever of the two ids they are not filtering by.
 * Checked exceptions are declared only on the update and import methods that list them.
 */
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

public interface SaService {

    boolean isSpravceF(final JdoItem jdo);

    List<Long> findAllSluRightsMy(final Long jid);

    /**
     * Returns ids as List<Long>, the same type the appRights parameters of the query methods below
     * take.
     */
    List<Long> findAllAppRightsMy(final Long jid, final boolean isF);

    /**
     * Answers with a plain boolean, so through this signature an unknown user or application id
     * cannot be told apart from a refusal.
     */
    boolean isAppAllowed(final Long jid, final Long appId, final boolean isF, final boolean isOnlyMy);

    boolean isSluAllowed(final Long jid, final Long sluId, final boolean isOnlyMy);

    /**
     * typy nakladu
     * 
     * @return
     */
    List<SaEkonomikaNakladyTypy> findAllSaEkonomikaNakladyTypy();

    /**
     * Removal needs both the economics record id and the item id, as does the matching
     * SaEkonomikaZakazka removal.
     */
    void removeSaEkonomikaMajetek(final Long ekonomika, final Long id);

    /**
     * Takes no item content, only the economics id and kdo, and returns the saved entity; the
     * SaEkonomikaZakazka variant has the same shape.
     */
    SaEkonomikaMajetek saveSaEkonomikaMajetek(final Long ekonomika, final String kdo);

    void removeSaEkonomikaZakazka(final Long ekonomika, final Long id);

    SaEkonomikaZakazka saveSaEkonomikaZakazka(final Long ekonomika, final String kdo);

    /**
     * pridani noveho roku
     * 
     * @param id
     * @param rok
     * @param kdo
     */
    void addRok(final Long id, final Short rok, final String kdo);

    /**
     * ekonomika nakladu
     * 
     * @param typ
     * @param saApp
     * @param rok
     * @return
     */
    SaEkonomikaNaklady findSaEkonomikaNakladyByTypAppRok(final SaEkonomikaNakladyTypy typ, final SaAplikace saApp,
            final Short rok);

    List<Short> findAllSaEkonomikaNakladyRokyByApp(final SaAplikace saApp);

    /**
     * ekonomiky
     * 
     * @param appRights
     * @param saSluzba
     * @param saApp
     * @param order
     * @return
     */
    List<SaEkonomika> findAllSaEkonomikaBySluzbaApp(final List<Long> appRights, final Long saSluzba, final Long saApp,
            final Order order);

    SaEkonomika findSaEkonomikaBySpolecna(final Long id);

    SaEkonomika findSaEkonomikaById(final Long id);

    SaEkonomikaDTO findSaEkonomikaDTOById(final Long id);

    SaEkonomika saveOrUpdateSaEkonomika(final SaEkonomikaDTO dto, final String kdo);

    void removeSaEkonomika(final Long id);

    /**
     * statusy aplikaci
     * 
     * @return
     */
    List<SaAplikaceStatus> findAllSaAplikaceStatus();

    /**
     * Builds the filter DTO from a list of allowed ids.
     */
    SaFilterDTO findSaFilterDTO(final List<Long> allowed);

    SaAplikaceDTO findSaAplikaceDTOById(final Long id);

    /**
     * <pre>
     * aplikace funkce
     * </pre>
     * 
     * @param app
     * @param slu
     * @param dto
     * @param kdo
     * @return
     */
    SaAplikace updateSaAplikace(final Long app, final Long slu, final SaAplikaceDTO dto, final String kdo);

    List<SaAplikace> findAllActiveAplikaceBySaSpravce(final JdoItem jdo);

    List<Long> findAllActiveAplikaceBySaSpravceLong(final JdoItem jdo);

    List<Long> findAllSaAplikaceBySluzbaLong(final List<Long> sluzby);

    SaAplikace findSaAplikaceById(final Long id);

    /**
     * The role and assignment exports call this with the session's application id and treat a null
     * result as nothing to export.
     */
    SaAplikace findSaAplikaceActiveById(final Long id);

    void finnishSaAplikace(final Long idApp);

    /**
     * Overload of the method below; this one adds the permitted-ids list and a service id before
     * the Order.
     */
    List<SaAplikace> findAllActiveAplikace(final List<Long> appRights, final Long saSluzba, final Order order);

    List<SaAplikace> findAllActiveAplikace(final Order order);

    /**
     * The exports call this with the session's service id and return without output when it yields
     * null.
     */
    SaSluzba findSaSluzbaById(final Long id);

    SaSluzba updateSaSluzba(final SaSluzbaDTO dto, final String kdo);

    List<SaSluzba> findAllActiveSluzba(final List<Long> sluRights, final Order order);

    List<SaSluzba> findAllMyActiveSluzba(final Long userJid, final Order order);

    List<SaSluzba> findAllSaSluzbaByApps(final List<SaAplikace> apps);

    List<Long> findAllSaSluzbaByAppsLong(final List<Long> apps);

    SaSla createSaSla(final Long id, final String kdo);

    /**
     * <pre>
     * sla funkce
     * </pre>
     * 
     * @param dto
     * @param kdo
     * @return
     */
    SaSla updateSaSla(final SaSlaDTO dto, final String kdo);

    void removeSaSla(final Long id);

    SaSla findSaSlaBySpolecna(final Long id);

    SaSla findSaSlaById(final Long id);

    SaSlaDTO findSaSlaDTOById(final Long id);

    List<SaSla> findAllSaSlaBySluzbaApp(final List<Long> appRights, final Long saSluzba, final Long saApp,
            final Order order);

    /**
     * spravci
     * 
     * @param jid
     * @return
     */
    Set<SaSpravceTyp> findAllSaSpravceTyp(final JdoItem jid);

    List<SaSpravce> findAllSaSpravce(final JdoItem jid);

    List<SaSluzbaCDTO> findAllCSpravce(final List<Long> appRights, final Long saSluzba, final int limit);

    List<String> findAllSaSpravceWrite(final JdoItem jid);

    List<String> findAllSaSpravceRead(final JdoItem jid);

    /**
     * The type argument is varargs, so callers may pass zero, one or several strings; zero arrives
     * as an empty array, not null.
     */
    List<SaSpravce> findAllSaSpravceActiveByType(final JdoItem jdo, final String... typ);

    /**
     * CsvSaSpravci uses this overload with null for the permitted ids; the next overload adds a
     * type string before the Order.
     */
    List<SaSpravce> findAllActiveSpravce(final List<Long> appRights, final Long saSluzba, final Long saApp,
            final Order order);

    List<SaSpravce> findAllActiveSpravce(final List<Long> appRights, final Long saSluzba, final Long saApp,
            final String typ, final Order order);

    /**
     * opravneni a prirazene role
     * 
     * @param id
     * @return
     */
    SaOpravneni findSaOpravneniById(final Long id);

    /**
     * DuplicateRecordException is checked, so every caller must handle or declare it.
     */
    SaOpravneni updateSaOpravneni(final SaOpravneniDTO dto, final String kdo) throws DuplicateRecordException;

    SaOpravneniDTO findSaOpravneniDTOById(final Long id);

    List<SaOpravneni> findAllSaOpravneniByJdo(final JdoItem jdo);

    List<SaOpravneni> findAllSaOpravneniActual(final SaAplikace aplikace);

    List<SaOpravneni> findAllSaOpravneniByApp(final SaAplikace aplikace);

    List<SaOpravneni> findAllSaOpravneniByRole(final SaRole role);

    /**
     * ExcelSaPrideleneRole passes either the service id or the application id and leaves the other
     * null, with null for the permitted ids.
     */
    List<SaOpravneni> findAllSaOpravneniBySluzbaApp(final List<Long> appRights, final Long saSluzba, final Long saAplikace,
            final Order order);

    /**
     * Takes the same parameter list as findAllActiveByJdoBrief below; this one returns entities,
     * that one brief DTOs.
     */
    List<SaOpravneni> findAllActiveAplikaceByJids(final RightsDTO rights, final List<Long> jids,
            final List<Long> typy, final Order order, final String joid);

    List<SaOpravneni> findAllActiveAplikaceByJdo(final JdoItem jdo, final Order order);

    List<SaOpravneni> findAllActiveAplikaceByUsername(final String username, final Order order);

    List<SaOpravneni> findAllActiveAplikaceByJid(final Long jid, final Order order);

    List<SaAppSluzbaBriefDTO> findAllActiveByJdoBrief(final RightsDTO rights, final List<Long> jids,
            final List<Long> typy, final Order order, final String joid);

    boolean findUsernameInOpravneni(final String username);

    void removeOpravneni(final List<Long> opravneni, final String kdo);

    /**
     * detail inventury
     * 
     * @param appRights
     * @param saSluzba
     * @param saAplikace
     * @param order
     * @return
     */
    List<SaInventura> findAllSaInventuraBySluzbaApp(final List<Long> appRights, final Long saSluzba, final Long saAplikace,
            final Order order);

    List<SaInventuraDetail> findAllSaInventuraDetailByInvId(final SaInventura inv, final Order order);

    SaInventura findSaInventuraById(final Long idInv);

    SaInventura findLastSaInventura(final SaAplikace app);

    /**
     * inventura
     * 
     * @param saApp
     * @param kdo
     * @return
     */
    SaInventura createSaInventura(final Long saApp, final String kdo);

    SaInventuraDetail findSaInventuraDetailById(final Long idInv);

    void saInventuraCancel(final Long iid, final String kdo);

    /**
     * thread inventura
     * 
     * @param iid
     * @param datum
     */
    void setChecking(final Long iid, final Date datum);

    /**
     * Takes an inventory id and a date, the same parameters as setChecking above.
     */
    void setCommiting(final Long iid, final Date datum);

    /**
     * commit inventury
     * 
     * @param dto
     * @param iid
     * @param kdo
     */
    void saInventuraCommit(final SaInventuraCommitDTO dto, final Long iid, final String kdo);

    /**
     * impor inventury
     * 
     * @param iid
     * @param file
     * @param kdo
     * @throws IOException
     * @throws DuplicateRecordException
     * @throws MaxLengthLimitExceededException
     */
    void saInventuraImport(final Long iid, final MultipartFile file, final String kdo) throws IOException,
            DuplicateRecordException, MaxLengthLimitExceededException;

    /**
     * zmena stavu radky inventury
     * 
     * @param iid
     * @param status
     */
    void changeSaInventuraDetailStatus(final Long iid, final SaInventuraStatusEnum status);

    boolean saInventuraCheck(final Long id);

    void removeSaInventuraDetail(final Long id);

    void removeSaRole(final Long id);

    SaRole findSaRoleById(final Long id);

    SaRoleDTO findSaRoleDTOById(final Long id);

    /**
     * One of four findAllSaRoleByApp overloads, taking either an entity or a Long id, with or
     * without an Order; the last one also takes a boolean.
     */
    List<SaRole> findAllSaRoleByApp(final SaAplikace aplikaceId, final Order order);

    List<SaRole> findAllSaRoleByApp(final Long app);

    List<SaRole> findAllSaRoleByJdo(final JdoItem jdo);

    SaRole updateSaRole(final Long appId, final SaRoleDTO dto, final String kdo) throws DuplicateRecordException;

    /**
     * Overload of updateSaRole keyed by a detail id and kdo alone, with no DTO and no declared
     * exception.
     */
    SaRole updateSaRole(final Long idDetail, final String kdo);

    SaHodnoceni findSaHodnoceniById(final Long id);

    /**
     * ExcelSaOpravneniRole writes one header column per returned record, in the returned order.
     */
    List<SaHodnoceni> findAllSaHodnoceni();

    List<ReportSaDTO> findAllReportSaDTO(final UserContainerSa user);

    List<ReportSaMainDTO> findAllReportSaMainDTO(final UserContainerSa user);

    ReportSaDTO findReportSaDTO(final Long aplikaceId);

    /**
     * Both parameters are primitive long, so passing a null Long from a caller throws
     * NullPointerException on unboxing; the same holds for the two long parameters of the next
     * method and for findByUnique.
     */
    List<ReportSaSpravceDTO> findAllReportSaSpravceDTO(final long aplikace, final long typ);

    List<ReportSaInventuraDTO> findAllSaInventuraDTOByAplikaceId(final List<Long> rights, final long jdoId,
            final long last);

    ReportSaInventuraDetailDTO findAllReportSaInventuraDetailByInvId(final SaInventura inventura, final Order order);

    void setSaEkonomikaSpolecna(final Long saAplikace, final boolean spolecna);

    void setSaSlaSpolecna(final Long saAplikace, final boolean spolecna);

    List<StSkupina> skupinyForRole(final SaRole role);

    List<SaAplikaceDTO> findAplikaceKeSluzbe(final Long idSluzba);

    List<SaRoleDTO> findRoleKAplikaci(final Long idAplikace);

    List<SaRoleDTO> findRoleKeSluzbe(final Long idSluzby);

    List<SaOpravneni> maPridelenouRoli(final Long jid, final Collection<Long> idRoli);

    List<SaOpravneni> getPrirazeni(final Long idRole);

    List<StStandard> getSkupiny(final Long idRole);

    List<SaRole> findAllSaRoleByApp(final Long app, final Order order);

    String getNadrizeny(final String username);

    /**
     * Returns one status DTO per processed entry; IOException covers reading the uploaded CSV
     * file.
     */
    List<SaRoleImportStatusDTO> importRoli(final Long idApp, final MultipartFile csvFile, final Long prihlasenyUzivatelJid)
            throws IOException;

    /**
     * Applies a confirmation DTO and reports the outcome only as a boolean.
     */
    boolean importRoliProvedeni(final SaRoleImportPotvrzeniDTO id, final Long jdo);

    boolean isRoleDeletable(final Long role);

    SaRole findByUnique(final long idApp, final String sysname);

    /**
     * ExcelSaOpravneniRole calls this overload with false for the boolean.
     */
    List<SaRole> findAllSaRoleByApp(final SaAplikace aplikaceId, final Order order, final boolean zobrazitMiruStandardizace);

    /**
     * Counterpart of the overload above for a whole service; ExcelSaOpravneniRole also passes
     * false here.
     */
    List<SaRole> findAllActiveSaRoleBySluzba(final SaSluzba sluzba, final Order order, final boolean zobrazitMiruStandardizace);

    List<SaRole> searchRole(final String text);

    void saveInventuraPoznamka(Long idInventura, String poznamka);

    /**
     * The public modifier here and on the next two methods adds nothing, since interface methods
     * are public anyway.
     */
    public List<SdCategory> findAllSdCategory(final boolean onlyActive);

    public List<SdSolverUser> findAllSdSolverUser(final boolean onlyActive);

    public List<SdSolverGroup> findAllSdSolverGroup(final boolean onlyActive);

    /**
     * Lookups by a free-text search string, one each for categories, solver groups and solver
     * users.
     */
    List<SdCategory> findSdCategoriesByName(final String search);

    List<SdSolverGroup> findSdGroupByName(final String search);

    List<SdSolverUser> findSdUserContaining(final String search);
}
