/*
 * Renders one HTML input element acting as a submit button, building each attribute from the tag's
 * properties. It then chooses the markup from the rights flags inherited from BaseBodyTag. With
 * rights it prints a submit input. Without rights it prints a plain button only when
 * showIfNoRights is set, and otherwise prints nothing. The whole element is written in doStartTag.
 * doEndTag only continues the page, so the tag body never reaches the output.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.springe;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;

import org.springframework.web.util.HtmlUtils;

/**
 * Extension of base input submit button
 * <li style="list-style-type: none;"> can be added title, onclick attributes
 *
 */
public class Submit extends BaseBodyTag {

    private String id;

    private String name;

    private String title;

    private String value;

    private String onclick;

    private String styleClass;

    private String style;

    private Boolean disabled;

    /**
     * Passed to checkRights in doStartTag, which runs before the hasRights flag is read.
     */
    private String rights;

    /**
     * Passed to checkRightsWrite in doStartTag. When the hasRightsWrite flag is false afterwards,
     * the button is disabled and loses its onclick.
     */
    private String rightsWrite;

    /**
     * When rights are missing, setting this outputs a type="button" input instead of nothing.
     */
    private Boolean showIfNoRights;

    /**
     * When it has text, it replaces any onclick value with a window.confirm call on the resolved
     * message.
     */
    private String warning;

    /**
     * Null omits the tabindex attribute.
     */
    private Integer tabindex;

    private Long checkMyApp;

    @Override
    public int doStartTag() throws JspException {
        // Each optional attribute starts as an empty string, so an unset property adds nothing to
        // the concatenated element.
        String id2 = "";
        if (hasText(id)) {
            id2 = " id=\"" + HtmlUtils.htmlEscape(id) + "\"";
        }
        String name2 = "";
        if (hasText(name)) {
            name2 = " name=\"" + HtmlUtils.htmlEscape(name) + "\"";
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
        // Title and value text go through PropertiesFactory.getText, while id and name are
        // HTML-escaped instead.
        if (hasText(title)) {
            title2 = " title=\"" + PropertiesFactory.getText(title) + "\"";
        }
        String tabindex2 = "";
        if (tabindex != null) {
            tabindex2 = " tabindex=\"" + tabindex + "\"";
        }
        String value2 = "";
        if (hasText(value)) {
            value2 = " value=\"" + PropertiesFactory.getText(value) + "\"";
        }
        String onclick2 = "";
        if (hasText(onclick)) {
            onclick2 = " onclick=\"" + onclick + "\"";
        }
        String disable2 = "";
        if (isTrue(disabled)) {
            disable2 = " disabled=\"disabled\"";
        }
        // This runs after onclick2 is built, so a warning discards the caller's onclick. For
        // example, onclick="save()" plus a warning yields only the confirm call.
        if (hasText(warning)) {
            onclick2 = " onclick=\"return window.confirm('" + PropertiesFactory.getText(warning) + "')\"\n";
        }
        // These checks must precede the try block, because the hasRights and hasRightsWrite flags
        // are read immediately after.
        checkRights(rights);
        checkRightsWrite(rightsWrite);
        checkMyApp(checkMyApp);

        try {

            // Missing write rights override everything: hasRights is cleared, onclick is dropped
            // and disabled is forced. The only possible output is then the disabled showIfNoRights
            // button.
            if (!hasRightsWrite) {
                hasRights = false;
                onclick2 = "";
                disable2 = " disabled=\"disabled\"";
            }
            if (hasRights) {
                getOut().print(
                        "<input type=\"submit\"" + id2 + name2 + value2 + tabindex2 + styleClass2 + style2 + title2 + disable2 + onclick2 + "/>");
            } else if (isTrue(showIfNoRights)) {
                getOut().print(
                        "<input type=\"button\"" + id2 + name2 + value2 + tabindex2 + styleClass2 + style2 + title2 + disable2 + onclick2 + "/>");
            }

        } catch (IOException e) {
            // A write failure is printed and swallowed, and the tag still returns normally.
            e.printStackTrace();
        }
        // The body is buffered, but doEndTag never writes it, so body content produces no output.
        return EVAL_BODY_BUFFERED;
    }

    @Override
    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public String getRightsWrite() {
        return rightsWrite;
    }

    public void setRightsWrite(String rightsWrite) {
        this.rightsWrite = rightsWrite;
    }

    public Boolean getShowIfNoRights() {
        return showIfNoRights;
    }

    public void setShowIfNoRights(Boolean showIfNoRights) {
        this.showIfNoRights = showIfNoRights;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOnclick() {
        return onclick;
    }

    public void setOnclick(String onclick) {
        this.onclick = onclick;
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
     * A value set here can still be cleared by doStartTag when write rights are missing.
     */
    public void setHasRights(boolean hasRights) {
        this.hasRights = hasRights;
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
