/*
 * Manages requests that grant roles to one or more users, or take roles away from them. It saves a
 * request with its user rows and role rows, prepares and stores the registration form that is
 * filled in after processing, writes or closes SaOpravneni grant records, and sends a service desk
 * request. A request is first stored by saveZadost or saveZadostOdebrani, which give it a number
 * and an id. The registration form is saved by saveZaevidovani, which creates the per-role and
 * per-item rows that saveSdId reads later. zaevidovatZadost and zaevidovatZadostOdebrani then move
 * role rows, and finally the request, to their end states. The only state is the set of DAOs and
 * services wired through the setters.
 */
package cz.dalrotia.dorsavo.s3.zadosti.service;

import au.com.bytecode.opencsv.CSVReader;

import cz.dalrotia.dorsavo.s3.common.dao.JdoItemDAO;
import cz.dalrotia.dorsavo.s3.common.dao.OsobyLokalityDAO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.OsobyLokality;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.dao.SaOpravneniDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaRoleDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SdCategoryDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SdSolverGroupDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SdSolverUserDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.CduOsobyProfese;
import cz.dalrotia.dorsavo.s3.sa.entity.CduUtvar;
import cz.dalrotia.dorsavo.s3.sa.entity.CduUzivatel;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.st.dao.CduOsobyProfeseDAO;
import cz.dalrotia.dorsavo.s3.st.dao.CduUtvarDAO;
import cz.dalrotia.dorsavo.s3.st.dao.CduUzivatelDAO;
import cz.dalrotia.dorsavo.s3.st.dao.StSkupinaDAO;
import cz.dalrotia.dorsavo.s3.st.dao.StStandardDAO;
import cz.dalrotia.dorsavo.s3.st.entity.ProfeseExt;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;
import cz.dalrotia.dorsavo.s3.st.enums.StSkupinaStatusEnum;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;
import cz.dalrotia.dorsavo.s3.zadosti.dao.JdoZadostDAO;
import cz.dalrotia.dorsavo.s3.zadosti.dao.SaPrideleneRoleDAO;
import cz.dalrotia.dorsavo.s3.zadosti.dao.SaTypAplikaceDAO;
import cz.dalrotia.dorsavo.s3.zadosti.dao.SaZadostiDAO;
import cz.dalrotia.dorsavo.s3.zadosti.dao.SaZadostiZaevidovaniDAO;
import cz.dalrotia.dorsavo.s3.zadosti.dao.SaZadostiZaevidovaniDalsiPozadavkyDAO;
import cz.dalrotia.dorsavo.s3.zadosti.dao.ZadostiStavDAO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.BaseZadostZaevidovaniRoliDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ServiceDeskRequestDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ServiceDeskRequestResultDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.UzivatelUdajeDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostUserImportStatusDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniDalsihoPozadavkuDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniOdebraniRoliDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniRoliDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostiVyhledaniDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZaevidovaniSdUdajeDTO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.JdoZadost;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaPrideleneRole;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaTypAplikace;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadostiZaevidovani;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadostiZaevidovaniDalsiPozadavky;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadostiZaevidovaniPK;
import cz.dalrotia.dorsavo.s3.zadosti.entity.ZadostStav;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.criterion.Order;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.support.PropertyComparator;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

public class ZadostiServiceImpl implements ZadostiService {

    /**
     * Written to only by saveZadost and saveZadostOdebrani, which log each step of creating or
     * updating a request and its user rows.
     */
    private static final Logger log = Logger.getLogger(ZadostiServiceImpl.class);

    private SaRoleDAO roleDAO;

    private SaZadostiDAO saZadostiDAO;

    private JdoItemDAO jdoItemDAO;

    private StService stService;
    
    private JdoService jdoService;

    private StSkupinaDAO stSkupinaDAO;

    /**
     * Supplies the state entities (Pridelit, Prideleno, Odebrat, Odebrano, Smazano) that requests
     * and their role rows are moved between by the save, register and delete methods.
     */
    private ZadostiStavDAO zadostiStavDAO;

    private SaPrideleneRoleDAO saPrideleneRoleDAO;

    private SaTypAplikaceDAO saTypAplikaceDAO;

    private StStandardDAO stStandardDAO;

    private SaOpravneniDAO saOpravneniDAO;

    private SaRoleDAO saRoleDAO;

    private OsobyLokalityDAO osobyLokalityDAO;

    private JdoZadostDAO jdoZadostDAO;

    private CduOsobyProfeseDAO cduOsobyProfeseDAO;

    /**
     * Registration rows keyed by SaZadostiZaevidovaniPK built from the request id and the role id,
     * so a request holds at most one such row per role, with its request id, approvers and service
     * desk links.
     */
    private SaZadostiZaevidovaniDAO saZadostiZaevidovaniDAO;

    private CduUzivatelDAO cduUzivatelDAO;

    private CduUtvarDAO cduUtvarDAO;

    private SdCategoryDAO sdCategoryDAO;

    private SdSolverGroupDAO sdSolverGroupDAO;

    private SdSolverUserDAO sdSolverUserDAO;

    /**
     * Stores the extra registration items of a request; updateDalsiPozadavek gives directory items
     * type 'A' and all other items type 'D', and setZaevidovaniDtoData splits them back by
     * isAdresar.
     */
    private SaZadostiZaevidovaniDalsiPozadavkyDAO saZadostiZaevidovaniDalsiPozadavkyDAO;

    /**
     * Used only by zadatSd, which passes it the built ServiceDeskRequestDTO and stores the
     * returned id when the call succeeds.
     */
    private ServiceDeskService serviceDeskService;

    @Override
    public boolean jeOdebirana(Long idRole, Long jid, Date datum) {
        // Pure delegation: the DAO alone decides whether role idRole of user jid is in removal at
        // the given date.
        return saZadostiDAO.jeOdebirana(idRole, jid, datum);
    }

    @Override
    public List<UzivatelUdajeDTO.RoleDTO> searchRole(String search) {
        // Wraps each role found by the text search in a RoleDTO, keeping the order in which the
        // DAO returns them; no match gives an empty list.
        List<UzivatelUdajeDTO.RoleDTO> results = new ArrayList<>();
        for (SaRole role : saRoleDAO.searchRole(search)) {
            results.add(new UzivatelUdajeDTO.RoleDTO(role));
        }
        return results;
    }

    @Override
    public Date getPosledniDatum(Long idZadost) {
        // When the DAO finds no date for the request, the current time is returned instead, so
        // callers never get null.
        Date datum = saZadostiDAO.getPosledniDatum(idZadost);
        return datum != null ? datum : new Date();
    }

    /**
     * Nalezne standardní role pro seznam uživatelů.
     * V seznamu zůstávají jen role, na které mají nárok všichni uživatelé.
     *
     * @return nalezene standardní role pro všechny uživatele
     */
    @Override
    public List<UzivatelUdajeDTO.RoleDTO> findStandardForUsers(Collection<Long> jids) {
        // Keyed by role id so each role appears once; the first user with known roles seeds the
        // map and each later user narrows it to an intersection.
        Map<Long, UzivatelUdajeDTO.RoleDTO> results = new HashMap<>();
        // Unknown users hit the continue before this flag is cleared, so the first user that
        // yields roles does the seeding. Example: A has roles {1,2,3} and B has {2,3,4}; after A
        // the map holds 1, 2 and 3, and after B retainAll leaves 2 and 3.
        boolean first = true;
        for (Long jid : jids) {
            // findById must return an item for every jid, because its oznaceni is used right away
            // as the username for the profession lookup.
            JdoItem jdo = jdoItemDAO.findById(jid);
            List<UzivatelUdajeDTO.RoleDTO> nalezeneRole = null;
            CduOsobyProfese osoba = cduOsobyProfeseDAO.getByUsername(jdo.getOznaceni());
            // Internal user found in the person register: roles come from the unit SAP id and the
            // optional profession SAP id; the unit itself must be set, since its getter is
            // dereferenced without a check.
            if (osoba != null && !jdo.isExterni()) {
                Long idProfese = osoba.getProfese() != null ? osoba.getProfese().getSapId() : null;
                Long idUtvar = osoba.getUtvar().getSapId();
                nalezeneRole = stService.findAllRole(idUtvar, idProfese, null, false, null);
            }
            else {
                // External users are only evaluated when they have an external profession that
                // belongs to a group; without one they are treated as unknown and skipped.
                if (jdo.isExterni() && jdo.getProfeseExt() != null && jdo.getProfeseExt().getSkupina() != null) {
                    nalezeneRole = stService.findAllRole(jdo.getProfeseExt().getIdProfeseExt(), null, false, null);
                }
                else {
                    // unknown user, skip
                    continue;
                }
            }
            // Holds only this user's role ids, so that retainAll below can remove roles this user
            // lacks.
            Set<Long> ids = new HashSet<>();
            for (UzivatelUdajeDTO.RoleDTO role : nalezeneRole) {
                ids.add(role.getIdRole());
                if (first) {
                    results.put(role.getIdRole(), role);
                }
            }
            // retainAll on keySet also removes the matching entries from the map, so the DTOs left
            // over belong to roles shared by every user processed so far.
            if (!first) {
                results.keySet().retainAll(ids);
            }
            first = false;
        }
        // An empty jids collection, or one made only of unknown users, gives an empty list.
        List<UzivatelUdajeDTO.RoleDTO> role = new ArrayList<>(results.values());
        // PropertyComparator sorts by sysname ascending and ignoring case, so the order does not
        // depend on HashMap iteration.
        Collections.sort(role, new PropertyComparator("sysname", true, true));
        return role;
    }

    /**
     * Metoda, ktera z manualne zvolenych standardnich skupin ulozi do zadosti prislusne standardy.
     *
     * @param idZadost
     * @param idSkupin
     */
    @Override
    public void ulozitRucneZvolenyStandard(Long idZadost, List<Long> idSkupin) {
        // Loaded once and only used as the owner of role rows newly created below.
        SaZadosti zadost = findZadost(idZadost);
        // Role ids already handled, so a role shared by two chosen groups is processed once; the
        // first group in idSkupin order supplies the linked StStandard.
        Set<Long> jizZpracovano = new HashSet<>();
        for (Long idSkupina : idSkupin) {
            StSkupina skupina = stSkupinaDAO.findById(idSkupina);
            // Only groups with status PODPOROVANA add their standards; every other group is
            // skipped. findById must find each id, because its status is read at once.
            if (!skupina.getStatus().getId().equals(StSkupinaStatusEnum.PODPOROVANA.getId())) {
                continue;
            }
            for (StStandard standard : skupina.getStandardy()) {
                if (jizZpracovano.contains(standard.getSaRole().getIdRole())) {
                    continue;
                }
                jizZpracovano.add(standard.getSaRole().getIdRole());
                // Lookup order: an existing standard assignment of the request, then a production
                // assignment of the same role, and only then a new row.
                SaPrideleneRole prideleneRole = saPrideleneRoleDAO.getStandardniPrideleniProZadost(idZadost,
                        standard.getSaRole().getIdRole());
                // pokud role neni ulozena jako standardni, dohleda se mezi produkcnimi rolemi zadosti
                if (prideleneRole == null) {
                    prideleneRole = saPrideleneRoleDAO.getProdukcniProZadost(idZadost).stream()
                            .filter(pr -> pr.getSaRole().getIdRole().equals(standard.getSaRole().getIdRole()))
                            .findAny().orElse(null);
                }
                // A newly created row is checked and of the production application type, like
                // standard rows saved by saveZadost.
                if (prideleneRole == null) {
                    prideleneRole = new SaPrideleneRole();
                    prideleneRole.setZadostiPrideleno(zadost);
                    prideleneRole.setZaskrtnuta(true);
                    prideleneRole.setSaRole(standard.getSaRole());
                    prideleneRole.setTypAplikace(saTypAplikaceDAO.getProdukcni());
                }
                // Whatever row was found is turned into a standard assignment tied to this
                // standard, put back into the Pridelit state and flagged as a manually chosen
                // standard before saving.
                prideleneRole.setStandardni(true);
                prideleneRole.setStStandard(standard);
                prideleneRole.setZadostStav(zadostiStavDAO.getStavPridelit());
                prideleneRole.setRucnePridelenyStandard(true);
                saPrideleneRoleDAO.saveOrUpdate(prideleneRole);
            }
        }
    }

    @Override
    public List<SaZadosti> findAllPrideleniForUser(Long jid, Order order, boolean vsechny) {
        // Grant requests of the user; order and the vsechny flag are handed to the DAO unchanged.
        return saZadostiDAO.findAllPrideleniForUser(jid, order, vsechny);
    }

    @Override
    public List<SaZadosti> findAllOdebraniForUser(Long jid, Order order, boolean vsechny) {
        // Removal requests of the user, the counterpart of findAllPrideleniForUser.
        return saZadostiDAO.findAllODebraniForUser(jid, order, vsechny);
    }

    @Override
    public List<UzivatelUdajeDTO> findUdaje(Long idZadosti) {
        // The request must exist and have at least one user row, because iterator().next() is
        // called on its set without a check.
        SaZadosti zadost = saZadostiDAO.findById(idZadosti);
        
        // Only the first user row in set order is used. Internal means not external, isPrideleni
        // is passed both as jenSap and as prideleni, and a date is only given for grant requests.
        return findUdaje(zadost.getJdoZadosti().iterator().next().getUsername(),
                zadost.getJdoZadosti().iterator().next().getOsobniCislo(),
                !zadost.getJdoZadosti().iterator().next().isExterni(),
                zadost.isPrideleni(),
                zadost.isPrideleni(),                 
                zadost.isPrideleni() ? zadost.getPridelitOd() : null);
    }

