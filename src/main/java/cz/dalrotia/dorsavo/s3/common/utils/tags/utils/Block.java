/*
 * Decides at the end of the tag whether its buffered body is shown. It takes the rights flags
 * inherited from BaseBodyTag, adjusts them with rightsOver, and writes the body out when rights
 * hold or showIfNoRights is set. doStartTag only requests buffering, so all checks happen after
 * the body has been evaluated.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.utils;

import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

/**
 * Tag with inner body for rights purpose rendering
 *
 */
public class Block extends BaseBodyTag {

    private String rights;

    private String rightsWrite;

    private Long checkMyApp;

    /**
     * When true, the body is written even without rights.
     */
    private Boolean showIfNoRights;

    /**
     * If body is should be rendered if user has rights write or read
     */
    private Boolean rightsOver;

    @Override
    public int doStartTag() throws JspException {
        // Buffering defers output until doEndTag can decide whether the body appears at all.
        return EVAL_BODY_BUFFERED;
    }

    @Override
    public int doEndTag() throws JspException {

        // The rights checks run here rather than in doStartTag, just before the flags combined
        // below are read.
        checkRights(rights);
        checkRightsWrite(rightsWrite);
        checkMyApp(checkMyApp);
        BodyContent body = getBodyContent();
        // An empty tag has no body content, and then nothing is written whatever the rights.
        if (body != null) {
            try {
                // With rightsOver true, either read or write rights show the body. Otherwise
                // missing write rights hide the body.
                if (isTrue(rightsOver)) {
                    hasRights = hasRights || hasRightsWrite;
                } else if (!hasRightsWrite) {
                    hasRights = false;
                }
                if (hasRights || isTrue(showIfNoRights)) {
                    body.writeOut(pageContext.getOut());
                }
            } catch (IOException e) {
                // Write failures are rethrown as JspException with the cause kept, unlike the
                // sibling tags that swallow them.
                throw new JspException(e.getMessage(), e);
            }
        }
        return EVAL_PAGE;
    }

    public String getRights() {
        return rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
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

    public Long getCheckMyApp() {
        return checkMyApp;
    }

    public void setCheckMyApp(Long checkMyApp) {
        this.checkMyApp = checkMyApp;
    }

    public Boolean getRightsOver() {
        return rightsOver;
    }

    public void setRightsOver(Boolean rightsOver) {
        this.rightsOver = rightsOver;
    }

}
