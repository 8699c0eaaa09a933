/*
 * Resolves views by URL as its parent does, but declines every view whose name starts with
 * "report-", in any letter case.
 */
package cz.dalrotia.dorsavo.s3.common.view;

import java.util.Locale;

import org.springframework.web.servlet.View;
import org.springframework.web.servlet.view.UrlBasedViewResolver;

public class TilesViewResolver extends UrlBasedViewResolver {

    @Override
    protected View loadView(String viewName, Locale locale) throws Exception {
        
        // pohledy reportů tento resolver neobsluhuje
        if (viewName.toLowerCase().startsWith("report-")) {
            // Returning null lets another view resolver in the chain handle the report view.
            return null;
        }
        
        return super.loadView(viewName, locale);
    }

}
