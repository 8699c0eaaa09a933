/*
 * Coordinates EvItems records with their EvUserNadstandard assignments, EvLicFaktury and
 * EvLicRegistry records and operating-system links, reading and writing each through its own
 * injected DAO and converting between entities and DTOs. Save methods copy DTO properties onto a
 * loaded or new entity, stamp who and when, resolve references by id, persist, and only then store
 * any uploaded file as an attachment keyed by a table name and the saved id. Removal deletes rows
 * only for operating-system links; every other remove stamps an end or cancellation date instead.
 * A null end date is stored as the CalendarUtils.getNekonecno() value, and any year-9999 date
 * reads back as null. evItemsToDTO combines invoice and registry counts per version for the detail
 * view.
 */
package cz.dalrotia.dorsavo.s3.ev.service;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.UserBriefFixDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.view.EvItemsV;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.data.dao.PrilohaDAO;
import cz.dalrotia.dorsavo.s3.data.dto.PrilohaDTO;
import cz.dalrotia.dorsavo.s3.data.entity.Priloha;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.ev.dao.EvItemOperacniSystemDAO;
import cz.dalrotia.dorsavo.s3.ev.dao.EvItemsDAO;
import cz.dalrotia.dorsavo.s3.ev.dao.EvItemsDruhDAO;
import cz.dalrotia.dorsavo.s3.ev.dao.EvItemsTypDAO;
import cz.dalrotia.dorsavo.s3.ev.dao.EvLicFakturyDAO;
import cz.dalrotia.dorsavo.s3.ev.dao.EvLicRegistryDAO;
import cz.dalrotia.dorsavo.s3.ev.dao.EvOperacniSystemDAO;
import cz.dalrotia.dorsavo.s3.ev.dao.EvUserNadstandardDAO;
import cz.dalrotia.dorsavo.s3.ev.dao.EvVlastnictviDAO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvItemOSDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvItemsDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvItemsVerzeDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvLicFakturyDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvLicRegistryDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvOperacniSystemDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.EvUserNadstandardDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.RefListDTO;
import cz.dalrotia.dorsavo.s3.ev.dto.ResourcesSearchDTO;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemOperacniSystem;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemOperacniSystemPK;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItems;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemsDruh;
import cz.dalrotia.dorsavo.s3.ev.entity.EvItemsTyp;
import cz.dalrotia.dorsavo.s3.ev.entity.EvLicFaktury;
import cz.dalrotia.dorsavo.s3.ev.entity.EvLicRegistry;
import cz.dalrotia.dorsavo.s3.ev.entity.EvOperacniSystem;
import cz.dalrotia.dorsavo.s3.ev.entity.EvUserNadstandard;
import cz.dalrotia.dorsavo.s3.ev.entity.EvVlastnictvi;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.hibernate.criterion.Order;
import org.springframework.beans.BeanUtils;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Every public method runs inside a Spring-managed transaction, so a method's several DAO calls
 * commit or roll back together. An example is closing an old registry record and inserting its
 * successor.
 */
@Transactional
public class EvServiceImpl implements EvService {
    
    protected final Logger log = Logger.getLogger(EvServiceImpl.class);
    /**
     * The collaborators below are wired only through the setters at the end of the class and are
     * used without null checks, so all of them must be injected before any method is called.
     */
    private EvItemsDAO evItemsDAO;
    private EvItemsTypDAO evItemsTypDAO;
    private EvItemsDruhDAO evItemsDruhDAO;
    private EvVlastnictviDAO evVlastnictviDAO;
    private EvUserNadstandardDAO evUserNadstandardDAO;
    private EvLicFakturyDAO evLicFakturyDAO;
    private EvLicRegistryDAO evLicRegistryDAO;
    private PrilohaDAO prilohaDAO;
    private EvOperacniSystemDAO evOperacniSystemDAO;
    private EvItemOperacniSystemDAO evItemOperacniSystemDAO;
    private AttachmentService attachmentService;
    private JdoService jdoService;
    private SaService saService;

    @Override
    public EvItems findEvItemsByNameCenaTyp(String name, Float cena, EvItemsTyp typ) {
        return evItemsDAO.findByNameCenaTyp(name, cena, typ);
    }

    @Override
    public EvUserNadstandard findEvUserNadstandardById(Long id) {
        return evUserNadstandardDAO.findById(id);
    }

    /**
     * Soft removal: the row stays and only its odebrano date is set to now. A null id or an id
     * with no row is silently ignored.
     */
    @Override
    public void removeEvUserNadstandard(Long id) {
        if (id != null) {
            EvUserNadstandard ev = evUserNadstandardDAO.findById(id);
            if (ev != null) {
                ev.setOdebrano(new Date());
                evUserNadstandardDAO.update(ev);
            }
        }
    }

    /**
     * Soft removal by stamping zruseno with the current time. A null id or an unknown id does
     * nothing.
     */
    @Override
    public void removeEvItems(Long id) {
        if (id != null) {
            EvItems e = evItemsDAO.findById(id);
            if (e != null) {
                e.setZruseno(new Date());
                evItemsDAO.update(e);
            }
        }
    }

