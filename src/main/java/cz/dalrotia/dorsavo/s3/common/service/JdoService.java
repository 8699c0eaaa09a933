package cz.dalrotia.dorsavo.s3.common.service;

import cz.dalrotia.dorsavo.s3.common.dao.JdoItemDAO;
import cz.dalrotia.dorsavo.s3.common.dao.JdoItemTypDAO;
import cz.dalrotia.dorsavo.s3.common.dao.JdoOpravneniDAO;
import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminRolesNewDTO;
import cz.dalrotia.dorsavo.s3.common.dto.admin.JdoItemDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItemTyp;
import cz.dalrotia.dorsavo.s3.common.entity.JdoLimit;
import cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneni;
import cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneniPK;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.exception.DefaultRecordMissingException;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.hibernate.criterion.Order;

/**
 * spravuje vazby uzivatelu na jednotlive jdo strukturu
 * znalost vazeb je ulozena v {@link cz.dalrotia.dorsavo.s3.common.entity.AdminRole}
 * pridavi z nich role {@link cz.dalrotia.dorsavo.s3.common.entity.JdoItem}
 */
public interface JdoService {

    /**
     * Limity daneho JDO
     *
     * @param jdo
     * @return
     */
    List<JdoLimit> findAllJdoLimitByJdo(JdoItem jdo);

    /**
     * pridej roly
     *
     * @param dto
     * @param kdo
     *            aktualni uzivatel (uz prihlaseny)
     * @throws DefaultRecordMissingException
     * @throws UnsupportedDBException
     */
    void addRoles(AdminRolesNewDTO dto, String kdo)
            throws DefaultRecordMissingException, UnsupportedDBException;

    /**
     * smaze roli
     *
     * @param jid
     */
    void removeRole(Long jid);

    /**
     * seznam rolí "na statiis", tj. na stredisku (oznaceni N)
     *
     * @return
     */
    JdoItem findJdoItemNaStatiis();

    /**
     * Najde JDO s PID = 1 typu Útvar (Ü)
     *
     * @return
     */
    JdoItem findJdoItemTopUtvar();

    /**
     * Overload of findFirstJdoByOznaceni(String) that also takes the root flag, which the Like
     * searches take as a Boolean.
     */
    JdoItem findFirstJdoByOznaceni(String oznaceni, boolean onlyActual);

    /**
     * Single-item lookup by oznaceni, separate from the findFirstJdoByOznaceni variants.
     */
    JdoItem findUUByOznaceni(String oznaceni);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param oznaceni
     * @param typ
     * @return
     */
    JdoItem findJdoItemByOznaceniTyp(String oznaceni, Long typ);

    /**
     * Najde odpovídající jdoitem, pouze aktuálni
     *
     * @param oznaceni
     * @param typ
     * @return
     */
    JdoItem findJdoItemByOznaceniTypActual(String oznaceni, Long typ);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param id
     * @return
     */
    JdoItem findJdoItemById(Long id);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param id
     * @return
     */
    JdoItem findJdoItemByIdInit(Long id);

    /**
     * Najde odpovídající jdo
     *
     * @param oznaceni
     * @return
     */
    JdoItem findFirstJdoByOznaceni(String oznaceni);

    /**
     * Najde odpovídající položku
     *
     * @param oznaceni
     * @param itids
     * @return
     */
    JdoItem findJdoItemByOznaceniEQInOrder(String oznaceni, Long... itids);

    /**
     * Najde odpovídající položku jako dto
     *
     * @param id
     * @return
     */
    JdoItemDTO findJdoItemDTOById(Long id);

    /**
     * existuje v db zadany radek
     *
     * @param dto
     * @return
     */
    Boolean existsInDB(JdoItemDTO dto);

    /**
     * seznam rolí "na statiis", tj. na stredisku (oznaceni N)
     *
     * @return
     */
    List<JdoItem> findAllRoles();

    /**
     * Seznam vsech JDO typu Stránka
     *
     * @return
     */
    List<JdoItem> findAllPages();

    /**
     * Seznam vsech JDO daneho typu
     *
     * @return
     */
    List<JdoItem> findAllJdoItems(Order order, Long... itds);

    /**
     * Najde odpovídající jdoimetem a aktualni (v platnosti)
     *
     * @param nazev
     * @param itids
     * @return
     */
    List<JdoItem> findAllJdoItemByOznaceniEQ(String nazev,
            Long... itids);

