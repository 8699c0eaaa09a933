/*
 * Renders a legend box as two nested div elements around the tag body. doStartTag runs checkRights
 * and, if rights hold, prints the opening divs, the resolved legend and an optional help marker
 * with its hidden text. doEndTag reuses the same hasRights flag to write the buffered body and the
 * two closing divs. The start and end output therefore appear together or not at all, and without
 * rights the body is dropped too.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import org.springframework.web.util.HtmlUtils;

/**
 * Implemented for custom-tag Fieldset
 *
 */
public class Fieldset extends BaseBodyTag {

    private String cssClass;

    /**
     * Base for the paired element ids: the marker span gets this value plus "l", and the help div
     * gets it plus "t".
     */
    private String help;

    private String helpText;

    private String legend;

    /**
     * Inline style for the outer div; style2 applies to the inner div.
     */
    private String style1;

    private String style2;

    private String rights;

    private String id;

    @Override
    public int doStartTag() throws JspException {

        checkRights(rights);
        if (hasRights) {
            String style11 = "";
            if (hasText(style1)) {
                style11 = " style=\"" + style1 + "\"";
            }
            String style12 = "";
            if (hasText(style2)) {
                style12 = " style=\"" + style2 + "\"";
            }
            String idAttr = "";
            if (hasText(id)) {
                idAttr = " id=\"" + HtmlUtils.htmlEscape(id) + "\"";
            }
            String cssClass1 = "";
            if (hasText(cssClass)) {
                // Leading space keeps the extra classes separate from fieldset1 in the class list.
                cssClass1 = " " + cssClass;
            }
            // When the DB property testInstance equals "true", testColors is added to the outer,
            // inner and help-text divs.
            String test = "true".equals(PropertiesFactory.getDB("testInstance")) ? " testColors" : "";
            try {
                getOut().print(
                        "    <div class=\"fieldset1" + (cssClass1) + test + "\"" + (style11) + idAttr + ">\n" +
                                "    <div class=\"fieldset2" + test + "\"" + (style12) + ">\n" +
                                "        <span class=\"legend\">" + (PropertiesFactory.getText(legend)) + "</span>\n" +
                                (hasText(help) ? "        <span class=\"fieldhelp\" id=\"" + HtmlUtils.htmlEscape(help) + "l\">[?]</span>\n" +
                                        "        <div class=\"none"
                                        + test + "\" id=\"" + HtmlUtils.htmlEscape(help) + "t\">" + PropertiesFactory.getText(helpText) + "</div>\n"
                                        : ""));
            } catch (IOException e) {
                // A failed write is printed and swallowed, but the opening divs may then be
                // missing while doEndTag still closes them.
                e.printStackTrace();
            }

        }

        return EVAL_BODY_BUFFERED;
    }

    @Override
    public int doEndTag() throws JspException {
        // This depends on hasRights set during doStartTag, so both methods must run on the same
        // tag instance in order.
        if (hasRights) {
            BodyContent body = getBodyContent();
            try {
                if (body != null) {
                    body.writeOut(getOut());
                }
                getOut().print("    </div>\n" +
                        "    </div>");
            } catch (IOException e) {
                // Unlike doStartTag, a failure here is rethrown as a JspException carrying the
                // cause.
                throw new JspException(e.getMessage(), e);
            }
        }
        return EVAL_PAGE;
    }

    public String getLegend() {
        return legend;
    }

    public void setLegend(String legend) {
        this.legend = legend;
    }

    public String getStyle1() {
        return style1;
    }

    public void setStyle1(String style1) {
        this.style1 = style1;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getRights() {
        return rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public String getStyle2() {
        return style2;
    }

    public void setStyle2(String style2) {
        this.style2 = style2;
    }

    public String getCssClass() {
        return cssClass;
    }

    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    public void setId(String id) {
        this.id = id;

    }
}