    @Override
    public EvItems findEvItemsById(Long id) {
        return evItemsDAO.findById(id);
    }
    
    /**
     * Never returns null: a null id or a missing row yields an empty EvItemsDTO, because
     * evItemsToDTO skips all copying for a null entity. The false flag leaves out totals, version
     * data and the operating-system grid.
     */
    @Override
    public EvItemsDTO findEvItemsDTOById(Long id){
        EvItems item = id != null?evItemsDAO.findById(id):null;
        return evItemsToDTO(item, false);
    }

    @Override
    public EvItems findDetailEvItemsById(Long id) {
        return evItemsDAO.findById(id);
    }
    
    /**
     * Same lookup with the full flag, so the DTO also carries invoice and registry records,
     * per-version totals, the statis count and, for standard software, the operating-system grid.
     */
    @Override
    public EvItemsDTO findDetailEvItemsDTOById(Long id){
        EvItems item = id != null?evItemsDAO.findById(id):null;
        return evItemsToDTO(item, true);
    }

    @Override
    public EvItems saveEvItems(EvItems item) {
        return evItemsDAO.saveOrUpdate(item);
    }
    
    @Override
    public EvUserNadstandard saveEvUserNadstandard(EvUserNadstandard item) {
        return evUserNadstandardDAO.saveOrUpdate(item);
    }
    
    @Override
    public EvItems saveEvItems(EvItemsDTO dto, String kdo) throws IOException, UnsupportedDBException {
        EvItems items;
        // An id of null or 0 means a new item. The 0 is cleared to null so the copy below leaves
        // the new entity without an id and the insert branch of the audit stamping is taken.
        if(dto.getId()!= null && dto.getId().compareTo(0L) != 0){
            items = evItemsDAO.findById(dto.getId());
        }
        else {
            items = new EvItems();
            dto.setId(null);
        }
        // saAplikace and saSluzba are skipped because the DTO holds them as display names, while
        // the entity holds the application as a reference that is resolved from saAplikaceId
        // further down.
        BeanUtils.copyProperties(dto, items, new String[]{"saAplikace", "saSluzba"});
        // Audit fields are set after the copy, so anything the DTO carried for them is
        // overwritten.
        if(items.getId()==null){
            items.setVlozil(kdo);
            items.setVlozeno(new Date());
        }
        else{
            items.setZmeneno(new Date());
            items.setZmenil(kdo);    
        }
        // pujcovneInt holds the amount in hundredths: 1250 becomes 12.5. Division by 100 always
        // terminates, so BigDecimal.divide cannot throw here, and evItemsToDTO applies the reverse
        // multiplication.
        if(dto.getPujcovneInt() != null){
            items.setPujcovne(BigDecimal.valueOf(dto.getPujcovneInt()).divide(BigDecimal.valueOf(100)));
        }
        else {
            items.setPujcovne(null);
        }
        // A null idTyp leaves an edited item's type as it was, whereas a null saAplikaceId below
        // explicitly clears the application.
        if (dto.getIdTyp() != null) {
            items.setEvItemsTyp(evItemsTypDAO.findById(dto.getIdTyp()));
        }
        items.setEvItemsDruh(evItemsDruhDAO.findById(dto.getIdDruh()));
        if (dto.getSaAplikaceId() != null) {
            items.setSaAplikace(saService.findSaAplikaceById(dto.getSaAplikaceId()));
        }
        else {
            items.setSaAplikace(null);
        }
        // The attachment is stored only after saveOrUpdate because it is keyed by items.getId().
        // The table name "EvItems" must match the key evItemsToDTO uses to list attachments.
        EvItems ev = evItemsDAO.saveOrUpdate(items);
        if (dto.getFile()!=null && dto.getFile().getSize()>0) {
            attachmentService.savePriloha(dto.getFile(), "EvItems", "", items.getId(), kdo);
        }
        return ev;
    }

    /**
     * With an assignment id, the DTO is filled from that assignment. Otherwise only the item id
     * and name are prefilled from evItemsId for a new assignment, and an unknown item leaves the
     * DTO empty.
     */
    @Override
    public EvUserNadstandardDTO getEvUserNadstandardDTO(Long evUserId, Long evItemsId) {
        EvUserNadstandardDTO dto = new EvUserNadstandardDTO();
        if(evUserId!= null){
            EvUserNadstandard ev = findEvUserNadstandardById(evUserId);
            BeanUtils.copyProperties(ev, dto);
            // jdoItemId shows the linked JdoItem's oznaceni when one is set and falls back to the
            // stored username otherwise.
            dto.setJdoItemId(ev.getJdoItem()!=null?ev.getJdoItem().getOznaceni():ev.getUsername());
            dto.setEvUserNadstandardId(ev.getId());
            dto.setEvItemsId(ev.getEvItems().getId());
            dto.setEvItemsName(ev.getEvItems().getName());
            dto.setIdVlastnictvi(ev.getEvVlastnictvi()!=null?ev.getEvVlastnictvi().getId(): null);
            dto.setEvItemsId(ev.getEvItems().getId());
            dto.setEvItemsName(ev.getEvItems().getName());
        }
        else{
           EvItems evi = findEvItemsById(evItemsId);
           if(evi!=null){
               dto.setEvItemsId(evi.getId());
               dto.setEvItemsName(evi.getName());
           }
        }
        return dto;
    }

