/*
 * Loads log4j settings from s3-log4j.properties on the classpath when constructed; errors are
 * printed and construction still completes.
 */
package cz.dalrotia.dorsavo.s3.common.utils;

import org.apache.log4j.PropertyConfigurator;

/**
 * Při vytvoření načte soubor s log4j konfigurací.
 */
public class LogConfigurator {

    public LogConfigurator() {
        try {
            PropertyConfigurator.configure(getClass().getClassLoader().getResource("s3-log4j.properties"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
