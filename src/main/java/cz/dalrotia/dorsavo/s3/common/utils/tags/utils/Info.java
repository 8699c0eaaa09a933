/*
 * Prints the resolved text as a single-item info message list when text is present and
 * isTrue(rendered, true) holds. The body is buffered but never written.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Show informative text
 *
 */
public class Info extends BaseBodyTag {

    private String text;

    private Boolean rendered;

    @Override
    public int doStartTag() throws JspException {

        if (isTrue(rendered, true)) {
            // Blank text prints nothing, even when rendering is allowed.
            if (hasText(text)) {
                try {
                    getOut().print("<ul class=\"messages info\"><li>" + PropertiesFactory.getText(text) + "</li></ul>");
                } catch (IOException e) {
                    // A write failure propagates as JspException here instead of being printed and
                    // ignored.
                    throw new JspException(e);
                }
            }
        }
        return EVAL_BODY_BUFFERED;
    }

    @Override
    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }

    public Boolean getRendered() {
        return rendered;
    }

    public void setRendered(Boolean rendered) {
        this.rendered = rendered;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
