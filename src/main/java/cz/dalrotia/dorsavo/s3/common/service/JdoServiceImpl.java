/*
 * Transactional service over a hierarchy of JdoItem records (each item has a parent and a
 * JdoItemTyp), their roles, permissions (JdoOpravneni) and limits. Most methods hand straight off
 * to the injected DAOs. The ones with their own logic do four jobs: they initialize lazy Hibernate
 * data before returning it, create roles, and build or save items from DTOs. They also compute
 * sets of item ids from permissions by recursing through an item's roles and its unit or person
 * parent. Every DAO field starts null and is filled only by its setter, so each setter must run
 * before any method that uses that DAO.
 */
package cz.dalrotia.dorsavo.s3.common.service;

import cz.dalrotia.dorsavo.s3.common.dao.JdoItemDAO;
import cz.dalrotia.dorsavo.s3.common.dao.JdoItemTypDAO;
import cz.dalrotia.dorsavo.s3.common.dao.JdoLimitDAO;
import cz.dalrotia.dorsavo.s3.common.dao.JdoOpravneniDAO;
import cz.dalrotia.dorsavo.s3.common.dao.JdoRolesDAO;
import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminRolesNewDTO;
import cz.dalrotia.dorsavo.s3.common.dto.admin.JdoItemDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItemTyp;
import cz.dalrotia.dorsavo.s3.common.entity.JdoLimit;
import cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneni;
import cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneniPK;
import cz.dalrotia.dorsavo.s3.common.entity.JdoRoles;
import cz.dalrotia.dorsavo.s3.common.entity.JdoRolesPK;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.exception.DefaultRecordMissingException;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CryptUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.criterion.Order;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * Declared on the class, so each public method called through the Spring proxy runs in a
 * transaction; lazy associations such as getRoleUsersSet() and getJdoItem() can be walked inside
 * these methods.
 */
@Transactional
public class JdoServiceImpl implements JdoService {
    protected final Logger log = Logger.getLogger(JdoServiceImpl.class);


    /**
     * Assigned only through the setters below; the constructor leaves all DAO and service
     * references null.
     */
    private JdoItemDAO jdoItemDAO;
    private JdoItemTypDAO jdoItemTypDAO;
    private JdoOpravneniDAO jdoOpravneniDAO;
    private JdoRolesDAO jdoRolesDAO;
    private JdoLimitDAO jdoLimitDAO;

    private StService stService;




    public JdoServiceImpl() {
    }

    @Override
    public List<JdoLimit> findAllJdoLimitByJdo(JdoItem jdo){
        return jdoLimitDAO.findAllJdoLimitByJdo(jdo);
    }
    /* (non-Javadoc)
     * @see cz.dalrotia.dorsavo.s3.common.service.JdoService#findAllLimitSids()
     */
    @Override
    public List<Long> findAllLimitSids() {
        return jdoLimitDAO.findAllLimitSids();
    }

    @Override
    public List<JdoItem> findAllJdoItemByOznaceniEQAllType(final String jdoItemId) {
        return jdoItemDAO.findAllJdoItemByOznaceniEQAllType(jdoItemId);
    }
    @Override
    public List<JdoItem> findAllJdoItemByOznaceniEQAllTypeActual(final String jdoItemId) {
        return jdoItemDAO.findAllJdoItemByOznaceniEQAllTypeActual(jdoItemId);
    }

    @Override
    public JdoItem findJdoItemTopUtvar() {
        return jdoItemDAO.findJdoItemTopUtvar();
    }
    @Override
    public JdoItem findJdoItemByOznaceniEQInOrder(final String oznaceni, final Long... itids) {
        return jdoItemDAO.findJdoItemByOznaceniEQInOrder(oznaceni, itids);
    }
    @Override
    public List<JdoItem> findAllJdoItemsChildrenByJidForTree(final JdoItem jdo, final List<String> typ) {
        // Each child and its type are initialized here so callers can read them after the
        // transaction closes.
        List<JdoItem> l = jdoItemDAO.findAllJdoItemsChildrenByJidForTree(jdo, typ);
        // hibernate objekty musi byt inicializovany
        for (JdoItem i:l){
            Hibernate.initialize(i);
            Hibernate.initialize(i.getJdoItemTyp());
        }
        // The literal comes first, so a null oznaceni simply fails the test; the default alias is
        // appended after the initialization loop, so this method does not initialize it.
        if ("ROOT".equals(jdo.getOznaceni())){
            l.add(jdoItemDAO.findDefaultObjectAlias());
        }
        return l;
    }
    @Override
    public List<JdoItem> findAllJdoItemByPopisEq(final String popis) {
        return jdoItemDAO.findAllJdoItemByPopisEq(popis);
    }

