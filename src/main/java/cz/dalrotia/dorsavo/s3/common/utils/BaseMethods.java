package cz.dalrotia.dorsavo.s3.common.utils;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.dao.SupportedDB;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * Společné pomocné metody používané na více místech aplikace.
 */

public class BaseMethods {

    /**
     * Vrátí, jaká je databáze?
     *
     * @return SupportedDB
     */
    public static SupportedDB getDB() {
        // If "dbtype" is missing from setupclient, getSetup returns the string "dbtype" itself,
        // and that is what gets passed to getType.
        return SupportedDB.getType(PropertiesFactory.getSetup("dbtype"));
    }

    /**
     * Porovná dvě jakékoliv hodnoty
     *
     * @param o1
     * @param o2
     * @return true, pokud jsou obě null nebo si jsou rovny
     */
    public static boolean isEqual(Object o1, Object o2) {
        // Two nulls are equal, and a null never equals a non-null value.
        return o1 == null ? o2 == null : o2 != null && o1.equals(o2);
    }

    /**
     * Vrátí název logu pro výpis do souboru
     *
     * @param logName název logu
     * @return cesta k souboru logu
     */
    public static String getFileLogName(String logName) {
        // The path is import path + log folder + name + "-" + current time as dd.MM.yyyy-HH,mm +
        // ".log". Example: name "import" gives "import-dd.MM.yyyy-HH,mm.log", with a comma between
        // hours and minutes.
        return PropertiesFactory.getDB("setup.import.path") + PropertiesFactory.getDB("setup.import.log") + logName + "-" + CalendarUtils.formatDate(new Date(), "dd.MM.yyyy-HH,mm") + ".log";
    }

    public static Logger getFileLogger(String logName, Class clazz) {
        // Looked up by simple class name, so repeated calls return the same logger; the appenders
        // from earlier calls are closed and replaced by the new FileAppender.
        Logger log = Logger.getLogger(clazz.getSimpleName());
        FileAppender fileAppender = new FileAppender();
        fileAppender.setAppend(true);
        fileAppender.setFile(getFileLogName(logName));
        fileAppender.setImmediateFlush(true);
        fileAppender.setEncoding("UTF-8");
        // activateOptions opens the file with the settings made above, so setFile and the other
        // options have to come before it.
        fileAppender.activateOptions();
        final PatternLayout myPatternLayout = new PatternLayout();
        myPatternLayout.setConversionPattern("%d %-5p [%c] %m%n");
        myPatternLayout.activateOptions();
        fileAppender.setLayout(myPatternLayout);
        log.removeAllAppenders();
        log.addAppender(fileAppender);
        log.setLevel(Level.ALL);
        // Additivity stays on, so messages also reach the parent loggers' appenders as well as the
        // file.
        log.setAdditivity(true);
        return log;
    }

    /**
     * Sestaví text s typem akce, jménem a datem
     * @param typ - popis akce (vložil, změnil)
     * @param kdo - kdo akci provedl
     * @param kdy - kdy byla akce provedena
     * @return string
     */
    public static String getKdoKdy(String typ, String kdo, Date kdy) {
        // Empty only when both who and when are null. A null date with a name is still passed to
        // formatDate.
        if (kdo == null && kdy == null){
            return "";
        } else {
            // A null who leaves the name empty, giving "typ: , dd.MM.yyyy HH:mm".
            return typ + ": " + (kdo != null ? kdo : "") + ", " + CalendarUtils.formatDate(kdy, "dd.MM.yyyy HH:mm");
        }
    }

