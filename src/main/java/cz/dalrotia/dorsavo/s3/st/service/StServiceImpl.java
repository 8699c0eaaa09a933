/*
 * Manages groups of standard role assignments and answers whether a person's roles count as
 * standard. Groups carry places (a unit id, a profession id, or both), standards that tie a group
 * to a role, and links from external professions. Standard checks look up a person, collect their
 * unit and every superior unit, and ask the standard DAO with that unit set and the person's
 * profession. Person, unit and profession data come from a remote SOAP service, using credentials
 * from nastaveniService on each call. On any database other than Oracle, the unit and profession
 * lookups return fixed rows instead of calling the service.
 */
package cz.dalrotia.dorsavo.s3.st.service;

import cz.dalrotia.dorsavo.s3.common.dao.JdoItemDAO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.sa.dao.SaRoleDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.impl.SaOpravneniDAOImpl;
import cz.dalrotia.dorsavo.s3.sa.entity.CduOsobyProfese;
import cz.dalrotia.dorsavo.s3.sa.entity.CduUtvar;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventuraDetail;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.st.dao.CduOsobyProfeseDAO;
import cz.dalrotia.dorsavo.s3.st.dao.ProfeseExtDAO;
import cz.dalrotia.dorsavo.s3.st.dao.StSkupinaDAO;
import cz.dalrotia.dorsavo.s3.st.dao.StSkupinaMistoDAO;
import cz.dalrotia.dorsavo.s3.st.dao.StSkupinaStatusDAO;
import cz.dalrotia.dorsavo.s3.st.dao.StStandardDAO;
import cz.dalrotia.dorsavo.s3.st.dto.StRFC1DTO;
import cz.dalrotia.dorsavo.s3.st.dto.StRFC2DTO;
import cz.dalrotia.dorsavo.s3.st.dto.StRFCProfeseDTO;
import cz.dalrotia.dorsavo.s3.st.dto.StRFCUtvarDTO;
import cz.dalrotia.dorsavo.s3.st.dto.StRFCUtvarProfeseDTO;
import cz.dalrotia.dorsavo.s3.st.dto.StSkupinaDTO;
import cz.dalrotia.dorsavo.s3.st.dto.StSkupinaVyhledaniDTO;
import cz.dalrotia.dorsavo.s3.st.dto.StStandardDTO;
import cz.dalrotia.dorsavo.s3.st.dto.StStandardRowDTO;
import cz.dalrotia.dorsavo.s3.st.entity.ProfeseExt;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupinaMisto;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupinaStatus;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;
import cz.dalrotia.dorsavo.s3.support.dao.SupportedDB;
import cz.dalrotia.dorsavo.s3.zadosti.dao.SaPrideleneRoleDAO;
import cz.dalrotia.dorsavo.s3.zadosti.dao.SaZadostiDAO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.UzivatelUdajeDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.UzivatelUdajeDTO.RoleDTO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaPrideleneRole;
import cz.dalrotia.sapws.userinfo.ZOSOBA;
import cz.dalrotia.sapws.userinfo.ZRADEK;
import cz.dalrotia.sapws.userinfo.ZXXGETUSERINFO;
import cz.dalrotia.sapws.userinfo.ZXXGETUSERINFOPortType;
import cz.dalrotia.sapws.userinfo.ZXXGETUSERINFOResponse;
import cz.dalrotia.sapws.userinfo.ZXXGETUSERINFOService;
import cz.dalrotia.sapws.utvarprofese.ZRADEKPD;
import cz.dalrotia.sapws.utvarprofese.ZXXGETUTVARPROFESE;
import cz.dalrotia.sapws.utvarprofese.ZXXGETUTVARPROFESEPortType;
import cz.dalrotia.sapws.utvarprofese.ZXXGETUTVARPROFESEResponse;
import cz.dalrotia.sapws.utvarprofese.ZXXGETUTVARPROFESEService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.collections.comparators.ComparatorChain;
import org.apache.log4j.Logger;
import org.hibernate.criterion.Order;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.support.PropertyComparator;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Service pro skupiny a standardy
 */
@Transactional
public class StServiceImpl implements StService {
    private static final Logger log = Logger.getLogger(StServiceImpl.class);
    /**
     * Service name used by findRFC2, getUtvar and getProfese, which all call the unit/profession
     * endpoint.
     */
    private static final QName utvarProfeseQName = 
            new QName("urn:sap-com:document:sap:rfc:functions", "ZXX_GET_UTVAR_PROFESEService");
    /**
     * Service name used only by findRFC1 for the person lookup.
     */
    private static final QName userInfoQName    = 
            new QName("urn:sap-com:document:sap:rfc:functions", "ZXX_GETUSERINFOService");

    private SaRoleDAO            saRoleDAO;
    private StSkupinaDAO         stSkupinaDAO;
    private StSkupinaMistoDAO    stSkupinaMistoDAO;
    private StSkupinaStatusDAO   stSkupinaStatusDAO;
    private StStandardDAO        stStandardDAO;
    private AttachmentService    attachmentService;
    private JdoItemDAO           jdoItemDAO;
    private SaService            saService;
    private ProfeseExtDAO        profeseExtDAO;
    private SaZadostiDAO         saZadostiDAO;

    private SaOpravneniDAOImpl   saOpravneniDAO;
    private CduOsobyProfeseDAO   cduOsobyProfeseDAO;
    private SaPrideleneRoleDAO   saPrideleneRoleDAO;

	/**
	 * Supplies the web-service username and password that every SOAP call puts into its request
	 * context.
	 */
	private NastaveniService nastaveniService;

    @Override
    public StSkupina findStSkupinaById(Long id) {
        return stSkupinaDAO.findById(id);
    }

    @Override
    public StSkupinaMisto findStSkupinaMistoById(Long id) {
        return stSkupinaMistoDAO.findById(id);
    }

    @Override
    public void removeStSkupinaMisto(Long id) {
        stSkupinaMistoDAO.remove(id);
    }

