package cz.dalrotia.dorsavo.s3.common.utils;

import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Generická reprezentace ResourceBundle.
 */
public class PropertiesFactory {

    public final static ResourceBundle system;
    public final static ResourceBundle setup;
    public final static ResourceBundle text;
    public final static ResourceBundle exceptions;
    /**
     * Starts empty, and while it is empty, getDB returns each key unchanged.
     */
    public static Map<String, String> db = new HashMap<String, String>();
    public static boolean dbset = false;
    public NastaveniService nastaveniService;

    static {
        // Bundles load once, when the class initializes. A missing bundle makes the class itself
        // fail to load.
        system = ResourceBundle.getBundle("system");
        setup = ResourceBundle.getBundle("setupclient");
        text = ResourceBundle.getBundle("textResources");
        exceptions = ResourceBundle.getBundle("exceptions");
    }

    /**
     * Vrátí lokalizovaný String.
     * @param resource ResourceBundle, se kterým se má pracovat.
     * @param key klíč do lokalizace
     * @param params zástupné parametry klíče
     * @return String vstupního klíče
     */
    public static String getTextProperty(ResourceBundle resource, String key, Object... params) {
        try {
            // Formats only when params are given, so without params, apostrophes and braces in the
            // text come back unchanged.
            if (params != null && params.length > 0) {
                return MessageFormat.format(resource.getString(key), params);
            } else {
                return resource.getString(key);
            }
        } catch (MissingResourceException e) {
            // A missing key returns the key itself instead of throwing.
            return key;
        }
    }

    /**
     * Vrátí hodnotu konfiguráku, pokud není definovaná vrátí klíč
     */
    public static String getSetup(String key, Object... params) {
        return getTextProperty(setup, key, params);
    }

    /**
     * Vrátí hodnotu systému
     * @param key
     * @param params
     * @return hodnota nebo klíč, pokud není definovaná
     */
    public static String getSystem(String key, Object... params) {
        return getTextProperty(system, key, params);
    }

    /**
     * Vrátí lokalizovaný String.
     * @param key klíč do lokalizace
     * @param params zástupné parametry klíče
     * @return String vstupního klíče
     */
    public static String getText(String key, Object... params) {
        return getTextProperty(text, key, params);
    }

    public static String getExceptions(String key, Object... params) {
        return getTextProperty(exceptions, key, params);
    }

    /**
     * Vrátí hodnotu nastavení z databáze, null pokud chybí nebo je prázdná.
     */
    public static String getDBNullIfEmpty(String key, Object... params) {
        if (db.containsKey(key)) {
            String value = getDB(key, params);
            // A value of only whitespace counts as missing. Any other value is returned untrimmed.
            return value != null ? (value.trim().equals("") ? null : value) : null;
        } else {
            return null;
        }
    }

    /**
     * Vrátí hodnotu nastavení z databáze; pokud není definovaná, vrátí klíč.
     * @param key
     * @param params
     * @return hodnota nastavení
     */
    public static String getDB(String key, Object... params) {
        // A key mapped to null gives "", while an absent key gives the key itself.
        String val = db.containsKey(key) ? db.get(key) : key;
        if (val != null) {
            if (params != null && params.length > 0) {
                return MessageFormat.format(val, params);
            } else {
                return val;
            }
        }
        return "";
    }

    public void setNastaveniService(NastaveniService nastaveniService) {
        this.nastaveniService = nastaveniService;
    }

}
