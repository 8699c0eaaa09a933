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

	public List<JdoItem> existsInDB(JdoItemDTO dto, boolean edit);

	public JdoItem findUUByOznaceni(String oznaceni);

	/**
	 * vrací nadřízeného dle typu
	 */
	public JdoItem findJdoItemByOznaceniEQTyp(String oznaceni, Long typ);

	/**
	 * vrací nadřízeného, pokud je aktuálně platný dle typu
	 */
	public JdoItem findJdoItemByOznaceniEQTypActual(String oznaceni, Long typ);

	/**
	 * typIds is varargs, so callers may pass no type id, one, or several. The overload below
	 * differs only by the added Date.
	 */
	public JdoItem findJdoItemByOznaceniEQ(String oznaceni, Long... itids);

	/**
	 * In Java a varargs parameter must come last, so the Date sits between oznaceni and typIds.
	 */
	public JdoItem findJdoItemByOznaceniEQ(String oznaceni, Date datum, Long... itids);

	public JdoItem findJdoItemByOznaceniEQInOrder(String oznaceni, Long... itids);

	public List<JdoItem> findAllJdoItemsChildrenByJid(JdoItem jdo, List<String> typ);
	
	/**
	 * Najde vnořené podřůzle
	 * @param extids - nemá být dotazováno na děti
	 */
	public List<JdoItem> findAllJdoItemsByNotExtIds(List<String> extids);

	/**
	 * @param itids
	 *            z ciselniku prirazeny uzly se stejnym jidem
	 */
	public List<JdoItem> findAllJdoItems(Order order, Boolean old, Long ...itids);

	/**
	 * Pouze pro tvorbu stromu jako struktura adresare - nastaveni sparovane
	 * polozky - ciselnikova a objektova na uz existujici
	 */
	public List<JdoItem> findAllJdoItemsChildrenByJidForTree(JdoItem jdo, List<String> typ);

	/**
	 * Vrati vsechna externi id z logickych popisovacu
	 */
	public List<String> findAllJdoItemExtId();
	
	public JdoItem findJdoItemByExtIdAllType(String extid);
	
	public JdoItem findJdoItemByExtId(String extId, Long ...itids);
	
	/**
	 * @param itids
	 *            z ciselniku prirazeny uzly se stejnym jidem
	 */
	public List<JdoItem> findAllJdoItemByOznaceniEQ(String oznaceni, Long ...itids);

    /**
     * Takes the same arguments as findAllJdoItemByOznaceniEQ but returns List<Long> instead of
     * entities.
     */
    public List<Long> findAllJdoItemByOznaceniEQLong(String oznaceni, Long ...itids);
	
	public List<JdoItem> findAllJdoItemByOznaceniEQAllType(String oznaceni, boolean onlyActual);
	
	/**
	 * Same as the overload above but without the returnObjectAlias flag.
	 */
	public List<JdoItem> findAllJdoItemByOznaceniEQAllType(String oznaceni);

	public List<JdoItem> findAllJdoItemByOznaceniEQAllTypeActual(String oznaceni);
	
	/**
	 * @param itids
	 *            z ciselniku prirazeny uzly se stejnym jidem
	 */
	public List<JdoItem> findAllJdoItemByUtvarLike(String nazev, Boolean old, Order order, Long ...itids);
	
	public List<JdoItem> findAllJdoItemByOznaceniLike(String nazev, Boolean old, Order order, Long ...itids);

    /**
     * Long-returning counterpart of findAllJdoItemByOznaceniLike. It has no returnObjectAlias
     * parameter.
     */
    public List<Long> findAllJdoItemByOznaceniLikeLong(String nazev, Order order, Long ...itids);

	public List<JdoItem> findAllJdoItemByOznaceniPopisLike(String nazev, Order order, Long ...itids);

	/**
	 * Differs from the overload above only by returnObjectAlias, which sits before the varargs
	 * typoven.
	 */
	public List<JdoItem> findAllJdoItemByOznaceniPopisLike(String nazev, Order order, Boolean onlyActual, Long ...itids);
	
	public List<JdoItem> findAllJdoItemByPopisEq(String popis);
	
	public List<Long> findAllJdoItemTreeLong(Long jid, Long itid);

    /**
     * Collection form of the single-jid lookup above. Both take one typoven.
     */
    public List<Long> findAllJdoItemTreeLong(Collection<Long> jids, Long itid);
	
	public boolean isHotline(Long jid);

    public JdoItem findVedouci(JdoItem jdo);

    public Collection<Long> findPodutvaryJids(String oznaceniUtvaru);
	
	public JdoItem findVedouciUtvaru(JdoItem utvar);
	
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
    JdoItem findJdoItemByOznaceniEQTypActual(String oznaceni, Long typ, Date datum);

    List<JdoItem> findByJids(Collection<Long> jids);
}