    /**
     * Before a standard is deleted, each assigned role linked to it is resolved. Roles flagged as
     * standard and also checked stay, but they become plain checked roles with no standard link.
     * Unchecked ones are deleted. Assigned roles not flagged as standard are left unchanged.
     */
    @Override
    public void removeStStandard(Long id) {
        for (SaPrideleneRole pridelenaRole : saPrideleneRoleDAO.getByStandard(id)) {
            if (pridelenaRole.isStandardni()) {
                if (pridelenaRole.isZaskrtnuta()) {
                    // role je zaskrtnuta => necham pouze zaskrtnuto
                    pridelenaRole.setStandardni(false);
                    pridelenaRole.setStStandard(null);
                    saPrideleneRoleDAO.update(pridelenaRole);
                } else {
                    // role neni zaskrtnuta => smazu ji
                    pridelenaRole.setZadostiOdebrano(null);
                    pridelenaRole.setZadostiPrideleno(null);
                    saPrideleneRoleDAO.remove(pridelenaRole);
                }
            } 
        }

        // The standard is removed last, so that no assigned role handled above still points to it
        // when it goes.
        stStandardDAO.remove(id);
    }

    /**
     * Sets the standard flag on each permission in place, and returns nothing. Person and unit
     * lookups are cached per jid, so many permissions for one account cost one cached entry.
     * Unlike the isStandard overloads, only the person's own unit is checked, not the superior
     * units. A permission with no account becomes false, and one whose person is unknown keeps its
     * current flag.
     */
    @Override
    public void setStandardAttribute(List<SaOpravneni> aplikace) {
        Map<Long, CduOsobyProfese> uzivatele = new HashMap<>();
        Map<Long, Long>            idUtvary  = new HashMap<>();

        for (SaOpravneni opravneni : aplikace) {
            if (opravneni.getJdoItem() == null) {
                opravneni.setStandard(false);
                continue;
            }
            Long jid = opravneni.getJdoItem().getJid();

            if (!uzivatele.containsKey(jid)) {
                CduOsobyProfese osoba = cduOsobyProfeseDAO.getByUsername(opravneni.getJdoItem().getOznaceni());
                uzivatele.put(jid, osoba);
                // A person who is missing, or has no unit, is cached without a unit id. A missing
                // person is skipped on every entry for the same jid.
                if ((osoba != null) && (osoba.getUtvar() != null)) {
                    Long idUtvarOsoby = cduOsobyProfeseDAO.getByUsername(opravneni.getJdoItem().getOznaceni()).getUtvar().getSapId();
                    idUtvary.put(jid, idUtvarOsoby);
                }
            }

            // When the cached person is null, the flag is left untouched. If the person has no
            // unit, idUtvary has no entry, and a singleton list holding null is passed to
            // hasStandard.
            if (uzivatele.get(jid) != null) {
                opravneni.setStandard(stStandardDAO.hasStandard(opravneni.getSaRole(), Collections.singletonList(idUtvary.get(jid)), 
                										        uzivatele.get(jid).getProfese() != null ? uzivatele.get(jid).getProfese().getSapId() : null));
            }
        }
    }

    /**
     * Collects the person's unit id and the ids of all superior units by following getNadrizeny
     * until it returns null. For example, unit A under B under C gives {A, B, C}. An unknown
     * username gives an empty set, and a person without a unit also gives an empty set.
     */
    @Override
    public Set<Long> getSapIdUtvary(String username) {
        CduOsobyProfese osoba = cduOsobyProfeseDAO.getByUsername(username);
        if (osoba == null) {
            return Collections.emptySet();
        }
        
        Set<Long>  idUtvaryOsoby = new HashSet<>();
        CduUtvar utvar = osoba.getUtvar();
        while (utvar != null) {
            idUtvaryOsoby.add(utvar.getSapId());
            utvar = utvar.getNadrizeny();
        }
        return idUtvaryOsoby;    
    }

    /**
     * Resolves the role from the inventory's application and the detail's role name, then decides
     * through isStandard(Long, SaRole). A detail without an account is never standard.
     */
    @Override
    public boolean isStandard(SaInventuraDetail detail) {
        SaRole role = saRoleDAO.findByAppSysname(detail.getSaInventura().getSaAplikace(), detail.getNazevRole());
        if (detail.getJdoItem() == null) {
            return false;
        }
        return isStandard(detail.getJdoItem().getJid(), role);
    }

    /**
     * Returns false for a null jid, an unknown account, or an account with no matching person.
     * Otherwise the role is checked against the full unit chain and the person's profession id,
     * which is null when the person has none.
     */
    @Override
    public boolean isStandard(Long jid, SaRole role) {
        if (jid == null) {
            return false;
        }

        JdoItem o = jdoItemDAO.findById(jid);
        if (o == null) {
            return false;
        }

        // getSapIdUtvary looks the person up by the same username, so the unit set is empty
        // exactly when the following null check returns false.
        Set<Long> idUtvary = getSapIdUtvary(o.getOznaceni());
        CduOsobyProfese osoba  = cduOsobyProfeseDAO.getByUsername(o.getOznaceni());
        if (osoba == null) {
            return false;
        }

        return stStandardDAO.hasStandard(role,idUtvary,osoba.getProfese() == null ? null : osoba.getProfese().getSapId());
    }

