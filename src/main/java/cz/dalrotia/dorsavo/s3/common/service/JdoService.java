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
     * @param roles
     * @param userName
     *            aktualni uzivatel (uz prihlaseny)
     * @throws DefaultRecordMissingException
     * @throws UnsupportedDBException
     */
    void addRoles(AdminRolesNewDTO roles, String userName)
            throws DefaultRecordMissingException, UnsupportedDBException;

    /**
     * smaze roli
     *
     * @param id
     */
    void removeRole(Long id);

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
    JdoItem findFirstJdoByOznaceni(String oznaceni, boolean root);

    /**
     * Single-item lookup by oznaceni, separate from the findFirstJdoByOznaceni variants.
     */
    JdoItem findUUByOznaceni(String oznaceni);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param oznaceni
     * @param jdotypId
     * @return
     */
    JdoItem findJdoItemByOznaceniTyp(String oznaceni, Long jdotypId);

    /**
     * Najde odpovídající jdoitem, pouze aktuálni
     *
     * @param oznaceni
     * @param jdotypId
     * @return
     */
    JdoItem findJdoItemByOznaceniTypActual(String oznaceni, Long jdotypId);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param jid
     * @return
     */
    JdoItem findJdoItemById(Long jid);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param jid
     * @return
     */
    JdoItem findJdoItemByIdInit(Long jid);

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
     * @param jdoTypIds
     * @return
     */
    JdoItem findJdoItemByOznaceniEQInOrder(String oznaceni, Long... jdoTypIds);

    /**
     * Najde odpovídající položku jako dto
     *
     * @param itemId
     * @return
     */
    JdoItemDTO findJdoItemDTOById(Long itemId);

    /**
     * existuje v db zadany radek
     *
     * @param jdoItemDTO
     * @return
     */
    Boolean existsInDB(JdoItemDTO jdoItemDTO);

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
    List<JdoItem> findAllJdoItems(Order orderBy, Long... jdotypId);

    /**
     * Najde odpovídající jdoimetem a aktualni (v platnosti)
     *
     * @param oznaceni
     * @param idJdotypNao
     * @return
     */
    List<JdoItem> findAllJdoItemByOznaceniEQ(String oznaceni,
            Long... idJdotypNao);

    /**
     * Exact match on oznaceni across all item types, without the type-id filter of
     * findAllJdoItemByOznaceniEQ. Unlike the sibling ending in Actual, its name does not limit it
     * to current items.
     */
    List<JdoItem> findAllJdoItemByOznaceniEQAllType(String oznaceni);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param oznaceni
     * @return
     */
    List<JdoItem> findAllJdoItemByOznaceniEQAllTypeActual(String oznaceni);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param oznaceni
     * @param idJdotypNao
     * @return
     */
    List<JdoItem> findAllJdoItemByOznaceniLike(String oznaceni, Boolean root,
            Order orderBy, Long... idJdotypNao);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param oznaceniPopis
     * @param idJdotypNao
     * @return
     */
    List<JdoItem> findAllJdoItemByOznaceniPopisLike(String oznaceniPopis,
            Order orderBy, Boolean root, Long... idJdotypNao);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param utvar
     * @param idJdotypNao
     * @return
     */
    List<JdoItem> findAllJdoItemByUtvarLike(String utvar, Boolean root,
            Order aAsc, Long... idJdotypNao);

    /**
     * Najde odpovídající jdoimetem
     *
     * @param oznaceniPopis
     * @param idJdotypNao
     * @return
     */
    List<JdoItem> findAllJdoItemByOznaceniPopisLike(String oznaceniPopis,
            Order asc, Long... idJdotypNao);

    /**
     * Najde odpovídající všechny pid underworu
     *
     * @param pid
     * @param userNames
     * @return
     */
    List<JdoItem> findAllJdoItemsChildrenByJid(JdoItem pid,
            List<String> userNames);

    /**
     * Najde odpovídající všechny pid underworu ke složitejm nacitnim...
     *
     * @param pid
     * @param userNames
     * @return
     */
    List<JdoItem> findAllJdoItemsChildrenByJidForTree(JdoItem pid,
            List<String> userNames);

    /**
     * Vrati seznam jdoItems podle textoveho popisu
     *
     * @param text
     * @return
     */
    List<JdoItem> findAllJdoItemByPopisEq(String text);

    /**
     * Najde pro podanou JDOItem položku jeho uzel a všechny uzly pod ním
     *
     * @param jid
     * @param typId
     * @return
     */
    List<Long> findAllJdoItemTreeLong(Long jid, Long typId);

    /**
     * @param search
     * @param root
     * @return
     */
    List<Long> findAllJidsBySearch(String search, String searchType,
            Boolean root, RightsDTO rightsDTO);

    /**
     * @param pages
     * @return
     */
    List<String> findAllPagesString(Set<Long> pages);

    /**
     * Create JdoItem
     *
     * @param jdoItemDTO
     * @param userName
     * @return
     */
    JdoItem saveJdoItem(JdoItemDTO jdoItemDTO, String userName,
            UserContainer uContainer);

    /**
     * Update roles of the jdoItem
     *
     * @param roles
     * @param jdoItem
     * @param username
     */
    void updateJdoItemRoles(List<Long> roles, JdoItem jdoItem, String username);

    /**
     * Seznam JDOItem dle vyhledavacich kriterii
     *
     * @param searchDTO
     * @return
     */
    List<JdoItem> findAllJdoItemBySearchDTO(SearchDTO searchDTO, Order asc);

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
     * @param oznaceni
     * @param idJdotyp
     * @param maxLevel
     * @return
     */
    Set<Long> findAllJidsByJdoItemN(JdoItem jdoItem, String oznaceni,
            Long idJdotyp, Integer maxLevel);

    /**
     * @param jdoItem
     * @param oznaceni
     * @param idJdotyp
     * @param maxLevel
     * @return
     */
    Set<Long> findAllJidsByJdoItemP(JdoItem jdoItem, String oznaceni,
            Long idJdotyp, Integer maxLevel);

    /**
     * Rekurzivni hledani odspodu
     *
     * @param jdoItem
     * @param jids
     * @param oznaceni
     * @param idJdotyp
     * @param maxLevel
     * @return
     */
    Set<Long> findAllJidsByJdoItem(JdoItem jdoItem, List<Long> jids,
            String oznaceni, Long idJdotyp, Integer maxLevel);

    /**
     * vrati opr jako JDO items pridelene danemu JDOItem
     *
     * @param jidsIn
     * @return
     */
    Set<Long> findAllJidsByJdoItemU(Collection<Long> jidsIn);

    /**
     * vrati opr pridelene danemu JDOItem
     *
     * @param jdoItems
     * @param uzivatelId
     * @return
     */
    List<JdoOpravneni> findAllJdoOpravneniByJdo(List<JdoItem> jdoItems,
            String uzivatelId);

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
     * @param jdo
     * @return
     */
    List<JdoItem> findLimityPodutvary(JdoItem jdo);

    /**
     * Vrati seznam moznych jdotypu (typ itemu) pro vyhledavani
     *
     * @return
     */
    List<JdoItemTyp> findAllJdoItemTypSearch();

    /**
     * Vrati seznam jdotypu podle zadanych id
     *
     * @param jdotypIds
     * @return
     */
    List<JdoItemTyp> findAllJdoItemTypById(List<Long> jdotypIds);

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
     * @param s1
     * @return
     */
    boolean isHotline(Long s1);

    /**
     * Najde vedouciho
     *
     * @param utvar
     * @return
     */
    JdoItem findVedouci(JdoItem utvar);

    /**
     * Takes a single item and returns nothing.
     */
    void evict(JdoItem jdo);

    /**
     * Nahrava se byt i jen jeden? JDO strom, tj. nasetuje se JdoOpravneniFind
     *
     * @param search
     * @param searchType
     * @param root
     * @param rightsDTO
     * @param flag
     * @return
     */
    List<Long> findAllJidsBySearch(String search, String searchType,
            Boolean root, RightsDTO rightsDTO, boolean flag);

    /**
     * Seznam JID pro dane params/ opr, ale jen do nezbytné úrovně - fixni pidy
     *
     * @param search
     * @param searchType
     * @param root
     * @param rightsDTO
     * @return
     */
    List<Long> findAllJidsBySearchFixni(String search, String searchType,
            Boolean root, RightsDTO rightsDTO);

    /**
     * Zjistuje parenty, pokud v roots chybi. Nejprve zjistuje parenty a pak probiha kontrola zda jejich parent nechybi.
     * Kontrola probiha i v jedinacku! Limit urovni v hodnote a jednorazova akce.
     *
     *
     * @param roots
     * @param pid
     * @return
     */
    Set<Long> includeParents(Collection<Long> roots, Long pid);

    /**
     * JDO parental vedouci pozice u uzivatelu
     *
     * @param jid
     * @param lvl
     * @return
     */
    JdoItem includeParent(Long jid, Long lvl);

}
