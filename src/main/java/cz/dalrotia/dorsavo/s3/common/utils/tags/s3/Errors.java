/*
 * Prints the given text inside a span with id errors and class errorBox, or prints nothing when
 * hasText rejects the text.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.s3;

import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class Errors extends BaseBodyTag {
	private String text;

	@Override
	public int doStartTag() throws JspException {
		if(hasText(text)){
			try {
				getOut().print("<span id=\"errors\" class=\"errorBox\">" + text + "</span>");
			} catch (IOException e) {
				// A write failure is only printed to the error stream, and the tag still evaluates
				// its body and the rest of the page.
				e.printStackTrace();
			}
		}

		return BodyTagSupport.EVAL_BODY_BUFFERED;
	}
	@Override
	public int doEndTag() throws JspException {
		return BodyTagSupport.EVAL_PAGE;
	}

	public void setText(String text) {
		this.text = text;
	}
}