    /**
     * Checks a whole set of role ids at once. External accounts are judged only by the group of
     * their external profession. Internal accounts are judged by the unit chain and profession, as
     * in the SaRole overload.
     */
    @Override
    public boolean isStandard(Long jid, Collection<Long> idRoli) {
        if (jid == null) {
            return false;
        }

        JdoItem o = jdoItemDAO.findById(jid);
        if (o == null) {
            return false;
        }

        // An external account with no external profession, or whose profession has no group, is
        // never standard.
        if (o.isExterni()) {
            // externi ucet
            if (o.getProfeseExt() != null && o.getProfeseExt().getSkupina() != null) {
                // The requested ids are copied so the caller's collection is not changed. Every
                // role the group offers is removed from the copy, and anything left means a
                // requested role is not covered. For example, requested {5, 7} against offered {5,
                // 6, 7} leaves nothing, so the answer is true; requested {5, 8} leaves {8}, so it
                // is false. An empty request is true.
                Set<Long> idRoliSet = new HashSet<>(idRoli);
                // Passing a null jid means no held roles are filtered out, so every standard of
                // the group is listed.
                List<UzivatelUdajeDTO.RoleDTO> role = findAllRole(o.getProfeseExt().getIdProfeseExt(), null, false, null);

                for (UzivatelUdajeDTO.RoleDTO r : role) {
                    idRoliSet.remove(r.getIdRole());
                }

                return idRoliSet.isEmpty();
            }
            return false;
        }

        Set<Long> idUtvary = getSapIdUtvary(o.getOznaceni());
        CduOsobyProfese osoba  = cduOsobyProfeseDAO.getByUsername(o.getOznaceni());
        if (osoba == null) {
            return false;
        }

		Long idProfese = osoba.getProfese() == null ? null : osoba.getProfese().getSapId();
        return stStandardDAO.hasStandard(idRoli, idUtvary, idProfese);
    }

    /**
     * Each call inserts a new place row and does not check whether the pair already exists;
     * hasDefinice reports whether it does. Returns null when the group is unknown or when both the
     * unit and the profession ids are null. Either id alone may be null.
     */
    @Override
    public StSkupinaMisto saveStSkupinaMisto(Long sid, Long idU, Long idP, String kdo) {
        StSkupina s = stSkupinaDAO.findById(sid);
        if ((s == null) || ((idU == null) && (idP == null)))  {
            return null;
        }

        StSkupinaMisto sm = new StSkupinaMisto();
        sm.setKdoVlozil(kdo);
        sm.setKdyVlozil(new Date());
        sm.setIdSapProfese(idP);
        sm.setIdSapUtvar(idU);
        sm.setStSkupina(s);

        stSkupinaMistoDAO.saveOrUpdate(sm);

        return sm;
    }

    /**
     * Inserts a group when no group has the DTO's id, and otherwise updates it with change audit
     * fields. Druh 1 means external, and any other value or null means internal.
     */
    @Override
    public StSkupina saveStSkupina(StSkupinaDTO dto, String kdo) {
        StSkupina s = stSkupinaDAO.findById(dto.getIdSkupina());
        if (s == null) {
            s = new StSkupina();
            s.setKdoVlozil(kdo);
            s.setKdyVlozil(new Date());
        } else {
            // The kind check runs on every save of an existing group, not only when the kind
            // changes. A group with places cannot be saved as external, and a group with linked
            // external professions cannot be saved as internal; both cases throw before any field
            // changes.
            if ((dto.getDruh() != null) && dto.getDruh().equals(Long.valueOf(1))) {
                // nastavuju externi skupinu - musim zkontrolovat definice
                List<StSkupinaMisto> l = findAllStSkupinaMistoBySkupina(s.getId());
                if ((l != null) && !l.isEmpty()) {
                    throw new RuntimeException("Nastaveni nadefinovane skupiny jako externi");
                }
            } else {
                // nastavuji interni skupinu - musim zkontrolovat prirazeni externich uzivatelu
                if ((s.getProfeseExt() != null) && !s.getProfeseExt().isEmpty()) {
                    throw new RuntimeException("Nastaveni nadefinovane skupiny jako interni");
                }
            }

            s.setKdoZmenil(kdo);
            s.setKdyZmenil(new Date());
        }
        

        // The status is looked up by the id in the DTO, so an unknown id sets the status to
        // whatever findById returns for it.
        s.setStatus(stSkupinaStatusDAO.findById(dto.getStatus()));
        s.setNazev(dto.getNazev());
        s.setPoznamka(dto.getPoznamka());

        // Uses the same mapping that findStSkupinaDTOById reverses: true becomes 1, and false or
        // null becomes 0.
        s.setExterni(dto.getDruh() != null && dto.getDruh().equals(Long.valueOf(1)));

        return stSkupinaDAO.saveOrUpdate(s);
    }

    /**
     * Always returns a DTO. An unknown id yields an empty one with only default values. A found
     * group must have a status, because its id is read without a null check.
     */
    @Override
    public StSkupinaDTO findStSkupinaDTOById(Long id) {
        StSkupinaDTO dto = new StSkupinaDTO();        
        StSkupina s = stSkupinaDAO.findById(id);
        if (s != null) {
            dto.setIdSkupina(s.getId());
            dto.setNazev(s.getNazev());
            dto.setPoznamka(s.getPoznamka());
            dto.setStatus(s.getStatus().getId());
            dto.setDruh(Boolean.TRUE.equals(s.getExterni()) ? Long.valueOf(1) : Long.valueOf(0));
        }
        return dto;
    }

    @Override
    public List<StSkupinaStatus> findAllStSkupinaStatus() {
        return stSkupinaStatusDAO.findAllOrderedBy(org.hibernate.criterion.Order.asc("nazev"));
    }

    /**
     * Turns the free-text unit and profession filters into sets of ids from the remote service
     * before the DAO query runs. A null set means no filter, while an empty set means the text
     * matched nothing.
     */
    @Override
    public List<StSkupina> findAllStSkupina(org.hibernate.criterion.Order order, StSkupinaVyhledaniDTO search, boolean jenPodporovane) {
        if (search == null) {
            search = new StSkupinaVyhledaniDTO(null, null, null);
        }

        Set<Long> sapIdUtvaru;
        // The unit text is tried as both an abbreviation prefix and a name prefix, because
        // findRFC2 appends "*" to each. Type 1 removes duplicate units within each call, but the
        // same unit can come back from both calls; the HashSet merges those.
        if ((search != null) && StringUtils.hasText(search.getUtvar())) {
            sapIdUtvaru = new HashSet<>();
            List<StRFCUtvarProfeseDTO> vysledky = new ArrayList<>(findRFC2(search.getUtvar(), null, null, null, 1L).getUp());
            vysledky.addAll(findRFC2(null, search.getUtvar(), null, null, 1L).getUp());
            for (StRFCUtvarProfeseDTO dto : vysledky) {
                sapIdUtvaru.add(dto.getUIdSap());
            }
        } else {
            sapIdUtvaru = null;
        }
        
        Set<Long> sapIdProfesi;
        // The profession filter works the same way, with type 2 so that each profession appears
        // once per call.
        if ((search != null) && StringUtils.hasText(search.getProfese())) {
            sapIdProfesi = new HashSet<>();
            List<StRFCUtvarProfeseDTO> vysledky = new ArrayList<>(findRFC2(null, null, search.getProfese(), null, 2L).getUp());
            vysledky.addAll(findRFC2(null, null, null, search.getProfese(), 2L).getUp());
            for (StRFCUtvarProfeseDTO dto : vysledky) {
                sapIdProfesi.add(dto.getPIdSap());
            }
        } else {
            sapIdProfesi = null;
        }

        return stSkupinaDAO.findAllStSkupina(order, search, jenPodporovane, sapIdUtvaru, sapIdProfesi);
    }