    @Override
    public EvUserNadstandardDTO saveEvUserNadstandard(EvUserNadstandardDTO dto, JdoItem o, String kdo) throws IOException, UnsupportedDBException {
        EvUserNadstandard items;
        // An existing assignment gets change stamps. A new one gets insert stamps and takes its
        // username from jdoItemId, which is itself excluded from the copy because the JdoItem link
        // is set from o instead.
        if(dto.getEvUserNadstandardId()!= null){
            items = evUserNadstandardDAO.findById(dto.getEvUserNadstandardId());
            items.setZmenil(kdo);
            items.setZmeneno(new Date());
        }
        else {
            items = new EvUserNadstandard();
            items.setKdoVlozil(kdo);
            items.setKdyVlozil(new Date());
            items.setUsername(dto.getJdoItemId());
        }
        BeanUtils.copyProperties(dto, items, new String[]{"jdoItemId"});
        items.setEvVlastnictvi(evVlastnictviDAO.findById(dto.getIdVlastnictvi()));
        // Nothing is persisted when o is null, and for a new assignment the returned DTO then
        // keeps a null evUserNadstandardId. Otherwise the DTO carries the id assigned by
        // saveOrUpdate.
        if (o!=null) {
           items.setJdoItem(o);
           items.setEvItems(evItemsDAO.findById(dto.getEvItemsId()));
           evUserNadstandardDAO.saveOrUpdate(items);
           dto.setEvUserNadstandardId(items.getId());
           dto.setEvItemsId(items.getEvItems().getId());
        }
        return dto;
    }

    @Override
    public List<EvItems> findAllEvItems(Order order) {
        return evItemsDAO.findAllActiveEvItems(order);
    }

    @Override
    public List<EvItems> findAllEvItemsFilterOsAndTyp(Order order, List<Long> evOs, List<Long> evTyp) {
        return evItemsDAO.findAllActiveEvItems(order, evOs, evTyp);
    }
    
    @Override
    public List<EvItemsV> findAllEvItemsV(RightsDTO r, List<Long> jids, List<Long> typy, Order order, String o,
           List<Long> evTypy, List<Long> evOs, List<Long> evDruh) {
        return evItemsDAO.findAllEvItemsV(r, jids, typy, order, o, evTypy, evOs, evDruh);
    }

    /**
     * Loads catalogue rows, then asks once per row whether any of jids owns it, so the number of
     * queries grows with the row count. jids is not passed to the list query itself.
     */
    @Override
    public List<EvItemsV> findAllEvItemsVKatalog(List<Long> jids, Order order, List<Long> evTypy, List<Long> evOs, String searchText, List<Long> evDruhy) {
        List<EvItemsV> items = evItemsDAO.findAllEvItemsVKatalog(order, evTypy, evOs, searchText, evDruhy);
        for(EvItemsV view: items){
            view.setPridelenoUzivateli(evUserNadstandardDAO.vlastniProstredek(jids, view.getId()));
        }
        return items;
    }

    @Override
    public List<EvUserNadstandard> findAllEvUserNadstandardByEvItem(Long item, Order order) {
        return evUserNadstandardDAO.findAllEvUserNadstandardByEvItem(item, order);
    }

    /**
     * The username is matched against JdoItem oznaceni across five item types in the given order.
     * With no match the result is an empty list rather than null; otherwise assignments come
     * sorted by e.name.
     */
    @Override
    public List<EvUserNadstandard> findAllEvUserNadstandardByUsername(String username) {
        JdoItem ja = jdoService.findJdoItemByOznaceniEQInOrder(username,
                ClientConstants.JDO_ITEM_TYP_OSOBY, ClientConstants.JDO_ITEM_TYP_EXTERNI,
                ClientConstants.JDO_ITEM_TYP_ZAKAZKA, ClientConstants.JDO_ITEM_TYP_ALIAS, ClientConstants.JDO_ITEM_TYP_MISTNOST);
        if (ja != null) {
            return findAllEvUserNadstandardByJdo(ja.getJid(), Order.asc("e.name"));            
        }
        return new ArrayList<EvUserNadstandard>();

    }
    
    @Override
    public List<UserBriefFixDTO> findAllUserBriefFixDTOByJdo(RightsDTO r, List<Long> jid, List<Long> typy, Order order, String o) {
        return evUserNadstandardDAO.findAllUserBriefFixDTOByJdo(r, jid, typy, order, o);
    }
    
    @Override
    public List<EvUserNadstandard> findAllEvUserNadstandardByJdo(Long jid, Order order) {
        return evUserNadstandardDAO.findAllEvUserNadstandardByJdo(jid, order);
    }

