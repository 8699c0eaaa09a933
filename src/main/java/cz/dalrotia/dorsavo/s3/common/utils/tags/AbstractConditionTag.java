/*
 * Base for JSP body tags that output their body only when the subclass's isPresent returns true:
 * doStartTag buffers or skips the body and doEndTag writes the buffered content to the page. Both
 * are final, so subclasses supply only the condition.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

public abstract class AbstractConditionTag extends BodyTagSupport {

	
	public final int doStartTag() throws JspException {
		if (isPresent()) {
			return EVAL_BODY_BUFFERED;
		} else {
			return SKIP_BODY;
		}
	}

	public final int doEndTag() throws JspException {
		if (isPresent()) {
			JspWriter out = pageContext.getOut();
			BodyContent body = getBodyContent();
			try {
				// body is null when doStartTag skipped the body, so nothing is written then.
				if (body != null) body.writeOut(out);
			} catch (IOException e) {
				throw new JspException(e.getMessage(), e);
			}
		}
		return EVAL_PAGE;
	}

	public abstract boolean isPresent();
}