    @Override
    public void saveZaevidovani(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> dto) {
        // For a removal form roleDto is a ZadostZaevidovaniOdebraniRoliDTO, otherwise a
        // ZadostZaevidovaniRoliDTO; the branches below pick the fields each type carries.
        BaseZadostZaevidovaniRoliDTO roleDto = dto.getRole();
        SaZadosti zadost = saZadostiDAO.findById(dto.getIdZadosti());
        // Every list in roleDto is read at index i, so all of them must be at least as long as
        // getIdRole.
        for (int i = 0; i < roleDto.getIdRole().size(); i++) {
            // Rows whose disabled flag is exactly TRUE are left untouched; null counts as enabled.
            if (!Boolean.TRUE.equals(roleDto.getRoleDisabled().get(i))) {
                Long idRole = roleDto.getIdRole().get(i);
                // The same composite key is used on each save, so a second save of the form
                // updates the existing registration row instead of adding one.
                SaZadostiZaevidovaniPK id = new SaZadostiZaevidovaniPK(dto.getIdZadosti(), idRole);
                SaZadostiZaevidovani zaevidovani = saZadostiZaevidovaniDAO.findById(id);
                if (zaevidovani == null) {
                    zaevidovani = new SaZadostiZaevidovani();
                    zaevidovani.setId(id);
                }
                // For a grant, an already stored request id is kept (for example one written by
                // saveSdId) and only an empty one is taken from the form; for a removal the form
                // value always replaces it.
                if (roleDto instanceof ZadostZaevidovaniRoliDTO) {
                    if (!StringUtils.hasText(zaevidovani.getRequestId())) {
                        zaevidovani.setRequestId(roleDto.getRequestId().get(i));
                    }
                    // The approvers are overwritten on every save, so blanking them on the form
                    // clears them in the row.
                    ZadostZaevidovaniRoliDTO prirazeniDTO = (ZadostZaevidovaniRoliDTO) roleDto;
                    zaevidovani.setSchvalil1(prirazeniDTO.getSchvalil1().get(i));
                    zaevidovani.setSchvalil2(prirazeniDTO.getSchvalil2().get(i));
                }
                else if (roleDto instanceof ZadostZaevidovaniOdebraniRoliDTO) {
                    zaevidovani.setRequestId(roleDto.getRequestId().get(i));
                    ZadostZaevidovaniOdebraniRoliDTO odebraniDTO = (ZadostZaevidovaniOdebraniRoliDTO) roleDto;
                    zaevidovani.setOdebral(odebraniDTO.getOdebral().get(i));
                }
                // A null id in the form clears the link; otherwise the entity is looked up by id.
                // The solver group and solver user lines below work the same way.
                zaevidovani.setSdCategory(roleDto.getIdSdCategory().get(i) == null ? null
                        : sdCategoryDAO.findById(roleDto.getIdSdCategory().get(i)));
                zaevidovani.setSdSolverGroup(roleDto.getIdSdSolverGroup().get(i) == null ? null
                        : sdSolverGroupDAO.findById(roleDto.getIdSdSolverGroup().get(i)));
                zaevidovani.setSdSolverUser(roleDto.getIdSdSolverUser().get(i) == null ? null
                        : sdSolverUserDAO.findById(roleDto.getIdSdSolverUser().get(i)));
                saZadostiZaevidovaniDAO.saveOrUpdate(zaevidovani);
            }
        }
        // adresare
        for (ZadostZaevidovaniDalsihoPozadavkuDTO adresarDto : dto.getAdresare()) {
            // The true flag makes new rows directory items ('A'); dalsiPozadavky below are saved
            // with false ('D').
            updateDalsiPozadavek(adresarDto, zadost, true);
        }
        // ostatni pozadavky
        for (ZadostZaevidovaniDalsihoPozadavkuDTO dalsiPozadavekDto : dto.getDalsiPozadavky()) {
            updateDalsiPozadavek(dalsiPozadavekDto, zadost, false);
        }
        // texty roli, adresaru a dalsich pozadavku zkracene na delku sloupcu
        zadost.setRoleText(StringsUtils.trimToLength(dto.getRoleText(), 64));
        zadost.setAdresareText(StringsUtils.trimToLength(dto.getAdresareText(), 1024));
        zadost.setDalsiPozadavkyText(
                StringsUtils.trimToLength(dto.getDalsiPozadavkyText(), 1024));
        // The request row is updated only after all role rows and item rows have been written.
        saZadostiDAO.update(zadost);
    }

    private void updateDalsiPozadavek(ZadostZaevidovaniDalsihoPozadavkuDTO dto, SaZadosti zadost, boolean adresar) {
        SaZadostiZaevidovaniDalsiPozadavky pozadavek;
        // A DTO with an id edits the stored item, and that id must exist because the result is
        // used without a check.
        if (dto.getId() != null) {
            pozadavek = saZadostiZaevidovaniDalsiPozadavkyDAO.findById(dto.getId());
        }
        else {
            pozadavek = new SaZadostiZaevidovaniDalsiPozadavky();
            pozadavek.setTyp(adresar ? 'A' : 'D');
            pozadavek.setZadost(zadost);
            // A new item is saved at once so it gets an id, and the id is written back to the DTO;
            // a later save of the same form, or saveSdId, then finds this row instead of adding
            // another one.
            saZadostiZaevidovaniDalsiPozadavkyDAO.save(pozadavek);
            dto.setId(pozadavek.getId());
        }
        // Approvers and service desk links are overwritten on every call, and a null id clears a
        // link.
        pozadavek.setSchvalil1(dto.getSchvalil1());
        pozadavek.setSchvalil2(dto.getSchvalil2());
        pozadavek.setSdCategory(
                dto.getIdSdCategory() == null ? null : sdCategoryDAO.findById(dto.getIdSdCategory()));
        pozadavek.setSdSolverGroup(dto.getIdSdSolverGroup() == null ? null
                : sdSolverGroupDAO.findById(dto.getIdSdSolverGroup()));
        pozadavek.setSdSolverUser(
                dto.getIdSdSolverUser() == null ? null : sdSolverUserDAO.findById(dto.getIdSdSolverUser()));
        saZadostiZaevidovaniDalsiPozadavkyDAO.update(pozadavek);
    }

    /**
     * Zaeviduje zadost o prideleni.
     *
     * @param idZadosti
     * @param dto
     * @param userJid
     * @return usernames uzivatelu, pro ktere nebylo nalezeno jdo
     */
    @Override
    public List<String> zaevidovatZadost(Long idZadosti, ZadostZaevidovaniRoliDTO dto, Long userJid) {
        SaZadosti zadost = saZadostiDAO.findById(idZadosti);
        List<String> nenalezeni = new ArrayList<>();
        // Each role row of the request is handled on its own: grant records are written per user,
        // and the row moves to Prideleno only when every user was served.
        for (SaPrideleneRole role : zadost.getRolePrideleno()) {
            // Rows no longer in the Pridelit state are skipped, so a repeated call only handles
            // roles that were left unfinished earlier.
            if (!role.getZadostStav().getId().equals(ZadostStav.PRIDELIT_ID)) {
                continue;
            }
            // Unchecked standard roles and roles of non-production application types are never
            // granted here.
            if ((role.isStandardni() && !role.isZaskrtnuta())
                    || !role.getTypAplikace().getOznaceni().equals(SaTypAplikace.PRODUKCNI)) {
                continue;
            }
            // The form row is found by role id; indexOf returns the first match, and -1 when the
            // role is not on the form.
            int indexRadku = dto.getIdRole().indexOf(role.getSaRole().getIdRole());

            if (indexRadku < 0) {
                // role neni ve formulari
                continue;
            }

            // Stays true only if every user row with a username ended up with a grant, either a
            // new one or one that already existed.
            boolean pridelenoVsem = true;
            for (JdoZadost jdoZadost : zadost.getJdoZadosti()) {
                // A row with neither a username nor an item is ignored. A row with an item but no
                // username cannot be granted and keeps the role from reaching Prideleno.
                if (!StringUtils.hasText(jdoZadost.getUsername()) && jdoZadost.getJdoItem() == null) {
                    continue;
                }
                if (!StringUtils.hasText(jdoZadost.getUsername())) {
                    pridelenoVsem = false;
                    continue;
                }
                JdoItem jdo = jdoZadost.getJdoItem();
                if (jdo == null) {
                    // Users without a linked item are searched by username, and the first hit is
                    // taken.
                    List<JdoItem> jdos = jdoItemDAO.findAllJdoItemByOznaceniEQAllTypeActual(jdoZadost.getUsername());
                    if (!CollectionUtils.isEmpty(jdos)) {
                        jdo = jdos.get(0);
                    }
                }
                // The username is reported once for each role it blocks, so the returned list can
                // hold the same name several times.
                if (jdo == null) {
                    nenalezeni.add(jdoZadost.getUsername());
                    pridelenoVsem = false;
                    continue;
                }

                String reqId = dto.getRequestId().get(indexRadku);
                Date prirazeno = new Date();
                Date schvaleno = dto.getSchvaleno().get(indexRadku);
                String schvalil1 = dto.getSchvalil1().get(indexRadku);
                String schvalil2 = dto.getSchvalil2().get(indexRadku);
                String priradil = dto.getSdSolverUserName().get(indexRadku);
                Long idSdCategory = dto.getIdSdCategory().get(indexRadku);
                Long idSdSolverGroup = dto.getIdSdSolverGroup().get(indexRadku);
                Long idSdSolverUser = dto.getIdSdSolverUser().get(indexRadku);
                // Without a first approver no grant is written for this user and the role stays in
                // the Pridelit state for a later call.
                if (!StringUtils.hasText(schvalil1)) {
                    pridelenoVsem = false;
                    continue;
                }
                // An existing grant of this role counts as done, so no duplicate record is
                // created.
                if (saOpravneniDAO.findForUser(jdo.getJid(), role.getSaRole().getIdRole()) != null) {
                    continue;
                }
                SaOpravneni opravneni = new SaOpravneni();
                opravneni.setSaRole(role.getSaRole());
                opravneni.setUsername(jdoZadost.getUsername());
                opravneni.setJdoItem(jdo);
                opravneni.setKdoPriradil(priradil);
                opravneni.setKdoSchvalil1(schvalil1);
                opravneni.setKdoSchvalil2(schvalil2);
                opravneni.setKdyPriradil(prirazeno);
                opravneni.setPrirRq(reqId);
                opravneni.setPoznamka(
                        PropertiesFactory.getText("zadosti.opravneni.poznamka", zadost.getCisloZadosti().toString()));
                // userJid must resolve to an item, whose oznaceni is stored as the person who
                // entered the record.
                opravneni.setKdoVlozil(jdoItemDAO.findById(userJid).getOznaceni());
                opravneni.setKdyVlozil(new Date());
                opravneni.setKdySchvalil(schvaleno);
                opravneni.setDoplneniRole(role.getDoplneniRole());
                saOpravneniDAO.save(opravneni);
            }
            // A request with no user rows keeps the role in Pridelit even though pridelenoVsem is
            // still true.
            if (!CollectionUtils.isEmpty(zadost.getJdoZadosti()) && pridelenoVsem) {
                role.setZadostStav(zadostiStavDAO.getStavPrideleno());
            }
            // The role row is updated even when its state did not change.
            saPrideleneRoleDAO.update(role);

        }
        // The request is done when every checked standard role and every non-standard production
        // role is Prideleno. Example: one checked standard role is Prideleno but a production role
        // still waits for its approver, so the request keeps its state.
        boolean vsePrideleno = true;
        for (SaPrideleneRole role : zadost.getRolePrideleno()) {
            if (((role.isStandardni() && role.isZaskrtnuta()) || (!role.isStandardni()
                    && role.getTypAplikace().getOznaceni().equals(SaTypAplikace.PRODUKCNI)))
                    && !role.getZadostStav().getId().equals(ZadostStav.PRIDELENO_ID)) {
                vsePrideleno = false;
                break;
            }
        }
        if (vsePrideleno) {
            zadost.setZadostiStav(zadostiStavDAO.getStavPrideleno());
            saZadostiDAO.update(zadost);
        }
        return nenalezeni;
    }

