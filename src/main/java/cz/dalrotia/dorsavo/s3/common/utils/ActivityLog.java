package cz.dalrotia.dorsavo.s3.common.utils;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;
import org.springframework.web.util.WebUtils;

/**
 * Logování akcí uživatelů
 */
public class ActivityLog {

	private static final Logger log = Logger.getLogger(ActivityLog.class);

    /**
     * Zaloguje akci uživatele.
     * @param request request z webové stránky
     * @param messageKey klíč zprávy v resource historie
     * @param parameters - parametry zprávy
     */
    public static void logActivity(HttpServletRequest request, String messageKey, Object... parameters) {
        // Expects a UserContainer with a user set under the session attribute "user". Without one,
        // this line throws a NullPointerException.
        String username = ((UserContainer) WebUtils.getSessionAttribute(request, "user")).getUser().getUserName();
        logActivity(username, request.getRemoteAddr(), messageKey, parameters);
    }

    /**
     * Zaloguje akci uživatele.
     * @param username uživatelské jméno
     * @param messageKey klíč zprávy v resource historie
     * @param parameters parametry zprávy
     */
    public static void logActivity(String username, String messageKey, Object... parameters) {
        // No remote address is passed, so the IP prefix is left out of the line.
        logActivity(username, null, messageKey, parameters);
    }

    /**
     * Zaloguje akci uživatele.
     * @param username uživatelské jméno
     * @param remoteAddress IP adresa klienta
     * @param messageKey klíč zprávy v resource historie
     * @param parameters parametry zprávy
     */
    public static void logActivity(String username, String remoteAddress, String messageKey, Object... parameters) {
        // Builds a line like "[IP: addr] [username: name] - text". Each prefix is dropped when its
        // value is null.
        StringBuilder builder = new StringBuilder();
        if (remoteAddress != null) {
            builder.append("[IP: ").append(remoteAddress).append("] ");
        }
        if (username != null) {
            builder.append("[username: ").append(username).append("] ");
        }
        builder.append("- ");
        // The message comes from the "historie" bundle. A missing key throws
        // MissingResourceException here, unlike PropertiesFactory, which falls back to the key.
        builder.append(MessageFormat.format(ResourceBundle.getBundle("historie")
                .getString(messageKey), parameters));

        // Written to the logger named "activitylog", not this class's logger, so log4j can route
        // it separately.
        Logger.getLogger("activitylog").info(builder.toString());
    }


    /**
     * Zaloguje akci uživatele s informacemi o předadném JavaBeanu.
     * @param request request z webové stránky
     * @param messageKey klíč zprávy v resource historie
     * @param bean bean, ze kterého se vezmou public property a zapíše se jeho {@link Object#toString()}
     * @param params ostatní parametry pro historii (v této metodě se přidá první parametr s popisem Beanu)
     */
    public static void logActivityBean(HttpServletRequest request, String messageKey,
            Object bean, Object... params) {
        // A null bean logs nothing at all, not even the action.
        if (bean == null) {
            return;
        }
        String beanDesc = beanToString(bean);
        // The bean description becomes {0} and the caller's params shift up by one. Example:
        // params (a, b) become (desc, a, b), filling {0}, {1} and {2}.
        Object[] paramsWithBean = new Object[params.length + 1];
        paramsWithBean[0] = beanDesc;
        System.arraycopy(params, 0, paramsWithBean, 1, params.length);
        logActivity(request, messageKey, paramsWithBean);
    }

    /**
     * Zaloguje akci uživatele s informacemi o předanych JavaBeanech.
     * @param login uživatelské jméno
     * @param messageKey klič v resource historie; popis každého beanu je samostatný parametr zprávy
     * @param beans parametry zprávy
     */
    public static void logActivityBeans(String login, String messageKey, Object... beans) {
        String[] desc = beansToString(beans);
        // Each bean fills its own placeholder: beans (x, y) become {0} and {1}.
        logActivity(login, messageKey, (Object[]) desc);
    }

    /**
     * Zaloguje akci uživatele s informacemi o předanych JavaBeanech.
     * @param request HTTP request
     * @param messageKey klič v resource historie, ovsahující jeden parametr {0}, do ktereho se vlozi informace o beanech
     * @param beans parametry zprávy
     */
    public static void logActivityBeans(HttpServletRequest request, String messageKey, Object... beans) {
        String[] desc = beansToString(beans);
        // The whole array goes in as the single parameter {0}, unlike the login overload, where
        // each bean fills its own placeholder.
        logActivity(request, messageKey, new Object[] { Arrays.toString(desc) });
    }

    public static String[] beansToString(Object[] beans) {
        String[] desc = new String[beans.length];
        for (int i = 0; i < beans.length; i++) {
            desc[i] = beanToString(beans[i]);
        }
        return desc;
    }

    public static String beanToString(Object bean) {
        // Stays empty when describing fails. The exception is only logged.
        String beanDesc = "";
        try {
            Map descMap = BeanUtils.describe(bean);
            Set<String> toRemove = new HashSet<String>();
            // z popisu se vynechají prázdné hodnoty, kolekce a DB entity
            for (Object key : descMap.keySet()) {
                // The value is read again as the real object, because describe gives string values
                // and the type checks below need the original.
                Object val = PropertyUtils.getProperty(bean, (String) key);
                // Drops null values, collections and objects whose package is exactly
                // cz.dorsavo.nemo2.dbmapping. Subpackages do not match.
                if ((null == val) || (val instanceof Collection)
                        || (val.getClass().getPackage().getName().equals("cz.dorsavo.nemo2.dbmapping"))) {
                    toRemove.add((String) key);
                }
            }
            // Keys are removed after the loop, because removing them while iterating the key set
            // throws ConcurrentModificationException.
            for (String key : toRemove) {
                descMap.remove(key);
            }
            beanDesc = descMap.toString();
        } catch (Exception e) {
            log.error(e);
        }
        return beanDesc;
    }

}