    @Override
    public List<EvUserNadstandard> findAllEv(ResourcesSearchDTO filtr, Order order) {
        List<EvUserNadstandard> allEv = evUserNadstandardDAO.findAllEv(filtr, order);
        // Builds for each assignment with a non-blank note a short excerpt in utrzekPoznamky with
        // the search text wrapped in strong tags.
        for (EvUserNadstandard ev : allEv) {
            if (!StringUtils.hasText(ev.getPoznamka())) {
                continue;
            }
            // Without a match, or when the poznamka filter is off, the excerpt is the first 10
            // characters. With a match it runs from 10 characters before the hit to 11 after it,
            // clamped to the note. For example, a 60-character note with a 3-character hit at 30
            // gives substring 20 to 44, with "..." added at both ends.
            int startindex = 0;
            int endindex = 10;
            int index = ev.getPoznamka().toLowerCase().indexOf(filtr.getText().toLowerCase());
            if (filtr.isPoznamka() && index >= 0) {
                startindex = index - 10;
                endindex = index + filtr.getText().length() + 11;
            }
            if (startindex < 0) {
                startindex = 0;
            }
            if (endindex > ev.getPoznamka().length()) {
                endindex = ev.getPoznamka().length();
            }
            // Pattern.quote makes the search text literal, and (?i) highlights the first
            // occurrence inside the excerpt case-insensitively, keeping its original casing
            // through $1. In the default 10-character excerpt the text is still highlighted if it
            // happens to occur there.
            ev.setUtrzekPoznamky(ev.getPoznamka().substring(startindex, endindex)
                    .replaceFirst("(?i)(" + Pattern.quote(filtr.getText()) + ")", "<strong>$1</strong>"));
            if (startindex > 0) {
                ev.setUtrzekPoznamky("..." + ev.getUtrzekPoznamky());
            }
            if (endindex < ev.getPoznamka().length()) {
                ev.setUtrzekPoznamky(ev.getUtrzekPoznamky() + "...");
            }
        }
        return allEv;
    }

    @Override
    public List<EvUserNadstandard> findAllEvUserNadstandardByEvItem(RightsDTO r, List<Long> jids, List<Long> typy, Long item, Order order, String o, List<Long> evTypy) {
        return evUserNadstandardDAO.findAllEvUserNadstandardByEvItem(r, jids, typy, item, order, o, evTypy);
    }

    @Override
    public EvItemsTyp findEvItemsTypByOznaceni(String oznaceni) {
        return evItemsTypDAO.findByOznaceni(oznaceni);
    }

    @Override
    public List<RefListDTO> findAllEvItemsTyp() {
        List<EvItemsTyp> items = evItemsTypDAO.findAllOrderedBy(Order.asc("poradi"));
        List<RefListDTO> dtos = new ArrayList<RefListDTO>();
        for(EvItemsTyp typ: items){
            dtos.add(new RefListDTO(typ.getId(), typ.getNazev(), typ.getPoradi(), typ.isStandardni(), typ.isZatrzeno()));
        }
        return dtos;
    }
    
    /**
     * Returns only the ids of types flagged zatrzeno, still in poradi order. An empty list means
     * no type carries the flag.
     */
    @Override
    public List<Long> findAllEvItemsTypLong() {
        List<EvItemsTyp> items = evItemsTypDAO.findAllOrderedBy(Order.asc("poradi"));
        List<Long> dtos = new ArrayList<Long>();
        for(EvItemsTyp typ: items){
            if(typ.isZatrzeno()) dtos.add(typ.getId());
        }
        return dtos;
    }
    
    @Override
    public List<EvItemsDruh> findAllEvItemsDruh(){
        return evItemsDruhDAO.findAllOrderedBy(Order.asc("nazev"));
    }

    @Override
    public EvVlastnictvi findEvVlastnictviById(Long id) {
        return evVlastnictviDAO.findById(id);
        
    }

    @Override
    public List<RefListDTO> findAllEvVlastnictvi() {
        List<EvVlastnictvi> items = evVlastnictviDAO.findAllOrderedBy(Order.asc("nazev"));
        List<RefListDTO> dtos = new ArrayList<RefListDTO>();
        for(EvVlastnictvi vla: items){
            dtos.add(new RefListDTO(vla.getId(), vla.getNazev()));
        }
        return dtos;
    }

    /**
     * Returns null for an unknown id rather than an empty DTO, unlike findEvItemsDTOById.
     */
    @Override
    public EvLicFakturyDTO findLicFakturyById(Long id) {
        EvLicFaktury obj = evLicFakturyDAO.findById(id);
        if(obj == null) return null;
        return evLicFakturyToDTO(obj);
    }

    /**
     * Prefills a new invoice DTO with the item id, its name and a start date of now. An unknown
     * item yields a blank DTO.
     */
    @Override
    public EvLicFakturyDTO getNewEvLicFakturyDTO(Long idItem) {
        EvItems item = evItemsDAO.findById(idItem);
        EvLicFakturyDTO dtoR = new EvLicFakturyDTO();
        if(item!=null){
            dtoR.setEvItemId(item.getId());
            dtoR.setNazev(item.getName());
            dtoR.setZacatek(new Date());
        }
        return dtoR;
    }