    @Override
    public List<JdoItem> findAllJdoItemsChildrenByJid(final JdoItem jdo, final List<String> typ) {
        List<JdoItem> l = jdoItemDAO.findAllJdoItemsChildrenByJid(jdo, typ);
        // hibernate objekty musi byt inicializovany
        for (JdoItem i:l){
            Hibernate.initialize(i);
            Hibernate.initialize(i.getJdoItemTyp());
        }
        return l;
    }

    public List<JdoItem> findAllJdoItems(final Order order, final Boolean old, final Long... itds) {
        return jdoItemDAO.findAllJdoItems(order, old, itds);
    }

    @Override
    public List<JdoItem> findAllJdoItems(final Order order, final Long... itds) {
        return jdoItemDAO.findAllJdoItems(order, Boolean.FALSE, itds);
    }

    @Override
    public List<JdoItem> findAllRoles() {
        return jdoItemDAO.findAllRoles();
    }
    @Override
    public List<JdoItem> findAllPages() {
        return jdoItemDAO.findAllPages();
    }
    @Override
    public List<String> findAllPagesString(Set<Long> l) {
        return jdoItemDAO.findAllPagesString(l);
    }
    @Override
    public void removeRole(Long jid) {
        JdoItem i = jdoItemDAO.findById(jid);
        // Deletes only items whose type is the role type; an unknown id, an item without a type or
        // a non-role item is silently left alone.
        if(i!=null && i.getJdoItemTyp()!=null && i.getJdoItemTyp().getItid().equals(ClientConstants.JDO_ITEM_TYP_ROLE)){
            jdoItemDAO.remove(i);
        }
    }

    /**
     * Creates a role item under the ROLES record with that record's oznaceni as organizace, status
     * 0, a validity from now to CalendarUtils.getNekonecno(), and kdo as the inserter.
     */
    @Override
    public void addRoles(AdminRolesNewDTO dto, final String kdo) throws DefaultRecordMissingException, UnsupportedDBException{

            JdoItem p = jdoItemDAO.findROLES();
            JdoItemTyp t = jdoItemTypDAO.findById(ClientConstants.JDO_ITEM_TYP_ROLE);

            // The duplicate-name check runs first, so an existing role name raises
            // UnsupportedDBException with that name even when ROLES or the role type is also
            // missing.
            if(jdoItemDAO.findJdoItemByOznaceniEQTyp(dto.getRole(), ClientConstants.JDO_ITEM_TYP_ROLE)==null){
                if(p!=null && t!=null){
                    JdoItem i = new JdoItem();

                    i.setExtId(null);

                    i.setJdoItem(p);
                    i.setJdoItemTyp(t);
                    i.setKonec(CalendarUtils.getNekonecno());
                    i.setOrganizace(p.getOznaceni());
                    i.setOznaceni(dto.getRole());
                    i.setPopis(dto.getPopis());
                    i.setStatus(0);
                    i.setZacatek(new Date());

                    i.setKdoVlozil(kdo);
                    i.setKdyVlozil(new Date());

                    jdoItemDAO.save(i);
                }else{
                    throw new DefaultRecordMissingException("Chybi ROLES nebo TYP v DB!!!");
                }
            }else{
                throw new UnsupportedDBException(dto.getRole());
            }

    }
    /* (non-Javadoc)
     * @see cz.dalrotia.dorsavo.s3.common.service.JdoService#addJdoOpravneni(cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneni)
     */
    @Override
    public void addJdoOpravneni(JdoOpravneni op) throws UnsupportedDBException{
        jdoOpravneniDAO.save(op);
    }
    /* (non-Javadoc)
     * @see cz.dalrotia.dorsavo.s3.common.service.JdoService#findJdoOpravneniByPK(cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneniPK)
     */
    @Override
    public JdoOpravneni findJdoOpravneniByPK(JdoOpravneniPK pk){
        return jdoOpravneniDAO.findById(pk);
    }
    /* (non-Javadoc)
     * @see cz.dalrotia.dorsavo.s3.common.service.JdoService#removeJdoOpravneni(cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneniPK)
     */
    @Override
    public void removeJdoOpravneni(JdoOpravneniPK pk){
        // The record is loaded by its key first, because the DAO's remove takes an entity
        // instance.
        jdoOpravneniDAO.remove(jdoOpravneniDAO.findById(pk));
    }
    @Override
    public List<JdoItem> findAllJdoItemByOznaceniLike(final String nazev, final Boolean old, final Order order, final Long... itids) {
        return jdoItemDAO.findAllJdoItemByOznaceniLike(nazev, old, order, itids);
    }

