/*
 * Orders beans by the text of one property, compared with a shared Czech Collator. A null or
 * unreadable value sorts after every present value. Values are compared as strings, so "10" comes
 * before "9".
 */
package cz.dalrotia.dorsavo.s3.common.utils;

import java.text.Collator;
import java.util.Comparator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;

/**
 *
 * Comparator objektů podle property. Používá pro porovnání metodu {@link BeanUtils#getProperty(Object, String)},
 * čímž dovoluje porovnávat vnořené objekty.
 */
public class CzechPropertyComparator implements Comparator {

    private Logger log = Logger.getLogger(CzechPropertyComparator.class);

    private final String propertyName;

    private static final Collator czechCollator = Collator.getInstance(LocaleUtils.getCzechLocale());

    public CzechPropertyComparator(String propertyName) {
        this.propertyName = propertyName;
    }

    @Override
    public int compare(Object o1, Object o2) {
        String v1 = getPropertyValue(o1);
        String v2 = getPropertyValue(o2);
        // Nulls go last: "a" vs null gives -1, null vs "a" gives 1, and two nulls give 0.
        if (v1 != null) {
            return (v2 != null ? czechCollator.compare(v1, v2) : -1);
        } else {
            return (v2 != null ? 1 : 0);
        }
    }

    private String getPropertyValue(Object o) {
        try {
            return BeanUtils.getProperty(o, propertyName);
        } catch (Exception e) {
            // Any failure, including a missing property, is logged at info level only, and the
            // value then sorts as null.
            log.info("PropertyComparator could not access property - treating as null for sorting", e);
            return null;
        }
    }

}