    @Override
    public void saveEvLicFaktury(EvLicFakturyDTO dto, String kdo) throws IOException {
        EvLicFaktury obj = null;
        // A missing id and an id with no row both create a new record, which is linked to the item
        // only at creation; an edit keeps its original item.
        if(dto.getId()!= null){
            obj = evLicFakturyDAO.findById(dto.getId());
        }
        if(obj == null){
            obj = new EvLicFaktury();
            obj.setEvItems(evItemsDAO.findById(dto.getEvItemId()));
            obj.setKdoVlozil(kdo);
            obj.setKdyVlozil(new Date());
        }
        else{
            obj.setKdoZmenil(kdo);
            obj.setKdyZmenil(new Date());
        }
        BeanUtils.copyProperties(dto, obj);
        // konec is normalised after the copy because the DTO uses null for an open end.
        // evLicFakturyToDTO reverses this through getRightDate.
        obj.setKonec(putRightDate(obj.getKonec()));
        evLicFakturyDAO.saveOrUpdate(obj);
        if (dto.getFile() != null && dto.getFile().getSize() > 0) {
            // Attachments here use the table key "evLicFaktury", the same key evLicFakturyToDTO
            // reads back.
            attachmentService.savePriloha(dto.getFile(), "evLicFaktury", "", obj.getId(), kdo);
        }
    }

    /**
     * Ends the record by setting konec to now and stamping the change rather than deleting it.
     * Records with a set konec are then filtered through CalendarUtils.isAfterNow in evItemsToDTO
     * and findEvItemOsVersions.
     */
    @Override
    public void removeEvLicFaktury(Long id, String username) {
        if (id != null) {
            EvLicFaktury obj = evLicFakturyDAO.findById(id);
            if (obj != null) {
                obj.setKdoZmenil(username);
                obj.setKdyZmenil(new Date());
                obj.setKonec(new Date());
                evLicFakturyDAO.update(obj);
            }
        }
        
    }

    @Override
    public EvLicRegistryDTO findLicRegistryById(Long id) {
        EvLicRegistry obj = evLicRegistryDAO.findById(id);
        if (obj == null) return null;
        return evLicRegistryToDTO(obj);
    }

    /**
     * Same prefilling as getNewEvLicFakturyDTO, for a registry record.
     */
    @Override
    public EvLicRegistryDTO getNewEvLicRegistryDTO(Long idItem) {
        EvItems item = evItemsDAO.findById(idItem);
        EvLicRegistryDTO dtoR = new EvLicRegistryDTO();
        if(item!=null){
            dtoR.setEvItemId(item.getId());
            dtoR.setNazev(item.getName());
            dtoR.setZacatek(new Date());
        }
        return dtoR;
    }

    /**
     * Returns false without saving only for a new record whose verze and item already have a match
     * for the current date; every other call saves and returns true.
     */
    @Override
    public Boolean saveEvLicRegistry(EvLicRegistryDTO dto, String kdo) throws IOException {
        if(dto.getId() == null){ 
           // The konec is normalised with putRightDate, so an open end in the DTO is compared in
           // its stored form. A match with the same verze, item and konec is the record to be
           // ended.
           EvLicRegistry obj = evLicRegistryDAO.findByUniqueIndex(dto.getVerze(), putRightDate(dto.getKonec()), dto.getEvItemId());
           if(obj != null){
              if(evLicRegistryDAO.findByUniqueIndex(dto.getVerze(), new Date(), dto.getEvItemId()) != null) return false;
              // end the existing record before the new one is stored
              obj.setKonec(new Date());
              // flushedUpdate pushes the ended record to the database ahead of the insert of the
              // new row below, within the same transaction.
              evLicRegistryDAO.flushedUpdate(obj);
            }     
        }
        EvLicRegistry obj = evLicRegistryDAO.findById(dto.getId());
        if(obj == null){
            obj = new EvLicRegistry();
            obj.setEvItems(evItemsDAO.findById(dto.getEvItemId()));
            obj.setKdoVlozil(kdo);
            obj.setKdyVlozil(new Date());
        }
        else{
            obj.setKdoZmenil(kdo);
            obj.setKdyZmenil(new Date());
        }
        BeanUtils.copyProperties(dto, obj);
        // Same open-end normalisation as for invoices, applied after the copy so a null konec from
        // the DTO is replaced.
        obj.setKonec(putRightDate(obj.getKonec()));
        evLicRegistryDAO.saveOrUpdate(obj);
        if (dto.getFile() != null && dto.getFile().getSize() > 0) {
            // Registry attachments use the table key "evLicRegistry", matching evLicRegistryToDTO.
            attachmentService.savePriloha(dto.getFile(), "evLicRegistry", "", obj.getId(), kdo);
        }
        return true;
    }

    @Override
    public void removeEvLicRegistry(Long id) {
        if (id != null) {
            EvLicRegistry obj = evLicRegistryDAO.findById(id);
            if (obj != null) {
                obj.setKonec(new Date());
                evLicRegistryDAO.update(obj);
            }
        }
    }

    /**
     * Creates a system when the id is null or unknown, and otherwise overwrites only nazev and
     * aktivni.
     */
    @Override
    public void saveEvOperacniSystem(EvOperacniSystemDTO dto) {
        EvOperacniSystem os = null;
        if (dto.getId() != null) {
            os = evOperacniSystemDAO.findById(dto.getId());
        }
        if (os == null) {
            os = new EvOperacniSystem();
        }
        os.setNazev(dto.getNazev());
        os.setAktivni(dto.getAktivni());
        evOperacniSystemDAO.saveOrUpdate(os);
    }