    /**
     * Sestaví text s typem akce, jménem a datem pro obě akce
     * @param typ1 - popis první akce
     * @param kdo1 - kdo provedl první akci
     * @param kdy1 - kdy byla provedena první akce
     * @param typ2 - popis druhé akce
     * @param kdo2 - kdo provedl druhou akci
     * @param kdy2 - kdy byla provedena druhá akce
     * @return string
     */
    public static String getKdoKdyOboje(String typ1, String kdo1, Date kdy1, String typ2, String kdo2, Date kdy2) {
        return typ1 + ": " + (kdo1 != null ? kdo1 : "") + ", " + CalendarUtils.formatDate(kdy1, "dd.MM.yyyy HH:mm") + ", "
               + typ2 + ": " + (kdo2 != null ? kdo2 : "") + ", " + CalendarUtils.formatDate(kdy2, "dd.MM.yyyy HH:mm");
    }

    /**
     * Vrátí text o poslední změně; pokud změna není vyplněná, vrátí text o vložení
     * @param kdo - kdo vložil
     * @param kdy - kdy bylo vloženo
     * @param kdoPREV - kdo změnil
     * @param kdySqlPREV - kdy bylo změněno
     */
    public static String getKdoKdy(String kdo, Date kdy, String kdoPREV, Date kdySqlPREV) {
        // A change counts only when both who and when of the change are filled. Otherwise the
        // insert information is shown.
        if (null == kdoPREV || null == kdySqlPREV) {    // nebylo zmeneno
            return BaseMethods.getKdoKdy(PropertiesFactory.getText("autor.vlozil"), kdo, kdy);
        } else {
            return BaseMethods.getKdoKdy(PropertiesFactory.getText("autor.zmenil"), kdoPREV, kdySqlPREV);
        }
    }

    /**
     * Vrátí text o vložení i o změně; pokud změna není vyplněná, vrátí jen text o vložení
     * @param kdo - kdo vložil
     * @param kdy - kdy bylo vloženo
     * @param kdoPREV - kdo změnil
     * @param kdySqlPREV - kdy bylo změněno
     */
    public static String getKdoKdyOboje(String kdo, Date kdy, String kdoPREV, Date kdySqlPREV) {
        if (null == kdoPREV || null == kdySqlPREV) {    // nebylo zmeneno
            return BaseMethods.getKdoKdy(PropertiesFactory.getText("autor.vlozil"), kdo, kdy);
        } else {
            return BaseMethods.getKdoKdyOboje(PropertiesFactory.getText("autor.vlozil"), kdo, kdy, PropertiesFactory.getText("autor.zmenil"), kdoPREV, kdySqlPREV);
        }
    }

    /**
     * Odstrani bílé znaky z každé položky
     * @param list - kolekce, ze které chceme mezery odstranit
     * @return nový seznam bez mezer nebo null
     */
    public static List <String> odstranitMezery(Collection<String> list) {
        if (list == null) {
            return null;
        }
        // Removes all whitespace inside each item, not only at the ends. Null items stay null, and
        // the order is kept.
        List <String> result = new ArrayList<>(list.size());
        for (String item : list) {
            result.add(item == null ? null : item.replaceAll("\\s", ""));
        }
        return result;
    }

    /**
     * Přidá uživateli informační hlášku, pokud se aktuální a fixní výsledky vyhledávání liší
     *
     * @param user - kontejner uživatele s vyhledáváním
     */
    public static void setRozdilVysledkuWarning(UserContainer user) {
        // Prověří vyplněnost obou seznamů výsledků
        if (user.getSearch().getJids() == null && user.getSearch().getJidsFixni() == null) {
            // With neither list present there is nothing to compare, so no message is added.
            return;
        }
        // Exactly one list present counts as a difference. When both are present, they are
        // compared as sets, so order and duplicates are ignored.
        if ((user.getSearch().getJids() == null && user.getSearch().getJidsFixni() != null) ||
            (user.getSearch().getJids() != null && user.getSearch().getJidsFixni() == null)) {
            user.addInfo("msg.rozdilneVysledky");
            return;
        }

        // Srovná, zda-li jsou v obou polích iden. hodnotz
        if (!(new HashSet<>(user.getSearch().getJids()).equals(new HashSet<>(user.getSearch().getJidsFixni()))))
            user.addInfo("msg.rozdilneVysledky");
    }

}
