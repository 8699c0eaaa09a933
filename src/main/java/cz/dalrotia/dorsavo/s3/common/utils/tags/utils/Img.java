/*
 * Prints a single img element, passing src, title, alt and id through PropertiesFactory.getText.
 * Class and style are copied as given. The alt attribute is always present, and the tag body is
 * buffered but never written.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Image with simple attributes
 *
 */
public class Img extends BaseBodyTag {

    private String src;

    private String title;

    private String alt;

    private String styleClass;

    private String style;

    /**
     * Local copy of the id, kept in step with the inherited id by setId.
     */
    private String id;

    @Override
    public int doStartTag() throws JspException {

        String styleClass2 = "";
        if (hasText(styleClass)) {
            styleClass2 = " class=\"" + styleClass + "\"";
        }
        String style2 = "";
        if (hasText(style)) {
            style2 = " style=\"" + style + "\"";
        }
        String title2 = "";
        if (hasText(title)) {
            title2 = " title=\"" + PropertiesFactory.getText(title) + "\"";
        }
        String alt2 = "";
        // Without alt text, an empty alt attribute is still written, so the element always carries
        // alt.
        if (hasText(alt)) {
            alt2 = " alt=\"" + PropertiesFactory.getText(alt) + "\"";
        } else {
            alt2 = " alt=\"\"";
        }
        String id2 = "";
        if (hasText(id)) {
            // The id also goes through getText, unlike the HTML-escaped ids in the sibling tags.
            id2 = " id=\"" + PropertiesFactory.getText(id) + "\"";
        }

        try {
            // The space after src precedes attributes that already start with a space, so the
            // markup contains a double space.
            getOut().print("<img src=\"" + PropertiesFactory.getText(src) + "\" " + styleClass2 + style2 + title2 + alt2 + id2 + " />");
        } catch (IOException e) {
            // A write failure is printed and swallowed.
            e.printStackTrace();
        }
        return EVAL_BODY_BUFFERED;
    }

    @Override
    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getStyleClass() {
        return styleClass;
    }

    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    @Override
    public void setId(String id) {
        // Calling super keeps the id stored by the base tag and this local field equal.
        super.setId(id);
        this.id = id;
    }

}