    @Override
    public List<EvOperacniSystemDTO> findAllEvOperacniSystem(Order order) {
        List<EvOperacniSystem> systemy = evOperacniSystemDAO.findAllOrderedBy(order);
        List<EvOperacniSystemDTO> result = new ArrayList<EvOperacniSystemDTO>();
        for (EvOperacniSystem sys : systemy) {
            result.add(new EvOperacniSystemDTO(sys.getId(), sys.getNazev(), sys.getAktivni()));
        }
        return result;
    }

    /**
     * Only systems whose aktivni is Boolean.TRUE are returned, sorted by nazev, so a null flag
     * counts as inactive.
     */
    @Override
    public List<EvOperacniSystemDTO> findAllEvOperacniSystemAktivni() {
        List<EvOperacniSystem> systemy = evOperacniSystemDAO.findAllOrderedBy(Order.asc("nazev"));
        List<EvOperacniSystemDTO> result = new ArrayList<EvOperacniSystemDTO>();
        for (EvOperacniSystem sys : systemy) {
            if (Boolean.TRUE.equals(sys.getAktivni())) {
                result.add(new EvOperacniSystemDTO(sys.getId(), sys.getNazev(), sys.getAktivni()));
            }
        }
        return result;
    }
    
    @Override
    public EvOperacniSystemDTO findEvOperacniSystemById(Long id) {
        EvOperacniSystem system = evOperacniSystemDAO.findById(id);
        if (system != null) return new EvOperacniSystemDTO(system.getId(), system.getNazev(), system.getAktivni());
        return null;
    }

    /**
     * Idempotent: an existing link with the same system, verze and item is left alone. The key
     * constructor takes the system id first, then verze, then the item id, unlike this method's
     * parameter order.
     */
    @Override
    public void addEvItemOperacniSystem(Long idEvItems, Long idEvOperacniSystem, String verze) {
        EvItemOperacniSystem system = evItemOperacniSystemDAO.findById(new EvItemOperacniSystemPK(idEvOperacniSystem, verze, idEvItems));
        if (system != null) return;
        system = new EvItemOperacniSystem(new EvItemOperacniSystemPK(idEvOperacniSystem, verze, idEvItems));
        evItemOperacniSystemDAO.save(system);
    }

    /**
     * Deletes the link row outright. An absent link is a no-op, so saveEvItemOsVersions can call
     * this for every unchecked box.
     */
    @Override
    public void removeEvItemOperacniSystem(Long idEvItems, Long idEvOperacniSystem, String verze) {
        EvItemOperacniSystem system = evItemOperacniSystemDAO.findById(new EvItemOperacniSystemPK(idEvOperacniSystem, verze, idEvItems));
        if (system != null) {
            evItemOperacniSystemDAO.remove(system);
        }
    }

    /**
     * Builds one row per distinct current invoice version of the item. Each row holds one flag per
     * entry of systemy, in the same order, telling whether a link exists; that costs one lookup
     * per version and system pair.
     */
    @Override
    public List<EvItemOSDTO> findEvItemOsVersions(Long idEvItem, List<EvOperacniSystemDTO> systemy) {
        List<EvItemOSDTO> result = new ArrayList<EvItemOSDTO>();
        EvItems item = evItemsDAO.findById(idEvItem);
        //ziskani verzi
        Set<String> verze = new TreeSet<String>();
        for (EvLicFaktury obj : evLicFakturyDAO.findEvLicFakturyByEvItem(item, Order.asc("verze"))) {
             // Invoices with a konec that fails CalendarUtils.isAfterNow are skipped. Only invoice
             // versions count here; registry versions are not consulted. The TreeSet sorts
             // versions as strings, so "10" comes before "9".
             if (obj.getKonec() != null && !CalendarUtils.isAfterNow(obj.getKonec())) {
                 continue;
             }
             if(verze.contains(obj.getVerze())) continue;
             verze.add(obj.getVerze());
         }
        //zjisteni, zda existuji navazani
        for (String v : verze) {
            // The flag list is aligned by position with systemy, and saveEvItemOsVersions depends
            // on the same order coming back. Example: versions "1.0" and "2.0" against systems A
            // and B, with only A linked for "1.0", give ("1.0", [true, false]) and ("2.0", [false,
            // false]).
            List<Boolean> oznacene = new ArrayList<Boolean>();
            for (EvOperacniSystemDTO system : systemy) {
                EvItemOperacniSystem o = evItemOperacniSystemDAO.findById(new EvItemOperacniSystemPK(system.getId(), v, idEvItem));
                oznacene.add(o != null);
            }
            result.add(new EvItemOSDTO(v, oznacene));
        }
        return result;
    }

    /**
     * True when findDuplicateNames returns any row for the name; id is passed on to the DAO.
     * Spring's CollectionUtils.isEmpty treats a null result as no duplicate.
     */
    @Override
    public boolean isDuplicateName(String name, Long id){
        return !CollectionUtils.isEmpty(evItemsDAO.findDuplicateNames(name, id));
    }