    /**
     * Exact match on oznaceni across all item types, without the type-id filter of
     * findAllJdoItemByOznaceniEQ. Unlike the sibling ending in Actual, its name does not limit it
     * to current items.
     */
    List<JdoItem> findAllJdoItemByOznaceniEQAllType(String jdoItemId);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param jdoItemId
     * @return
     */
    List<JdoItem> findAllJdoItemByOznaceniEQAllTypeActual(String jdoItemId);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param nazev
     * @param itids
     * @return
     */
    List<JdoItem> findAllJdoItemByOznaceniLike(String nazev, Boolean old,
            Order order, Long... itids);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param nazev
     * @param itids
     * @return
     */
    List<JdoItem> findAllJdoItemByOznaceniPopisLike(String nazev,
            Order order, Boolean onlyActual, Long... itids);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param nazev
     * @param itids
     * @return
     */
    List<JdoItem> findAllJdoItemByUtvarLike(String nazev, Boolean old,
            Order order, Long... itids);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param nazev
     * @param itids
     * @return
     */
    List<JdoItem> findAllJdoItemByOznaceniPopisLike(String nazev,
            Order order, Long... itids);

    /**
     * Najde odpovídající všechny pid underworu
     *
     * @param jdo
     * @param typ
     * @return
     */
    List<JdoItem> findAllJdoItemsChildrenByJid(JdoItem jdo,
            List<String> typ);

    /**
     * Najde odpovídající všechny pid underworu ke složitejm nacitnim...
     *
     * @param jdo
     * @param typ
     * @return
     */
    List<JdoItem> findAllJdoItemsChildrenByJidForTree(JdoItem jdo,
            List<String> typ);

    /**
     * Vrati seznam jdoItems podle textoveho popisu
     *
     * @param popis
     * @return
     */
    List<JdoItem> findAllJdoItemByPopisEq(String popis);

    /**
     * Najde pro podanou JDOItem položku jeho uzel a všechny uzly pod ním
     *
     * @param jdo
     * @param type
     * @return
     */
    List<Long> findAllJdoItemTreeLong(Long jdo, Long type);

    /**
     * @param user
     * @param vse
     * @return
     */
    List<Long> findAllJidsBySearch(String user, String utvar,
            Boolean vse, RightsDTO rightsDTO);

    /**
     * @param pages
     * @return
     */
    List<String> findAllPagesString(Set<Long> pages);

    /**
     * Create JdoItem
     *
     * @param dto
     * @param kdo
     * @return
     */
    JdoItem saveJdoItem(JdoItemDTO dto, String kdo,
            UserContainer user);

    /**
     * Update roles of the jdoItem
     *
     * @param roles
     * @param item
     * @param kdo
     */
    void updateJdoItemRoles(List<Long> roles, JdoItem item, String kdo);

    /**
     * Seznam JDOItem dle vyhledavacich kriterii
     *
     * @param dto
     * @return
     */
    List<JdoItem> findAllJdoItemBySearchDTO(SearchDTO dto, Order order);

    /**
     * prida opr. k danemu JDO itemu
     *
     * @param jdoOpravneni
     */
    void addJdoOpravneni(JdoOpravneni jdoOpravneni) throws UnsupportedDBException;

    /**
     * odebere opr
     *
     * @param jdoOpravneniPK
     */
    void removeJdoOpravneni(JdoOpravneniPK jdoOpravneniPK);

    /**
     * vrati opr
     *
     * @param jdoOpravneniPK
     * @return
     */
    JdoOpravneni findJdoOpravneniByPK(JdoOpravneniPK jdoOpravneniPK);

    /**
     * @param jdoItem
     * @param typOp
     * @param typJdo
     * @param pravo
     * @return
     */
    Set<Long> findAllJidsByJdoItemN(JdoItem jdoItem, String typOp,
            Long typJdo, Integer pravo);

    /**
     * @param jdoItem
     * @param typOp
     * @param typJdo
     * @param pravo
     * @return
     */
    Set<Long> findAllJidsByJdoItemP(JdoItem jdoItem, String typOp,
            Long typJdo, Integer pravo);

    /**
     * Rekurzivni hledani odspodu
     *
     * @param jdoItem
     * @param jids
     * @param typ
     * @param typJdo
     * @param pravo
     * @return
     */
    Set<Long> findAllJidsByJdoItem(JdoItem jdoItem, List<Long> jids,
            String typ, Long typJdo, Integer pravo);

