/*
 * Prints a date and time using the system property common.simple.datetime.format as the pattern.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

import java.io.IOException;
import java.util.Date;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.SimpleTagSupport;

public class CommonTime extends SimpleTagSupport {

    private Date value;

    @Override
    public void doTag() throws JspException, IOException {
        // A null value writes nothing to the page.
        if (value != null) {
            getJspContext().getOut().print(CalendarUtils.formatDate(value, PropertiesFactory.getSystem("common.simple.datetime.format")));
        }
    }

    public void setValue(Date value) {
        this.value = value;
    }

}