    /**
     * Maps each position in the DTO's system list to that system's id. It then walks every version
     * row and adds or removes the link at each position, so stored links follow the checkboxes for
     * the listed versions and systems.
     */
    @Override
    public void saveEvItemOsVersions(EvItemsDTO dto) {
        //zjisteni indexu systemu
        Map<Integer, Long> systemyIndexy = new HashMap<Integer, Long>();
        List<EvOperacniSystemDTO> systemy = dto.getEvOperacniSystemyList();
        int i = 0;
        for (EvOperacniSystemDTO sys : systemy) {
            systemyIndexy.put(i++, sys.getId());
        }
        //procistiti navazani a ulozeni
        List<EvItemOSDTO> verze = dto.getEvItemOSDTOList();
        for (EvItemOSDTO item : verze) {
            i = 0;
            // i restarts at 0 for each version because flags are indexed by position in
            // getEvOperacniSystemyList. A null flag is treated as unchecked and removes the link.
            for (Boolean b : item.getOznacene()) {
                if (Boolean.TRUE.equals(b)) {
                    addEvItemOperacniSystem(dto.getId(), systemyIndexy.get(i), item.getVerze());
                }
                else {
                    removeEvItemOperacniSystem(dto.getId(), systemyIndexy.get(i), item.getVerze());
                }
                i++;
            }
        }
    }

    /**
     * With full false, only the item's own fields, type, kind, application, pujcovneInt and
     * attachments are filled. Full adds the invoice and registry sets, the totals, the version
     * map, statis and the operating-system grid.
     */
    private EvItemsDTO evItemsToDTO(EvItems item, boolean full){
        EvItemsDTO dto = new EvItemsDTO();
        if (item != null) {
            BeanUtils.copyProperties(item, dto, new String[]{"saSluzba","saAplikace"});
            // The service id and name are read through the application's saSluzba, because the
            // item links only to the application.
            if(item.getSaAplikace()!=null){
                dto.setSaAplikaceId(item.getSaAplikace().getId());
                dto.setSaSluzbaId(item.getSaAplikace().getSaSluzba().getId());
                dto.setSaSluzba(item.getSaAplikace().getSaSluzba().getNazev());
                dto.setSaAplikace(item.getSaAplikace().getNazev());
            }
            // Reverse of the conversion in saveEvItems: 12.5 becomes 1250. intValue drops any
            // fraction below a hundredth, so 12.345 becomes 1234.
            if(item.getPujcovne()!=null) dto.setPujcovneInt(item.getPujcovne().multiply(BigDecimal.valueOf(100)).intValue());
            if(item.getEvItemsTyp() != null){
                dto.setIdTyp(item.getEvItemsTyp().getId());
                dto.setTypNazev(item.getEvItemsTyp().getNazev());
            }
            if(item.getEvItemsDruh()!= null){
                dto.setIdDruh(item.getEvItemsDruh().getId());
                dto.setDruhNazev(item.getEvItemsDruh().getNazev());
            }
            dto.setStandardniSoftware(item.isStandardniSoftware());
            for(Priloha priloha: prilohaDAO.findAllByTabulka("EvItems", item.getId())){
                dto.getPrilohy().add(new PrilohaDTO(priloha));
            }
            if(full){
                // Only records with no konec, or one passing CalendarUtils.isAfterNow, add to the
                // totals and the per-version map. Every record, current or not, is still added to
                // the DTO sets for display.
                HashMap<String, EvItemsVerzeDTO> verze = new HashMap<String, EvItemsVerzeDTO>();
                Integer namereno = 0;
                Integer nakoupeno = 0;
                // Example: invoices v1×5, v1×3 with a past konec and v2×2 give nakoupeno 7 and map
                // entries v1 = 5 and v2 = 2. A current registry record v3×4 then adds namereno 4
                // and a new entry v3 whose first count is 0.
                for(EvLicFaktury obj: evLicFakturyDAO.findEvLicFakturyByEvItem(item, (Order.asc("verze")))){
                    EvLicFakturyDTO dtoR = evLicFakturyToDTO(obj);
                    if(dtoR.getKonec()==null || CalendarUtils.isAfterNow(dtoR.getKonec())){
                        nakoupeno += obj.getPocet();
                        if(verze.get(obj.getVerze())== null){
                            verze.put(obj.getVerze(), new EvItemsVerzeDTO(obj.getVerze(), obj.getPocet()));
                        }else verze.get(obj.getVerze()).addNakoupeno(obj.getPocet());
                    }
                    dto.getEvLicFakturyDTOSet().add(dtoR);
                }
                dto.setNakoupeno(nakoupeno);
                for(EvLicRegistry obj: evLicRegistryDAO.findEvLicRegistryByEvItem(item, (Order.asc("verze")))){
                    EvLicRegistryDTO dtoR = evLicRegistryToDTO(obj);
                    if(dtoR.getKonec()==null || CalendarUtils.isAfterNow(dtoR.getKonec())){
                        namereno += obj.getPocet();
                        if(verze.get(obj.getVerze()) == null){
                            verze.put(obj.getVerze(), new EvItemsVerzeDTO(obj.getVerze(), 0, obj.getPocet()));
                        }else verze.get(obj.getVerze()).addNamereno(obj.getPocet());
                    }
                    dto.getEvLicRegistrieDTOSet().add(dtoR);
                }
                dto.setNamereno(namereno);
                dto.setEvItemsVerzeDTOSet(verze);
                dto.setStatis(evUserNadstandardDAO.countAllByItem(item.getId()));
                // The grid is built only for standard software with at least one current version
                // and at least one active system. Its rows come from invoice versions alone, so a
                // version known only from the registry gets no row.
                if (dto.isStandardniSoftware() && dto.getEvItemsVerzeDTOSet() != null && !dto.getEvItemsVerzeDTOSet().isEmpty()) {
                    List<EvOperacniSystemDTO> systemy = findAllEvOperacniSystemAktivni();
                    if (systemy != null && !systemy.isEmpty()) {
                        dto.setEvItemOSDTOList(findEvItemOsVersions(item.getId(), systemy));
                        dto.setEvOperacniSystemyList(systemy);
                    }
                }

            }
        }
        return dto;
    }
    
