package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.dto.admin.JdoItemDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hibernate.criterion.Order;

/**
 * DAO for JdoItem entities keyed by Long. The generic CRUD methods come from GenericDAO.
 */
public interface JdoItemDAO extends GenericDAO<JdoItem, Long> {

	public List<JdoItem> findAllRoles();

	public List<JdoItem> findAllPages();

	public List<String> findAllPagesString(Set<Long> pageJids);

	public JdoItem findROLES();

	public JdoItem findJdoItemTopUtvar();

	public JdoItem findDefaultObjectAlias();

	public List<JdoItem> existsInDB(JdoItemDTO jdoItem, boolean rec);

	public JdoItem findUUByOznaceni(String oznaceni);

	/**
	 * vrací nadřízeného dle typu
	 */
	public JdoItem findJdoItemByOznaceniEQTyp(String oznaceni, Long typId);

	/**
	 * vrací nadřízeného, pokud je aktuálně platný dle typu
	 */
	public JdoItem findJdoItemByOznaceniEQTypActual(String oznaceni, Long typId);

	/**
	 * typIds is varargs, so callers may pass no type id, one, or several. The overload below
	 * differs only by the added Date.
	 */
	public JdoItem findJdoItemByOznaceniEQ(String oznaceni, Long... typIds);

	/**
	 * In Java a varargs parameter must come last, so the Date sits between oznaceni and typIds.
	 */
	public JdoItem findJdoItemByOznaceniEQ(String oznaceni, Date date, Long... typIds);

	public JdoItem findJdoItemByOznaceniEQInOrder(String oznaceni, Long... typIds);

	public List<JdoItem> findAllJdoItemsChildrenByJid(JdoItem jdoItem, List<String> excludeChildrenList);
	
	/**
	 * Najde vnořené podřůzle
	 * @param excludeIds - nemá být dotazováno na děti
	 */
	public List<JdoItem> findAllJdoItemsByNotExtIds(List<String> excludeIds);

	/**
	 * @param typoven
	 *            z ciselniku prirazeny uzly se stejnym jidem
	 */
	public List<JdoItem> findAllJdoItems(Order order, Boolean returnObjectAlias, Long ...typoven);

	/**
	 * Pouze pro tvorbu stromu jako struktura adresare - nastaveni sparovane
	 * polozky - ciselnikova a objektova na uz existujici
	 */
	public List<JdoItem> findAllJdoItemsChildrenByJidForTree(JdoItem jdoItem, List<String> excludeChildrenList);

	/**
	 * Vrati vsechna externi id z logickych popisovacu
	 */
	public List<String> findAllJdoItemExtId();
	
	public JdoItem findJdoItemByExtIdAllType(String extId);
	
	public JdoItem findJdoItemByExtId(String extId, Long ...typId);
	
	/**
	 * @param typoven
	 *            z ciselniku prirazeny uzly se stejnym jidem
	 */
	public List<JdoItem> findAllJdoItemByOznaceniEQ(String oznaceniEQ, Long ...typoven);

    /**
     * Takes the same arguments as findAllJdoItemByOznaceniEQ but returns List<Long> instead of
     * entities.
     */
    public List<Long> findAllJdoItemByOznaceniEQLong(String oznaceniEQ, Long ...typoven);
	
	public List<JdoItem> findAllJdoItemByOznaceniEQAllType(String oznaceni, boolean returnObjectAlias);
	
	/**
	 * Same as the overload above but without the returnObjectAlias flag.
	 */
	public List<JdoItem> findAllJdoItemByOznaceniEQAllType(String oznaceni);

	public List<JdoItem> findAllJdoItemByOznaceniEQAllTypeActual(String oznaceni);
	
	/**
	 * @param typoven
	 *            z ciselniku prirazeny uzly se stejnym jidem
	 */
	public List<JdoItem> findAllJdoItemByUtvarLike(String utvar, Boolean returnObjectAlias, Order order, Long ...typoven);
	
	public List<JdoItem> findAllJdoItemByOznaceniLike(String oznaceni, Boolean returnObjectAlias, Order order, Long ...typoven);

    /**
     * Long-returning counterpart of findAllJdoItemByOznaceniLike. It has no returnObjectAlias
     * parameter.
     */
    public List<Long> findAllJdoItemByOznaceniLikeLong(String oznaceni, Order order, Long ...typoven);

	public List<JdoItem> findAllJdoItemByOznaceniPopisLike(String oznaceniPopis, Order order, Long ...typoven);

	/**
	 * Differs from the overload above only by returnObjectAlias, which sits before the varargs
	 * typoven.
	 */
	public List<JdoItem> findAllJdoItemByOznaceniPopisLike(String oznaceniPopis, Order order, Boolean returnObjectAlias, Long ...typoven);
	
	public List<JdoItem> findAllJdoItemByPopisEq(String oznaceni);
	
	public List<Long> findAllJdoItemTreeLong(Long jid, Long typoven);

    /**
     * Collection form of the single-jid lookup above. Both take one typoven.
     */
    public List<Long> findAllJdoItemTreeLong(Collection<Long> jids, Long typoven);
	
	public boolean isHotline(Long jid);

    public JdoItem findVedouci(JdoItem obj);

    public Collection<Long> findPodutvaryJids(String vedouci);
	
	public JdoItem findVedouciUtvaru(JdoItem obj);
	
	public List<JdoItem> findAllUtvary();
	
	public List<JdoItem> findAllUzivatele();
	
	/**
	 * Takes a primitive long, so a null jid cannot be passed here.
	 */
	public Collection<Long> findPodrizeni(long jid);

    /**
     * Interface methods are implicitly public, so this overload is as visible as the two-argument
     * one above. It adds a Date.
     */
    JdoItem findJdoItemByOznaceniEQTypActual(String oznaceniEQ, Long typId, Date date);

    List<JdoItem> findByJids(Collection<Long> jids);
}