    @Override
    public List<String> zaevidovatZadostOdebrani(ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO> dto,
            Long userJid) {
        ZadostZaevidovaniOdebraniRoliDTO dtoRole = dto.getRole();
        SaZadosti zadost = saZadostiDAO.findById(dto.getIdZadosti());
        List<String> nenalezeni = new ArrayList<>();
        // Mirrors zaevidovatZadost for removal rows: each role in the Odebrat state is closed per
        // user, then the request moves to Odebrano once all roles are done.
        for (SaPrideleneRole role : zadost.getRoleOdebrano()) {
            if (!role.getZadostStav().getId().equals(ZadostStav.ODEBRAT_ID)) {
                continue; // role jiz neni ve stavu odebrat
            }
            // Unchecked standard roles and non-production roles are not removed here.
            if ((role.isStandardni() && !role.isZaskrtnuta())
                    || !role.getTypAplikace().getOznaceni().equals(SaTypAplikace.PRODUKCNI)) {
                continue;
            }
            int indexRadku = dtoRole.getIdRole().indexOf(role.getSaRole().getIdRole());

            if (indexRadku < 0) {
                continue; // role neni ve formulari
            }
            boolean pridelenoVsem = true;
            for (JdoZadost jdoZadost : zadost.getJdoZadosti()) {
                if (!StringUtils.hasText(jdoZadost.getUsername()) && jdoZadost.getJdoItem() == null) {
                    continue;
                }
                if (!StringUtils.hasText(jdoZadost.getUsername())) {
                    pridelenoVsem = false;
                    continue;
                }
                JdoItem jdo = jdoZadost.getJdoItem();
                if (jdo == null) {
                    // Unlike the grant path, the user is searched with
                    // findAllJdoItemByOznaceniEQAllType rather than the ...AllTypeActual variant,
                    // and the first hit is taken.
                    List<JdoItem> jdos = jdoItemDAO.findAllJdoItemByOznaceniEQAllType(jdoZadost.getUsername());
                    if (!CollectionUtils.isEmpty(jdos)) {
                        jdo = jdos.get(0);
                    }
                }
                if (jdo == null) {
                    nenalezeni.add(jdoZadost.getUsername());
                    pridelenoVsem = false;
                    continue;
                }
                String reqId = dtoRole.getRequestId().get(indexRadku);
                Date odebrano = new Date();
                String odebral = dtoRole.getSdSolverUserName().get(indexRadku);
                // A user without a grant of this role has nothing to remove; the row is skipped
                // and still counts as done, so it does not block Odebrano.
                SaOpravneni opravneni = saOpravneniDAO.findForUser(jdo.getJid(), role.getSaRole().getIdRole());
                if (opravneni == null) {
                    continue;
                }
                opravneni.setKdoOdebral(odebral);
                // The removal time and the removal date both receive the same current timestamp.
                opravneni.setKdyOdebral(odebrano);
                opravneni.setKdyOdebrani(odebrano);
                opravneni.setOdebRq(reqId);
                opravneni.setPoznamka(PropertiesFactory.getText("zadosti.opravneni.odebrani.poznamka",
                        zadost.getCisloZadosti().toString()));
                opravneni.setKdoVlozil(jdoItemDAO.findById(userJid).getOznaceni());
                opravneni.setKdyVlozil(new Date());
                // The loaded grant is updated in place with the remover, the request id, a removal
                // note and who entered it.
                saOpravneniDAO.save(opravneni);
            }
            // As with grants, a request without user rows never moves a role to Odebrano.
            if (!CollectionUtils.isEmpty(zadost.getJdoZadosti()) && pridelenoVsem) {
                role.setZadostStav(zadostiStavDAO.getStavOdebrano());
            }
            saPrideleneRoleDAO.update(role);
        }
        // kontrola jestli jsou vsechny role zpracovane
        boolean vseOdebrano = true;
        // Completion here only looks at checked production roles, whether standard or not; any of
        // them not yet Odebrano keeps the request in its state.
        for (SaPrideleneRole role : zadost.getRoleOdebrano()) {
            if (role.getTypAplikace().getOznaceni().equals(SaTypAplikace.PRODUKCNI) && role.isZaskrtnuta()
                    && !role.getZadostStav().getId().equals(ZadostStav.ODEBRANO_ID)) {
                vseOdebrano = false;
                break;
            }
        }
        if (vseOdebrano) {
            zadost.setZadostiStav(zadostiStavDAO.getStavOdebrano());
            saZadostiDAO.update(zadost);
        }
        return nenalezeni;
    }

    /**
     * Navrati command pro zaevidovani zadosti o prideleni.
     *
     * @param idZadost
     * @return
     */
    @Override
    public ZadostZaevidovaniDTO<ZadostZaevidovaniRoliDTO> createZaevidovaniCommand(Long idZadost) {
        SaZadosti zadost = saZadostiDAO.findById(idZadost);
        ZadostZaevidovaniDTO<ZadostZaevidovaniRoliDTO> dto = new ZadostZaevidovaniDTO<>();
        // nacteni adresaru, dalsich pozadavku a textu zadosti
        setZaevidovaniDtoData(dto, zadost);
        // The form rows are the production role rows of the request. The set(i, ...) calls below
        // rely on the DTO constructor sizing each parallel list to the role count.
        List<SaPrideleneRole> role = saPrideleneRoleDAO.getProdukcniProZadost(idZadost);
        ZadostZaevidovaniRoliDTO roleDto = new ZadostZaevidovaniRoliDTO(role);
        // predvyplneni schvalil2 zadatelem
        String[] schvalil2 = new String[roleDto.getIdRole().size()];
        Arrays.fill(schvalil2, zadost.getZadatel());
        roleDto.setSchvalil2(Arrays.asList(schvalil2));
        // The requester is also the default second approver of every directory and extra item,
        // including the blank row added by setZaevidovaniDtoData.
        for (ZadostZaevidovaniDalsihoPozadavkuDTO adr : dto.getAdresare()) {
            adr.setSchvalil2(zadost.getZadatel());
        }
        for (ZadostZaevidovaniDalsihoPozadavkuDTO dalsi : dto.getDalsiPozadavky()) {
            dalsi.setSchvalil2(zadost.getZadatel());
        }
        // nacteni jiz zaevidovanych udaju roli
        for (int i = 0; i < roleDto.getIdRole().size(); i++) {
            Long idRole = roleDto.getIdRole().get(i);
            SaZadostiZaevidovani zaevidovaniRole = saZadostiZaevidovaniDAO
                    .findById(new SaZadostiZaevidovaniPK(idZadost, idRole));
            // Stored registration values replace the defaults, so a saved second approver, even an
            // empty one, wins over the requester name.
            if (zaevidovaniRole != null) {
                roleDto.getRequestId().set(i, zaevidovaniRole.getRequestId());
                roleDto.getSchvalil1().set(i, zaevidovaniRole.getSchvalil1());
                roleDto.getSchvalil2().set(i, zaevidovaniRole.getSchvalil2());
                roleDto.getPrirazeno().set(i, zaevidovaniRole.getPrirazeno());
                roleDto.getSchvaleno().set(i, zaevidovaniRole.getSchvaleno());
                roleDto.getIdSdCategory().set(i,
                        zaevidovaniRole.getSdCategory() == null ? null : zaevidovaniRole.getSdCategory().getId());
                roleDto.getSdCategoryName().set(i,
                        zaevidovaniRole.getSdCategory() == null ? null : zaevidovaniRole.getSdCategory().getName());
                roleDto.getIdSdSolverGroup().set(i,
                        zaevidovaniRole.getSdSolverGroup() == null ? null : zaevidovaniRole.getSdSolverGroup().getId());
                roleDto.getSdSolverGroupName().set(i,
                        zaevidovaniRole.getSdSolverGroup() == null ? null : zaevidovaniRole.getSdSolverGroup().getName());
                roleDto.getIdSdSolverUser().set(i,
                        zaevidovaniRole.getSdSolverUser() == null ? null : zaevidovaniRole.getSdSolverUser().getId());
                roleDto.getSdSolverUserName().set(i,
                        zaevidovaniRole.getSdSolverUser() == null ? null
                                : zaevidovaniRole.getSdSolverUser().getUsername());
            }
        }
        dto.setRole(roleDto);
        return dto;
    }

    /**
     * Navrati command pro zaevidovani zadosti o odebrani.
     *
     * @param idZadost
     * @return
     */
    @Override
    public ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO> createZaevidovaniOdebraniCommand(Long idZadost) {
        SaZadosti zadost = saZadostiDAO.findById(idZadost);
        ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO> dto = new ZadostZaevidovaniDTO<>();
        // Marks the form as a removal form; unlike the grant form no second approver is filled in,
        // and the removal date and remover are read from stored rows.
        dto.setOdebrani(true);
        // nacteni adresaru, dalsich pozadavku a textu zadosti
        setZaevidovaniDtoData(dto, zadost);
        // The rows come from the removal production roles of the request; the same parallel-list
        // sizing is relied on as in createZaevidovaniCommand.
        List<SaPrideleneRole> role = saPrideleneRoleDAO.getProdukcniProZadostOdebrani(idZadost);
        ZadostZaevidovaniOdebraniRoliDTO roleDto = new ZadostZaevidovaniOdebraniRoliDTO(role);
        // nacteni jiz zaevidovanych udaju roli
        for (int i = 0; i < roleDto.getIdRole().size(); i++) {
            Long idRole = roleDto.getIdRole().get(i);
            SaZadostiZaevidovani zaevidovaniRole = saZadostiZaevidovaniDAO
                    .findById(new SaZadostiZaevidovaniPK(idZadost, idRole));
            if (zaevidovaniRole != null) {
                roleDto.getRequestId().set(i, zaevidovaniRole.getRequestId());
                roleDto.getOdebrano().set(i, zaevidovaniRole.getOdebrano());
                roleDto.getOdebral().set(i, zaevidovaniRole.getOdebral());
                roleDto.getIdSdCategory().set(i,
                        zaevidovaniRole.getSdCategory() == null ? null : zaevidovaniRole.getSdCategory().getId());
                roleDto.getSdCategoryName().set(i,
                        zaevidovaniRole.getSdCategory() == null ? null : zaevidovaniRole.getSdCategory().getName());
                roleDto.getIdSdSolverGroup().set(i,
                        zaevidovaniRole.getSdSolverGroup() == null ? null : zaevidovaniRole.getSdSolverGroup().getId());
                roleDto.getSdSolverGroupName().set(i,
                        zaevidovaniRole.getSdSolverGroup() == null ? null : zaevidovaniRole.getSdSolverGroup().getName());
                roleDto.getIdSdSolverUser().set(i,
                        zaevidovaniRole.getSdSolverUser() == null ? null : zaevidovaniRole.getSdSolverUser().getId());
                roleDto.getSdSolverUserName().set(i,
                        zaevidovaniRole.getSdSolverUser() == null ? null
                                : zaevidovaniRole.getSdSolverUser().getUsername());
            }
        }
        dto.setRole(roleDto);
        return dto;
    }

    private void setZaevidovaniDtoData(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> dto,
            SaZadosti zadost) {
        List<ZadostZaevidovaniDalsihoPozadavkuDTO> adresare = new ArrayList<>();
        List<ZadostZaevidovaniDalsihoPozadavkuDTO> dalsiPozadavky = new ArrayList<>();
        for (SaZadostiZaevidovaniDalsiPozadavky pozadavek : saZadostiZaevidovaniDalsiPozadavkyDAO
                .findAllForZadost(zadost.getId())) {
            // Each stored item goes to the directory list or the extra list according to its type.
            List<ZadostZaevidovaniDalsihoPozadavkuDTO> target = pozadavek.isAdresar() ? adresare : dalsiPozadavky;
            target.add(new ZadostZaevidovaniDalsihoPozadavkuDTO(pozadavek));
        }
        // pokud v seznamu neni radek bez request id, prida se prazdny
        boolean emptyRowAdresare = false;
        for (ZadostZaevidovaniDalsihoPozadavkuDTO adresarDto : adresare) {
            if (!StringUtils.hasText(adresarDto.getRequestId())) {
                emptyRowAdresare = true;
                break;
            }
        }
        if (!emptyRowAdresare) {
            adresare.add(new ZadostZaevidovaniDalsihoPozadavkuDTO());
        }
        boolean emptyRowDalsi = false;
        for (ZadostZaevidovaniDalsihoPozadavkuDTO dalsiPozadavekDto : dalsiPozadavky) {
            if (!StringUtils.hasText(dalsiPozadavekDto.getRequestId())) {
                emptyRowDalsi = true;
                break;
            }
        }
        if (!emptyRowDalsi) {
            dalsiPozadavky.add(new ZadostZaevidovaniDalsihoPozadavkuDTO());
        }
        dto.setAdresare(adresare);
        dto.setDalsiPozadavky(dalsiPozadavky);
        dto.setIdZadosti(zadost.getId());
        dto.setRoleText(zadost.getRoleText());
        // The registered text is shown when present, otherwise the text the requester originally
        // entered; zadatSd copies the original text into the registered one after a successful
        // service desk call.
        dto.setAdresareText(StringUtils.hasText(zadost.getAdresareText()) ? zadost.getAdresareText()
                : zadost.getAdresare());
        dto.setDalsiPozadavkyText(StringUtils.hasText(zadost.getDalsiPozadavkyText()) ? zadost.getDalsiPozadavkyText()
                : zadost.getDalsiPozadavky());
    }

    @Override
    public SaZadostiZaevidovani getZaevidovani(Long idZadost, Long idRole) {
        // Returns null when the role has no registration row for this request.
        return saZadostiZaevidovaniDAO.findById(new SaZadostiZaevidovaniPK(idZadost, idRole));
    }

