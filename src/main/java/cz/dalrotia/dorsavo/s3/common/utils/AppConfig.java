/*
 * Spring component that runs startup steps once the bean is built; currently it sets the JVM
 * default locale to Czech.
 */
package cz.dalrotia.dorsavo.s3.common.utils;

import java.util.Locale;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.hibernate.SessionFactory;
import org.springframework.stereotype.Component;

@Component
public class AppConfig {

    private Logger log = Logger.getLogger(AppConfig.class);

    private SessionFactory sessionFactory;

    @PostConstruct
    public void start() {
        log.info("App startup configuration...");

        Locale locale = LocaleUtils.getCzechLocale();
        log.info("Setting default locale to " + locale.getDisplayName());
        // Changes the default for the whole JVM, so any later Locale.getDefault() caller, such as
        // formatting or bundle lookup, gets cs_CZ.
        Locale.setDefault(locale);
    }

    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

}
