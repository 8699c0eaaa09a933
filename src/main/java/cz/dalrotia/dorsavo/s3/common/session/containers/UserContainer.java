package cz.dalrotia.dorsavo.s3.common.session.containers;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.session.UserDTO;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.common.utils.tags.nav.Sorting;
import cz.dalrotia.dorsavo.s3.sa.session.UserContainerSa;
import cz.dalrotia.dorsavo.s3.st.dto.StSkupinaVyhledaniDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostiVyhledaniDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.Order;

/**
 * Kontejner session s informacemi o přihlášeném uživateli.
 */
public class UserContainer {

    /**
     * Per-session state of one user. hasRights and hasRightsWrite read through user, so it has to
     * be set before they are called.
     */
    private UserDTO user;
    private boolean isLogged;
    private Long evId;
    private Long evItemsId = null;

    private Map<String, Integer> navs = new HashMap<String, Integer>(); // stavy stranek
    /**
     * Sort settings per name, stored as raw strings. getSort builds a new Sorting from the stored
     * string on every call.
     */
    private Map<String, String> sorts = new HashMap<String, String>(); // stavy sortovani

    private String result; // vysledek udalosti, výsledek dialogu

    private SearchDTO search = new SearchDTO(); // uchovavani rozpracovaneho vyhledavani

    private List<String> info = new ArrayList<String>(); // hlasky o udalosti k zobrazeni uzivateli
    private List<String> errors = new ArrayList<String>(); // chyby pri udalosti k zobrazeni uzivateli

    private UserContainerUcet ucet = new UserContainerUcet(); // informace pro uzivatelsky ucet
    private UserContainerSa sa = new UserContainerSa(); // informace pro servisni akce

    /**
     * Null until set, unlike search, which starts as an empty SearchDTO, so callers have to handle
     * null.
     */
    private ZadostiVyhledaniDTO zadostiSearch = null; // vyhledavani zadosti
    private StSkupinaVyhledaniDTO skupinaSearch = null; // vyhledavani skupin

    private String zalozenySdId; // id posledniho zalozeneho sledovaneho dokladu

    private JdoItem jdoItem;

    /**
     * Zjisti, zda má uživatel požadovaná práva.
     * @param rights hledaná práva
     * @return true pokud má oprávnění
     */
    public boolean hasRights(String rights) {
        return getUser().hasRights(rights);
    }

    /**
     * Zjisti, zda má uživatel požadovaná práva zapisovací (WRITE.)
     * @param rights hledaná práva
     * @return true pokud má oprávnění
     */
    public boolean hasRightsWrite(String rights) {
        return getUser().hasRightsWrite(rights);
    }

    /**
     * Přidá k uživatelskému kontejneru informační hlášku.
     * @param key klič hlášky
     * @param params parametry do hlášky
     */
    public void addInfo(String key, Object... params) {
        // PropertiesFactory.getText returns the key itself when the text bundle lacks it, so a
        // missing key still shows up as a message.
        getInfo().add(PropertiesFactory.getText(key, params));
    }

    /**
     * Přidá k uživatelskému kontejneru chybovou hlášku.
     * @param key klič hlášky
     * @param params parametry do hlášky
     */
    public void addError(String key, Object... params) {
        getErrors().add(PropertiesFactory.getText(key, params));
    }

    /**
     * Zjisti a vrati nastaveni radeni z kontejneru.
     * @param name klic
     * @param defaultVal defaultni hodnota pokud dana hodnota pro dany klic neni nastavena
     * @return nastavene radeni
     */
    public Order getOrder(String name, String defaultVal) {
        Sorting sorting = getSort(name);
        // With nothing stored under name, the default is wrapped in a Sorting but not written into
        // sorts, so later calls fall back to defaultVal again.
        return sorting != null ? sorting.getOrder() : new Sorting(name, defaultVal).getOrder();
    }

    /**
     * Nastavi radeni do kontejneru.
     * @param name klic
     * @param order radeni
     */
    public void setOrder(String name, Order order) {
        // Stored as Sorting reads it: the column, "-" first when descending. Order prints "column asc" or "column desc".
        String[] sort = order.toString().split(" ");
        sorts.put(name, ("desc".equals(sort[1]) ? "-" : "") + sort[0]);
    }

    /**
     * Vrátí všechna nastavení na řazení.
     * @return mapa řazení
     */
    public Map<String, String> getSorts() {
        return sorts;
    }

    /**
     * Pokud je řazení pro daný klíč v session, tak jej zjistí a vrátí jako Sort objekt. Pokud ne, vrátí null.
     * @param name pojmenování řazení (nazv ostránky apod.)
     * @return sorting nebo null
     */
    public Sorting getSort(String name) {
        // Returns null rather than a default when name is absent, and getOrder relies on that to
        // apply its own default. A key mapped to null still counts as present.
        return sorts.containsKey(name) ? new Sorting(name, sorts.get(name)) : null;
    }

    public void setSorts(Map<String, String> sorts) {
        this.sorts = sorts;
    }

    public Map<String, Integer> getNavs() {
        return navs;
    }

    /**
     * Replaces the whole map, so anyone holding the old map no longer sees changes made through
     * this container.
     */
    public void setNavs(Map<String, Integer> navs) {
        this.navs = navs;
    }

    public UserContainerSa getSa() {
        return sa;
    }

    public void setSa(UserContainerSa sa) {
        this.sa = sa;
    }

    public UserContainerUcet getUcet() {
        return ucet;
    }

    public void setUcet(UserContainerUcet ucet) {
        this.ucet = ucet;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public Long getEvId() {
        return evId;
    }

    public void setEvId(Long evId) {
        this.evId = evId;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public List<String> getInfo() {
        return info;
    }

    public void setInfo(List<String> info) {
        this.info = info;
    }

    public boolean isLogged() {
        return isLogged;
    }

    public void setLogged(boolean logged) {
        isLogged = logged;
    }

    public SearchDTO getSearch() {
        return search;
    }

    public void setSearch(SearchDTO search) {
        this.search = search;
    }

    public ZadostiVyhledaniDTO getZadostiSearch() {
        return zadostiSearch;
    }

    public void setZadostiSearch(ZadostiVyhledaniDTO zadostiSearch) {
        this.zadostiSearch = zadostiSearch;
    }

    public StSkupinaVyhledaniDTO getSkupinaSearch() {
        return skupinaSearch;
    }

    public void setSkupinaSearch(StSkupinaVyhledaniDTO skupinaSearch) {
        this.skupinaSearch = skupinaSearch;
    }

    @Override
    public String toString() {
        // Only user and navs appear in the text. The rest of the session state is left out.
        return String.format("[ user=%s, navs=%s ]", user, navs);
    }

    public String getZalozenySdId() {
        return zalozenySdId;
    }

    public void setZalozenySdId(String zalozenySdId) {
        this.zalozenySdId = zalozenySdId;
    }

    public JdoItem getJdoItem() {
        return jdoItem;
    }

    public void setJdoItem(JdoItem jdoItem) {
        this.jdoItem = jdoItem;
    }

}