    @Override
    public List<UzivatelUdajeDTO> findUdaje(String username, String osobniCislo, boolean interni, boolean jenSap,
            boolean prideleni, Date datum) {
        // The person register is only consulted for internal users, by personal number when one is
        // given and by username otherwise.
        CduOsobyProfese osoba = null;
        if (interni) {
            if (StringUtils.hasText(osobniCislo)) {
                osoba = cduOsobyProfeseDAO.getByOsobniCislo(osobniCislo);
            }
            else {
                osoba = cduOsobyProfeseDAO.getByUsername(username);
            }
        }
        // With jenSap an internal user must be in the person register, otherwise the result is
        // empty.
        if (jenSap && interni && osoba == null) {
            return Collections.emptyList();
        }
        // u interniho uzivatele se jdo hleda podle username nalezene osoby, jinak podle zadaneho username
        JdoItem jdo = jdoService.findFirstJdoByOznaceni(interni && osoba != null && osoba.getUsername() != null
                ? osoba.getUsername().toLowerCase() : username.toLowerCase(), prideleni);
        // Nothing is returned when neither the person register nor the item register knows the
        // user.
        if (osoba == null && jdo == null) {
            return Collections.emptyList();
        }
        String foundUsername = (interni && osoba != null ? osoba.getUsername() : username).toLowerCase();
        // A transient person built from the username and the item's description keeps the code
        // below free of null checks; jdo cannot be null here because of the return above.
        if (osoba == null) {
            osoba = new CduOsobyProfese();
            osoba.setUsername(foundUsername);
            osoba.setJmeno(jdo.getPopis());
        }
        JdoItem vedouci = jdo == null ? null : jdoItemDAO.findVedouci(jdo);
        // Internal users take the unit abbreviation from their person record; external users take
        // the oznaceni of the parent item of their jdo.
        String utvarZkratkaText = interni ? (osoba.getUtvar() != null ? osoba.getUtvar().getZkratka() : "")
                : (jdo == null ? "" : jdo.getJdoItem().getOznaceni());
        // Looked up by the username as passed in, not by the lowercased foundUsername.
        CduUzivatel cduUzivatel = (cduUzivatelDAO.getByUsername(username));
        String utvarNazevText = interni ? (osoba.getUtvar() != null ? osoba.getUtvar().getNazev() : "")
                : (cduUzivatel == null ? "" : cduUzivatel.getUtvarFirmaNazev());

        String profese = interni && osoba.getProfese() != null ? osoba.getProfese().getNazev() : "";
        String osobniCisloDTO = interni ? osoba.getOsobniCislo() : osobniCislo;
        List<UzivatelUdajeDTO.RoleDTO> role;
        // Internal users with an item get roles by unit and profession SAP ids, with the prideleni
        // flag passed on; external users with an item get roles by external profession; everyone
        // else gets none.
        if (interni && jdo != null) {
            if (prideleni) {
                role = stService.findAllRole(osoba.getUtvar() != null ? osoba.getUtvar().getSapId() : null,
                        osoba.getProfese() != null ? osoba.getProfese().getSapId() : null, jdo.getJid(), true, datum);
            }
            else {
                role = stService.findAllRole(osoba.getUtvar() != null ? osoba.getUtvar().getSapId() : null,
                        osoba.getProfese() != null ? osoba.getProfese().getSapId() : null, jdo.getJid(), false, datum);
            }
        }
        else if (!interni && jdo != null){
            if (jdo.getProfeseExt() != null) {
                role = stService.findAllRole(jdo.getProfeseExt().getIdProfeseExt(), jdo.getJid(), false, datum);
            }
            else {
                role = Collections.emptyList();
            }
        }
        else {
            role = Collections.emptyList();
        }
        // These fields stay null for internal users and are only filled for an external user with
        // an item and a record in the user register.
        Boolean agenturniZamestnanec = null;
        String telefon = null;
        String email = null;
        String ic = null;
        String adresaSidla = null;
        // Derived from the location record, which gives an empty string when there is none; for
        // external users it is replaced below by the register's location.
        String adresaPracoviste = getAdresaPracoviste(foundUsername);
        String nadrizeny = vedouci == null ? "" : vedouci.getOznaceni();
        if (!interni && jdo != null) {
            if (cduUzivatel != null) {
                if (cduUzivatel.getDruh() != null) {
                    // Tri-state: true for one fixed kind text, false for another, and null for any
                    // other or missing kind.
                    if ("Agenturní zaměstnanec aktivní".equals(cduUzivatel.getDruh().trim())) {
                        agenturniZamestnanec = true;
                    }
                    else if ("Externí osoba aktivní".equals(cduUzivatel.getDruh().trim())) {
                        agenturniZamestnanec = false;
                    }
                }
                // Joins the two addresses with a comma only when both are present. Example: values
                // A and B give "A,B", only B gives "B", neither gives an empty string.
                email = "";
                if (StringsUtils.hasText(cduUzivatel.getMailPre())) {
                    email = cduUzivatel.getMailPre();
                    if (StringsUtils.hasText(cduUzivatel.getExtMail())) {
                        email += ",";
                    }
                }
                if (StringsUtils.hasText(cduUzivatel.getExtMail())) {
                    email += cduUzivatel.getExtMail();
                }
                // The mobile number is preferred and the landline is used when the mobile is
                // blank.
                telefon = StringUtils.hasText(cduUzivatel.getExtMobil()) ? cduUzivatel.getExtMobil()
                        : cduUzivatel.getExtTel();
                adresaPracoviste = cduUzivatel.getLokalita();
                if (cduUzivatel.getCduUtvar() != null) {
                    ic = cduUzivatel.getCduUtvar().getIc();
                    adresaSidla = cduUzivatel.getCduUtvar().getPoznamka();
                }
                // External users take their superior from the register's username, not from the
                // manager item found through findVedouci.
                nadrizeny = cduUzivatel.getKoUsername() == null ? "" : cduUzivatel.getKoUsername();
            }
            else {
                nadrizeny = "";
            }
        }
        // osoba is never null at this point, so first and last name always come from the person
        // record or from the transient person built above.
        UzivatelUdajeDTO udaje = new UzivatelUdajeDTO(jdo == null ? null : jdo.getJid(),
                jdo == null ? null : jdo.getJoid(), osoba != null ? osoba.getKrestniJmeno() : jdo.getJmeno(),
                osoba != null ? osoba.getPrijmeni() : jdo.getPrijmeni(), utvarZkratkaText, utvarNazevText,
                adresaPracoviste, profese, foundUsername, osobniCisloDTO, role, nadrizeny,
                jdo != null && jdo.getProfeseExt() != null ? jdo.getProfeseExt().getIdProfeseExt() : null);
        udaje.setAdresaSidla(adresaSidla);
        udaje.setIc(ic);
        udaje.setEmail(email);
        udaje.setTelefon(telefon);
        udaje.setAgenturniZamestnanec(agenturniZamestnanec);
        // Always one element on this path; the empty-list returns above are how callers tell that
        // the user was not found.
        return Collections.singletonList(udaje);
    }

    /**
     * Synchronized on this instance so that two calls through it cannot take the same next number
     * between reading and saving; saving here also gives a new request its id.
     */
    private synchronized void pridelitCisloZadosti(SaZadosti zadost) {
        zadost.setCisloZadosti(saZadostiDAO.pristiCisloZadosti());
        saZadostiDAO.saveOrUpdate(zadost);
    }

    @Override
    public Long saveZadost(ZadostDTO dto, Long currentUser) {
        SaZadosti zadost;
        // A null id creates a new request; otherwise the stored one is loaded and edited.
        if (dto.getId() == null) {
            log.info("Vytvareni nove zadosti");
            zadost = new SaZadosti();
            // A new grant request starts in the Pridelit state; the bulk flag is set only at
            // creation, so later saves cannot change it.
            zadost.setZadostiStav(zadostiStavDAO.getStavPridelit());
            zadost.setHromadna(dto.isHromadna());
            zadost.setZalozena(new Date());
            zadost.setZalozil(jdoItemDAO.findById(currentUser));
            pridelitCisloZadosti(zadost);
        }
        else {
            log.info("Update zadosti ID=" + dto.getId());
            zadost = saZadostiDAO.findById(dto.getId());
        }
        // A grant request carries only a grant date, so any removal date is cleared.
        zadost.setPridelitOd(dto.getPridelitOd());
        zadost.setOdebratOd(null);
        zadost.setAdresare(dto.getAdresare());
        zadost.setDalsiPozadavky(dto.getDalsiPozadavky());
        zadost.setZadatel(dto.getZadatel());
        zadost.setZadatelRucne(dto.getZadatelRucne());
        // nejprve musi byt ulozena zadost
        saZadostiDAO.saveOrUpdate(zadost);
        log.info("Zadost ulozena s ID=" + zadost.getId());
        // odstraneni prirazenych JdoItems, ktere jiz nemaji byt prirazeny
        if (zadost.getJdoZadosti() != null) {
            log.info("Mazani odstranenych uzivatelu z zadosti...");
            // A stored user row is kept only if its id is still on the form and it has no item or
            // its item's jid is still listed; every other row is removed from the set and deleted.
            for (Iterator<JdoZadost> it = zadost.getJdoZadosti().iterator(); it.hasNext();) {
                JdoZadost jdoZadost = it.next();
                log.info("Mazani uživatele s jdoZadost.getIdJdoZadost() = " + jdoZadost.getIdJdoZadost());
                if ((jdoZadost.getJdoItem() == null
                        || dto.getJdoItems().contains(jdoZadost.getJdoItem().getJid()))
                        && dto.getJdoZadostIds().contains(jdoZadost.getIdJdoZadost())) {
                    continue;
                }
                it.remove();
                jdoZadostDAO.remove(jdoZadost);
            }
        }
        // pridani vazeb na JdoItems
        if (zadost.getJdoZadosti() == null) {
            zadost.setJdoZadosti(new HashSet<>());
        }
        if (dto.getJdoItems() != null) {
            for (int i = 0; i < dto.getJdoItems().size(); i++) {
                Long jid = dto.getJdoItems().get(i);
                log.info("Pridavani uzivatelu do zadosti - JID = " + jid);
                JdoItem jdo = jdoItemDAO.findById(jid);
                JdoZadost jdoZadost = null;
                // In a single-user request the first stored row is always reused. In a bulk
                // request a row matches by the link id at the same form index or by the same jid.
                for (JdoZadost existujici : zadost.getJdoZadosti()) {
                    // dohledani existujici vazby; u hromadnych zadosti podle id vazby nebo jid
                    if (!Boolean.TRUE.equals(zadost.getHromadna())
                            || (existujici.getIdJdoZadost() != null
                            && existujici.getIdJdoZadost().equals(dto.getJdoZadostIds().get(i)))
                            || (existujici.getJdoItem() != null && existujici.getJdoItem().getJid().equals(jid))) {
                        log.info("Nalezena existujici vazba s existujici.getIdJdoZadost() = "
                                + existujici.getIdJdoZadost());
                        jdoZadost = existujici;
                        break;
                    }
                }
                if (jdoZadost == null) {
                    jdoZadost = new JdoZadost();
                    log.info("Vazba na jdo nenalezena, vytvareni nove JdoZadost");
                }
                // A missing item leaves any item the reused row already had in place.
                if (jdo != null) {
                    jdoZadost.setJdoItem(jdo);
                }
                jdoZadost.setZadost(zadost);
                // Each per-user list is read at index i, so all of them must be at least as long
                // as getJdoItems.
                jdoZadost.setUsername(dto.getUsername().get(i));
                jdoZadost.setOsobniCislo(dto.getOsobniCislo().get(i));
                jdoZadost.setJmeno(dto.getJmeno().get(i));
                jdoZadost.setPrijmeni(dto.getPrijmeni().get(i));
                jdoZadost.setNazevPc(dto.getNazevPc().get(i));
                jdoZadost.setVyrCisloPc(dto.getVyrCisloPc().get(i));
                jdoZadost.setAdresaPracoviste(dto.getAdresaPracoviste() == null ? null : dto.getAdresaPracoviste().get(i));
                // A missing or shorter externi list makes the user internal.
                boolean externi = dto.getExterni() != null && dto.getExterni().size() > i && dto.getExterni().get(i) ;
                // For a single external user the supplier name is stored as the unit name;
                // copyJdoItems later reads it back into the supplier list.
                if (externi && !dto.isHromadna()) {
                    jdoZadost.setUtvarNazevText(CollectionUtils.isEmpty(dto.getDodavatel()) ? "" : dto.getDodavatel().get(i)); 
                }
                else {
                    jdoZadost.setUtvarNazevText(CollectionUtils.isEmpty(dto.getUtvarNazevText()) ? "" : dto.getUtvarNazevText().get(i));
                }
                jdoZadost.setUtvarZkratkaText(dto.getUtvarZkratkaText().get(i));
                jdoZadost.setProfeseNazevText(dto.getProfeseNazevText().get(i));
                jdoZadost.setExterni(externi);
                // The form index is stored as poradi, which copyJdoItems sorts by to rebuild the
                // rows in the same order.
                jdoZadost.setPoradi((long)i);
                // Contact, company and external-profession fields are only kept for single-user
                // requests; bulk rows leave them untouched.
                if (!dto.isHromadna()) {
                    jdoZadost.setTelefon(dto.getTelefon().get(i));
                    jdoZadost.setEmail(dto.getEmail().get(i));
                    jdoZadost.setIc(dto.getIc().get(i));
                    jdoZadost.setAdresaSidla(dto.getAdresaSidla().get(i));
                    jdoZadost.setAgenturniZamestnanec(dto.getAgenturniZamestnanec().get(i));
                    ProfeseExt profeseExt = stService.findProfeseExtById(dto.getIdProfeseExt().get(i));
                    jdoZadost.setIdProfeseExt(profeseExt == null ? null : profeseExt.getIdProfeseExt());
                }
                // The manual-entry flags are only stored for a single external user; each one is
                // null when its list is empty.
                if (!dto.isHromadna() && externi) {
                    jdoZadost.setUsernameRucne(CollectionUtils.isEmpty(dto.getUsernameRucne()) ? null : dto.getUsernameRucne().get(i));
                    jdoZadost.setAgenturniZamestnanecRucne(CollectionUtils.isEmpty(dto.getAgenturniZamestnanecRucne()) ? null : dto.getAgenturniZamestnanecRucne().get(i));
                    jdoZadost.setJmenoRucne(CollectionUtils.isEmpty(dto.getJmenoRucne()) ? null : dto.getJmenoRucne().get(i));
                    jdoZadost.setPrijmeniRucne(CollectionUtils.isEmpty(dto.getPrijmeniRucne()) ? null : dto.getPrijmeniRucne().get(i));
                    jdoZadost.setIdProfeseExtRucne(CollectionUtils.isEmpty(dto.getIdProfeseExtRucne()) ? null : dto.getIdProfeseExtRucne().get(i));
                    jdoZadost.setTelefonRucne(CollectionUtils.isEmpty(dto.getTelefonRucne()) ? null : dto.getTelefonRucne().get(i));
                    jdoZadost.setEmailRucne(CollectionUtils.isEmpty(dto.getEmailRucne()) ? null : dto.getEmailRucne().get(i));
                    jdoZadost.setAdresaPracovisteRucne(CollectionUtils.isEmpty(dto.getAdresaPracovisteRucne()) ? null : dto.getAdresaPracovisteRucne().get(i));
                    jdoZadost.setDodavatelRucne(CollectionUtils.isEmpty(dto.getDodavatelRucne()) ? null : dto.getDodavatelRucne().get(i));
                    jdoZadost.setIcRucne(CollectionUtils.isEmpty(dto.getIcRucne()) ? null : dto.getIcRucne().get(i));
                    jdoZadost.setAdresaSidlaRucne(CollectionUtils.isEmpty(dto.getAdresaSidlaRucne()) ? null : dto.getAdresaSidlaRucne().get(i));
                }
                zadost.getJdoZadosti().add(jdoZadost);
                // Flushes pending changes to the database after each user row.
                jdoItemDAO.flush();
            }
        }
        // pridani standardnich roli
        Set<SaPrideleneRole.UniqueIdentifer> savedRoleIds = new HashSet<>();
        Set<SaPrideleneRole> prideleniSet = new HashSet<>();
        if (dto.getRoleStandardniIdRoli() != null) {
            for (int i = 0; i < dto.getRoleStandardniIdRoli().size(); i++) {
                Long idRole = dto.getRoleStandardniIdRoli().get(i);
                savedRoleIds.add(new SaPrideleneRole.UniqueIdentifer(idRole, SaTypAplikace.PRODUKCNI));
                // Disabled rows stay in the request but are neither edited nor added to
                // prideleniSet.
                if (dto.getRoleStandardniDisabled().get(i)) {
                    continue;
                }
                SaPrideleneRole prideleni = saPrideleneRoleDAO
                        .najitProEditaciPrideleno(zadost.getId(), idRole, SaTypAplikace.PRODUKCNI);
                if (prideleni == null) {
                    prideleni = new SaPrideleneRole();
                }
                if (dto.getRoleStandardniDoplneniRole() != null) {
                    prideleni.setDoplneniRole(dto.getRoleStandardniDoplneniRole().get(i));
                }
                // Each save puts the row back into the Pridelit state, even if it had been
                // processed.
                prideleni.setZadostStav(zadostiStavDAO.getStavPridelit());
                prideleni.setZadostiPrideleno(zadost);
                prideleni.setStandardni(true);
                prideleni.setTypAplikace(saTypAplikaceDAO.getProdukcni());
                if (dto.getRoleStandardniIdStandard() != null && dto.getRoleStandardniIdStandard().get(i) != null) {
                    prideleni
                            .setStStandard(stStandardDAO.findById(dto.getRoleStandardniIdStandard().get(i)));
                }
                prideleni.setSaRole(saRoleDAO.findById(idRole));
                // getRoleStandardniChecked holds the row indexes of checked rows. Example: [0, 2]
                // checks rows 0 and 2 and leaves row 1 unchecked.
                prideleni.setZaskrtnuta(
                        dto.getRoleStandardniChecked() != null && dto.getRoleStandardniChecked().contains((long) i));
                saPrideleneRoleDAO.saveOrUpdate(prideleni);
                prideleniSet.add(prideleni);
                jdoItemDAO.flush();
            }
        }
        // pridani roli dalsich sluzeb
        if (dto.getDalsiSluzbyIdRole() != null) {
            for (int i = 0; i < dto.getDalsiSluzbyIdRole().size(); i++) {
                Long idRole = dto.getDalsiSluzbyIdRole().get(i);
                // The application type is looked up per row, and its oznaceni becomes part of the
                // identifier that protects the row from deletion.
                SaTypAplikace typAplikace = saTypAplikaceDAO.findById(dto.getDalsiSluzbyTypAplikace().get(i));
                savedRoleIds.add(new SaPrideleneRole.UniqueIdentifer(idRole, typAplikace.getOznaceni()));
                if (dto.getDalsiSluzbyDisabled().get(i)) {
                    continue;
                }
                String doplneniRole = dto.getDalsiSluzbyDoplneniRole().get(i);
                SaPrideleneRole prideleni = saPrideleneRoleDAO
                        .najitProEditaciPrideleno(zadost.getId(), idRole, typAplikace.getOznaceni());
                if (prideleni == null) {
                    prideleni = new SaPrideleneRole();
                }
                // Rows of other services are always non-standard and checked, with the form's role
                // detail text.
                prideleni.setDoplneniRole(doplneniRole);
                prideleni.setZadostStav(zadostiStavDAO.getStavPridelit());
                prideleni.setTypAplikace(typAplikace);
                prideleni.setZadostiPrideleno(zadost);
                prideleni.setStandardni(false);
                prideleni.setSaRole(saRoleDAO.findById(idRole));
                prideleni.setZaskrtnuta(true);
                saPrideleneRoleDAO.save(prideleni);
                prideleniSet.add(prideleni);
                jdoItemDAO.flush();
            }
        }
        // smazani prideleni, ktera uz nemaji byt v zadosti
        for (SaPrideleneRole prideleni : saPrideleneRoleDAO.getPrideleniProSmazani(zadost.getId(), savedRoleIds)) {
            saPrideleneRoleDAO.remove(prideleni);
        }
        // The request's role set is replaced by the rows saved in this call.
        zadost.setRolePrideleno(prideleniSet);
        saZadostiDAO.saveOrUpdate(zadost);
        return zadost.getId();
    }

