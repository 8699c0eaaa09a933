/*
 * Renders an HTML button whose onclick calls a page-level redirect function with the escaped link.
 * An optional confirmation can cancel the navigation. All attributes are assembled in doStartTag
 * before the rights flags inherited from BaseBodyTag pick the markup: an active button with
 * rights, a disabled button without onclick when showIfNoRights is set, or nothing. The tag body
 * is buffered but never written.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.JavaScriptUtils;

/**
 * Link in form of input button<br>
 * Use for redirect some button to pointed link
 *
 */
public class ButtonLink extends BaseBodyTag {

    private String id;

    /**
     * Target passed to redirect; ignored when blank or when disabled is true.
     */
    private String link;

    private String title;

    /**
     * Resolved via getText and rendered as the button's value attribute, which is its visible
     * caption.
     */
    private String text;

    private String styleClass;

    private String style;

    private String rights;

    private String rightsWrite;

    private Integer tabindex;

    private Long checkMyApp;

    private Boolean disabled;

    private Boolean showIfNoRights;

    /**
     * When set, a confirm prompt guards the redirect inside the same onclick.
     */
    private String warning;

    @Override
    public int doStartTag() throws JspException {

        String id2 = "";
        if (hasText(id)) {
            id2 = " id=\"" + HtmlUtils.htmlEscape(id) + "\"";
        }
        String text2 = "";
        // The caption, title and warning go through getText, while id and link are escaped
        // instead.
        if (hasText(text)) {
            text2 = " value=\"" + PropertiesFactory.getText(text) + "\"";
        }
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
        String tabindex2 = "";
        if (tabindex != null) {
            tabindex2 = " tabindex=\"" + tabindex + "\"";
        }
        String warning2 = "";
        if (hasText(warning)) {
            // A prefix placed before the redirect call, so declining the prompt returns before
            // navigation happens.
            warning2 = "if(!window.confirm('" + PropertiesFactory.getText(warning) + "')) return; ";
        }
        String link2 = "";
        // A disabled button gets no onclick at all, so it cannot navigate even if the attribute is
        // removed in the browser.
        if (hasText(link) && !isTrue(disabled)) {
            // The link is JavaScript-escaped for the quoted string literal and then HTML-escaped
            // for the attribute. For example, a'b becomes a\'b and then a\&#39;b, which the
            // browser decodes back to a\'b, giving the script the string a'b.
            link2 = " onclick=\"" + warning2 + "redirect('" + HtmlUtils.htmlEscape(JavaScriptUtils.javaScriptEscape(link)) + "');\"";
        }
        String disable2 = "";
        if (isTrue(disabled)) {
            disable2 = " disabled=\"disabled\"";
        }
        // These checks must precede the try block, because hasRights and hasRightsWrite are read
        // immediately after.
        checkRights(rights);
        checkRightsWrite(rightsWrite);
        checkMyApp(checkMyApp);

        try {

            // Missing write rights clear hasRights and force disabled, leaving only the
            // showIfNoRights variant possible.
            if (!hasRightsWrite) {
                hasRights = false;
                disable2 = " disabled=\"disabled\"";
            }
            if (hasRights) {
                getOut().print("<input type=\"button\"" + text2 + link2 + tabindex2 + disable2 + id2 + styleClass2 + style2 + title2 + " />");
            } else if (isTrue(showIfNoRights)) {
                // The fallback hardcodes disabled and omits link2, so it never navigates whatever
                // the disabled property says.
                getOut().print("<input type=\"button\"" + text2 + " disabled=\"disabled\"" + id2 + tabindex2 + styleClass2 + style2 + title2 + " />");
            }

        } catch (IOException e) {
            // Output failures are printed and swallowed, and the tag still returns normally.
            e.printStackTrace();
        }
        return EVAL_BODY_BUFFERED;
    }

    @Override
    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }

    public String getRightsWrite() {
        return rightsWrite;
    }

    public void setRightsWrite(String rightsWrite) {
        this.rightsWrite = rightsWrite;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public Boolean getShowIfNoRights() {
        return showIfNoRights;
    }

    public void setShowIfNoRights(Boolean showIfNoRights) {
        this.showIfNoRights = showIfNoRights;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public String getRights() {
        return rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public boolean isHasRights() {
        return hasRights;
    }

    /**
     * A value set here can be overwritten by doStartTag when write rights are missing.
     */
    public void setHasRights(boolean hasRights) {
        this.hasRights = hasRights;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getStyleClass() {
        return styleClass;
    }

    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getCheckMyApp() {
        return checkMyApp;
    }

    public void setCheckMyApp(Long checkMyApp) {
        this.checkMyApp = checkMyApp;
    }

    public void setTabindex(Integer tabindex) {
        this.tabindex = tabindex;
    }

}