    /**
     * konec is shown as null when stored in year 9999, and attachments are read under the same
     * table key used when saving.
     */
    private EvLicRegistryDTO evLicRegistryToDTO(EvLicRegistry obj){
        EvLicRegistryDTO dtoR = new EvLicRegistryDTO();
        BeanUtils.copyProperties(obj, dtoR);
        dtoR.setKonec(getRightDate(obj.getKonec()));
        dtoR.setNazev(obj.getEvItems().getName());
        dtoR.setEvItemId(obj.getEvItems().getId());
        for (Priloha priloha : prilohaDAO.findAllByTabulka("evLicRegistry", obj.getId())) {
            dtoR.getPrilohy().add(new PrilohaDTO(priloha));
        }
        return dtoR;
    }
    
    /**
     * Invoice counterpart of evLicRegistryToDTO, using the "evLicFaktury" attachment key.
     */
    private EvLicFakturyDTO evLicFakturyToDTO(EvLicFaktury obj){
        EvLicFakturyDTO dtoR = new EvLicFakturyDTO();
        BeanUtils.copyProperties(obj, dtoR);
        dtoR.setKonec(getRightDate(obj.getKonec()));
        dtoR.setNazev(obj.getEvItems().getName());
        dtoR.setEvItemId(obj.getEvItems().getId());
        for (Priloha priloha : prilohaDAO.findAllByTabulka("evLicFaktury", obj.getId())) {
            dtoR.getPrilohy().add(new PrilohaDTO(priloha));
        }
        return dtoR;
    }
    
    /**
     * Read-side half of the open-end convention: any date in year 9999, whatever its day and time,
     * becomes null. The year is evaluated in the default time zone of Calendar.getInstance.
     */
    private Date getRightDate(Date date){
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (calendar.get(Calendar.YEAR) == 9999) {
                return null;
            }
        }
        return date;
    }
    
    /**
     * Write-side half of the convention: null becomes CalendarUtils.getNekonecno() and any other
     * date passes through unchanged. As a result, konec is never null after a save through
     * saveEvLicFaktury or saveEvLicRegistry.
     */
    private Date putRightDate(Date datum){
        if (datum==null){
            return CalendarUtils.getNekonecno();
        }
        return datum;
    }

    /**
     * Setter injection points for the collaborators; each is held for the life of the service.
     */
    public void setEvItemsDAO(EvItemsDAO evItemsDAO) {
        this.evItemsDAO = evItemsDAO;
    }

    public void setEvItemsTypDAO(EvItemsTypDAO evItemsTypDAO) {
        this.evItemsTypDAO = evItemsTypDAO;
    }

    public void setEvVlastnictviDAO(EvVlastnictviDAO evVlastnictviDAO) {
        this.evVlastnictviDAO = evVlastnictviDAO;
    }

    public void setEvUserNadstandardDAO(EvUserNadstandardDAO evUserNadstandardDAO) {
        this.evUserNadstandardDAO = evUserNadstandardDAO;
    }

    public void setEvLicFakturyDAO(EvLicFakturyDAO evLicFakturyDAO) {
        this.evLicFakturyDAO = evLicFakturyDAO;
    }

    public void setEvLicRegistryDAO(EvLicRegistryDAO evLicRegistryDAO) {
        this.evLicRegistryDAO = evLicRegistryDAO;
    }

    public void setPrilohaDAO(PrilohaDAO prilohaDAO) {
        this.prilohaDAO = prilohaDAO;
    }

    public void setAttachmentService(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }

    public void setEvItemsDruhDAO(EvItemsDruhDAO evItemsDruhDAO) {
        this.evItemsDruhDAO = evItemsDruhDAO;
    }

    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

    public void setSaService(SaService saService) {
        this.saService = saService;
    }

    public void setEvOperacniSystemDAO(EvOperacniSystemDAO evOperacniSystemDAO) {
        this.evOperacniSystemDAO = evOperacniSystemDAO;
    }

    public void setEvItemOperacniSystemDAO(EvItemOperacniSystemDAO evItemOperacniSystemDAO) {
        this.evItemOperacniSystemDAO = evItemOperacniSystemDAO;
    }
}