    @Override
    public Long saveZadostOdebrani(ZadostDTO dto, Long currentUser) {
        SaZadosti zadost;
        if (dto.getId() == null) {
            log.info("Vytvareni nove zadosti");
            zadost = new SaZadosti();
            // A new removal request starts in the Odebrat state; otherwise creation and numbering
            // match saveZadost.
            zadost.setZadostiStav(zadostiStavDAO.getStavOdebrat());
            zadost.setHromadna(dto.isHromadna());
            zadost.setZalozena(new Date());
            zadost.setZalozil(jdoItemDAO.findById(currentUser));
            pridelitCisloZadosti(zadost);
        }
        else {
            log.info("Update zadosti ID=" + dto.getId());
            zadost = saZadostiDAO.findById(dto.getId());
        }
        // A removal request carries only a removal date, so any grant date is cleared; unlike
        // saveZadost the manual requester flag is not written.
        zadost.setOdebratOd(dto.getOdebratOd());
        zadost.setPridelitOd(null);
        zadost.setAdresare(dto.getAdresare());
        zadost.setDalsiPozadavky(dto.getDalsiPozadavky());
        zadost.setZadatel(dto.getZadatel());
        // nejprve musi byt ulozena zadost
        saZadostiDAO.saveOrUpdate(zadost);
        log.info("Zadost ulozena s ID=" + zadost.getId());
        // odstraneni prirazenych JdoItems, ktere jiz nemaji byt prirazeny
        if (zadost.getJdoZadosti() != null) {
            log.info("Mazani odstranenych uzivatelu z zadosti...");
            for (Iterator<JdoZadost> it = zadost.getJdoZadosti().iterator(); it.hasNext();) {
                JdoZadost jdoZadost = it.next();
                log.info("Mazani uživatele s jdoZadost.getIdJdoZadost() = " + jdoZadost.getIdJdoZadost());
                // Stricter than saveZadost: a stored user row without an item is always deleted
                // and then rebuilt from the form.
                if (jdoZadost.getJdoItem() != null
                        && dto.getJdoItems().contains(jdoZadost.getJdoItem().getJid())
                        && dto.getJdoZadostIds().contains(jdoZadost.getIdJdoZadost())) {
                    continue;
                }
                it.remove();
                jdoZadostDAO.remove(jdoZadost);
            }
        }
        // pridani vazeb na JdoItems
        if (zadost.getJdoZadosti() == null) {
            zadost.setJdoZadosti(new HashSet<>());
        }
        // getJdoItems is read without a null check here, so a removal form must always send the
        // list.
        for (int i = 0; i < dto.getJdoItems().size(); i++) {
            Long jid = dto.getJdoItems().get(i);
            log.info("Pridavani uzivatelu do zadosti - JID = " + jid);
            JdoItem jdo = jdoItemDAO.findById(jid);
            JdoZadost jdoZadost = null;
            for (JdoZadost existujici : zadost.getJdoZadosti()) {
                // dohledani existujici vazby; u hromadnych zadosti podle id vazby nebo jid
                if (!Boolean.TRUE.equals(zadost.getHromadna())
                        || (existujici.getIdJdoZadost() != null
                                && existujici.getIdJdoZadost().equals(dto.getJdoZadostIds().get(i)))
                        || (existujici.getJdoItem() != null && existujici.getJdoItem().getJid().equals(jid))) {
                    log.info("Nalezena existujici vazba s existujici.getIdJdoZadost() = "
                            + existujici.getIdJdoZadost());
                    jdoZadost = existujici;
                    break;
                }
            }
            if (jdoZadost == null) {
                jdoZadost = new JdoZadost();
                log.info("Vazba na jdo nenalezena, vytvareni nove JdoZadost");
            }
            if (jdo != null) {
                jdoZadost.setJdoItem(jdo);
            }
            jdoZadost.setZadost(zadost);
            jdoZadost.setUsername(dto.getUsername().get(i));
            jdoZadost.setOsobniCislo(dto.getOsobniCislo().get(i));
            jdoZadost.setJmeno(dto.getJmeno().get(i));
            jdoZadost.setPrijmeni(dto.getPrijmeni().get(i));
            jdoZadost.setNazevPc(dto.getNazevPc().get(i));
            jdoZadost.setVyrCisloPc(dto.getVyrCisloPc().get(i));
            jdoZadost.setAdresaPracoviste(dto.getAdresaPracoviste() == null ? null : dto.getAdresaPracoviste().get(i));
            boolean externi = dto.getExterni() != null && dto.getExterni().size() > i && dto.getExterni().get(i) ;
            // The supplier or unit name is read straight from its list, so the list used must have
            // an entry at index i.
            jdoZadost.setUtvarNazevText(externi && !dto.isHromadna() ? dto.getDodavatel().get(i) : dto.getUtvarNazevText().get(i));
            jdoZadost.setUtvarZkratkaText(dto.getUtvarZkratkaText().get(i));
            jdoZadost.setProfeseNazevText(dto.getProfeseNazevText().get(i));
            // The external profession is taken from the form when the list reaches index i, and
            // cleared otherwise.
            jdoZadost.setIdProfeseExt(dto.getIdProfeseExt() != null && dto.getIdProfeseExt().size() > i ? dto.getIdProfeseExt().get(i) : null);
            // The externi list must not be null; when it is shorter than i, the row keeps its
            // earlier flag.
            if (dto.getExterni().size() > i) {
                jdoZadost.setExterni(dto.getExterni().get(i));
            }
            jdoZadost.setPoradi((long)i);
            zadost.getJdoZadosti().add(jdoZadost);
        }
        // pridani standardnich roli
        Set<SaPrideleneRole.UniqueIdentifer> savedRoleIds = new HashSet<>();
        Set<SaPrideleneRole> odebraniSet = new HashSet<>();
        if (dto.getRoleStandardniIdRoli() != null) {
            for (int i = 0; i < dto.getRoleStandardniIdRoli().size(); i++) {
                Long idRole = dto.getRoleStandardniIdRoli().get(i);
                savedRoleIds.add(new SaPrideleneRole.UniqueIdentifer(idRole, SaTypAplikace.PRODUKCNI));
                if (dto.getRoleStandardniDisabled().get(i)) {
                    continue;
                }
                // Looks up the removal row of this role and type, not the grant row, so a role may
                // have both in one request.
                SaPrideleneRole odebrani = saPrideleneRoleDAO
                        .najitProEditaciOdebrano(zadost.getId(), idRole, SaTypAplikace.PRODUKCNI);
                if (odebrani == null) {
                    odebrani = new SaPrideleneRole();
                }
                if (dto.getRoleStandardniDoplneniRole() != null) {
                    odebrani.setDoplneniRole(dto.getRoleStandardniDoplneniRole().get(i));
                }
                // Removal rows are reset to Odebrat and tied to the request as removals; no
                // standard entity is linked here.
                odebrani.setZadostStav(zadostiStavDAO.getStavOdebrat());
                odebrani.setZadostiOdebrano(zadost);
                odebrani.setStandardni(true);
                odebrani.setTypAplikace(saTypAplikaceDAO.getProdukcni());
                odebrani.setSaRole(saRoleDAO.findById(idRole));
                odebrani.setZaskrtnuta(
                        dto.getRoleStandardniChecked() != null && dto.getRoleStandardniChecked().contains((long) i));
                saPrideleneRoleDAO.saveOrUpdate(odebrani);
                odebraniSet.add(odebrani);
            }
        }
        // pridani roli dalsich sluzeb
        if (dto.getDalsiSluzbyIdRole() != null) {
            for (int i = 0; i < dto.getDalsiSluzbyIdRole().size(); i++) {
                Long idRole = dto.getDalsiSluzbyIdRole().get(i);
                SaTypAplikace typAplikace = saTypAplikaceDAO.findById(dto.getDalsiSluzbyTypAplikace().get(i));
                savedRoleIds.add(new SaPrideleneRole.UniqueIdentifer(idRole, typAplikace.getOznaceni()));
                if (dto.getDalsiSluzbyDisabled().get(i)) {
                    continue;
                }
                String doplneniRole = dto.getDalsiSluzbyDoplneniRole().get(i);
                SaPrideleneRole odebrani = saPrideleneRoleDAO
                        .najitProEditaciOdebrano(zadost.getId(), idRole, typAplikace.getOznaceni());
                if (odebrani == null) {
                    odebrani = new SaPrideleneRole();
                }
                odebrani.setDoplneniRole(doplneniRole);
                odebrani.setZadostStav(zadostiStavDAO.getStavOdebrat());
                odebrani.setTypAplikace(typAplikace);
                odebrani.setZadostiOdebrano(zadost);
                odebrani.setStandardni(false);
                odebrani.setSaRole(saRoleDAO.findById(idRole));
                odebrani.setZaskrtnuta(true);
                saPrideleneRoleDAO.save(odebrani);
                odebraniSet.add(odebrani);
            }
        }
        // smazani odebrani, ktera uz nemaji byt v zadosti
        for (SaPrideleneRole odebrani : saPrideleneRoleDAO.getOdebraniProSmazani(zadost.getId(), savedRoleIds)) {
            saPrideleneRoleDAO.remove(odebrani);
        }
        zadost.setRoleOdebrano(odebraniSet);
        saZadostiDAO.saveOrUpdate(zadost);
        return zadost.getId();
    }

