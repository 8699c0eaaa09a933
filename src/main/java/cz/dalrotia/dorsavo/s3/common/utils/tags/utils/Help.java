/*
 * Prints a help icon span and a hidden div with the resolved help text. The two elements are
 * linked by ids built from helpId with the suffixes "l" and "t". The body is buffered and not
 * written.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import org.springframework.web.util.HtmlUtils;

/**
 * Implemented for help icon box and help text
 *
 */
public class Help extends BaseBodyTag {

    private String helpId;

    private String helpText;

    public int doStartTag() throws JspException {

        // helpId is HTML-escaped for the id attributes. A null stays null, and string
        // concatenation then inserts the text null before each suffix.
        String helpId2 = helpId == null ? null : HtmlUtils.htmlEscape(helpId);
        try {
            // The icon path is relative to the current page URL, not to the context root.
            getOut().print("    <span class=\"plainhelp\" id=\"" + (helpId2) + "l\"><img src=\"./images/help.gif\" alt=\"[?]\"/></span>\n" +
                    "    <div class=\"none\" id=\"" + (helpId2) + "t\">" + PropertiesFactory.getText(helpText) + "</div>\n");
        } catch (IOException e) {
            // Output failures are printed and swallowed.
            e.printStackTrace();
        }
        return EVAL_BODY_BUFFERED;
    }

    @Override
    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }

    public String getHelpId() {
        return helpId;
    }

    public void setHelpId(String helpId) {
        this.helpId = helpId;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

}