    /**
     * vrati opr jako JDO items pridelene danemu JDOItem
     *
     * @param joids
     * @return
     */
    Set<Long> findAllJidsByJdoItemU(Collection<Long> joids);

    /**
     * vrati opr pridelene danemu JDOItem
     *
     * @param jdoItems
     * @param typ
     * @return
     */
    List<JdoOpravneni> findAllJdoOpravneniByJdo(List<JdoItem> jdoItems,
            String typ);

    /**
     * Vrati seznam moznych jdotypu (typ itemu)
     *
     * @return
     */
    List<JdoItemTyp> findAllJdoItemTyp();

    /**
     * Vrati setrizeny seznam moznych jdotypu longu pro vyhledavani
     *
     * @return
     */
    List<Long> findAllJdoItemTypLong();

    /**
     * Vrati setrizeny seznam moznych jdotypu pro zobrazování v editaci uživatele
     *
     * @return
     */
    Set<JdoItemTyp> findAllJdoItemTypOrderForEdit();

    /**
     * Vrati setrizeny seznam moznych jdotypu longu pro vyhledavani v zobrazeni uzivatelu
     *
     * @return
     */
    List<Long> findAllJdoItemTypSearchLong();

    /**
     * Limity pod utvarem
     *
     * @param user
     * @return
     */
    List<JdoItem> findLimityPodutvary(JdoItem user);

    /**
     * Vrati seznam moznych jdotypu (typ itemu) pro vyhledavani
     *
     * @return
     */
    List<JdoItemTyp> findAllJdoItemTypSearch();

    /**
     * Vrati seznam jdotypu podle zadanych id
     *
     * @param ids
     * @return
     */
    List<JdoItemTyp> findAllJdoItemTypById(List<Long> ids);

    /**
     * @see cz.dalrotia.dorsavo.s3.common.dao.JdoItemDAO
     */
    void setJdoItemDAO(JdoItemDAO jdoItemDAO);

    /**
     * @see cz.dalrotia.dorsavo.s3.common.dao.JdoItemTypDAO
     */
    void setJdoItemTypDAO(JdoItemTypDAO jdoItemTypDAO);

    /**
     * @see cz.dalrotia.dorsavo.s3.common.dao.JdoOpravneniDAO
     */
    void setJdoOpravneniDAO(JdoOpravneniDAO jdoOpravneniDAO);

    /**
     * Vrati seznam sid vsech limitu
     *
     * @return
     */
    List<Long> findAllLimitSids();

    /**
     * jedna se o zaznam typu H (hotline, podatelna...)
     *
     * @param jid
     * @return
     */
    boolean isHotline(Long jid);

    /**
     * Najde vedouciho
     *
     * @param jdo
     * @return
     */
    JdoItem findVedouci(JdoItem jdo);

    /**
     * Takes a single item and returns nothing.
     */
    void evict(JdoItem jdo);

    /**
     * Nahrava se byt i jen jeden? JDO strom, tj. nasetuje se JdoOpravneniFind
     *
     * @param user
     * @param utvar
     * @param vse
     * @param rightsDTO
     * @param fixni
     * @return
     */
    List<Long> findAllJidsBySearch(String user, String utvar,
            Boolean vse, RightsDTO rightsDTO, boolean fixni);

    /**
     * Seznam JID pro dane params/ opr, ale jen do nezbytné úrovně - fixni pidy
     *
     * @param user
     * @param utvar
     * @param vse
     * @param rightsDTO
     * @return
     */
    List<Long> findAllJidsBySearchFixni(String user, String utvar,
            Boolean vse, RightsDTO rightsDTO);

    /**
     * Zjistuje parenty, pokud v roots chybi. Nejprve zjistuje parenty a pak probiha kontrola zda jejich parent nechybi.
     * Kontrola probiha i v jedinacku! Limit urovni v hodnote a jednorazova akce.
     *
     *
     * @param jids
     * @param jdoItemTypId
     * @return
     */
    Set<Long> includeParents(Collection<Long> jids, Long jdoItemTypId);

    /**
     * JDO parental vedouci pozice u uzivatelu
     *
     * @param jid
     * @param jdoItemTypId
     * @return
     */
    JdoItem includeParent(Long jid, Long jdoItemTypId);

}