    @Override
    public Collection<SaPrideleneRole> roleZadostiPrideleni(Long idZadost) {
        // The boolean passed to the DAO is true here and false in the Edit variant;
        // roleZadostiOdebrani and roleZadostiOdebraniEdit pair up the same way.
        return saZadostiDAO.findForZadostPrideleno(idZadost, true);
    }

    @Override
    public Collection<SaPrideleneRole> roleZadostiPrideleniEdit(Long idZadost) {
        return saZadostiDAO.findForZadostPrideleno(idZadost, false);
    }

    @Override
    public Collection<SaPrideleneRole> roleZadostiOdebraniEdit(Long idZadost) {
        return saZadostiDAO.findForZadostOdebrano(idZadost, false);
    }

    @Override
    public Collection<SaPrideleneRole> roleZadostiOdebrani(Long idZadost) {
        return saZadostiDAO.findForZadostOdebrano(idZadost, true);
    }

    @Override
    public String getPredmetZadosti(Long idZadost) {
        SaZadosti zadost = saZadostiDAO.findById(idZadost);
        // Removal requests always get the removal subject; for a grant the text depends on
        // existing grants.
        if (!zadost.isPrideleni()) {
            return PropertiesFactory.getText("zadosti.zaevidovani.predmet.odebrani");
        }
        // If any user of the request already holds an active grant, the subject is the change
        // text; only when none do is it the new text.
        for (JdoZadost jdoZadost : zadost.getJdoZadosti()) {
            Collection<SaOpravneni> prideleneRole = saOpravneniDAO.findAllActiveByJdo(jdoZadost.getJdoItem(),
                    Order.asc("idOpr"));
            if (!CollectionUtils.isEmpty(prideleneRole)) {
                return PropertiesFactory.getText("zadosti.zaevidovani.predmet.prideleni.zmena");
            }
        }
        return PropertiesFactory.getText("zadosti.zaevidovani.predmet.prideleni.novy");
    }

    @Override
    public SaZadosti findZadost(Long idZadost) {
        return saZadostiDAO.findById(idZadost);
    }

    /**
     * Naplni do DTO seznamy udaju uzivatelu zadosti (serazene podle poradi).
     *
     * @param zadost
     * @param cmd
     */
    private void copyJdoItems(SaZadosti zadost, ZadostDTO cmd) {
        // Fresh lists replace whatever the command held. The idProfeseExt list is not replaced, so
        // values are appended to the list the DTO already has.
        cmd.setJdoItems(new ArrayList<>());
        cmd.setJdoZadostIds(new ArrayList<>());
        cmd.setUsername(new ArrayList<>());
        cmd.setOsobniCislo(new ArrayList<>());
        cmd.setUtvarNazevText(new ArrayList<>());
        cmd.setUtvarZkratkaText(new ArrayList<>());
        cmd.setJmeno(new ArrayList<>());
        cmd.setPrijmeni(new ArrayList<>());
        cmd.setProfeseNazevText(new ArrayList<>());
        cmd.setAdresaPracoviste(new ArrayList<String>());
        cmd.setNazevPc(new ArrayList<String>());
        cmd.setVyrCisloPc(new ArrayList<String>());
        cmd.setExterni(new ArrayList<Boolean>());
        cmd.setTelefon(new ArrayList<>());
        cmd.setEmail(new ArrayList<>());
        cmd.setDodavatel(new ArrayList<>());
        cmd.setIc(new ArrayList<>());
        cmd.setAdresaSidla(new ArrayList<>());
        cmd.setAgenturniZamestnanec(new ArrayList<>());
        cmd.setUsernameRucne(new ArrayList<>());
        cmd.setAgenturniZamestnanecRucne(new ArrayList<>());
        cmd.setJmenoRucne(new ArrayList<>());
        cmd.setPrijmeniRucne(new ArrayList<>());
        cmd.setIdProfeseExtRucne(new ArrayList<>());
        cmd.setTelefonRucne(new ArrayList<>());
        cmd.setEmailRucne(new ArrayList<>());
        cmd.setAdresaPracovisteRucne(new ArrayList<>());
        cmd.setDodavatelRucne(new ArrayList<>());
        cmd.setIcRucne(new ArrayList<>());
        cmd.setAdresaSidlaRucne(new ArrayList<>());
        // A missing request or one without users leaves every list empty.
        if (zadost == null || zadost.getJdoZadosti() == null) {
            return;
        }
        List<JdoZadost> jdoZadosti = new ArrayList<>(zadost.getJdoZadosti());
        // Sorted by poradi ascending, so index i again matches the form order stored by
        // saveZadost. Example: poradi 2, 0, 1 is read back as 0, 1, 2.
        Collections.sort(jdoZadosti, new PropertyComparator("poradi", true, true));
        for (JdoZadost jdoZadost : jdoZadosti) {
            cmd.getJdoItems().add(jdoZadost.getJdoItem() != null ? jdoZadost.getJdoItem().getJid() : null);
            cmd.getJdoZadostIds().add(jdoZadost.getIdJdoZadost());
            cmd.getUsername().add(jdoZadost.getUsername());
            cmd.getOsobniCislo().add(jdoZadost.getOsobniCislo());
            cmd.getUtvarNazevText().add(jdoZadost.getUtvarNazevText());
            cmd.getUtvarZkratkaText().add(jdoZadost.getUtvarZkratkaText());
            cmd.getJmeno().add(jdoZadost.getJmeno());
            cmd.getPrijmeni().add(jdoZadost.getPrijmeni());
            cmd.getProfeseNazevText().add(jdoZadost.getProfeseNazevText());
            cmd.getAdresaPracoviste().add(jdoZadost.getAdresaPracoviste());
            cmd.getNazevPc().add(jdoZadost.getNazevPc());
            cmd.getVyrCisloPc().add(jdoZadost.getVyrCisloPc());
            cmd.getExterni().add(jdoZadost.isExterni());
            cmd.getTelefon().add(jdoZadost.getTelefon());
            cmd.getEmail().add(jdoZadost.getEmail());
            // The supplier list is filled from the stored unit name, since saveZadost stores the
            // supplier there for single external users.
            cmd.getDodavatel().add(jdoZadost.getUtvarNazevText());
            cmd.getIc().add(jdoZadost.getIc());
            cmd.getAdresaSidla().add(jdoZadost.getAdresaSidla());
            cmd.getAgenturniZamestnanec().add(jdoZadost.isAgenturniZamestnanec());
            cmd.getIdProfeseExt().add(jdoZadost.getIdProfeseExt());
            cmd.getUsernameRucne().add(jdoZadost.getUsernameRucne());
            cmd.getAgenturniZamestnanecRucne().add(jdoZadost.getAgenturniZamestnanecRucne());
            cmd.getJmenoRucne().add(jdoZadost.getJmenoRucne());
            cmd.getPrijmeniRucne().add(jdoZadost.getPrijmeniRucne());
            cmd.getIdProfeseExtRucne().add(jdoZadost.getIdProfeseExtRucne());
            cmd.getTelefonRucne().add(jdoZadost.getTelefonRucne());
            cmd.getEmailRucne().add(jdoZadost.getEmailRucne());
            cmd.getAdresaPracovisteRucne().add(jdoZadost.getAdresaPracovisteRucne());
            cmd.getDodavatelRucne().add(jdoZadost.getDodavatelRucne());
            cmd.getIcRucne().add(jdoZadost.getIcRucne());
            cmd.getAdresaSidlaRucne().add(jdoZadost.getAdresaSidlaRucne());
        }
    }

    @Override
    public ZadostDTO createCommandZOdebrani(Long idOdebrani) {
        // Only the user lists are copied from the removal request; every other field keeps the
        // ZadostDTO defaults.
        ZadostDTO cmd = new ZadostDTO();
        SaZadosti zadost = saZadostiDAO.findById(idOdebrani);
        copyJdoItems(zadost, cmd);
        return cmd;
    }

    @Override
    public ZadostDTO createCommand(Long idZadost) {
        ZadostDTO cmd = new ZadostDTO();
        SaZadosti zadost = saZadostiDAO.findById(idZadost);
        // Copies the matching request properties onto the command, skipping jdoItems, which
        // copyJdoItems builds instead.
        BeanUtils.copyProperties(zadost, cmd, "jdoItems");
        copyJdoItems(zadost, cmd);
        cmd.setZadostStav(zadost.getZadostiStav().getNazev());
        // The command is editable only while the request is still in the Pridelit or Odebrat
        // state.
        cmd.setEditable(zadost.getZadostiStav().getId().equals(ZadostStav.PRIDELIT_ID)
                || zadost.getZadostiStav().getId().equals(ZadostStav.ODEBRAT_ID));
        return cmd;
    }

    @Override
    public ZadostDTO createNewCommand(Long userJid, boolean hromadna) {
        ZadostDTO dto = new ZadostDTO();
        // Seeds one empty user row: null placeholders for the agency flag and external profession,
        // and every manual-entry flag set to true.
        dto.setHromadna(hromadna);
        dto.setPridelitOd(new Date());
        dto.getAgenturniZamestnanec().add(null);
        dto.getIdProfeseExt().add(null);
        dto.getUsernameRucne().add(true);
        dto.getAgenturniZamestnanecRucne().add(true);
        dto.getJmenoRucne().add(true);
        dto.getPrijmeniRucne().add(true);
        dto.getIdProfeseExtRucne().add(true);
        dto.getTelefonRucne().add(true);
        dto.getEmailRucne().add(true);
        dto.getAdresaPracovisteRucne().add(true);
        dto.getDodavatelRucne().add(true);
        dto.getIcRucne().add(true);
        dto.getAdresaSidlaRucne().add(true);
        return dto;
    }

    @Override
    public ZadostDTO createNewOdebraniCommand(Long userJid, boolean hromadna) {
        // Starts with today's removal date and one null external-profession placeholder for the
        // first user row.
        ZadostDTO dto = new ZadostDTO();
        dto.setHromadna(hromadna);
        dto.setOdebratOd(new Date());
        dto.getIdProfeseExt().add(null);
        return dto;
    }

    @Override
    public String getZadatel(SaZadosti zadost) {
        // A blank requester gives an empty string; otherwise the first matching item's description
        // is shown, or the raw requester text when nothing matches.
        if (!StringUtils.hasText(zadost.getZadatel())) {
            return "";
        } 
        List<JdoItem> zadatel = jdoItemDAO.findAllJdoItemByOznaceniEQAllType(zadost.getZadatel());
        return CollectionUtils.isEmpty(zadatel) ? zadost.getZadatel() : zadatel.get(0).getPopis();
    }