    /**
     * Collects, for each place of the group, the head of that place's unit and the head's own
     * superior. The TreeSet compares by jid, so a person reached through several places is kept
     * once, and every added item must have a non-null jid.
     */
    @Override
    public Set<JdoItem> findAllAdresatNotifikacniMail(Long idSkupina) {
        Set<JdoItem> adresati = new TreeSet<>(new Comparator<JdoItem>() {
            @Override
            public int compare(JdoItem o1, JdoItem o2) {
                return o1.getJid().compareTo(o2.getJid());
            }
        });
        List<StSkupinaMisto> skupinyMista = findAllStSkupinaMistoBySkupina(idSkupina);
        for (StSkupinaMisto misto : skupinyMista) {
            // Places defined only by a profession have no unit abbreviation and add no recipients.
            // A unit abbreviation with no current unit item also adds none.
            if (misto.getUtvarZkratka() != null) {
                JdoItem utvar            = jdoItemDAO.findJdoItemByOznaceniEQTypActual(misto.getUtvarZkratka(), ClientConstants.JDO_ITEM_TYP_UTVAR);
                JdoItem vedouciVedouciho = null;
                JdoItem vedouci = null;
                if (utvar != null) {
                    vedouci = jdoItemDAO.findVedouciUtvaru(utvar);
                }
                if (vedouci != null) {
                    vedouciVedouciho = jdoItemDAO.findVedouci(vedouci);
                }
                if (vedouci != null) {
                    adresati.add(vedouci);
                }
                if (vedouciVedouciho != null) {
                    adresati.add(vedouciVedouciho);
                }
            }
        }
        return adresati;
    }

    @Override
    public List<StSkupinaMisto> findAllStSkupinaMistoBySkupina(Long idSkupina) {
        return stSkupinaMistoDAO.findAllStSkupinaMistoBySkupina(idSkupina);
    }

    @Override
    public StStandard findStStandardById(Long id) {
        return stStandardDAO.findById(id);
    }

    /**
     * Builds the DTO from the id alone and does not load the standard.
     */
    @Override
    public StStandardDTO findStStandardDTOById(Long id) {
        return new StStandardDTO(id);
    }

    /**
     * Inserts or updates the single standard for a group and role pair, looked up by both ids.
     * Returns null when either the role or the group is unknown. The approval fields are always
     * overwritten from the DTO, including with nulls.
     */
    @Override
    public StStandard saveStStandardAdd(StStandardDTO dto, String kdo) {
        SaRole role = saRoleDAO.findById(dto.getRole());
        StSkupina skupina = stSkupinaDAO.findById(dto.getIdSkupina());
        if ((role == null) || (skupina == null)) {
            return null;
        }
        StStandard s = stStandardDAO.findBySkupinaRole(dto.getIdSkupina(), dto.getRole());
        if (s == null) {
            s = new StStandard();
            s.setKdoVlozil(kdo);
            s.setKdyVlozil(new Date());
        } else {
            s.setKdoZmenil(kdo);
            s.setKdyZmenil(new Date());
        }
        s.setSaRole(role);
        s.setStSkupina(skupina);
        s.setKdoSchvalil1(dto.getKdoSchvalil1());
        s.setKdySchvalil1(dto.getKdySchvalil1());
        s.setKdoSchvalil2(dto.getKdoSchvalil2());
        s.setKdySchvalil2(dto.getKdySchvalil2());

        return stStandardDAO.saveOrUpdate(s);
    }

    /**
     * Updates only the approval fields of each row. Rows whose standard no longer exists are
     * skipped without an error.
     */
    @Override
    public void saveStStandardUpdate(StStandardDTO dto, String kdo) {
        for (StStandardRowDTO r : dto.getRows()) {
            StStandard s = findStStandardById(r.getIdStandard());
            if (s != null) {
                s.setKdoSchvalil1(r.getKdoSchvalil1());
                s.setKdySchvalil1(r.getKdySchvalil1());
                s.setKdoSchvalil2(r.getKdoSchvalil2());
                s.setKdySchvalil2(r.getKdySchvalil2());
                s.setKdoZmenil(kdo);
                s.setKdyZmenil(new Date());

                stStandardDAO.saveOrUpdate(s);
            }
        }
    }

    @Override
    public List<StStandardRowDTO> findAllStStandardRowDTO(Long idSkupina) {
        List<StStandardRowDTO> rows = new ArrayList<>();
        // The order key uses the role alias of the DAO query, so the rows come sorted by role
        // name. They carry only the id and the approval fields.
        for (StStandard s : stStandardDAO.findAllStStandard(idSkupina, null, org.hibernate.criterion.Order.asc("r.nazev"))) {
            rows.add(new StStandardRowDTO(s.getId(), s.getKdoSchvalil1(), s.getKdySchvalil1(), s.getKdoSchvalil2(), s.getKdySchvalil2()));
        }
        return rows;
    }

    @Override
    public List<StStandard> findAllStStandard(Long idSkupina, Long idRole) {
        return stStandardDAO.findAllStStandard(idSkupina, idRole, org.hibernate.criterion.Order.asc("r.nazev"));
    }