    @Override
    public List<JdoItem> findAllJdoItemByOznaceniEQ(final String nazev, final Long... itids) {
        return jdoItemDAO.findAllJdoItemByOznaceniEQ(nazev, itids);
    }

    @Override
    public List<JdoItem> findAllJdoItemByOznaceniPopisLike(final String nazev, final Order order, final Long... itids) {
        // Defaults onlyActual to TRUE, so this overload searches only items the DAO treats as
        // actual.
        return findAllJdoItemByOznaceniPopisLike(nazev, order, Boolean.TRUE, itids);
    }

    @Override
    public List<JdoItem> findAllJdoItemByOznaceniPopisLike(final String nazev, final Order order,
            final Boolean onlyActual, final Long... itids) {
        return jdoItemDAO.findAllJdoItemByOznaceniPopisLike(nazev, order, onlyActual, itids);
    }

    @Override
    public List<JdoItem> findAllJdoItemByUtvarLike(final String nazev, final Boolean old, final Order order, final Long... itids) {
        return jdoItemDAO.findAllJdoItemByUtvarLike(nazev, old, order, itids);
    }

    @Override
    public JdoItem findFirstJdoByOznaceni(final String oznaceni) {
        return findFirstJdoByOznaceni(oznaceni, true);
    }
    @Override
    public JdoItem findFirstJdoByOznaceni(final String oznaceni, boolean onlyActual) {
        // Returns the first item in DAO order, or null when nothing matches.
        List<JdoItem> list = jdoItemDAO.findAllJdoItemByOznaceniEQAllType(oznaceni, onlyActual);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public JdoItem findUUByOznaceni(final String oznaceni) {

        return jdoItemDAO.findUUByOznaceni(oznaceni);

    }
    @Override
    public JdoItem findJdoItemByOznaceniTypActual(final String oznaceni, final Long typ) {
        return jdoItemDAO.findJdoItemByOznaceniEQTypActual(oznaceni, typ);
    }
    @Override
    public JdoItem findJdoItemByOznaceniTyp(final String oznaceni, final Long typ) {
        return jdoItemDAO.findJdoItemByOznaceniEQTyp(oznaceni, typ);
    }
    @Override
    public JdoItem findJdoItemById(final Long id) {
        return jdoItemDAO.findById(id);
    }
    @Override
    public JdoItem findJdoItemByIdInit(final Long id) {
        // The id must exist: the type is dereferenced without a null check.
        JdoItem jdo = jdoItemDAO.findById(id);
        Hibernate.initialize(jdo.getJdoItemTyp());
        return jdo;
    }
    /**
     * Returns an empty list when the DTO is null or has no types. A user name takes precedence
     * over a unit name, so a DTO with both uzivatel "x" and utvar "y" searches only by "x"; with
     * neither set, all items of the listed types are returned.
     */
    @Override
    public List<JdoItem> findAllJdoItemBySearchDTO(final SearchDTO dto, final Order order) {
        if(dto!=null && dto.getTyp()!=null && !dto.getTyp().isEmpty()){
            if (!StringsUtils.isEmpty(dto.getUzivatel())) {
                return findAllJdoItemByOznaceniLike(dto.getUzivatel(), dto.getOld(), order, dto.getTyp().toArray(new Long[dto.getTyp().size()]));
            } else if (!StringsUtils.isEmpty(dto.getUtvar())) {
                return findAllJdoItemByUtvarLike(dto.getUtvar(), dto.getOld(), order, dto.getTyp().toArray(new Long[dto.getTyp().size()]));
            } else {
                return findAllJdoItems(order, dto.getOld(), dto.getTyp().toArray(new Long[dto.getTyp().size()]));
            }
        }else{
            return new ArrayList<JdoItem>();
        }
    }

    @Override
    public JdoItemDTO findJdoItemDTOById(final Long id) {
        // A missing id still yields a new, mostly empty DTO rather than null.
        JdoItem item = jdoItemDAO.findById(id);
        JdoItemDTO dto = new JdoItemDTO();

        dto.setExtId(null);

        if (item != null) {
            // Spring BeanUtils copies the same-named readable properties of the entity onto the
            // DTO; the parent, type and profese fields below are filled by hand from the related
            // entities.
            BeanUtils.copyProperties(item, dto);

            if(item.getJdoItem()!=null){
                dto.setJdoParentItemId(item.getJdoItem().getJid());
                dto.setJdoParentItem(item.getJdoItem().getOznaceni());
            }
            if(item.getJdoItemTyp()!=null){
                dto.setItemTyp(item.getJdoItemTyp().getNazev());
                dto.setIdJdoItemTyp(item.getJdoItemTyp().getItid());
            }
            if(item.getProfeseExt()!=null){
                dto.setIdProfeseExt(item.getProfeseExt().getIdProfeseExt());
            }

            // Sets "md5" only when auth.type is dbMD5 and the item has no stored password; any
            // other auth type, or an existing password, leaves null.
            dto.setMd5(PropertiesFactory.getDB("auth.type").equals("dbMD5") && StringsUtils.isEmpty(item.getHeslo())?"md5":null);

            // These values replace whatever copyProperties put into zacatek and konec.
            dto.setZacatek(item.getZacatekN());
            dto.setKonec(item.getKonecN());
        }

        return dto;
    }


    @Override
    public List<Long> findAllJidsBySearch(final String user, final String utvar, final Boolean vse, final RightsDTO r) {
        return findAllJidsBySearch(user, utvar, vse, r, false);
    }
    @Override
    public List<Long> findAllJidsBySearchFixni(final String user, final String utvar, final Boolean vse, final RightsDTO r) {
        return findAllJidsBySearch(user, utvar, vse, r, true);
    }
    /**
     * Returns unit, user or other item ids for a search, optionally limited to the units that the
     * rights object allows; fixni selects getAllUtvarFixni() instead of getAllUtvar() as that
     * limit.
     */
    @Override
    public List<Long> findAllJidsBySearch(final String user, final String utvar, final Boolean vse, final RightsDTO r, boolean fixni) {
        List<Long> jids = new ArrayList<Long>();
        // With no filters, the result is every unit-type item under the top unit, intersected with
        // the allowed units when r is given.
        if(StringsUtils.isEmpty(utvar) && StringsUtils.isEmpty(user)){
            List<Long> l = jdoItemDAO.findAllJdoItemTreeLong(jdoItemDAO.findJdoItemTopUtvar().getJid(),
                    ClientConstants.JDO_ITEM_TYP_UTVAR);
            jids.addAll(l);
            if(r!=null) {
                jids.retainAll(fixni ? r.getAllUtvarFixni(): r.getAllUtvar());
            }
        }else {

            // A unit name takes precedence over a user name. Matches come from a LIKE search
            // ordered by oznaceni, vse=true adds all unit subtrees below them, and the rights
            // intersection runs last.
            if (!StringsUtils.isEmpty(utvar)) {
                List<Long> l = jdoItemDAO.findAllJdoItemByOznaceniLikeLong(
                        utvar, Order.asc("uz.oznaceni"), ClientConstants.JDO_ITEM_TYP_UTVAR);
                jids.addAll(l);
                if(vse!=null && vse){
                    jids.addAll(findAllJidsByJdoItemU(l));
                }
                if(r!=null) {
                    jids.retainAll(fixni ? r.getAllUtvarFixni(): r.getAllUtvar());
                }
            }else if (!StringsUtils.isEmpty(user)) {
                // An exact search on the trimmed user name across the alias, unit, externi,
                // zakazka and osoby types; no rights filter is applied on this path.
                jids = jdoItemDAO.findAllJdoItemByOznaceniEQLong(user.trim(),
                        ClientConstants.JDO_ITEM_TYP_ALIAS, ClientConstants.JDO_ITEM_TYP_UTVAR, ClientConstants.JDO_ITEM_TYP_EXTERNI,
                        ClientConstants.JDO_ITEM_TYP_ZAKAZKA, ClientConstants.JDO_ITEM_TYP_OSOBY);
            }
        }
        // Null signals that a filter was given but nothing matched, while an empty list means no
        // filter was given. For example, utvar "abc" with no match returns null, but no filters
        // with rights allowing nothing returns [].
        if((!(StringsUtils.isEmpty(utvar) && StringsUtils.isEmpty(user))) && jids.isEmpty()){
            return null;
        }else{
            return jids;
        }
    }

    @Override
    public Boolean existsInDB(JdoItemDTO dto) {

        // Passes whether the DTO already has a jid; the answer is true when the DAO returns any
        // matching row.
        return jdoItemDAO.existsInDB(dto, dto.getJid() != null).size() > 0;
    }

    /**
     * Synchronizes the item's role links with the requested role ids. A null list removes every
     * link, and ids not among findAllRoles() are ignored. Example: current {1,2}, requested {2,3},
     * all roles {1,2,3} adds link 3 and removes link 1.
     */
    @Override
    public void updateJdoItemRoles(List<Long> roles, JdoItem item, String kdo){
        if (roles == null) {
            roles = new ArrayList<Long>();
        }
        if (item != null) {
            // Role items themselves never get role links; the item must have a type, since it is
            // dereferenced here.
            if(item.getJdoItemTyp().getItid().equals(ClientConstants.JDO_ITEM_TYP_ROLE)) {
                return;
            }

            Set<JdoRoles> usersSet = item.getRoleUsersSet();
            List<Long> itemRoles = new ArrayList<Long>();
            for(JdoRoles role : usersSet) {
                itemRoles.add(role.getRoleJid().getJid());
            }

            for (JdoItem i : jdoItemDAO.findAllRoles()) {
                if (roles.contains(i.getJid())) {
                    if (!itemRoles.contains(i.getJid())) {
                        // The new link records the current time and kdo as its creator.
                        JdoRoles jdoRole = new JdoRoles(new JdoRolesPK(i.getJid(), item.getJid()), new Date(), kdo);
                        jdoRolesDAO.save(jdoRole);
                    }
                } else if (itemRoles.contains(i.getJid())) {
                    JdoRoles r = jdoRolesDAO.findById(new JdoRolesPK(i.getJid(), item.getJid()));
                    jdoRolesDAO.remove(r);
                }
            }
        }
    }

    @Override
    public JdoItem saveJdoItem(final JdoItemDTO dto, final String kdo, final UserContainer user){
        JdoItem item ;

        // An existing item is loaded and stamped as changed; a new item gets insert stamps and an
        // empty password.
        if(dto.getJid()!=null){
            item = jdoItemDAO.findById(dto.getJid());
            item.setKdoZmenil(kdo);
            item.setKdyZmenil(new Date());

        }else{
            item = new JdoItem();
            item.setKdyVlozil(new Date());
            item.setKdoVlozil(kdo);
            item.setHeslo("");
        }
        // The stored password is captured before copyProperties overwrites it with the DTO's
        // value, so that editing with a blank password can restore it further down.
        String heslo = item.getHeslo();

        // kontrola parentu
        List<JdoItem> s = findAllJdoItemByOznaceniEQ(dto.getJdoParentItem(),
                ClientConstants.JDO_ITEM_TYP_OSOBY, ClientConstants.JDO_ITEM_TYP_EXTERNI,
                ClientConstants.JDO_ITEM_TYP_MISTNOST, ClientConstants.JDO_ITEM_TYP_UTVAR);

        // The name lookup just above searches for the parent only among osoby, externi, mistnost
        // and unit items. This copy then overwrites the entity's same-named fields from the DTO,
        // and the lines below correct the fields that need derived values.
        BeanUtils.copyProperties(dto, item);

        // The external profession is linked only for items of the externi type that carry a
        // profession id.
        if(dto.getIdProfeseExt()!=null && dto.getIdJdoItemTyp()!=null && dto.getIdJdoItemTyp().equals(ClientConstants.JDO_ITEM_TYP_EXTERNI)){
            item.setProfeseExt(stService.findProfeseExtById(dto.getIdProfeseExt()));
        }

        // Nothing is saved when the parent name is not unique and no explicit parent id is given.
        // Otherwise a single name match wins over jdoParentId: with two items named "A" and
        // jdoParentId 7, item 7 becomes the parent.
        if (s.size()!=1 && dto.getJdoParentId()==null) {
            return null;
        }

        JdoItem parent = null;
        if (s.size()==1) {
            parent = s.get(0);
        }else if(dto.getJdoParentId()!=null){
            parent = findJdoItemById(dto.getJdoParentId());
        }
        // A parent id that finds no item leaves parent null, and the method returns null without
        // saving.
        if(parent!=null) {
            // A blank organizace defaults to the parent's oznaceni, and a missing start date
            // defaults to CalendarUtils.getNekonecnoMinus().
            if (!StringUtils.hasText(dto.getOrganizace())) {
                item.setOrganizace(parent.getOznaceni());
            }
            if (dto.getZacatek() == null) {
                item.setZacatek(CalendarUtils.getNekonecnoMinus());
            } else {
                item.setZacatek(dto.getZacatek());
            }

            // A non-blank password is hashed with MD5 under auth.type dbMD5 and stored as given
            // under db. A blank one on edit restores the previously stored value.
            if(StringUtils.hasText(dto.getHeslo())) {
                if(PropertiesFactory.getDB("auth.type").equals("dbMD5")){
                    item.setHeslo(CryptUtils.getText2HashMD5(dto.getHeslo()));
                }else if(PropertiesFactory.getDB("auth.type").equals("db")){
                    item.setHeslo(dto.getHeslo());
                }
            }else if(dto.getJid()!=null){
                item.setHeslo(heslo);
            }
            if(user.hasRightsWrite("poznamka")){
                item.setNote(dto.getNote());
            }

            item.setJdoItemTyp(jdoItemTypDAO.findById(dto.getIdJdoItemTyp()));
            item.setJdoItem(parent);
            item.setKonec(CalendarUtils.getRigthDateForSave(dto.getKonec()));
            // Any non-null DTO status counts as set, so a status of 0 in the DTO is saved as 1.
            item.setStatus(dto.getStatus() != null ? 1 : 0);


            // The item is saved only when konec is strictly after zacatek; equal or reversed dates
            // make the method return null.
            if (item.getKonec().after(item.getZacatek())) {
                return jdoItemDAO.saveOrUpdate(item);
            }
        }
        return null;
    }
    @Override
    public JdoItem findJdoItemNaStatiis(){
        return jdoItemDAO.findJdoItemByOznaceniEQ("statiis", ClientConstants.JDO_ITEM_TYP_PAGES);
    }

    /**
     * Allowed ids for item i. The results of all its roles are merged, plus its parent's results
     * when the parent is a unit or a person. Then i's own negative permissions are removed and its
     * own positive ones added, so a grant on i overrides a denial on i. Example: inherited {1,2},
     * negative {2,3}, positive {3} gives {1,3}. The item must have a parent, which is dereferenced
     * without a check.
     */
    @Override
    public Set<Long> findAllJidsByJdoItemP(JdoItem i, String typOp, Long typJdo, Integer pravo){
        Set<Long> vysl;
        if(i.getRoleUsersSet().isEmpty()){
            vysl = new HashSet<Long>();
        }else{
            //spoji vystup z vsechn roli
            vysl = new HashSet<Long>();
            for (JdoRoles r: i.getRoleUsersSet()){
                vysl.addAll(findAllJidsByJdoItemP(r.getRoleJid(), typOp, typJdo, pravo));
            }
        }
        // prislusi k utvaru tak nadjeme pravo zdedene vet
        if(i.getJdoItem().isUtvar() || i.getJdoItem().isOsoba()){
            vysl.addAll(findAllJidsByJdoItemP(i.getJdoItem(), typOp, typJdo, pravo));
        }
        // jeste odfiltrujem negativni opravneni
        vysl.removeAll(jdoOpravneniDAO.findAllJidsByJdoItemNegativ(i, typOp, typJdo));

        //a pridam jeste pozitivni
        vysl.addAll(jdoOpravneniDAO.findAllJidsByJdoItemPozitiv(i, typOp, typJdo, pravo));
        return vysl;
    }

    @Override
    public Set<Long> findAllJidsByJdoItemN(JdoItem i, String typOp, Long typJdo, Integer pravo){
        Set<Long> vysl = new HashSet<Long>();
        if(!i.getRoleUsersSet().isEmpty()){
            //spoji vystup z vsechn roli
            for (JdoRoles r: i.getRoleUsersSet()){
                vysl.addAll(findAllJidsByJdoItemN(r.getRoleJid(), typOp, typJdo, pravo));
            }
        }
        // prislusi k utvaru tak nadjeme pravo zdedene vet
        if(i.getJdoItem().isUtvar() || i.getJdoItem().isOsoba()){
            vysl.addAll(findAllJidsByJdoItemN(i.getJdoItem(), typOp, typJdo, pravo));
        }

        // jeste pridam negativni opravneni
        vysl.addAll(jdoOpravneniDAO.findAllJidsByJdoItemNegativ(i, typOp, typJdo));
        //a odfiltrujem pozitivni
        vysl.removeAll(jdoOpravneniDAO.findAllJidsByJdoItemPozitiv(i, typOp, typJdo, pravo));
        return vysl;
    }

    @Override
    public List<Long> findAllJdoItemTreeLong(final Long jdo, final Long type){
        return jdoItemDAO.findAllJdoItemTreeLong(jdo, type);
    }
    @Override
    public Set<Long> findAllJidsByJdoItemU(final Collection<Long> joids){
        return new HashSet<Long>(jdoItemDAO.findAllJdoItemTreeLong(joids, ClientConstants.JDO_ITEM_TYP_UTVAR));
    }
    /**
     * Like findAllJidsByJdoItemP, except that each id granted or denied directly on i is first
     * expanded to its unit subtree. A permission on a unit therefore applies to all its subunits.
     * Here too, i must have a parent.
     */
    public Set<Long> findAllJidsByJdoItemPI(JdoItem i, String typ, Long typJdo, Integer pravo){
        Set<Long> vysl = new HashSet<Long>();
        //spoji vystup z vsech roli a jmena utvaru - kontroluje se vysledna mnozina jids
        for (JdoRoles r: i.getRoleUsersSet()){
            vysl.addAll(findAllJidsByJdoItemPI(r.getRoleJid(), typ, typJdo, pravo));
        }
        // prislusi k utvaru tak nadjeme pravo zdedene vet
        if(i.getJdoItem().isUtvar() || i.getJdoItem().isOsoba()){
            vysl.addAll(findAllJidsByJdoItemPI(i.getJdoItem(), typ, typJdo, pravo));
        }
        // jeste odfiltrujem negativni opravneni (z prislusnosti do utvaru toho tykajici se)
        vysl.removeAll(findAllJidsByJdoItemU(jdoOpravneniDAO.findAllJidsByJdoItemNegativ(i, typ, typJdo)));
        //a pridam jeste pozitivni opravneni (z prislusnosti do utvaru toho tykajici se)
        vysl.addAll(findAllJidsByJdoItemU(jdoOpravneniDAO.findAllJidsByJdoItemPozitiv(i, typ,typJdo, pravo)));
        return vysl;
    }
    /**
     * Unit-expanded mirror of findAllJidsByJdoItemN: own denials are expanded and added, then own
     * grants are expanded and removed.
     */
    public Set<Long> findAllJidsByJdoItemNI(JdoItem i, String typ, Long typJdo, Integer pravo){
        Set<Long> vysl = new HashSet<Long>();
        //spoji vystup z vsech roli - kontroluje se vysledna mnozina jids
        for (JdoRoles r: i.getRoleUsersSet()){
            vysl.addAll(findAllJidsByJdoItemNI(r.getRoleJid(), typ, typJdo, pravo));
        }
        // prislusi k utvaru tak nadjeme pravo zdedene vet
        if(i.getJdoItem().isUtvar() || i.getJdoItem().isOsoba()){
            vysl.addAll(findAllJidsByJdoItemNI(i.getJdoItem(), typ, typJdo, pravo));
        }
        // jeste pridam negativni opravneni (z prislusnosti do utvaru toho tykajici se)
        vysl.addAll(findAllJidsByJdoItemU(jdoOpravneniDAO.findAllJidsByJdoItemNegativ(i, typ, typJdo)));
        //a odfiltrujem pozitivni opravneni (z prislusnosti do utvaru toho tykajici se)
        vysl.removeAll(findAllJidsByJdoItemU(jdoOpravneniDAO.findAllJidsByJdoItemPozitiv(i, typ,typJdo, pravo)));
        return vysl;
    }
    @Override
    public Set<Long> findAllJidsByJdoItem(JdoItem i, List<Long> jids, String typ, Long typJdo, Integer pravo){
        Set<Long> vysl = new HashSet<Long>(jids);
        vysl.removeAll(findAllJidsByJdoItemNI(i, typ, typJdo, pravo));
        vysl.addAll(findAllJidsByJdoItemPI(i, typ, typJdo, pravo));
        return vysl;
    }

    @Override
    public List<JdoOpravneni> findAllJdoOpravneniByJdo(List<JdoItem> ja, String typ) {
        return jdoOpravneniDAO.findAllJdoOpravneniByJdoItem(ja, typ);
    }

    @Override
    public List<JdoItemTyp> findAllJdoItemTypById(final List<Long> ids) {
        return jdoItemTypDAO.findAllJdoItemTypById(ids);
    }
    /**
     * @return the setu a poradi typu pro edit uzivatele
     */
    @Override
    public Set<JdoItemTyp> findAllJdoItemTypOrderForEdit() {
        // Insertion order puts externi, osoby and unit first, then the remaining types by name;
        // re-adding an equal type later does not move it in a LinkedHashSet.
        Set<JdoItemTyp> typy = new LinkedHashSet<JdoItemTyp>();
        ArrayUtils.addItem(typy, jdoItemTypDAO.findById(ClientConstants.JDO_ITEM_TYP_EXTERNI));
        ArrayUtils.addItem(typy, jdoItemTypDAO.findById(ClientConstants.JDO_ITEM_TYP_OSOBY));
        ArrayUtils.addItem(typy, jdoItemTypDAO.findById(ClientConstants.JDO_ITEM_TYP_UTVAR));
        typy.addAll(findAllJdoItemTyp());
        return typy;
    }

    /**
     * @return the setu a poradi typu pro search uzivatele
     */
    @Override
    public List<Long> findAllJdoItemTypSearchLong() {
        // Fixed order for the search screen: osoby, alias, zakazka, externi.
        List<Long> typy = new ArrayList<Long>();
        typy.add(ClientConstants.JDO_ITEM_TYP_OSOBY);
        typy.add(ClientConstants.JDO_ITEM_TYP_ALIAS);
        typy.add(ClientConstants.JDO_ITEM_TYP_ZAKAZKA);
        typy.add(ClientConstants.JDO_ITEM_TYP_EXTERNI);
        return typy;
    }

    @Override
    public List<JdoItem> findLimityPodutvary(JdoItem user)
    {
        // Loads as entities the unit-type tree that starts from the user's joid.
        List<Long> utvaryJids = jdoItemDAO.findAllJdoItemTreeLong(user.getJoid(), ClientConstants.JDO_ITEM_TYP_UTVAR);
        return jdoItemDAO.findByJids(utvaryJids);   
    }

    /**
     * prida k jidum od nich nadrazena jdo konkretniho typu
     */
    @Override
    public Set<Long> includeParents(Collection<Long> jids, Long jdoItemTypId) {
        if (jids == null) {
            return null;
        }
        JdoItem jdo;

        Set<Long> results = new HashSet<Long>(jids);
        for(Long jid: jids)
        {
            jdo = jdoItemDAO.findById(jid).getJdoItem();
            // Stopping at an id already collected avoids re-walking ancestors shared by several
            // input ids.
            while (!results.contains(jdo.getJid())) {
                if (jdo.getJdoItemTyp().getItid().equals(jdoItemTypId)) {
                    results.add(jdo.getJid());
                }
                jdo = jdo.getJdoItem();
                if (jdo.getJoid() == null || jdo.getJoid().equals(jdo.getJid())) {
                    break;
                }
            } 
        }
        return results;
    }

    /**
     * @return the setu a poradi typu pro search uzivatele
     */
    @Override
    public List<JdoItemTyp> findAllJdoItemTypSearch() {
        return findAllJdoItemTypById(findAllJdoItemTypSearchLong());
    }
    @Override
    public List<JdoItemTyp> findAllJdoItemTyp() {
        // Types are returned sorted by nazev ascending; the Long variant below uses the same
        // order.
        return jdoItemTypDAO.findAllJdoItemTyp(Order.asc("nazev"));
    }
    @Override
    public List<Long> findAllJdoItemTypLong(){
        return jdoItemTypDAO.findAllJdoItemTypLong(Order.asc("nazev"));
    }
    public JdoItemTyp findJdoItemTypById(final Long id) {
        return jdoItemTypDAO.findById(id);
    }
    /* (non-Javadoc)
     * @see cz.dalrotia.dorsavo.s3.common.service.JdoService#isHotline(java.lang.Long)
     */
    @Override
    public boolean isHotline(Long jid){
        return jdoItemDAO.isHotline(jid);
    }
    /* (non-Javadoc)
     * @see cz.dalrotia.dorsavo.s3.common.service.JdoService#findVedouci(cz.dalrotia.dorsavo.s3.common.entity.JdoItem)
     */
    @Override
    public JdoItem findVedouci(JdoItem jdo){
        return jdoItemDAO.findVedouci(jdo);
    }

    @Override
    public void evict(JdoItem jdo) {
        jdoItemDAO.evict(jdo);
    }



    /**
     * @param jdoItemDAO
     *            the jdoItemDAO to set
     */
    @Override
    public void setJdoItemDAO(final JdoItemDAO jdoItemDAO) {
        this.jdoItemDAO = jdoItemDAO;
    }

    /**
     * @param jdoItemTypDAO
     *            the jdoItemTypDAO to set
     */
    @Override
    public void setJdoItemTypDAO(final JdoItemTypDAO jdoItemTypDAO) {
        this.jdoItemTypDAO = jdoItemTypDAO;
    }
    /**
     * @param jdoOpravneniDAO the jdoOpravneniDAO to set
     */
    @Override
    public void setJdoOpravneniDAO(final JdoOpravneniDAO jdoOpravneniDAO) {
        this.jdoOpravneniDAO = jdoOpravneniDAO;
    }

    public void setJdoRolesDAO(final JdoRolesDAO jdoRolesDAO) {
        this.jdoRolesDAO = jdoRolesDAO;
    }

    public void setJdoLimitDAO(final JdoLimitDAO jdoLimitDAO) {
        this.jdoLimitDAO = jdoLimitDAO;
    }

    /**
     * najde prvni nadrazene jdo daneho typu
     */
    @Override
    public JdoItem includeParent(Long jid, Long jdoItemTypId) {
        // Returns the nearest ancestor of the given type, starting from the parent rather than the
        // item itself; null jid or no match gives null. Unlike includeParents, the topmost item
        // (joid null or equal to its jid) is type-checked before the loop stops.
        if (jid == null) {
            return null;
        }
        JdoItem jdo;

        jdo = jdoItemDAO.findById(jid).getJdoItem();
        do {
            if (jdo.getJdoItemTyp().getItid().equals(jdoItemTypId)) {
                return jdo;
            }
            if (jdo.getJoid() == null || jdo.getJoid().equals(jdo.getJid())) {
                break;
            }
            jdo = jdo.getJdoItem();
        }while (true);
        return null;
    }

    @Autowired
    public void setStService(StService stService) {
        this.stService = stService;
    }
}
