/*
 * Prints a localized yes or no text for a boolean, with an option to print nothing for false.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

/**
 * Simple boolean renderer
 *
 */
public class CommonBoolean extends SimpleTagSupport {

    private Boolean value;

    private Boolean onlyTrue;

    @Override
    public void doTag() throws JspException, IOException {

        JspWriter out = getJspContext().getOut();
        // The value is unboxed here, so it must be set; a null value makes this throw.
        if (value) {
            out.print(PropertiesFactory.getSystem("common.boolean.yes"));
        } else {
            // Only an explicit true for onlyTrue suppresses the no text; null and false both print
            // it.
            if (!Boolean.TRUE.equals(onlyTrue)) {
                out.print(PropertiesFactory.getSystem("common.boolean.no"));
            }
        }
    }

    public void setValue(Boolean value) {
        this.value = value;
    }

    public void setOnlyTrue(Boolean value) {
        this.onlyTrue = value;
    }

}