    /**
     * Navrati adresu pracoviste uzivatele podle jeho lokality.
     *
     * @param username
     * 			username pro ktery hledat adresu pracoviste
     * @return adresa pracoviste textem, prazdny retezec pokud lokalita neexistuje
     */
    @Override
    public String getAdresaPracoviste(String username) {
        // Builds "street number, city" from the location. Example: street S, number 12 and city C
        // give "S 12, C".
        OsobyLokality lokalita = osobyLokalityDAO.findByUsername(username);
        if (lokalita == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(lokalita.getUlice()).append(" ").append(lokalita.getCisloOrientacni()).append(", ")
                .append(lokalita.getMesto());
        return sb.toString();
    }

    @Override
    public ZadostUserImportStatusDTO importUzivatelu(Long idZadost, MultipartFile file) throws IOException {
        SaZadosti zadost = saZadostiDAO.findById(idZadost);
        // Usernames already on the request are collected so they are not added twice; maxPoradi is
        // the highest stored order, so imported rows follow it. Example: rows 0 to 4 make the
        // first import row 5.
        Set<String> pridelene = new HashSet<>();
        Long maxPoradi = Long.valueOf(0);
        for (JdoZadost jdoZadost : zadost.getJdoZadosti()) {
            pridelene.add(jdoZadost.getUsername());
            if (jdoZadost.getPoradi() > maxPoradi) {
                maxPoradi = jdoZadost.getPoradi();
            }
        }
        // validace souboru
        CSVReader validationReader = new CSVReader(
                new BufferedReader(new InputStreamReader(file.getInputStream(), "WINDOWS-1250")), ';',
                '"');
        // The first pass only validates the file, read as semicolon-separated, double-quote quoted
        // and decoded as Windows-1250. The first line that is neither a comment nor a single word
        // returns a status built with true, and nothing is imported.
        try {
            String[] line;
            while ((line = validationReader.readNext()) != null) {
                // radky zacinajici # jsou komentare
                if (line[0].trim().startsWith("#") || line[0].matches("\\w+")) {
                    continue;
                }
                return new ZadostUserImportStatusDTO(true);
            }
        }
        finally {
            validationReader.close();
        }
        Set<String> chybneZaznamy = new HashSet<>();
        int pocetImportovanych = 0;
        // The stream is opened again, because the validation pass has already read the first
        // reader to its end.
        CSVReader reader = new CSVReader(
                new BufferedReader(new InputStreamReader(file.getInputStream(), "WINDOWS-1250")), ';', '"');
        try {
            String[] line;
            Long poradi = maxPoradi + 1;
            while ((line = reader.readNext()) != null) {
                // radky zacinajici # jsou komentare
                if (line[0].trim().startsWith("#") || !line[0].matches("\\w+")) {
                    continue;
                }
                String username = line[0].trim().toLowerCase();
                // Skips users already on the request and duplicates further down in the file,
                // since each import adds its name to the set.
                if (pridelene.contains(username)) {
                    continue;
                }
                // Looks the user up as internal by username, with jenSap following whether the
                // request grants roles.
                List<UzivatelUdajeDTO> udajeList = findUdaje(username, "", true, zadost.isPrideleni(),
                        zadost.isPrideleni(), null);
                JdoItem jdo = jdoItemDAO.findUUByOznaceni(username);
                // Users without data are collected as failed entries; being a set, a repeated name
                // is reported once.
                if (CollectionUtils.isEmpty(udajeList)) {
                    chybneZaznamy.add(username);
                    continue;
                }
                UzivatelUdajeDTO udaje = udajeList.get(0);
                JdoZadost jdoZadost = new JdoZadost();
                jdoZadost.setUsername(username);
                jdoZadost.setZadost(zadost);
                if (jdo != null) {
                    jdoZadost.setJdoItem(jdo);
                }
                jdoZadost.setOsobniCislo(udaje.getOsobniCislo());
                jdoZadost.setJmeno(udaje.getJmeno());
                jdoZadost.setPrijmeni(udaje.getPrijmeni());
                jdoZadost.setAdresaPracoviste(udaje.getAdresaPracoviste());
                jdoZadost.setUtvarNazevText(udaje.getUtvarNazevText());
                jdoZadost.setUtvarZkratkaText(udaje.getUtvarZkratkaText());
                jdoZadost.setProfeseNazevText(udaje.getProfese());
                // Imported users are always internal rows with the next order number.
                jdoZadost.setExterni(false);
                jdoZadost.setPoradi(poradi++);
                zadost.getJdoZadosti().add(jdoZadost);
                pridelene.add(username);
                pocetImportovanych++;
            }
        }
        finally {
            reader.close();
        }
        // The request is saved once at the end, so an exception during reading saves none of the
        // rows.
        saZadostiDAO.saveOrUpdate(zadost);
        return new ZadostUserImportStatusDTO(chybneZaznamy, pocetImportovanych);
    }

    @Override
    public List<SaZadosti> vyhledat(ZadostiVyhledaniDTO dto, Long jid, Order order, Collection<Long> podrizeni,
            boolean vsechny) {
        // bez zadaneho stavu se nic nehleda
        if (dto == null || CollectionUtils.isEmpty(dto.getStav())) {
            return Collections.emptyList();
        }
        // Otherwise the criteria, user, order, subordinates and vsechny flag go to the DAO
        // unchanged.
        return saZadostiDAO.vyhledat(dto, jid, order, podrizeni, vsechny);
    }

    @Override
    public List<SaZadosti> findByIds(List<Long> ids) {
        return saZadostiDAO.findByIds(ids);
    }

    @Override
    public void smazatZadost(Long idZadost) {
        SaZadosti zadost = saZadostiDAO.findById(idZadost);
        // Only requests still in the Pridelit or Odebrat state are marked Smazano; any other
        // request is left as it is, and no rows are deleted.
        if (zadost.getZadostiStav().getId().equals(ZadostStav.PRIDELIT_ID)
                || zadost.getZadostiStav().getId().equals(ZadostStav.ODEBRAT_ID)) {
            zadost.setZadostiStav(zadostiStavDAO.getStavSmazano());
            saZadostiDAO.update(zadost);
        }
    }

    /**
     * Navrati stav standardnich roli zadosti.
     * @param idZadost
     * 			konkretni zadost pro kterou nacist stav standardnich roli
     * @return seznam roli s nastavenym standard status
     */
    @Override
    public List<SaRole> getStandardStatus(Long idZadost) {
        SaZadosti zadost = saZadostiDAO.findById(idZadost);
        // Only the first user row in set order is evaluated; no users, or a first user without an
        // item, gives an empty list.
        if (CollectionUtils.isEmpty(zadost.getJdoZadosti()) || zadost.getJdoZadosti().iterator().next().getJdoItem() == null) {
            return Collections.emptyList();
        }
        Long jid = zadost.getJdoZadosti().iterator().next().getJdoItem().getJid();
        // standardni role, na ktere ma uzivatel narok
        List<UzivatelUdajeDTO.RoleDTO> standardni = findStandardForUsers(Collections.singleton(jid));
        List<SaRole> ret = new ArrayList<>();
        Set<Long> zbyleStandardni = new HashSet<>();
        for (UzivatelUdajeDTO.RoleDTO dto : standardni) {
            zbyleStandardni.add(dto.getIdRole());
        }
        // pro vsechny zadane standardni role nastavi standard status
        for (SaPrideleneRole pridelenaRole : saPrideleneRoleDAO.getStandardniPrideleniProZadost(idZadost)) {
            SaRole role = saRoleDAO.findById(pridelenaRole.getSaRole().getIdRole());
            if (zbyleStandardni.contains(role.getIdRole())) {
                role.setStandardStatus("shoda");
            }
            else {
                role.setStandardStatus("neniNarok");
            }
            zbyleStandardni.remove(role.getIdRole());
            ret.add(role);
        }
        // zbyle standardni role nebyly do zadosti zadany
        for (Long idRole : zbyleStandardni) {
            SaRole role = saRoleDAO.findById(idRole);
            role.setStandardStatus("neniZadano");
            ret.add(role);
        }
        return ret;
    }

    @Override
    public ServiceDeskRequestResultDTO zadatSd(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> zaevidovaniDto, Long currentUser) {
        // With no role selected and neither item kind requested, nothing is sent and null is
        // returned, so callers must handle null.
        if (zaevidovaniDto.getRole().getVyber().indexOf(true) < 0 && !zaevidovaniDto.isZalozitSdAdresare()
                && !zaevidovaniDto.isZalozitSdDalsiPozadavky()) {
            return null;
        }
        ServiceDeskRequestDTO dto = createSdRequest(zaevidovaniDto, currentUser);
        ServiceDeskRequestResultDTO resultDTO = serviceDeskService.makeSdRequest(dto);
        // Ids and texts are stored only when the service desk reports success; otherwise the
        // result is just returned.
        if (resultDTO.isSuccess()) {
            // saveSdId throws IllegalStateException when a selected role already has a request id.
            saveSdId(zaevidovaniDto, resultDTO.getIdRequest());
            // zadane texty adresaru a dalsich pozadavku se ulozi jako zaevidovane
            SaZadosti zadost = saZadostiDAO.findById(zaevidovaniDto.getIdZadosti());
            // The requester's texts are copied into the registered texts, which
            // setZaevidovaniDtoData shows from then on.
            if (zaevidovaniDto.isZalozitSdAdresare()) {
                zadost.setAdresareText(zadost.getAdresare());
            }
            if (zaevidovaniDto.isZalozitSdDalsiPozadavky()) {
                zadost.setDalsiPozadavkyText(zadost.getDalsiPozadavky());
            }
            saZadostiDAO.update(zadost);
        }
        return resultDTO;
    }

    private void saveSdId(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> zaevidovaniDto, String sdId) {
        // Selected rows must already have a registration row, as saveZaevidovani creates, because
        // the row is used without a null check.
        for (int i = 0; i < zaevidovaniDto.getRole().getIdRole().size(); i++) {
            if (zaevidovaniDto.getRole().getVyber().get(i)) {
                SaZadostiZaevidovaniPK id = new SaZadostiZaevidovaniPK(zaevidovaniDto.getIdZadosti(), zaevidovaniDto.getRole().getIdRole().get(i));
                SaZadostiZaevidovani zaevidovani = saZadostiZaevidovaniDAO.findById(id);
                if (StringUtils.hasText(zaevidovani.getRequestId())) {
                    throw new IllegalStateException("Role s ID " + zaevidovani.getId().getIdRole() + " jiz ma SD id (" + zaevidovani.getRequestId() + ")");
                }
                zaevidovani.setRequestId(sdId);
                saZadostiZaevidovaniDAO.update(zaevidovani);
            }
        }
        if (zaevidovaniDto.isZalozitSdAdresare()) {
            for (ZadostZaevidovaniDalsihoPozadavkuDTO adresarDto : zaevidovaniDto.getAdresare()) {
                // Every item DTO needs an id, which updateDalsiPozadavek sets; only items without
                // a request id receive the new one.
                SaZadostiZaevidovaniDalsiPozadavky adresar = saZadostiZaevidovaniDalsiPozadavkyDAO.findById(adresarDto.getId());
                if (!StringUtils.hasText(adresar.getRequestId())) {
                    adresar.setRequestId(sdId);
                    saZadostiZaevidovaniDalsiPozadavkyDAO.update(adresar);
                }
            }
        }
        if (zaevidovaniDto.isZalozitSdDalsiPozadavky()) {
            for (ZadostZaevidovaniDalsihoPozadavkuDTO dalsiPozadavekDto : zaevidovaniDto.getDalsiPozadavky()) {
                SaZadostiZaevidovaniDalsiPozadavky dalsiPozadavek = saZadostiZaevidovaniDalsiPozadavkyDAO.findById(dalsiPozadavekDto.getId());
                if (!StringUtils.hasText(dalsiPozadavek.getRequestId())) {
                    dalsiPozadavek.setRequestId(sdId);
                    saZadostiZaevidovaniDalsiPozadavkyDAO.update(dalsiPozadavek);
                }
            }
        }
    }

    /**
     * Vytvoreni pozadavku do servicedesku.
     *
     * @param zaevidovaniDto
     * @param currentUser
     * @return
     */
    private ServiceDeskRequestDTO createSdRequest(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> zaevidovaniDto, Long currentUser) {
        ServiceDeskRequestDTO dto = new ServiceDeskRequestDTO();
        SaZadosti zadost = saZadostiDAO.findById(zaevidovaniDto.getIdZadosti());
        ZaevidovaniSdUdajeDTO zaevidovaniSdUdajeDto = zaevidovaniDto.getZaevidovaniSdUdaje();
        dto.setCisloZadosti(zadost.getCisloZadosti().toString());
        dto.setIdZadosti(zadost.getId().toString());
        // Category and solvers come from the form's service desk section, not from the per-role
        // values.
        dto.setIdSdCategory(zaevidovaniSdUdajeDto.getIdCategory());
        dto.setIdSdSolverGroup(zaevidovaniSdUdajeDto.getIdSolverGroup());
        dto.setIdSdSolverUser(zaevidovaniSdUdajeDto.getIdSolverUser());
        dto.setZapsalUsername(jdoItemDAO.findById(currentUser).getOznaceni());
        dto.setPopis(getSdPopis(zaevidovaniDto, zadost));
        // Bulk requests name the requester as customer; single requests name the first user as
        // customer and keep the requester informed.
        if (zadost.getHromadna()) {
            dto.setZakaznikUsername(zadost.getZadatel());
            // Without a parent request id the child users are listed, skipping blank usernames,
            // and a child description is built without the user and sysname lists.
            if (!StringUtils.hasText(zaevidovaniDto.getZalozitSdRodic())) {
                List<String> users = new ArrayList<>(zadost.getJdoZadosti().size());
                for (JdoZadost jdoZadost : zadost.getJdoZadosti()) {
                    if (StringUtils.hasText(jdoZadost.getUsername())) {
                        users.add(jdoZadost.getUsername());
                    }
                }
                dto.setUsers(users);
                dto.setPopisChild(getSdPopis(zaevidovaniDto, zadost, true));
            }
        }
        else {
            dto.setZakaznikUsername(zadost.getFirstJdoZadost().getUsername());
            dto.setInfoUsername(zadost.getZadatel());
        }
        dto.setPredmet(getSdPredmet(zaevidovaniDto, zadost));
        return dto;
    }

    private String getSdPredmet(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> zaevidovaniDto, SaZadosti zadost) {
        StringBuilder predmet = new StringBuilder();
        // Example: a base subject S with role text R gives "S - R"; a blank role text leaves just
        // S.
        predmet.append(getPredmetZadosti(zadost.getId()));
        if (StringUtils.hasText(zaevidovaniDto.getRoleText())) {
            predmet.append(" - ").append(zaevidovaniDto.getRoleText());
        }
        return predmet.toString();
    }

    private String getSdPopis(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> zaevidovaniDto, SaZadosti zadost) {
        return getSdPopis(zaevidovaniDto, zadost, false);
    }

    /**
     * Vytvoreni textu popisu pro service desk pozadavek.
     *
     * @param zaevidovaniDto
     * @param zadost
     * @param child
     * @return
     */
    private String getSdPopis(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> zaevidovaniDto, SaZadosti zadost, boolean child) {
        StringBuilder popis = new StringBuilder();
        // nadpis
        String baseNadpisPropertyName = "zadosti.servicedesk."
                + (zaevidovaniDto.isPrideleni() ? "prideleni" : "odebrani")
                + (zadost.getHromadna() ? ".hromadna" : ".jednotlivec");
        StringBuilder predmet = new StringBuilder();
        // The subject lists the requested parts in the order roles, directories, extra items,
        // joined by ", "; the text is then formatted with it and the request number.
        if (zaevidovaniDto.getRole().getVyber().indexOf(true) >= 0) {
            if (predmet.length() > 0) {
                predmet.append(", ");
            }
            predmet.append(PropertiesFactory.getText("zadosti.servicedesk.subject.role"));
        }
        if (zaevidovaniDto.isZalozitSdAdresare()) {
            if (predmet.length() > 0) {
                predmet.append(", ");
            }
            predmet.append(PropertiesFactory.getText("zadosti.servicedesk.subject.adresar"));
        }
        if (zaevidovaniDto.isZalozitSdDalsiPozadavky()) {
            if (predmet.length() > 0) {
                predmet.append(", ");
            }
            predmet.append(PropertiesFactory.getText("zadosti.servicedesk.subject.dalsi"));
        }
        popis.append(PropertiesFactory.getText(baseNadpisPropertyName + ".subject", predmet.toString(),
                zadost.getCisloZadosti().toString()));
        String basePopisPropertyName = "zadosti.servicedesk.description."
                + (zaevidovaniDto.isPrideleni() ? "prideleni" : "odebrani");
        // popisek pro role
        if (zaevidovaniDto.getRole().getVyber().indexOf(true) >= 0) {
            if (popis.length() > 0) {
                popis.append("\r\n\r\n");
            }
            vytvoritTabulkuRoli(popis, zaevidovaniDto, basePopisPropertyName, child);
        }
        // popisek pro adresare
        if (zaevidovaniDto.isZalozitSdAdresare()) {
            if (popis.length() > 0) {
                popis.append("\r\n\r\n");
            }
            // Uses the registered directory text stored on the request, which saveZaevidovani last
            // wrote from the form.
            popis.append(PropertiesFactory.getText(basePopisPropertyName + ".adresare", zadost.getAdresareText()));
        }
        // popisek pro dalsi pozadavky
        if (zaevidovaniDto.isZalozitSdDalsiPozadavky()) {
            if (popis.length() > 0) {
                popis.append("\r\n\r\n");
            }
            popis.append(PropertiesFactory.getText(basePopisPropertyName + ".dalsi", zadost.getDalsiPozadavkyText()));
        }
        // The user table ends the parent description only; child descriptions leave it out.
        if (!child) {
            popis.append("\r\n");
            vytvoritTabulkuUzivatelu(popis, zadost);
        }
        return popis.toString();
    }

    /**
     * Vytvoreni tabulky uzivatelu.
     *
     * @param popis
     * @param zadost
     */
    private void vytvoritTabulkuUzivatelu(StringBuilder popis, SaZadosti zadost) {
        StringBuilder jmena = new StringBuilder();
        // One username per CRLF-terminated line, in the order given by getJdoZadostiSerazene,
        // passed as the argument of the property text.
        for (JdoZadost jdoZadost : zadost.getJdoZadostiSerazene()) {
            jmena.append(jdoZadost.getUsername()).append("\r\n");
        }
        popis.append(PropertiesFactory.getText("zadosti.servicedesk.description.uzivatele", jmena.toString()));
    }

    /**
     * Vytvoreni tabulky roli.
     *
     * @param popis
     * @param zaevidovaniDto
     * @param basePopisPropertyName
     * @param child
     */
    private void vytvoritTabulkuRoli(StringBuilder popis, ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> zaevidovaniDto, String basePopisPropertyName, boolean child) {
        // Column widths are taken over all form rows, selected or not, and then raised to at least
        // the header length. Example: service names of length 4 and 9 with a 6-character header
        // give width 9.
        int nejdelsiSluzba = 0;
        int nejdelsiAplikace = 0;
        int nejdelsiSysname = 0;
        int nejdelsiNazev = 0;
        int nejdelsiUpresneni = 0;
        for (int i = 0; i < zaevidovaniDto.getRole().getVyber().size(); i++) {
            SaRole role = saRoleDAO.findById(zaevidovaniDto.getRole().getIdRole().get(i));
            // The role id list and the assignment id list are read in step with the selection
            // list.
            SaPrideleneRole pridelenaRole = saPrideleneRoleDAO.findById(zaevidovaniDto.getRole().getIdSaPrideleneRole().get(i));
            nejdelsiSluzba = Math.max(nejdelsiSluzba, role.getSaAplikace().getSaSluzba().getNazev().length());
            nejdelsiAplikace = Math.max(nejdelsiAplikace, role.getSaAplikace().getNazev().length());
            nejdelsiSysname = Math.max(nejdelsiSysname, role.getSysname().length());
            nejdelsiNazev = Math.max(nejdelsiNazev, role.getNazev().length());
            if (pridelenaRole.getDoplneniRole() != null) {
                nejdelsiUpresneni = Math.max(nejdelsiUpresneni, pridelenaRole.getDoplneniRole().length());
            }
        }
        nejdelsiSluzba = Math.max(nejdelsiSluzba, PropertiesFactory.getText("zadosti.servicedesk.description.hlavicka.oblast").length());
        nejdelsiAplikace = Math.max(nejdelsiAplikace, PropertiesFactory.getText("zadosti.servicedesk.description.hlavicka.sluzba").length());
        nejdelsiSysname = Math.max(nejdelsiSysname, PropertiesFactory.getText("zadosti.servicedesk.description.hlavicka.sysname").length());
        nejdelsiNazev = Math.max(nejdelsiNazev, PropertiesFactory.getText("zadosti.servicedesk.description.hlavicka.nazev").length());
        nejdelsiUpresneni = Math.max(nejdelsiUpresneni, PropertiesFactory.getText("zadosti.servicedesk.description.hlavicka.upresneni").length());
        StringBuilder roleTable = new StringBuilder();
        StringBuilder sysnames = new StringBuilder();
        for (int i = 0; i < zaevidovaniDto.getRole().getVyber().size(); i++) {
            // Only selected rows are written to the table.
            if (zaevidovaniDto.getRole().getVyber().get(i)) {
                SaRole role = saRoleDAO.findById(zaevidovaniDto.getRole().getIdRole().get(i));
                SaPrideleneRole pridelenaRole = saPrideleneRoleDAO.findById(zaevidovaniDto.getRole().getIdSaPrideleneRole().get(i));
                // "%1$-Ns" left-justifies the value and pads it with spaces to N characters.
                // Example: with width 6, "Mail" becomes "Mail  ". Longer values would not be cut,
                // but the widths above already cover all of them.
                roleTable.append(String.format("%1$-" + nejdelsiSluzba + "s", role.getSaAplikace().getSaSluzba().getNazev())).append(" | ")
                .append(String.format("%1$-" + nejdelsiAplikace + "s", role.getSaAplikace().getNazev())).append(" | ")
                .append(String.format("%1$-" + nejdelsiSysname + "s", role.getSysname())).append(" | ")
                .append(String.format("%1$-" + nejdelsiNazev + "s", role.getNazev())).append(" | ")
                .append(String.format("%1$-" + nejdelsiUpresneni + "s", pridelenaRole.getDoplneniRole() == null ? "" : pridelenaRole.getDoplneniRole())).append("\r\n");
                // Sysnames are listed only in the parent description.
                if (!child) {
                    sysnames.append(role.getSysname()).append("\r\n");
                }
            }
        }
        // The header is padded to the same widths and uses the same " | " separator, so it lines
        // up with the rows.
        String hlavickaTabulky = String.format("%1$-" + nejdelsiSluzba + "s", PropertiesFactory.getText("zadosti.servicedesk.description.hlavicka.oblast")) + " | " +
        String.format("%1$-" + nejdelsiAplikace + "s", PropertiesFactory.getText("zadosti.servicedesk.description.hlavicka.sluzba")) + " | " +
        String.format("%1$-" + nejdelsiSysname + "s", PropertiesFactory.getText("zadosti.servicedesk.description.hlavicka.sysname")) + " | " +
        String.format("%1$-" + nejdelsiNazev + "s", PropertiesFactory.getText("zadosti.servicedesk.description.hlavicka.nazev")) + " | " +
        String.format("%1$-" + nejdelsiUpresneni + "s", PropertiesFactory.getText("zadosti.servicedesk.description.hlavicka.upresneni"));
        popis.append(PropertiesFactory.getText(basePopisPropertyName + ".role", hlavickaTabulky, roleTable.toString()));
        // The sysname list is added only when it has entries, which never happens for child
        // descriptions.
        if (sysnames.length() > 0) {
            popis.append("\r\n").append(PropertiesFactory.getText("zadosti.servicedesk.description.sysnames", sysnames));
        }
    }

    @Override
    public List<CduUtvar> findAllDodavatele(String nazev, boolean fullMatch) {
        // Pure delegation; fullMatch chooses an exact or partial name search in the DAO.
        return cduUtvarDAO.findDodavateleByNazev(nazev, fullMatch);
    }

    /**
     * Each setter only stores the injected bean; Spring calls them when it builds this service,
     * before any method runs.
     */
    @Autowired
    public void setRoleDAO(SaRoleDAO roleDAO) {
        this.roleDAO = roleDAO;
    }

    @Autowired
    public void setSaZadostiDAO(SaZadostiDAO saZadostiDAO) {
        this.saZadostiDAO = saZadostiDAO;
    }

    @Autowired
    public void setJdoItemDAO(JdoItemDAO jdoItemDAO) {
        this.jdoItemDAO = jdoItemDAO;
    }

    @Autowired
    public void setStService(StService stService) {
        this.stService = stService;
    }
    
    @Autowired
    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

    @Autowired
    public void setStSkupinaDAO(StSkupinaDAO stSkupinaDAO) {
        this.stSkupinaDAO = stSkupinaDAO;
    }

    @Autowired
    public void setZadostiStavDAO(ZadostiStavDAO zadostiStavDAO) {
        this.zadostiStavDAO = zadostiStavDAO;
    }

    @Autowired
    public void setSaPrideleneRoleDAO(SaPrideleneRoleDAO saPrideleneRoleDAO) {
        this.saPrideleneRoleDAO = saPrideleneRoleDAO;
    }

    @Autowired
    public void setSaTypAplikaceDAO(SaTypAplikaceDAO saTypAplikaceDAO) {
        this.saTypAplikaceDAO = saTypAplikaceDAO;
    }

    @Autowired
    public void setStStandardDAO(StStandardDAO stStandardDAO) {
        this.stStandardDAO = stStandardDAO;
    }

    @Autowired
    public void setSaOpravneniDAO(SaOpravneniDAO saOpravneniDAO) {
        this.saOpravneniDAO = saOpravneniDAO;
    }

    @Autowired
    public void setSaRoleDAO(SaRoleDAO saRoleDAO) {
        this.saRoleDAO = saRoleDAO;
    }

    @Autowired
    public void setOsobyLokalityDAO(OsobyLokalityDAO osobyLokalityDAO) {
        this.osobyLokalityDAO = osobyLokalityDAO;
    }

    @Autowired
    public void setJdoZadostDAO(JdoZadostDAO jdoZadostDAO) {
        this.jdoZadostDAO = jdoZadostDAO;
    }

    @Autowired
    public void setCduOsobyProfeseDAO(CduOsobyProfeseDAO cduOsobyProfeseDAO) {
        this.cduOsobyProfeseDAO = cduOsobyProfeseDAO;
    }

    @Autowired
    public void setSaZadostiZaevidovaniDAO(SaZadostiZaevidovaniDAO saZadostiZaevidovaniDAO) {
        this.saZadostiZaevidovaniDAO = saZadostiZaevidovaniDAO;
    }

    @Autowired
    public void setCduUzivatelDAO(CduUzivatelDAO cduUzivatelDAO) {
        this.cduUzivatelDAO = cduUzivatelDAO;
    }

    @Autowired
    public void setCduUtvarDAO(CduUtvarDAO cduUtvarDAO) {
        this.cduUtvarDAO = cduUtvarDAO;
    }

    @Autowired
    public void setSdCategoryDAO(SdCategoryDAO sdCategoryDAO) {
        this.sdCategoryDAO = sdCategoryDAO;
    }

    @Autowired
    public void setSdSolverGroupDAO(SdSolverGroupDAO sdSolverGroupDAO) {
        this.sdSolverGroupDAO = sdSolverGroupDAO;
    }

    @Autowired
    public void setSdSolverUserDAO(SdSolverUserDAO sdSolverUserDAO) {
        this.sdSolverUserDAO = sdSolverUserDAO;
    }

    @Autowired
    public void setSaZadostiZaevidovaniDalsiPozadavkyDAO(SaZadostiZaevidovaniDalsiPozadavkyDAO saZadostiZaevidovaniDalsiPozadavkyDAO) {
        this.saZadostiZaevidovaniDalsiPozadavkyDAO = saZadostiZaevidovaniDalsiPozadavkyDAO;
    }

    @Autowired
    public void setServiceDeskService(ServiceDeskService serviceDeskService) {
        this.serviceDeskService = serviceDeskService;
    }
}