    /**
     * Looks up one person by personal number, username, or both; a blank argument is simply not
     * sent. Returns null when the service gives no result, raises a SOAP fault (treated as person
     * not found), or lacks a person, unit or profession id. Any other call failure is wrapped in a
     * RuntimeException.
     */
    @Override
    public StRFC1DTO findRFC1(String cislo, String username) {
        log.info("RFC1(" + cislo + ", " + username + ")");
        URL url;
        try {
            // A malformed URL in the configuration is rethrown unchecked, so the call fails before
            // any request is sent.
            url = new URL(PropertiesFactory.getDB("wsdl.url.UserInfo"));
        } catch (MalformedURLException e1) {
            throw new RuntimeException(e1);
        }

        ZXXGETUSERINFOService  service = new ZXXGETUSERINFOService(url, userInfoQName);
        ZXXGETUSERINFOPortType  port  = service.getZXXGETUSERINFOPortType();
        Map<String, Object> reqContext = ((BindingProvider) port).getRequestContext();
        reqContext.put(BindingProvider.USERNAME_PROPERTY, nastaveniService.getWsUsername());
        reqContext.put(BindingProvider.PASSWORD_PROPERTY, nastaveniService.getWsPassword());

        ZXXGETUSERINFO parameters = new ZXXGETUSERINFO();
        ZOSOBA osoba = new ZOSOBA();
        if (StringUtils.hasText(cislo)) {
            osoba.setID(cislo);
        }
        if (StringUtils.hasText(username)) {
            osoba.setUNAME(username);
        }
        parameters.setOSOBA(osoba);
        
        ZXXGETUSERINFOResponse result = null;
        try {
            result = port.zxxGETUSERINFO(parameters);           
            if (result == null) {
                return null;
            }
        } catch (SOAPFaultException e) {
            // osoba nenalezena
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
        // Superior units from the response are converted in service order. A missing or empty list
        // gives an empty list, not null.
        List<StRFCUtvarDTO> nadutvary = new ArrayList<>();
        if ((result.getUTVARY() != null) && !CollectionUtils.isEmpty(result.getUTVARY().getItem())) {
            for (ZRADEK radek : result.getUTVARY().getItem()) {
                nadutvary.add(new StRFCUtvarDTO(Long.valueOf(radek.getID()), radek.getZKRATKA(), radek.getNAZEV()));
            }
        }
        // The ids are parsed with Long.valueOf outside the try block, so a non-numeric id throws
        // NumberFormatException to the caller. The person id is passed both as a number and as the
        // original string.
        if ((StringUtils.hasText(result.getOSOBA().getID())) && 
		    (StringUtils.hasText(result.getUTVAR().getID())) &&
		    (StringUtils.hasText(result.getPROFESE().getID()))) {
            return new StRFC1DTO(Long.valueOf(result.getOSOBA().getID()), result.getOSOBA().getID(), result.getOSOBA().getUNAME(),
								 new StRFCUtvarDTO(Long.valueOf(result.getUTVAR().getID()), result.getUTVAR().getZKRATKA(), result.getUTVAR().getNAZEV()),
			       				 nadutvary,
		        				 new StRFCProfeseDTO(Long.valueOf(result.getPROFESE().getID()), result.getPROFESE().getZKRATKA(), result.getPROFESE().getNAZEV()));
		} else {
		    return null;
		}
    }

    /**
     * Searches unit and profession pairs by prefix. Type 1 keeps the first row for each unit, type
     * 2 keeps the first row for each profession, and any other type keeps all rows.
     */
    @Override
    public StRFC2DTO findRFC2(String uZkratka, String uNazev, String pZkratka, String pNazev, long typ) {
        // mimo Oracle vraci testovaci data
        if (!BaseMethods.getDB().equals(SupportedDB.ORACLE)) {
            List<StRFCUtvarProfeseDTO> res = Arrays.asList(
                    new StRFCUtvarProfeseDTO(Long.valueOf(1), "G 140 00", "utvar1", Long.valueOf(1), "prf", "profese1"),
                    new StRFCUtvarProfeseDTO(Long.valueOf(2), "G 143 00", "utvar2", Long.valueOf(2), "prf2", "profese2"));
            return new StRFC2DTO(res);
        }

        log.info("RFC2(" + uZkratka + ", " + uNazev + ", " + pZkratka + ", " + pNazev + ")");
        List<StRFCUtvarProfeseDTO> resUP = new ArrayList<>();
        URL url;
        try {
            url = new URL(PropertiesFactory.getDB("wsdl.url.UtvarProfese"));
        } catch (MalformedURLException e1) {
            throw new RuntimeException(e1);
        }
        
        ZXXGETUTVARPROFESEService  service = new ZXXGETUTVARPROFESEService(url, utvarProfeseQName);
        ZXXGETUTVARPROFESEPortType port  = service.getZXXGETUTVARPROFESEPortType();
        Map<String, Object> reqContext = ((BindingProvider) port).getRequestContext();
        reqContext.put(BindingProvider.USERNAME_PROPERTY, nastaveniService.getWsUsername());
        reqContext.put(BindingProvider.PASSWORD_PROPERTY, nastaveniService.getWsPassword());

        ZXXGETUTVARPROFESE parameters = new ZXXGETUTVARPROFESE();
        cz.dalrotia.sapws.utvarprofese.ZRADEK utvar = new cz.dalrotia.sapws.utvarprofese.ZRADEK();
        // For the unit, the name wins over the abbreviation when both are given. For the
        // profession below, the abbreviation wins over the name. When neither is given, both
        // fields get "*".
        if (StringUtils.hasText(uNazev)) {
            utvar.setNAZEV(uNazev + "*");
        } else if (StringUtils.hasText(uZkratka)) {
            utvar.setZKRATKA(uZkratka + "*");
        } else {
            utvar.setNAZEV("*");
            utvar.setZKRATKA("*");
        }
        parameters.setUTVAR(utvar);

        cz.dalrotia.sapws.utvarprofese.ZRADEK profese = new cz.dalrotia.sapws.utvarprofese.ZRADEK();
        if (StringUtils.hasText(pZkratka)) {
            profese.setZKRATKA(pZkratka + "*");
        } else if (StringUtils.hasText(pNazev)) {
            profese.setNAZEV(pNazev + "*");
        } else {
            profese.setZKRATKA("*");
            profese.setNAZEV("*");
        }
        parameters.setPROFESE(profese);

        // Empty output tables are put into the request along with the criteria.
        parameters.setUTVARPROFESE(new ZXXGETUTVARPROFESE.UTVARPROFESE());
        parameters.setUTVARY(new ZXXGETUTVARPROFESE.UTVARY());
        parameters.setTABPROFESE(new ZXXGETUTVARPROFESE.TABPROFESE());
        
        ZXXGETUTVARPROFESEResponse result = port.zxxGETUTVARPROFESE(parameters);
        ZXXGETUTVARPROFESEResponse.UTVARPROFESE up = result.getUTVARPROFESE();
        Set<Long>  addedIdProfese = new HashSet<>();
        Set<Long>  addedIdUtvar   = new HashSet<>();
        // Both id sets grow with every kept row, but only the set chosen by typ is checked. For
        // rows (U1,P1), (U1,P2), (U2,P1), type 1 keeps (U1,P1) and (U2,P1), while type 2 keeps
        // (U1,P1) and (U1,P2).
        for (ZRADEKPD radek : up.getItem()) {
            cz.dalrotia.sapws.utvarprofese.ZRADEK u = radek.getUTVAR();
            cz.dalrotia.sapws.utvarprofese.ZRADEK p = radek.getPROFESE();

            // The ids are parsed from strings, so a row with a non-numeric unit or profession id
            // throws NumberFormatException.
            Long idUtvar   = Long.valueOf(u.getID());
            Long idProfese = Long.valueOf(p.getID());
            if ( (typ == 1 && addedIdUtvar.contains(idUtvar))
                || (typ == 2 && addedIdProfese.contains(idProfese))
                ) {
                continue;
            }

            addedIdUtvar.add(idUtvar);
            addedIdProfese.add(idProfese);
            resUP.add(new StRFCUtvarProfeseDTO(idUtvar, u.getZKRATKA(), u.getNAZEV(),
                                               idProfese, p.getZKRATKA(), p.getNAZEV()));
        }
        return new StRFC2DTO(resUP);
    }

    /**
     * Looks up a unit by id only and returns the unit from the first pair row. It returns null
     * when the service finds no rows.
     */
    @Override
    public cz.dalrotia.sapws.utvarprofese.ZRADEK getUtvar(Long idSap) {
        // mimo Oracle vraci testovaci data
        if (!BaseMethods.getDB().equals(SupportedDB.ORACLE)) {
            cz.dalrotia.sapws.utvarprofese.ZRADEK radek = new cz.dalrotia.sapws.utvarprofese.ZRADEK();
            radek.setID("1");
            radek.setNAZEV("UTVAR");
            radek.setZKRATKA("G 143 00");
            return radek;
        }

        if (idSap == null) {
            return null;
        }

        URL url;
        try {
            url = new URL(PropertiesFactory.getDB("wsdl.url.UtvarProfese"));
        } catch (MalformedURLException e1) {
            throw new RuntimeException(e1);
        }
        
        ZXXGETUTVARPROFESEService  service = new ZXXGETUTVARPROFESEService(url, utvarProfeseQName);
        ZXXGETUTVARPROFESEPortType port  = service.getZXXGETUTVARPROFESEPortType();
        Map<String, Object> reqContext = ((BindingProvider) port).getRequestContext();
        reqContext.put(BindingProvider.USERNAME_PROPERTY, nastaveniService.getWsUsername());
        reqContext.put(BindingProvider.PASSWORD_PROPERTY, nastaveniService.getWsPassword());

        ZXXGETUTVARPROFESE parameters = new ZXXGETUTVARPROFESE();
        cz.dalrotia.sapws.utvarprofese.ZRADEK utvar = new cz.dalrotia.sapws.utvarprofese.ZRADEK();
        utvar.setID(idSap.toString());
        parameters.setUTVAR(utvar);

        parameters.setUTVARPROFESE(new ZXXGETUTVARPROFESE.UTVARPROFESE());
        parameters.setUTVARY(new ZXXGETUTVARPROFESE.UTVARY());
        parameters.setTABPROFESE(new ZXXGETUTVARPROFESE.TABPROFESE());
        
        ZXXGETUTVARPROFESEResponse result = port.zxxGETUTVARPROFESE(parameters);
        ZXXGETUTVARPROFESEResponse.UTVARPROFESE up = result.getUTVARPROFESE();
        if (CollectionUtils.isEmpty(up.getItem())) {
            return null;
        }
        return up.getItem().get(0).getUTVAR();
    }

    /**
     * Mirrors getUtvar, but sends the id as the profession criterion and returns the profession
     * from the first row.
     */
    @Override
    public cz.dalrotia.sapws.utvarprofese.ZRADEK getProfese(Long idSap) {
        // mimo Oracle vraci testovaci data
        if (!BaseMethods.getDB().equals(SupportedDB.ORACLE)) {
            cz.dalrotia.sapws.utvarprofese.ZRADEK radek = new cz.dalrotia.sapws.utvarprofese.ZRADEK();
            radek.setID("1");
            radek.setNAZEV("PRF");
            radek.setZKRATKA("Profese");
            return radek;
        }

        if (idSap == null) {
            return null;
        }

        URL url;
        try {
            url = new URL(PropertiesFactory.getDB("wsdl.url.UtvarProfese"));
        } catch (MalformedURLException e1) {
            throw new RuntimeException(e1);
        }
        
        ZXXGETUTVARPROFESEService  service = new ZXXGETUTVARPROFESEService(url, utvarProfeseQName);
        ZXXGETUTVARPROFESEPortType port  = service.getZXXGETUTVARPROFESEPortType();
        Map<String, Object> reqContext = ((BindingProvider) port).getRequestContext();
        reqContext.put(BindingProvider.USERNAME_PROPERTY, nastaveniService.getWsUsername());
        reqContext.put(BindingProvider.PASSWORD_PROPERTY, nastaveniService.getWsPassword());

        ZXXGETUTVARPROFESE parameters = new ZXXGETUTVARPROFESE();
        cz.dalrotia.sapws.utvarprofese.ZRADEK profese = new cz.dalrotia.sapws.utvarprofese.ZRADEK();
        profese.setID(idSap.toString());
        parameters.setPROFESE(profese);
        parameters.setUTVARPROFESE(new ZXXGETUTVARPROFESE.UTVARPROFESE());
        parameters.setUTVARY(new ZXXGETUTVARPROFESE.UTVARY());
        parameters.setTABPROFESE(new ZXXGETUTVARPROFESE.TABPROFESE());
        
        ZXXGETUTVARPROFESEResponse result = port.zxxGETUTVARPROFESE(parameters);
        ZXXGETUTVARPROFESEResponse.UTVARPROFESE up = result.getUTVARPROFESE();
        if (CollectionUtils.isEmpty(up.getItem())) {
            return null;
        }
        return up.getItem().get(0).getPROFESE();
    }

    /**
     * True when at least one place of the group matches the given unit and profession ids.
     */
    @Override
    public boolean hasDefinice(Long idSkupina, Long idUtvar, Long idProfese) {
        return !CollectionUtils.isEmpty(stSkupinaMistoDAO.findByIds(idSkupina, idUtvar, idProfese));
    }

    /**
     * Copies each group's properties by matching names into a fresh DTO. The application name and
     * the service name are added only when the group's application, and then its service, are
     * present.
     */
    @Override
    public List<StSkupinaDTO> findAllSkupiny(Long idUtvar, Long idProfese) {
        List<StSkupina> skupiny = stSkupinaDAO.findStSkupina(idUtvar, idProfese);
        List<StSkupinaDTO> dtos = new ArrayList<>(skupiny.size());

        for (StSkupina skupina : skupiny) {
            StSkupinaDTO dto = new StSkupinaDTO();
            BeanUtils.copyProperties(skupina, dto);

            if (skupina.getAplikace() != null) {
                dto.setAplikace(skupina.getAplikace().getNazev());
                if (skupina.getAplikace().getSaSluzba() != null) {
                    dto.setSluzba(skupina.getAplikace().getSaSluzba().getNazev());
                }
            }
            dtos.add(dto);
        }

        return dtos;
    }

    /**
     * Lists the roles offered by the standards of every group matching the unit and profession. A
     * role offered by two groups appears twice, once for each standard. The result is sorted by
     * service, then application, then sysname, all ascending and ignoring case.
     */
    @Override
    public List<RoleDTO> findAllRole(Long idUtvar, Long idProfese, Long jid, boolean nabizetOdebirane, Date datum) {
        List<RoleDTO> dtos = new ArrayList<>();

        Set<Long> prideleneRoleIds = new HashSet<>();
        // With a null jid the set stays empty, so no role is filtered out as already held.
        if (jid != null) {
            for (SaOpravneni opravneni : saOpravneniDAO.findAllActiveByJid(jid, org.hibernate.criterion.Order.asc("username"))) {
                prideleneRoleIds.add(opravneni.getSaRole().getIdRole());
            }
		}

        for (StSkupina skupina : stSkupinaDAO.findStSkupina(idUtvar, idProfese)) {
            for (StStandard standard : skupina.getStandardy()) {
                SaRole role = standard.getSaRole();
                // A role the user holds is skipped unless nabizetOdebirane is true and a
                // withdrawal of that role is pending for this jid at datum. For example, with
                // nabizetOdebirane false every held role is hidden, and with true a held role
                // being withdrawn is offered again.
                if (prideleneRoleIds.contains(role.getIdRole())) {
                    if (!nabizetOdebirane || !saZadostiDAO.jeOdebirana(role.getIdRole(), jid, datum)) {
                        // pokud uzivatel pouze zadava standardni zadost  a role je prave odebirana, tim ji neodeberu
                        continue;
                    }
                } 

                // A missing application or service becomes an empty string rather than null.
                String sluzba    = "";
                String aplikace = "";
                if (role.getSaAplikace() != null) {
                    aplikace = role.getSaAplikace().getNazev();
                    if (role.getSaAplikace().getSaSluzba() != null) {
                        sluzba = role.getSaAplikace().getSaSluzba().getNazev();
                    }
                }

                RoleDTO dto = new RoleDTO(role.getIdRole(), sluzba, aplikace, role.getNazev(), skupina.getNazev(), standard.getId(), role.getSysname(), role.getPopis(), role.getSchvaleniRole());
                dtos.add(dto);
            }
        }


        Collections.sort(dtos, new ComparatorChain(Arrays.asList(new PropertyComparator("sluzba", true, true),
                                                                 new PropertyComparator("aplikace", true, true), 
                                                                 new PropertyComparator("sysname", true, true))));

        return dtos;
    }

    /**
     * Same listing as the unit and profession overload, but the roles come from the one group of
     * the external profession. An unknown profession, or one without a group, gives an empty list.
     */
    @Override
    public List<RoleDTO> findAllRole(String idProfeseExt, Long jid, boolean nabizetOdebirane, Date datum) {
        List<RoleDTO> dtos = new ArrayList<>();

        Set<Long> prideleneRoleIds = new HashSet<>();
        if (jid != null) {
            for (SaOpravneni opravneni : saOpravneniDAO.findAllActiveByJid(jid, org.hibernate.criterion.Order.asc("username"))) {
                prideleneRoleIds.add(opravneni.getSaRole().getIdRole());
            }
		}


        ProfeseExt profeseExt = findProfeseExtById(idProfeseExt);
        if ((profeseExt != null) && (profeseExt.getSkupina() != null)) { 
	        for (StStandard standard : profeseExt.getSkupina().getStandardy()) {
                SaRole role = standard.getSaRole();
                if (prideleneRoleIds.contains(role.getIdRole())) {
                    if (!nabizetOdebirane || !saZadostiDAO.jeOdebirana(role.getIdRole(), jid, datum)) {
                        // pokud uzivatel pouze zadava standardni zadost  a role je prave odebirana, tim ji neodeberu
                        continue;
                    }
                } 

                String sluzba    = "";
                String aplikace = "";
                if (role.getSaAplikace() != null) {
                    aplikace = role.getSaAplikace().getNazev();
                    if (role.getSaAplikace().getSaSluzba() != null) {
                        sluzba = role.getSaAplikace().getSaSluzba().getNazev();
                    }
                }
                RoleDTO dto = new RoleDTO(role.getIdRole(), sluzba, aplikace, role.getNazev(), profeseExt.getSkupina().getNazev(), standard.getId(), role.getSysname(), role.getPopis(), role.getSchvaleniRole());
                dtos.add(dto);
            }
		}


        Collections.sort(dtos, new ComparatorChain(Arrays.asList(new PropertyComparator("sluzba", true, true),
                                                                 new PropertyComparator("aplikace", true, true), 
                                                                 new PropertyComparator("sysname", true, true))));

        return dtos;
    }

    @Override
    public ProfeseExt findProfeseExtById(String id) {
        return profeseExtDAO.findById(id);
    }

    @Override
    public List<ProfeseExt> findAllProfeseExt() {
        return profeseExtDAO.findAllOrderedBy(org.hibernate.criterion.Order.asc("nazev"));    
    }

    @Override
    public List<ProfeseExt> findAllProfeseExtBezSkupiny() {
        return profeseExtDAO.findAllBezSkupiny(org.hibernate.criterion.Order.asc("nazev"));    
    }
    
    /**
     * Links an external profession to a group. An unknown group id makes the link null, which
     * detaches the profession. An unknown profession id leaves p null, and the setter call then
     * throws NullPointerException.
     */
    @Override
    public void saveStSkupinaProfeseExt(Long skupina, String profeseExt) {
        ProfeseExt p = findProfeseExtById(profeseExt);
        StSkupina  s = findStSkupinaById(skupina);
        p.setSkupina(s);
        profeseExtDAO.save(p);
    }
    
    /**
     * Detaches the external profession from its group while keeping the profession itself.
     */
    @Override
    public void removeStSkupinaProfeseExt(String idProfeseExt) {
        ProfeseExt profeseExt = findProfeseExtById(idProfeseExt);
        profeseExt.setSkupina(null);
        profeseExtDAO.save(profeseExt);
    }

	/**
	 * For each listed group, appends the note on a new line and deletes every standard of that
	 * group that grants the given role. If the old note is null, the result starts with a line
	 * break: old "a" and note "b" give "a\nb", while old null gives "\nb". The note is appended
	 * even when nothing is removed.
	 */
	@Override
	public void removeRoleFromSkupiny(SaRole role, List<Long> skupiny, String poznamka) {
	    for (Long skupinaId : skupiny) {
	        StSkupina skupina = stSkupinaDAO.findById(skupinaId);
	        String poznamkaOld = skupina.getPoznamka() == null ? "" : skupina.getPoznamka();
	        skupina.setPoznamka(poznamkaOld  + "\n" + poznamka);

	        if (skupina.getStandardy() == null) {
	            continue;
	        }
	        
	        // Removing through the iterator keeps the loop valid while the collection shrinks.
	        // removeStStandard then settles the assigned roles and deletes the row.
	        Iterator<StStandard> it = skupina.getStandardy().iterator();
	        while (it.hasNext()) {
	            StStandard standard = it.next();
	            if ((standard.getSaRole() != null) 
	                    && (role.getIdRole().equals(standard.getSaRole().getIdRole()))) {
	                it.remove();
	                removeStStandard(standard.getId());
	            }
	        }
		}
	    
	}

    @Autowired
    public void setSaZadostiDAO(SaZadostiDAO saZadostiDAO) {
        this.saZadostiDAO = saZadostiDAO;
    }

    public void setSaRoleDAO(SaRoleDAO saRoleDAO) {
        this.saRoleDAO = saRoleDAO;
    }

    public void setStSkupinaDAO(StSkupinaDAO stSkupinaDAO) {
        this.stSkupinaDAO = stSkupinaDAO;
    }

    public void setStSkupinaMistoDAO(StSkupinaMistoDAO stSkupinaMistoDAO) {
        this.stSkupinaMistoDAO = stSkupinaMistoDAO;
    }

    public void setStSkupinaStatusDAO(StSkupinaStatusDAO stSkupinaStatusDAO) {
        this.stSkupinaStatusDAO = stSkupinaStatusDAO;
    }

    public void setStStandardDAO(StStandardDAO stStandardDAO) {
        this.stStandardDAO = stStandardDAO;
    }
    
    public void setAttachmentService(AttachmentService attachmentService) {
        this.attachmentService = attachmentService;
    }
    
    public void setJdoItemDAO(JdoItemDAO jdoItemDAO) {
        this.jdoItemDAO = jdoItemDAO;
    }

    @Autowired
    public void setSaOpravneniDAO(SaOpravneniDAOImpl saOpravneniDAO) {
        this.saOpravneniDAO = saOpravneniDAO;
    }

    @Autowired
    public void setCduOsobyProfeseDAO(CduOsobyProfeseDAO cduOsobyProfeseDAO) {
        this.cduOsobyProfeseDAO = cduOsobyProfeseDAO;
    }

    @Autowired
    public void setSaPrideleneRoleDAO(SaPrideleneRoleDAO saPrideleneRoleDAO) {
        this.saPrideleneRoleDAO = saPrideleneRoleDAO;
    }



    @Autowired
    public void setProfeseExtDAO(ProfeseExtDAO profeseExtDAO) {
        this.profeseExtDAO = profeseExtDAO;
    }

    @Autowired
    public void setNastaveniService(NastaveniService nastaveniService) {
        this.nastaveniService = nastaveniService;
    }
}
